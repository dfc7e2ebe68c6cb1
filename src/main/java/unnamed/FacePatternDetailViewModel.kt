package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * View model of the face pattern detail: loads the related patterns, the character's pictures and
 * the play's operas of one face pattern, each query on its own.
 */
class FacePatternDetailViewModel : ViewModel() {
    val repository = FacePatternRepository()
    val picRepository = PicBmobRepository()
    val stateFlow = MutableStateFlow(FacePatternDetailUiState())
    private var jobs: List<Job> = emptyList()

    /**
     * Clears all three lists and starts the queries again, so a rebind from onNewIntent does not
     * keep the previous face pattern's results. [screenWidthPx] sizes the two-column picture grid.
     */
    fun load(fp: FacePattern, screenWidthPx: Int) {
        jobs.forEach { it.cancel() }
        stateFlow.value = FacePatternDetailUiState(pending = 3)
        jobs = listOf(
            viewModelScope.launch {
                // The current face pattern is left out of its own related list.
                val related = repository.fetchRelatedFacePatterns(fp.playName, fp.character, fp.objectId ?: "")
                stateFlow.update { it.copy(related = related.getOrDefault(emptyList()), pending = it.pending - 1) }
            },
            viewModelScope.launch {
                val pics = picRepository.fetchPicsByCharacter(fp.character).getOrDefault(emptyList())
                for (pic in pics) {
                    // Each tile height is scaled from the picture's aspect ratio to half the screen
                    // width minus 20 px of spacing; a width of 0 falls back to 600.
                    pic.displayHeight = if (pic.width != 0) (screenWidthPx - 20) * pic.height / (pic.width * 2) else 600
                }
                stateFlow.update { it.copy(pics = pics, pending = it.pending - 1) }
            },
            viewModelScope.launch {
                val operas = fetchOperas(fp.playName)
                stateFlow.update { it.copy(operas = operas, pending = it.pending - 1) }
            },
        )
    }

    /** The operas of [playName], most liked first; a blank play name or a failure gives none. */
    private suspend fun fetchOperas(playName: String): List<Opera> {
        if (playName.isBlank()) return emptyList()
        return try {
            val query = BmobQuery<Opera>()
                .addWhereEqualTo("playName", playName)
                .addWhereEqualTo("isDeleted", false)
                .order("-likeCount")
                .addQueryKeys("objectId,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
            val data = withTimeoutOrNull(15000L) { query.awaitFindObjects() } ?: emptyList()
            data.forEach { cleanText(it) }
            data
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
