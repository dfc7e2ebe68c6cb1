package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telnovan.huangmei.R
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.ui.opera.OperaActivity
import com.telnovan.huangmei.widget.MiniPlayerWidgetProvider

/** Builds the mini player widget's views from the saved player state. */
object MiniPlayerWidgetRenderer {
    /**
     * Texts, cover and play/pause icon from the state; the toggle and next buttons broadcast the
     * provider's actions, and the rest opens the last opera's page (the home screen before any).
     * Runs off the main thread: the cover is downloaded here.
     */
    fun render(context: Context, state: MiniPlayerState): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_mini_player)
        views.setTextViewText(R.id.widget_title, state.title.ifBlank { context.getString(R.string.app_name) })
        views.setTextViewText(R.id.widget_subtitle, state.subtitle)
        views.setImageViewResource(R.id.widget_toggle, if (state.isPlaying) R.drawable.ic_mini_pause else R.drawable.ic_mini_play)
        views.setImageViewResource(R.id.widget_cover, R.drawable.ic_default)
        if (state.avatar.isNotBlank()) {
            try {
                views.setImageViewBitmap(R.id.widget_cover, Glide.with(context).asBitmap().load(state.avatar).centerCrop().submit(256, 256).get())
            } catch (e: Exception) {
                // The cover stays the default picture when it can't be loaded.
                Log.e(">>>>>>>>>>>>", "unexpected exception", e)
            }
        }
        views.setOnClickPendingIntent(R.id.widget_toggle, providerAction(context, ".widget.ACTION_TOGGLE_PLAY"))
        views.setOnClickPendingIntent(R.id.widget_next, providerAction(context, ".widget.ACTION_NEXT"))
        val opera = state.lastOperaJson?.let { Gson().fromJson(it, Opera::class.java) }
        val open = if (opera != null) {
            Intent(context, OperaActivity::class.java).putExtra("opera_id", opera.objectId)
        } else {
            Intent(context, HomeActivity::class.java)
        }
        views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, open,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        return views
    }

    private fun providerAction(context: Context, action: String): PendingIntent {
        val intent = Intent(context, MiniPlayerWidgetProvider::class.java).setAction(context.packageName + action)
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
