/*
 * Finds a picture by a fixed name; if it has a URL, tracks it and copies the URL into focusNews.
 */
package unnamed

import kotlinx.coroutines.flow.update

private suspend fun FocusNewsViewModel.loadPic() {
    picRepository.findPic("\u4e25\u51e4\u82f1")
        .onSuccess { pic ->
            val url = pic?.url
            if (url != null) {
                ModelTracker.track(pic, null, 3)
                focusNews.update {
                    it.copy(imageUrl = url)
                }
            }
        }
}
