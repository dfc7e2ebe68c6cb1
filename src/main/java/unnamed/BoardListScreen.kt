/*
 * BoardListScreen reads the activity's state holders on every composition and lays out a header,
 * an optional empty message, the LazyColumn and an optional spinner. BoardItem draws a single
 * card. Rows reach BoardItem through BoardListItems, which owns the click handling. A tap
 * therefore goes to BoardListActivity.toggleBoard with the row's Board, and the selected set read
 * here decides which card opens.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnovan.huangmei.data.model.Board
import com.telnovan.huangmei.ui.board.BoardListActivity

/**
 * The boards (专题): a title bar in the colour of the last expanded board, then one card per
 * board (title, artist, description); a tap expands a board to its related operas or folds it.
 * "暂无专题" shows when the loaded list is empty.
 */
@Composable
fun BoardListScreen(activity: BoardListActivity) {
    // The state value is cast to List<*> and then filtered, so entries that are not Board are
    // dropped instead of failing the cast.
    val boards = (activity.items.value as List<*>).filterIsInstance<Board>()
    val expanded = activity.selectedIds.value as Set<*>
    // The value of isLoading, not the list's size, decides whether the empty message and retry
    // button show.
    val empty = activity.isLoading.value as Boolean
    // The value of isEditing decides whether the spinner is drawn.
    val firstLoad = activity.isEditing.value as Boolean
    // themeColor holds a packed ARGB Int, which Color(Int) turns into a Compose colour.
    val color = Color(activity.themeColor.value as Int)
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(Modifier.fillMaxWidth().background(color).statusBarsPadding().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { ActivityAction(activity, 1).invoke() }) { Text("返回", color = Color.White) }
            Text("专题", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.White)
        }
        Box(Modifier.fillMaxSize()) {
            // The message and the LazyColumn share the Box; the list is declared after it and so
            // draws on top of it.
            if (empty) {
                Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("暂无专题", color = Color.Gray)
                    TextButton(onClick = { ActivityAction(activity, 3).invoke() }) { Text("重试") }
                }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // One BoardListItems serves every row. Its toggle casts the argument back to Board
                // before calling toggleBoard.
                val rows = BoardListItems(boards, expanded, { board: Any? -> BoardListActivity.toggleBoard(activity, board as Board) })
                // Passing 0 as changed makes BoardListItems work out its own dirty bits through
                // composer.changed for the scope and the index.
                items(boards.size) { index -> rows.invoke(this, index, currentComposer, 0) }
            }
            // The spinner is declared last, so it draws above both the list and the empty message.
            if (firstLoad) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/** One board: title, artist and description; expanded, its related operas are listed under it. */
@Composable
fun BoardItem(board: Board, expanded: Boolean, onToggle: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().clickable(onClick = onToggle)) {
        Text(board.title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        if (board.artist.isNotEmpty()) Text(board.artist, fontSize = 13.sp, color = Color.Gray)
        // Folded, the description stops at two lines. Expanded, maxLines is Int.MAX_VALUE, so the
        // whole text shows.
        if (board.desc.isNotEmpty()) Text(board.desc, fontSize = 14.sp, maxLines = if (expanded) Int.MAX_VALUE else 2)
    }
    if (expanded) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 32.dp)) {
            // A null opera title draws as an empty line rather than failing.
            board.relatedOperas.forEach { opera -> Text(opera.title ?: "", fontSize = 14.sp, modifier = Modifier.padding(vertical = 4.dp)) }
        }
    }
    // The divider also follows the related operas, so it closes each board's whole block.
    HorizontalDivider()
}
