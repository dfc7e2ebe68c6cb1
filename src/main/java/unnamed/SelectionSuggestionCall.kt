/*
 * Forwards the text, selection and classifier unchanged to the host's suggestSelection.
 */
package unnamed

import android.view.textclassifier.TextClassifier

private suspend fun SelectionHost.suggest(
    text: CharSequence,
    selection: Long,
    textClassifier: TextClassifier
) {
    suggestSelection(text, selection, textClassifier)
}
