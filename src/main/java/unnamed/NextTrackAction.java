/*
 * A no-argument function reference bound to a MusicPlayer. Invoking it sends an intent with action
 * action_play_next to PlayerService through ObjectFactory.startServiceCompat, using the player's
 * application, and returns Unit.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.telnovan.huangmei.tool.music.PlayerService;

import java.util.HashMap;

public final class NextTrackAction extends FunctionReference implements Function0 {

    public NextTrackAction(Object receiver) {
        // Arity 0, the bound receiver, owner class MusicPlayer, and the name and JVM signature of
        // next.
        super(0, receiver, MusicPlayer.class, "next", "next()V", 0);
    }

    public final void playNext() {
        BasePlayer player = (MusicPlayer) this.receiver;
        player.getClass();
        HashMap hashMap = PlayerService.mediaInfo;
        Application app = player.application;
        Intent intent = new Intent(app, PlayerService.class);
        intent.setAction("action_play_next");
        ObjectFactory.startServiceCompat(app, intent);
    }

    @Override
    public Object invoke() {
        playNext();
        return Unit.INSTANCE;
    }
}
