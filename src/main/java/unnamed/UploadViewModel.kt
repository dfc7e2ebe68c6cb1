/*
 * Keeps the upload screen's user, picked image and form in three state flows, each exposed
 * read-only to the screen through ReadOnly. The screen changes the form through updateSelection.
 * saveHmPic reads all three at call time, builds one HmPic, and saves it, passing the result
 * callback to ImagePublishViewModelSaveHmPicClosure2.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.ui.image.ImagePublishViewModelSaveHmPicClosure2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * State of the picture publishing screen: the signed-in user, the picked image and the form; saves
 * the uploaded picture as an HmPic row.
 */
class UploadViewModel : ViewModel() {
    /** Read-only view of a flow, as the screen reads it (`user.flow.getValue()`). */
    class ReadOnly<T>(@JvmField val flow: StateFlow<T>)

    @JvmField val mutableUser = MutableStateFlow<User?>(null)
    @JvmField val user = ReadOnly(mutableUser.asStateFlow())
    @JvmField val mutableImage = MutableStateFlow<SelectedImage?>(null)
    @JvmField val image = ReadOnly(mutableImage.asStateFlow())
    @JvmField val mutableSelection = MutableStateFlow(SelectionState())
    @JvmField val selection = ReadOnly(mutableSelection.asStateFlow())

    fun updateSelection(change: (SelectionState) -> SelectionState) {
        /**
         * update retries change until its compare-and-set wins, so change may run more than once
         * and should have no side effects.
         */
        mutableSelection.update(change)
    }

    /**
     * Saves the picture at [url] with the form's fields and the picked image's size; [onComplete]
     * gets true when the save succeeded.
     */
    fun saveHmPic(url: String, sort: Int, onComplete: (Any?) -> Any?) {
        // This is a snapshot: edits to the form after this call do not reach the saved row.
        val form = mutableSelection.value
        val pic = HmPic()
        pic.url = url
        pic.description = form.description
        pic.isDeleted = false
        val user = mutableUser.value
        if (user != null) {
            pic.user = user
            // Pictures from users with status 1 are saved already marked deleted.
            if (user.status == 1) {
                pic.isDeleted = true
            }
        }
        val image = mutableImage.value
        // With no picked image, both sizes are saved as 0.
        pic.height = image?.height ?: 0
        pic.width = image?.width ?: 0
        pic.status = form.status
        pic.sort = sort
        pic.artist = form.artist
        pic.artist2 = form.artist2
        pic.isAnonymous = form.anonymous
        pic.save(ImagePublishViewModelSaveHmPicClosure2(onComplete))
    }
}
