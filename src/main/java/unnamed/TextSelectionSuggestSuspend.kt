/*
 * Asks a TextClassifier for a suggested selection around the given range and returns that range.
 * On API 31 and later the request also asks for a classification. When a classification comes
 * back, a toolbar is built and published under the helper's mutex; otherwise classifySelection is
 * called on the new range.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextSelection
import android.view.textclassifier.TextClassifier

internal suspend fun TextSelectionSuggestSuspend(
    helper: TextSelectionHelper,
    text: CharSequence,
    selection: TextRange,
    classifier: TextClassifier
): TextRange {
    val request = TextSelection.Request.Builder(
        text,
        selection.start,
        selection.end
    )
        .setDefaultLocales(helper.defaultLocales())
        .apply {
            if (Build.VERSION.SDK_INT >= 31) {
                setIncludeTextClassification(true)
            }
        }
        .build()

    val suggestSelection = classifier.suggestSelection(request)
    // The returned range comes from the classifier's suggestion, not from the selection passed in.
    val selection = TextRange(
        suggestSelection.selectionStartIndex,
        suggestSelection.selectionEndIndex
    )

    // getTextClassification() is only available from API 31
    val textClassification = if (Build.VERSION.SDK_INT >= 31) suggestSelection.textClassification else null
    if (textClassification != null) {
        val textToolbar = helper.createTextToolbar(text, selection, textClassification)
        val mutex = helper.mutex
        // Holding the mutex keeps this write to textToolbarState from interleaving with other
        // holders of the same lock.
        mutex.lock()
        try {
            helper.textToolbarState.setValue(textToolbar)
        } finally {
            // unlock is given no owner, matching the lock call above, which also passed none.
            mutex.unlock(null)
        }
    } else {
        helper.classifySelection(text, selection, classifier)
    }
    return selection
}
