/*
 * Suspend use case that records one flower (a CplRating) from the signed-in user for one artist.
 * It reports every outcome by incrementing an id field in the view model's state flow, so the UI
 * reacts to each event, even a repeat of the same one. It reads today's ratings first, then
 * rejects the flower, opens the rate dialog, or saves it.
 */
package unnamed

import cn.bmob.v3.BmobUser
import cn.bmob.v3.datatype.BmobPointer
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.CplRating
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Gives one flower to an artist for the signed-in user: one flower per artist a day
 * (ratingTooMuchId), [DAILY_FLOWERS] flowers a day in all (rateDialogId with today's ratings, which
 * a watched ad can extend); otherwise the rating is saved (ratingSavedId or ratingFailedId).
 */
class RateArtistTask(
    private val viewModel: PlayerViewModel,
    private val artist: Artist,
) {
    suspend operator fun invoke() {
        // No signed-in user is reported as a failure, so the UI shows the failure message instead
        // of doing nothing.
        val user = BmobUser.getCurrentUser(BmobUser::class.java)
        if (user == null) {
            bump(failed = true)
            return
        }
        // Day key in yyyy-MM-dd form in the device time zone. It is stored on the new rating below
        // and used for today's lookup, so both must use the same format. The formatter is built
        // per call, so none is shared between threads.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        // At most 100 of today's ratings are fetched; a failed fetch ends as a failure without
        // saving.
        val todays = viewModel.preferences.fetchTodayRatingsByUser(user.objectId, today, null, 100)
            .getOrElse {
                bump(failed = true)
                return
            }
        // This artist was already rated today: only ratingTooMuchId rises and nothing is saved.
        if (todays.any { it.resId == artist.objectId }) {
            viewModel.stateFlow.update { ArtistUiState.copy(it, null, 0, it.ratingTooMuchId + 1, null, 0, 0, 0, 0, 0, 0x1FB) }
            return
        }
        // Each of today's ratings adds its status to the allowance. Example: three ratings with
        // status 0, 0 and 1 give 3 + 1 = 4 allowed, so with 3 used, one more flower is accepted.
        val allowed = DAILY_FLOWERS + todays.sumOf { it.status }
        if (todays.size >= allowed) {
            viewModel.stateFlow.update {
                // The dialog gets its own ArrayList of today's ratings; rateDialogId rises so the
                // dialog opens again even if it was shown before.
                ArtistUiState.copy(it, null, 0, 0, ArrayList(todays), it.rateDialogId + 1, 0, 0, 0, 0, 0x1E7)
            }
            return
        }
        val rating = CplRating().apply {
            resId = artist.objectId
            resName = artist.name
            resType = "artist"
            date = today
            this.user = BmobPointer(user)
            // Counted from 1 among today's ratings: the fourth flower of the day gets 4.
            dailyCount = todays.size + 1
        }
        // Both outcomes of the save end in bump, so exactly one counter rises on this path.
        viewModel.preferences.submitRating(rating)
            .onSuccess { bump(failed = false) }
            .onFailure { bump(failed = true) }
    }

    /**
     * MutableStateFlow.update retries its lambda if the state changed at the same time, so each
     * call raises its counter exactly once.
     */
    private fun bump(failed: Boolean) {
        viewModel.stateFlow.update {
            if (failed) {
                ArtistUiState.copy(it, null, 0, 0, null, 0, 0, it.ratingFailedId + 1, 0, 0, 0x1BF)
            } else {
                ArtistUiState.copy(it, null, 0, 0, null, 0, it.ratingSavedId + 1, 0, 0, 0, 0x1DF)
            }
        }
    }

    companion object {
        const val DAILY_FLOWERS = 3
    }
}
