@file:JvmName("DialogSlots")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prinolio.yue.R

/** Title of the web screen's confirm dialog. */
@JvmField
val confirmTitle: @Composable () -> Unit = { Text(stringResource(R.string.tip)) }

/** Icon of the web screen's notice dialog. */
@JvmField
val noticeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Info, contentDescription = null) }

/** Title of the web screen's notice dialog. */
@JvmField
val noticeTitle: @Composable () -> Unit = { Text(stringResource(R.string.tip)) }
