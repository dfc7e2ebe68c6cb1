package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Height of the header image below the status bar, in dp. */
const val SETTINGS_HEADER_HEIGHT = 160f

/**
 * The settings list, in the order the app's list emits it: header, divider, profile card, one
 * padded box per setting item with a divider after it, the agreement footer and a bottom spacer.
 */
@Composable
fun SettingsList(state: UiState8, fragment: SettingsFragment) {
    LazyColumn(Modifier.fillMaxSize().background(Color.White)) {
        item { fragment.renderHeader(SETTINGS_HEADER_HEIGHT, currentComposer, 0) }
        item { HorizontalDivider() }
        item { fragment.renderProfileCard(state, currentComposer, 0) }
        itemsIndexed(state.menuItems as List<SettingItem>, key = { _, item -> item.type.name }) { _, item ->
            Box(Modifier.padding(horizontal = 16.dp)) {
                fragment.renderSettingItem(item, state, currentComposer, 0)
            }
            HorizontalDivider(Modifier.padding(horizontal = 16.dp))
        }
        item { fragment.renderAgreementFooter(currentComposer, 0) }
        item { Spacer(Modifier.height(20.dp)) }
    }
}
