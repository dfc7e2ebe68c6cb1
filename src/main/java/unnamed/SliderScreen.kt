/*
 * Draws the picture swipe deck from the activity's images and loading flag on every composition.
 * At most three pictures are composed, with the first list entry on top and wrapped in SwipeCard,
 * which owns the drag offset. SwipeCard turns a drag past a threshold, or a direction put in
 * swipeState, into an exit animation followed by onSwiped. The activity supplies all the data and
 * decides what a like or dislike does.
 */
package unnamed

import android.widget.ImageView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.offset
import com.bumptech.glide.Glide
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.ui.image.ImageSliderActivity
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The card swipe screen: a stack of pictures, the front one dragged right to like or left to
 * dislike (or sent away by the buttons below); its description under the stack.
 */
@Composable
fun SliderScreen(activity: ImageSliderActivity) {
    MaterialTheme(colorScheme = darkColorScheme()) {
        @Suppress("UNCHECKED_CAST")
        val pics = (activity.images.value as List<Any?>).filterIsInstance<HmPic>()
        val loading = activity.loadingState.value as Boolean
        Column(Modifier.fillMaxSize().background(Color(0xFF1E1E1E)).statusBarsPadding().navigationBarsPadding()) {
            Box(Modifier.weight(1f).fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                if (pics.isEmpty()) {
                    // With no pictures, the spinner shows while loading and the fixed message
                    // shows otherwise.
                    if (loading) CircularProgressIndicator() else Text("\u6ca1\u6709\u66f4\u591a\u56fe\u7247\u4e86", color = Color.White)
                }
                // The two cards behind the front one, then the front one on top.
                pics.take(3).asReversed().forEachIndexed { i, pic ->
                    val front = i == pics.take(3).size - 1
                    // Keying by picture rather than position keeps remembered state, such as the
                    // drag offset, with its picture, so the next card to reach the front starts at
                    // offset 0.
                    key(pic.objectId ?: pic.url) {
                        if (front) FrontCard(activity, pic) else PicCard(pic, Modifier.fillMaxSize().padding(top = 8.dp))
                    }
                }
            }
            if (pics.isNotEmpty() && pics[0].description.isNotEmpty()) {
                Text(pics[0].description, color = Color.White, fontSize = 14.sp, modifier = Modifier.padding(horizontal = 16.dp))
            }
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                IconButton(onClick = { activity.onDislikeClick() }, modifier = Modifier.size(64.dp).clip(CircleShape).background(Color.White)) {
                    Icon(Icons.Filled.Close, contentDescription = "dislike", tint = Color(0xFF607D8B))
                }
                IconButton(onClick = { activity.onLikeClick() }, modifier = Modifier.size(64.dp).clip(CircleShape).background(Color.White)) {
                    Icon(Icons.Filled.Favorite, contentDescription = "like", tint = Color(0xFFE91E63))
                }
            }
        }
    }
}

@Composable
private fun FrontCard(activity: ImageSliderActivity, pic: HmPic) {
    // pic is SwipeCard's key, so drag handling restarts for each new front picture, and onSwiped
    // reports which picture left.
    SwipeCard(pic, activity.swipeState, { direction -> activity.onSwiped(pic, direction) }) { swipeModifier ->
        PicCard(pic, Modifier.fillMaxSize().then(swipeModifier))
    }
}

/**
 * The front card of a swipe deck: it follows a horizontal drag and leaves to the side it was
 * dragged past the threshold (else it springs back), or the way a button set in [swipeState];
 * [onSwiped] runs once it has left. [card] draws the card with the modifier that moves it.
 */
@Composable
internal fun SwipeCard(key: Any?, swipeState: SwipeState, onSwiped: (SwipeDirection) -> Unit, card: @Composable (Modifier) -> Unit) {
    // The offset is in pixels and is remembered, so it survives recomposition until the card
    // leaves composition.
    val offsetX = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // Dp values become pixels with the current density; at density 2 the threshold is 240 px and a
    // leaving card goes to plus or minus 1200 px.
    val threshold = with(LocalDensity.current) { 120.dp.toPx() }
    val away = with(LocalDensity.current) { 600.dp.toPx() }
    // Animates off-screen over 200 ms and only then calls onSwiped, so the callback runs after the
    // card has gone.
    val swipe: suspend (SwipeDirection) -> Unit = { direction ->
        offsetX.animateTo(if (direction == SwipeDirection.Right) away else -away, tween(200))
        onSwiped(direction)
    }
    // A like or dislike button sets the pending direction; the front card then leaves that way.
    // It is cleared once the card has left: clearing it first would restart this effect and
    // cancel the swipe before onSwiped.
    val pending = swipeState.direction.value
    // The effect is keyed on the pending direction, so a new value starts it again and null does
    // nothing.
    LaunchedEffect(pending) {
        if (pending != null) {
            swipe(pending)
            swipeState.direction.value = null
        }
    }
    card(
        Modifier
            .offset { IntOffset(offsetX.value.roundToInt(), 0) }
            .graphicsLayer { rotationZ = offsetX.value / 40f }
            .pointerInput(key) {
                detectHorizontalDragGestures(
                    onDragEnd = {
                        scope.launch {
                            // A release past the threshold in either direction swipes; anything
                            // shorter springs back to 0.
                            when {
                                offsetX.value > threshold -> swipe(SwipeDirection.Right)
                                offsetX.value < -threshold -> swipe(SwipeDirection.Left)
                                else -> offsetX.animateTo(0f)
                            }
                        }
                    },
                ) { change, dragAmount ->
                    change.consume()
                    scope.launch { offsetX.snapTo(offsetX.value + dragAmount) }
                }
            },
    )
}

@Composable
private fun PicCard(pic: HmPic, modifier: Modifier) {
    // Clip comes before the background, so the black fill and the image stay inside the rounded
    // corners.
    Box(modifier.clip(RoundedCornerShape(12.dp)).background(Color.Black)) {
        // The ImageView is created once; update runs again on recomposition and asks Glide to load
        // pic.url into it.
        AndroidView(
            factory = { ctx -> ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
            update = { Glide.with(it).load(pic.url).into(it) },
            modifier = Modifier.fillMaxSize(),
        )
        if (pic.artist.isNotEmpty()) {
            Text(pic.artist, color = Color.White, fontSize = 16.sp, modifier = Modifier.align(Alignment.BottomStart).padding(12.dp))
        }
    }
}
