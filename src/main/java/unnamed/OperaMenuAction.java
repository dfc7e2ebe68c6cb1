/*
 * Runs one opera menu action chosen by the kind given to the constructor. Kinds 0, 1, 2 and 5 read
 * the current PlaylistState and act only when it holds an opera with the needed value. They search
 * the activity with type 0 for the title, 3 for the play and excerpt name and 1 for the artist, or
 * show dialog 2 with the opera's object id. Kinds 3, 4 and 6, and every value not listed, call
 * static OperaActivity helpers with the state and activity.
 */
package unnamed;

import androidx.compose.runtime.State;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.ui.opera.OperaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OperaMenuAction implements Function0 {
    public final OperaActivity activity;
    public final State operaState;
    public final int kind;

    public OperaMenuAction(State resultHolder, OperaActivity operaActivity, int kind) {
        this.kind = kind;
        this.operaState = resultHolder;
        this.activity = operaActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        OperaActivity operaActivity = this.activity;
        State resultHolder = this.operaState;
        switch (i) {
            case 0:
                int stableTitle = OperaActivity.defaultFlag;
                // The state's value must be a PlaylistState or the cast throws; a null opera makes
                // this case and the cases below do nothing.
                Opera opera = ((PlaylistState) resultHolder.getValue()).opera;
                if (opera != null) {
                    String title = opera.getTitle();
                    if (title != null) {
                        operaActivity.dispatchSearch(operaActivity, 0, title);
                    }
                }
                return unit;
            case 1:
                int stableExcerpt = OperaActivity.defaultFlag;
                Opera opera2 = ((PlaylistState) resultHolder.getValue()).opera;
                if (opera2 != null) {
                    // Unlike the title and artist cases, the excerpt name is passed without a null
                    // check.
                    operaActivity.dispatchSearch(operaActivity, 3, opera2.getPlayAndExcerptName());
                }
                return unit;
            case 2:
                int stableArtist = OperaActivity.defaultFlag;
                Opera opera3 = ((PlaylistState) resultHolder.getValue()).opera;
                if (opera3 != null) {
                    String artist = opera3.artist;
                    if (artist != null) {
                        operaActivity.dispatchSearch(operaActivity, 1, artist);
                    }
                }
                return unit;
            case 3:
                OperaActivity.openHeaderDetail(resultHolder, operaActivity);
                return unit;
            case 4:
                OperaActivity.openDescriptionPage(resultHolder, operaActivity);
                return unit;
            case 5:
                int stableObjectId = OperaActivity.defaultFlag;
                // The opera is read as a BmobObject only to get its object id.
                BmobObject opera4 = ((PlaylistState) resultHolder.getValue()).opera;
                if (opera4 != null) {
                    String objectId = opera4.getObjectId();
                    if (objectId != null) {
                        // BaseActivity.showDialog$default receives 2, the object id and 4
                        // unchanged.
                        BaseActivity.showDialog$default(operaActivity, 2, objectId, 4);
                    }
                }
                return unit;
            case 6:
                OperaActivity.openAccountPage(resultHolder, operaActivity);
                return unit;
            // Every kind outside 0 to 6, 7 included, opens the score page.
            default:
                OperaActivity.openScorePage(resultHolder, operaActivity);
                return unit;
        }
    }
}
