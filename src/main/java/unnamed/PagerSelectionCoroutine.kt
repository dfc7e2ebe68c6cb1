/*
 * Reports the pager's current page index to onPageSelected once per call.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

suspend fun PagerSelectionCoroutine(onPageSelected:(Int) -> Unit, pagerState:PagerState) {
          val onPagerSwitch = pagerState.currentPage
          onPageSelected(onPagerSwitch)
        }
