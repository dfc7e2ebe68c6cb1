/*
 * Click listener bound to one score link. On click it builds an Intent for the opera or
 * accompaniment screen carrying the id, and starts it from the held activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnovan.huangmei.ui.acc.AccActivity;
import com.telnovan.huangmei.ui.mscore.MScoreActivity;
import com.telnovan.huangmei.ui.opera.OperaActivity;

/**
 * Click on a link of the music score screen: kind 0 opens the opera clip with that id, kind 1 the
 * accompaniment with that id.
 */
public final class ScoreClickListener implements View.OnClickListener {
    public final MScoreActivity activity;
    public final String id;
    public final int kind;

    public ScoreClickListener(MScoreActivity activity, String id, int kind) {
        this.activity = activity;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Any kind other than 0, not only 1, opens the accompaniment screen.
        if (this.kind == 0) {
            intent = new Intent(this.activity, OperaActivity.class);
            // Each target screen reads its own extra key: opera_id here, acc_id below.
            intent.putExtra("opera_id", this.id);
        } else {
            intent = new Intent(this.activity, AccActivity.class);
            intent.putExtra("acc_id", this.id);
        }
        this.activity.startActivity(intent);
    }
}
