/*
 * Lays out the artist page as one column: a 200dp banner hosting the caller's ImageView with back
 * and share over it, the name row with genre and flower button, optional detail and description
 * lines, then a tab row and the page of the chosen tab. Every value and every action comes in as a
 * parameter. The screen itself keeps only two things: whether the description is expanded and
 * which tab position is selected. An opera tab loads its own list by keyword, and every other tab
 * type is handed to SearchResultList.
 */
package unnamed

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.Image
import com.telnovan.huangmei.data.model.Opera

/**
 * The artist page: banner, name, genre(s), role, honours, troupe, flower count with the 献花
 * button, the description, and the tabs (operas, pictures ...) below.
 */
object ArtistScreen {
    @Composable
    @JvmStatic
    fun content(
        artistName: String,
        genre: String,
        subGenre: String,
        hasMultipleGenres: Boolean,
        role: String,
        special: String,
        ratingCount: String,
        isEnabled: Boolean,
        hasDetail: Boolean,
        hasDesc: Boolean,
        orgName: String?,
        canShare: Boolean,
        isLoading: Boolean,
        tabs: List<ArtistTab>,
        ivArtist: ImageView,
        descText: String,
        onAction: () -> Unit,
        onBackClick: (Any?) -> Unit,
        onBookClick: () -> Unit,
        onShareClick: () -> Unit,
        onExtraClick: () -> Unit,
        onMoreClick: () -> Unit,
    ) {
        // Held by remember, so it survives recomposition but not a configuration change; the
        // description then goes back to three lines.
        var descExpanded by remember { mutableStateOf(false) }
        // A tab position, not a tab; if the tabs list gets shorter it is clamped where it is read
        // rather than reset here.
        var selected by remember { mutableIntStateOf(0) }
        Column(Modifier.fillMaxSize().background(Color.White)) {
            Box(Modifier.fillMaxWidth().height(200.dp)) {
                // The factory returns the caller's ImageView itself, so the banner is that one
                // view and the caller is what puts a picture in it.
                AndroidView(factory = { ivArtist }, modifier = Modifier.fillMaxSize())
                Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Back always passes null to onBackClick.
                    TextButton(onClick = { onBackClick(null) }) { Text("返回", color = Color.White) }
                    Spacer(Modifier.weight(1f))
                    if (canShare) {
                        TextButton(onClick = onShareClick) { Text("分享", color = Color.White) }
                    }
                }
                // The spinner is drawn over the banner only; the rest of the page still lays out
                // while loading.
                if (isLoading) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            }
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(artistName, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.width(8.dp))
                    if (genre.isNotBlank()) {
                        // With several genres the two are joined by a middle dot, so genre "A"
                        // with subGenre "B" reads "A · B". A blank genre hides the whole text, and
                        // tapping it calls onExtraClick.
                        Text(
                            if (hasMultipleGenres) "$genre · $subGenre" else genre,
                            fontSize = 14.sp, color = Color(0xFF8B4513),
                            modifier = Modifier.clickable(onClick = onExtraClick),
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    // Icon and count form one tap target; with isEnabled false taps are ignored,
                    // but the count is still shown.
                    Row(
                        Modifier.clickable(enabled = isEnabled, onClick = onAction),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(painterResource(com.telnovan.huangmei.R.drawable.ic_flower), "献花", Modifier.size(24.dp))
                        Text(ratingCount, fontSize = 14.sp)
                    }
                }
                // Role, special and troupe are shown only under hasDetail, and each only when it
                // has text; the troupe name calls onBookClick.
                if (hasDetail) {
                    if (role.isNotBlank()) Text("行当：$role", fontSize = 14.sp)
                    if (special.isNotBlank()) Text(special, fontSize = 14.sp, color = Color(0xFFB22222))
                    if (!orgName.isNullOrBlank()) {
                        Text(orgName, fontSize = 14.sp, color = Color(0xFF1E5EBB), modifier = Modifier.clickable(onClick = onBookClick))
                    }
                }
                // Needs both hasDesc and non-empty text. Folded, it shows three lines with an
                // ellipsis. Each tap flips the state and also calls onMoreClick, both when opening
                // and when folding.
                if (hasDesc && descText.isNotEmpty()) {
                    Text(
                        descText, fontSize = 14.sp,
                        maxLines = if (descExpanded) Int.MAX_VALUE else 3, overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.clickable { descExpanded = !descExpanded; onMoreClick() },
                    )
                }
            }
            if (tabs.isNotEmpty()) {
                // Keeps the index inside the list: with selected 4 and three tabs, index 2 is
                // shown. selected itself stays 4 until a tab is tapped.
                val index = selected.coerceAtMost(tabs.size - 1)
                ScrollableTabRow(selectedTabIndex = index, edgePadding = 8.dp) {
                    tabs.forEachIndexed { i, tab ->
                        Tab(selected = i == index, onClick = { selected = i }, text = { Text(tab.title) })
                    }
                }
                // Only the chosen tab's page is in composition, so leaving a tab drops whatever
                // that page had remembered.
                ArtistTabPage(tabs[index])
            }
        }
    }

    @Composable
    private fun ArtistTabPage(tab: ArtistTab) {
        // Only type "opera" gets the opera list; any other type is rebuilt as a SearchTab from the
        // same title, type and keyword.
        when (tab.type) {
            "opera" -> ArtistOperaList(tab.keyword)
            else -> SearchResultList(SearchTab(tab.title, tab.type, tab.keyword))
        }
    }

    @Composable
    private fun ArtistOperaList(artist: String) {
        val context = LocalContext.current
        // null means still loading; keyed on artist, so a new keyword starts again from the
        // spinner.
        var operas by remember(artist) { mutableStateOf<List<Opera>?>(null) }
        LaunchedEffect(artist) {
            // A failed load turns into an empty list, so a failure shows the same "暂无唱段" text as
            // having no operas.
            operas = loadArtistOperas(artist).getOrDefault(emptyList())
        }
        // Copied to a local because a delegated var cannot be smart-cast by the null and empty
        // checks below.
        val list = operas
        when {
            list == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            list.isEmpty() -> Box(Modifier.fillMaxSize().padding(24.dp)) { Text("暂无唱段", color = Color.Gray) }
            else -> LazyColumn(Modifier.fillMaxSize()) {
                items(list) { opera ->
                    Column(Modifier.fillMaxWidth().clickable { OperaActions.playOpera(context, list, opera, null, 24) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
                        // Falls back to title when name is null or blank.
                        Text(opera.name?.ifBlank { null } ?: opera.title, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        val sub = opera.playName
                        // The play name line is left out when it is blank.
                        if (sub.isNotBlank()) Text(sub, fontSize = 12.sp, color = Color.Gray)
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}
