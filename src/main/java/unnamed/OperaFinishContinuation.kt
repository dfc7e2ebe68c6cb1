/*
 * Finishes the activity when the view model's shouldFinish flag is true.
 */
package unnamed

import com.telnovan.huangmei.ui.opera.OperaActivity

private fun OperaActivity.finishIfRequested() {
    if (viewModel.shouldFinish.value) {
        finish()
    }
}
