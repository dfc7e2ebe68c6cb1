/*
 * Fetches the pictures for the face pattern's character, sets each one's display height from the
 * screen width, and publishes them into the view model state. A failed fetch publishes an empty
 * list instead. Both paths clear the error and raise picsVersion by one.
 */
package unnamed

import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class LoadFacePatternImages(
    private val viewModel: ConfigViewModel,
    private val facePattern: FacePattern,
    private val screenWidthPx: Int,
) {
    suspend operator fun invoke() {
        val model = viewModel
        val repository: NetworkClient = model.network
        val result: Result<List<HmPic>> =
            (repository as PicBmobRepository)
                .fetchPicsByCharacter(
                    facePattern.character,
                )
        val current: MutableStateFlow<MainUiState> = model.state
        if (result.exceptionOrNull() == null) {
            val pics: List<HmPic> = result.getOrThrow()
            pics.forEach { pic ->
                pic.displayHeight =
                    if (pic.width != 0) {
                        (screenWidthPx - 20) * pic.height / (pic.width * 2)
                    } else {
                        // A zero width would divide by zero, so a fixed 600 is used.
                        600
                    }
            }
            current.update { state ->
                state.copy(
                    error = null,
                    characterPics = pics,
                    picsVersion = state.picsVersion + 1,
                )
            }
        } else {
            current.update { state ->
                state.copy(
                    error = null,
                    characterPics = emptyList(),
                    picsVersion = state.picsVersion + 1,
                )
            }
        }
    }
}
