/*
 * A callback class whose kind picks one of four OperaActivity actions. Kind 0 opens a genre from a
 * text value, kind 1 plays another opera, and kind 2 handles a floating-button action. Any other
 * kind pushes an integer to the view model and the player service. Kinds 1 and 2 delegate to
 * static OperaActivity methods.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.genre.GenreActivity;
import com.telnovan.huangmei.ui.opera.OperaActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class OperaActivityCallback implements Function1 {
    public final int kind;
    public final OperaActivity activity;

    public OperaActivityCallback(OperaActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        OperaActivity operaActivity = this.activity;
        switch (this.kind) {
            case 0: {
                String query = (String) obj;
                int defaultColor = OperaActivity.defaultFlag;
                query.getClass();
                // A value with a comma lists several genres, and the user picks one from a dialog.
                // The whole string is trimmed and split, so " A, B " becomes ["A", " B"], and the
                // click handler receives the same array.
                if (StringsKt.contains(query, ",", false)) {
                    String[] array = (String[]) StringsKt.split(StringsKt.trim((CharSequence) query).toString(), new String[]{","}, false, 0).toArray(new String[0]);
                    AlertDialog.Builder holder = new AlertDialog.Builder(operaActivity);
                    holder.setTitle("\u9009\u62e9\u6d41\u6d3e");
                    DialogClickHandler clickHandler = new DialogClickHandler(operaActivity, 4, array);
                    holder.setItems((CharSequence[]) array, clickHandler);
                    holder.create().show();
                } else {
                    // A single genre opens GenreActivity directly. The Genre extra is null and the
                    // name extra holds GenreNameCodec.encode(query).
                    Intent intent = new Intent(operaActivity, GenreActivity.class);
                    intent.putExtra("Genre", (Serializable) null);
                    intent.putExtra("name", GenreNameCodec.encode(query));
                    AtomicLong idCounter = ActivityStarter.counter;
                    ActivityStarter.start(operaActivity, intent, ActivityStarter.buildOptions(null));
                }
                return Unit.INSTANCE;
            }
            case 1:
                OperaActivity.playOtherOpera(this.activity, (Opera) obj);
                return Unit.INSTANCE;
            case 2:
                OperaActivity.onFabAction(operaActivity, (FabAction) obj);
                return Unit.INSTANCE;
            default: {
                int progress = (Integer) obj;
                int defaultColor2 = OperaActivity.defaultFlag;
                OperaDownloadViewModel viewModel = operaActivity.getViewModel();
                // The view model gets the value divided by 100, so 40 is stored as 0.4f. The
                // service intent carries the raw 40 as seek_to.
                viewModel.downloadError.setValue(Float.valueOf(progress / 100.0f));
                HashMap hashMap = PlayerService.mediaInfo;
                Application application = viewModel.getApplication();
                Intent intent = new Intent(application, PlayerService.class);
                intent.setAction("action_opera_seek_to");
                intent.putExtra("seek_to", progress);
                // The seek request goes to PlayerService as a foreground-service start with the
                // action_opera_seek_to action.
                ContextCompat.startForegroundService(application, intent);
                return Unit.INSTANCE;
            }
        }
    }
}
