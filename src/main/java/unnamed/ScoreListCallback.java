/*
 * Callbacks for a score list activity: id 0 opens the detail view for the clicked score, and any
 * other id stores a Boolean into the activity's isEmpty state.
 */
package unnamed;

import com.telnovan.huangmei.data.model.OperaScore;
import com.telnovan.huangmei.ui.mscore.MScoreListActivity;

public final class ScoreListCallback implements ClickCallback {
	public final int id;
	public final MScoreListActivity activity;

	public ScoreListCallback(MScoreListActivity mScoreListActivity, int i) {
		this.id = i;
		this.activity = mScoreListActivity;
	}

	@Override
	public final Object invoke(Object p0) {
		int i = this.id;
		Unit unit = Unit.INSTANCE;
		switch (i) {
			case 0:
				MScoreListActivity.openScoreDetail(this.activity, (OperaScore) p0);
				break;
			default:
				Boolean it = (Boolean) p0;
				// getClass rejects a null Boolean before it is stored.
				it.getClass();
				this.activity.isEmpty.setValue(it);
				break;
		}
		return unit;
	}
}
