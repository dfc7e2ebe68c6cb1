/*
 * Shows a list of knowledge entries in a dialog: a white rounded column with a close icon above a
 * height-capped scrolling list of HistoryKnowledgeCard. Each card draws the image and, if content
 * is non-empty, a scrim with the quote over it. The card's height comes from the quote when there
 * is one and from the image otherwise.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.prinolio.yue.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.Knowledge

/**
 * The swiped cards, newest first (KnowledgeListLambda): a close icon over a scrolling column at
 * most 420 high. Back does not close it, a touch outside does.
 */
@Composable
fun KnowledgeHistoryDialog(knowledgeList: List<Knowledge>, onDismiss: () -> Unit) {
    // The dialog stays shown while this composable is in composition, so onDismiss must change the
    // caller state that removes it.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = true)) {
        // In this column the close icon comes first. clickable precedes padding, so the whole 57
        // dp square is tappable while the icon draws in 57 − 2 × 10 = 37 dp.
        Column(Modifier.background(Color.White, RoundedCornerShape(10.dp))) {
            // The close icon takes clicks that run onDismiss. It has a 57 size and 10 padding.
            Image(
                painterResource(drawable.ic_close_round), "\u5173\u95ed",
                Modifier.align(Alignment.End).size(57.dp).clickable { onDismiss() }.padding(10.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.colorPrimary)),
            )
            // heightIn before verticalScroll caps the viewport at 420 dp, so a longer list scrolls
            // and a shorter one shrinks. The padding after it sits inside the scrolled content, at
            // its end.
            Column(Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState()).padding(bottom = 10.dp)) {
                // Each Knowledge gets one entry, in list order.
                for (knowledge in knowledgeList) {
                    // Column is not lazy, so every entry is composed at once.
                    HistoryKnowledgeCard(knowledge)
                }
            }
        }
    }
}

/**
 * One history entry (ContentScaleHolder.ShowKnowledgeCard with ComposableBlocks case 1): the image
 * and, for non-empty content, the quote over a scrim.
 */
@Composable
fun HistoryKnowledgeCard(knowledge: Knowledge) {
    // padding precedes heightIn, so the 600 dp cap applies inside the 5 dp margin and an entry
    // takes at most 610 dp.
    Card(
        Modifier.fillMaxWidth().padding(5.dp).heightIn(max = 600.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Box(Modifier.fillMaxWidth()) {
            if (knowledge.image.isNotBlank()) {
                // With content, matchParentSize lets the quote column set the Box height and the
                // image fills it. Without content, fillMaxWidth lets the image set the height
                // itself.
                asyncImage(knowledge.image, if (knowledge.content.isNotEmpty()) Modifier.matchParentSize() else Modifier.fillMaxWidth())
            }
            val text = knowledge.content
            if (text.isNotEmpty()) {
                // matchParentSize takes no part in measuring, so the scrim covers exactly the size
                // the other children produced.
                Box(Modifier.matchParentSize().background(colorResource(R.color.background_50_transparent_black)))
                Column(Modifier.align(Alignment.TopStart)) {
                    Image(
                        painterResource(drawable.ic_quotes_0), null, Modifier.padding(30.dp).size(40.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.gray_light)),
                    )
                    // 21-unit text on a 25.2 line height, a ratio of 1.2.
                    Text(text, Modifier.padding(horizontal = 50.dp), color = Color.White, fontSize = 21.sp, lineHeight = 25.2.sp)
                    Image(
                        painterResource(drawable.ic_quotes_1), null, Modifier.padding(30.dp).size(40.dp).align(Alignment.End),
                        colorFilter = ColorFilter.tint(colorResource(R.color.gray_light)),
                    )
                }
            }
        }
    }
}
