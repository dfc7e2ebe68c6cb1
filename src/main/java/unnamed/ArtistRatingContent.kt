/*
 * Draws the flower ranking screen for ArtistRatingActivity inside the shared theme. A title bar's
 * "<" closes the activity, and a lazy list is built from whatever list the activity's ratings
 * holds, in the order it is stored there. Tapping a row hands that artist's id, name and avatar to
 * ArtistSearch.openAsArtist, which opens the artist page.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.ui.artist.ArtistRatingActivity

/** The flower ranking: rank, artist and flowers received, most first; a row opens the artist. */
object ArtistRatingContent {
    @Composable
    @JvmStatic
    fun content(activity: ArtistRatingActivity) {
        ScreenSupport.themed { ratingList(activity) }
    }
}

@Composable
private fun ratingList(activity: ArtistRatingActivity) {
    @Suppress("UNCHECKED_CAST")
    val ratings = activity.ratings.value as List<Artist>
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("<", Modifier.clickable { activity.finish() }.padding(8.dp), fontSize = 18.sp)
            Text(stringResource(R.string.artist_rating), fontSize = 18.sp)
        }
        LazyColumn {
            itemsIndexed(ratings) { index, artist ->
                Row(Modifier.fillMaxWidth().clickable { ArtistSearch.openAsArtist(activity, artist.objectId, artist.name, artist.avatar, 0) }.padding(12.dp)) {
                    // The rank is the list position plus one, so the first artist shows 1 and the
                    // fiftieth shows 50.
                    Text("${index + 1}", Modifier.width(36.dp), color = Color.Gray)
                    Text(artist.name, Modifier.weight(1f), fontSize = 15.sp)
                    Text("${artist.ratingCount}", color = Color(0xFFD81B60))
                }
            }
        }
    }
}
