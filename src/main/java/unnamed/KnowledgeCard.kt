/*
 * Draws one knowledge card: a rounded, flat Card sized from widthFraction and a fixed 600 dp
 * height, filled by a Box that stacks up to four optional layers. Each layer appears only when its
 * field holds text, and the two click callbacks receive the whole Knowledge object.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.Knowledge

/**
 * One knowledge card of the deck (the app's role of Dispatchers.KnowledgeCard, 600 high, of
 * widthFraction of the width): cards with an image stay transparent, the others take their own
 * background colour.
 */
@Composable
fun KnowledgeCard(
    knowledge: Knowledge,
    widthFraction: Float,
    onClick: (Any?) -> Unit,
    onSecondaryClick: (Any?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth takes a share of the incoming width: 0.9f on a 400 dp slot gives 360 dp.
    Card(
        modifier.fillMaxWidth(widthFraction).height(600.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (knowledge.image.isNotBlank()) Color.Transparent else Color(knowledge.backgroundColor)
        ),
        elevation = CardDefaults.cardElevation(0.dp),
    ) {
        // onClick becomes the details-link handler and onSecondaryClick the tags handler.
        KnowledgeCardContent(knowledge, onClick, onSecondaryClick)
    }
}

/**
 * The card's body (ShowCardRenderer kind 0): the image, the quote over a scrim, the "view details"
 * link (onWebClick) and the tags (onTagsClick), each optional, layered in that order.
 */
@Composable
fun KnowledgeCardContent(knowledge: Knowledge, onWebClick: (Any?) -> Unit, onTagsClick: (Any?) -> Unit) {
    // Later children draw over earlier ones, which gives the layer order image, scrim, quote,
    // link, tags.
    Box(Modifier.fillMaxSize()) {
        // The blank checks treat a whitespace-only image, link or tags as absent. content uses
        // isNotEmpty, so whitespace-only content still draws the scrim and quote.
        if (knowledge.image.isNotBlank()) {
            asyncImage(knowledge.image, Modifier.fillMaxSize())
        }
        // Without an image, the scrim darkens the card's own background colour instead.
        if (knowledge.content.isNotEmpty()) {
            // A translucent black scrim covers the image so the white quote text stays readable.
            Box(Modifier.fillMaxSize().background(colorResource(R.color.background_50_transparent_black)))
            Column(Modifier.align(Alignment.Center).fillMaxWidth()) {
                // The quote marks have a null content description, so accessibility services skip
                // them.
                Image(
                    painterResource(drawable.ic_quotes_0), null, Modifier.padding(30.dp).size(40.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.gray_light)),
                )
                // Longer quotes use a smaller font
                val fontSize = if (knowledge.content.length > 100) 18.sp else 21.sp
                // Example: 101 characters give 18 sp on a 21.6 sp line, while 100 give 21 sp on
                // 25.2 sp.
                Text(
                    knowledge.content, Modifier.padding(horizontal = 50.dp), color = Color.White,
                    fontSize = fontSize, lineHeight = fontSize * 1.2f,
                )
                // align(End) inside the Column puts the closing mark on the right edge.
                Image(
                    painterResource(drawable.ic_quotes_1), null,
                    Modifier.padding(30.dp).size(40.dp).align(Alignment.End),
                    colorFilter = ColorFilter.tint(colorResource(R.color.gray_light)),
                )
            }
        }
        if (knowledge.webUrl.isNotBlank()) {
            // padding comes before clickable, so the 20 dp margin around the text is not part of
            // the touch area.
            Text(
                "\u67e5\u770b\u8be6\u60c5",
                Modifier.align(Alignment.TopEnd).padding(20.dp).clickable { onWebClick(knowledge) },
                color = Color.White,
            )
        }
        if (knowledge.tags.isNotBlank()) {
            // Here clickable also follows padding, so only the area inside the 30 dp sides and 10
            // dp bottom margin reacts, and that area includes the separator line.
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                    .padding(start = 30.dp, end = 30.dp, bottom = 10.dp)
                    .clickable { onTagsClick(knowledge) },
            ) {
                // A 1-unit full-width line is drawn above the tag text as a separator.
                Box(Modifier.fillMaxWidth().height(1.dp).background(colorResource(R.color.gray_light)))
                Text(
                    knowledge.tags, Modifier.fillMaxWidth().padding(5.dp), color = Color.White,
                    fontSize = 15.sp, textAlign = TextAlign.Center,
                )
            }
        }
    }
}
