package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.telnovan.huangmei.tool.music.PlayerService;

import java.io.ByteArrayOutputStream;

/**
 * Loads cover art at 256x256 and pushes it into the player's metadata.
 */
public final class CoverImageTarget extends ow0 {
    public final hn3 cacheFactory;
    public final PlayerService playerService;

    public CoverImageTarget(hn3 cacheFactory, PlayerService playerService) {
        super(256, 256);
        this.cacheFactory = cacheFactory;
        this.playerService = playerService;
    }

    @Override
    public final void k(Drawable placeholder) {
    }

    @Override
    public final void b(Object resource, ItemPredicate transition) {
        Bitmap bitmap = (Bitmap) resource;
        hn3 cacheFactory = this.cacheFactory;
        PlayerService playerService = this.playerService;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality of 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream);
            MediaMetadataBuilder builder = cacheFactory.d.a();
            builder.setArtworkBytes(byteArrayOutputStream.toByteArray(), 3);
            mn3 metadata = new mn3(builder);
            PlayerPosition playerPosition = playerService.player;
            if (playerPosition == null) {
                ComposeKt.W("player");
                throw null;
            }
            // Updates only when the player has at least one item; index 0 is replaced.
            if (playerPosition.O0() > 0) {
                PlayerPosition player = playerService.player;
                if (player == null) {
                    ComposeKt.W("player");
                    throw null;
                }
                um3 builder2 = cacheFactory.a();
                builder2.k = metadata;
                player.s0(0, builder2.a());
            }
            u75.constructor_impl(sk6.a);
        } catch (Throwable e) {
            u75.constructor_impl(new t75(e));
        }

    }
}
