/*
 * Fetches today's ratings for the user and, on success, writes their count into the settings
 * state.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun syncUserObjects(viewModel: SettingsViewModel, userObjectId: String) {
  val result =
    viewModel.ratingRepository.fetchTodayRatingsByUser(
      userObjectId, currentTimeString(), 0, 5,
    )
  // A failed fetch leaves the state untouched.
  if (result.exceptionOrNull() == null) {
    val ratings = result.getOrNull() as List<*>
    viewModel.state.update { current ->
        UiState8.copy(current, current.menuItems, ratings.size, null, null, false, false, false, false, 509)
    }
  }
}
