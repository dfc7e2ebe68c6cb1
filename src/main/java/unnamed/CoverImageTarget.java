/*
 * Receives a Glide-loaded bitmap and writes it as artwork into a MediaItem held by the
 * PlayerService's ExoPlayer. Glide is asked for a 256 by 256 image. When it arrives,
 * onResourceReady encodes it as PNG bytes, rebuilds the item's metadata with them and swaps the
 * rebuilt item into the playlist at index 0. Any exception in this chain is caught and dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.telnovan.huangmei.tool.music.PlayerService;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class CoverImageTarget extends CustomTarget<Bitmap> {
    public final MediaItem cacheFactory;
    public final PlayerService playerService;

    public CoverImageTarget(MediaItem cacheFactory, PlayerService playerService) {
        super(256, 256);
        this.cacheFactory = cacheFactory;
        this.playerService = playerService;
    }

    /**
     * The bitmap is not kept in any field, and its pixels are copied into a byte array in
     * onResourceReady, so there is nothing to release here.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition transition) {
        Bitmap bitmap = resource;
        MediaItem cacheFactory = this.cacheFactory;
        PlayerService playerService = this.playerService;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream);
            MediaMetadata.Builder builder = cacheFactory.mediaMetadata.buildUpon();
            builder.setArtworkData(byteArrayOutputStream.toByteArray(), 3);
            MediaMetadata metadata = builder.build();
            ExoPlayer playerPosition = playerService.player;
            // An unset player field throws through Intrinsics, which the catch below absorbs,
            // leaving the playlist unchanged.
            if (playerPosition == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            // With an empty playlist there is no index 0 to replace, so nothing is written.
            if (playerPosition.getMediaItemCount() > 0) {
                ExoPlayer player = playerService.player;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                // Whatever item sits at index 0 is replaced by cacheFactory with the new metadata,
                // regardless of which item is playing.
                player.replaceMediaItem(0, cacheFactory.buildUpon().setMediaMetadata(metadata).build());
            }
        } catch (Throwable e) {
            // The artwork is optional: a failure leaves the item as it was.
        }

    }
}
