/*
 * Draws the full-screen picture pager in Compose from one PicPagerUi. It shows a horizontal pager
 * of Glide-loaded ImageViews, an optional hero ImageView laid over it, and a bottom panel of texts
 * and buttons. Beyond the pager position the screen keeps no state of its own. Every shown value
 * is read from PicPagerUi, and every tap, page change, load success or load failure is reported
 * back through its function fields, so changing what is shown takes a new PicPagerUi.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telnovan.huangmei.data.model.HmPic

/** Everything the picture pager shows and the actions of its buttons (see PicPager2Content). */
class PicPagerUi(
    @JvmField val images: List<*>,
    @JvmField val index: Int,
    @JvmField val ivHero: ImageView,
    @JvmField val heroPending: Boolean,
    @JvmField val pageVisible: Boolean,
    @JvmField val saveable: Boolean,
    @JvmField val likeCountText: String,
    @JvmField val descriptionText: String,
    @JvmField val descriptionVisible: Boolean,
    @JvmField val uploaderVisible: Boolean,
    @JvmField val uploaderText: String,
    @JvmField val artistText: String,
    @JvmField val artist2Visible: Boolean,
    @JvmField val artist2Text: String,
    @JvmField val remote: Boolean,
    @JvmField val addressVisible: Boolean,
    @JvmField val addressText: String,
    @JvmField val characterVisible: Boolean,
    @JvmField val roleText: String,
    @JvmField val characterText: String,
    @JvmField val faceEnabled: Boolean,
    @JvmField val downloadLabel: Int,
    @JvmField val downloadIcon: Int,
    @JvmField val weChatInstalled: Boolean,
    @JvmField val scopedStorage: Boolean,
    @JvmField val liked: Boolean,
    @JvmField val like: kotlin.jvm.functions.Function1<Boolean, Any?>,
    @JvmField val pageSelected: kotlin.jvm.functions.Function1<Int, Any?>,
    @JvmField val close: kotlin.jvm.functions.Function0<Any?>,
    @JvmField val togglePanel: kotlin.jvm.functions.Function0<Any?>,
    @JvmField val download: kotlin.jvm.functions.Function0<Any?>,
    @JvmField val share: kotlin.jvm.functions.Function0<Any?>,
    @JvmField val shareFriends: kotlin.jvm.functions.Function0<Any?>,
    @JvmField val shareMoments: kotlin.jvm.functions.Function0<Any?>,
    @JvmField val save: kotlin.jvm.functions.Function0<Any?>,
    @JvmField val imageFailed: kotlin.jvm.functions.Function0<Any?>,
    @JvmField val artist: kotlin.jvm.functions.Function0<Any?>,
    @JvmField val locate: kotlin.jvm.functions.Function0<Any?>,
    @JvmField val dismissHero: kotlin.jvm.functions.Function0<Any?>,
    @JvmField val imageReady: kotlin.jvm.functions.Function1<Int, Any?>,
)

/** The pager's dark theme. */
@Composable
fun PicPagerTheme(content: @Composable () -> Unit) {
    // Uses Material 3's default dark colour scheme, with no colours customised.
    MaterialTheme(colorScheme = darkColorScheme(), content = content)
}

/**
 * The pictures side by side (swipe between them; a tap shows or hides the rest), the hero overlay
 * while the enter transition runs, a close button, and below the current picture's texts, its
 * like button and count, download and share buttons.
 */
@Composable
fun PicPagerScreen(ui: PicPagerUi) {
    // Entries that are not HmPic are dropped, so the pager pages over pics only.
    val pics = ui.images.filterIsInstance<HmPic>()
    // The start page is clamped into the list: index 7 with 5 pictures opens page 4. With no
    // pictures the upper bound is raised from -1 to 0, because coerceIn throws when its maximum is
    // below its minimum.
    val pagerState = rememberPagerState(initialPage = ui.index.coerceIn(0, (pics.size - 1).coerceAtLeast(0))) { pics.size }
    // Keyed on pagerState, so the collector starts once per pager. snapshotFlow emits the start
    // page and then each distinct page, and each one is reported through pageSelected.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { ui.pageSelected.invoke(it) }
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // Each page builds its ImageView once in factory. update sets the tap handler and starts a
        // Glide load into that view; a new load into the same view replaces the earlier request.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize().testTag("pic_pager")) { page ->
            val url = pics[page].url
            AndroidView(
                factory = { ctx -> ImageView(ctx).apply { scaleType = ImageView.ScaleType.FIT_CENTER } },
                update = { view ->
                    view.setOnClickListener { ui.togglePanel.invoke() }
                    Glide.with(view).load(url).listener(object : RequestListener<Drawable> {
                        // A failure is reported only for the page currently shown, so an error on
                        // a page composed beside it does not trigger imageFailed. Returning false
                        // lets Glide still apply its own failure handling.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            if (page == pagerState.currentPage) ui.imageFailed.invoke()
                            return false
                        }

                        // Success is reported for any page, with that page's index. Returning
                        // false lets Glide set the drawable into the view.
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            ui.imageReady.invoke(page)
                            return false
                        }
                    }).into(view)
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
        // Composed after the pager, the hero view lies over it and takes taps until dismissHero is
        // called.
        if (ui.heroPending) {
            // ivHero is an existing view, so it is first removed from its current parent. An
            // Android view can have only one parent, and adding it elsewhere while it is still
            // attached throws.
            AndroidView(
                factory = { ui.ivHero.apply { (parent as? android.view.ViewGroup)?.removeView(this) } },
                modifier = Modifier.fillMaxSize().clickable { ui.dismissHero.invoke() },
            )
        }
        // pageVisible shows or hides the close button and the info panel together.
        if (ui.pageVisible) {
            IconButton(onClick = { ui.close.invoke() }, modifier = Modifier.statusBarsPadding().padding(8.dp)) {
                Icon(Icons.Filled.Close, contentDescription = "close", tint = Color.White)
            }
            PicInfoPanel(ui, Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
private fun PicInfoPanel(ui: PicPagerUi, modifier: Modifier) {
    // The panel sits on semi-transparent black over the picture and stays clear of the navigation
    // bar.
    Column(
        modifier
            .fillMaxWidth()
            .background(Color(0x99000000))
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        if (ui.descriptionVisible) Text(ui.descriptionText, color = Color.White, fontSize = 14.sp)
        // The artist row is skipped when artistText is empty, even if artist2Visible is set. Only
        // the first name is clickable.
        if (ui.artistText.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(ui.artistText, color = Color(0xFFFFC107), fontSize = 15.sp, modifier = Modifier.clickable { ui.artist.invoke() })
                if (ui.artist2Visible) Text(ui.artist2Text, color = Color(0xFFFFC107), fontSize = 15.sp)
            }
        }
        if (ui.characterVisible) Text(ui.roleText + ": " + ui.characterText, color = Color.White, fontSize = 13.sp)
        if (ui.uploaderVisible) Text(ui.uploaderText, color = Color.LightGray, fontSize = 12.sp)
        if (ui.addressVisible) {
            Text(ui.addressText, color = Color.LightGray, fontSize = 12.sp, modifier = Modifier.clickable { ui.locate.invoke() })
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The like button and count appear only for remote pictures. A tap passes the opposite
            // of the current liked state, so the like callback receives the wanted new state.
            if (ui.remote) {
                IconButton(onClick = { ui.like.invoke(!ui.liked) }, modifier = Modifier.testTag("pic_like")) {
                    Icon(
                        if (ui.liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = "like",
                        tint = if (ui.liked) Color(0xFFE91E63) else Color.White,
                    )
                }
                Text(ui.likeCountText, color = Color.White, fontSize = 13.sp)
            }
            // downloadIcon and downloadLabel are resource ids, read through painterResource and
            // stringResource.
            if (ui.saveable) Row(
                Modifier.clickable { ui.download.invoke() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(ui.downloadIcon), contentDescription = null, tint = Color.White, modifier = Modifier.size(22.dp))
                Text(stringResource(ui.downloadLabel), color = Color.White, fontSize = 13.sp, modifier = Modifier.padding(start = 4.dp))
            }
            IconButton(onClick = { ui.share.invoke() }) {
                Icon(Icons.Filled.Share, contentDescription = "share", tint = Color.White)
            }
            // Two text buttons, calling shareFriends and shareMoments, appear only when
            // weChatInstalled is true.
            if (ui.weChatInstalled) {
                Text("\u5fae\u4fe1", color = Color.White, fontSize = 13.sp, modifier = Modifier.clickable { ui.shareFriends.invoke() })
                Text("\u670b\u53cb\u5708", color = Color.White, fontSize = 13.sp, modifier = Modifier.clickable { ui.shareMoments.invoke() })
            }
        }
    }
}
