/*
 * A Function1 used as a home-screen click handler. kind selects whether the argument is a news
 * item, an entrance, a search keyword, an ad or a Boolean, and the matching opener is called with
 * the owner fragment's activity or context. Every branch returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmAd;
import com.telnovan.huangmei.data.model.HmNews;
import com.telnovan.huangmei.data.model.HomeEntrance;
import com.telnovan.huangmei.data.model.SearchKeyword;
import com.telnovan.huangmei.ui.HomeActivity;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 主页点击回调, kind 决定处理哪类数据
public final class HomeCallbacks implements Function1<Object, Object> {
	public final int kind;
	public final HomeEntranceFragment owner;

	public HomeCallbacks(HomeEntranceFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
	
	public final Object invoke(Object newsItem) {
		int kind = this.kind;
		Unit unit = Unit.INSTANCE;
		final HomeEntranceFragment owner = this.owner;
		switch (kind) {
			case 0:
				HmNews news = (HmNews) newsItem;
				// getClass acts as a null check, so a null item throws NullPointerException here;
				// the other branches check or unbox their argument the same way.
				news.getClass();
				ComponentActivity bCtx = owner.getHostActivity();
				// With no host activity the click is dropped.
				if (bCtx != null) {
					NewsPresenter.openNews(bCtx, news);
				}
				return unit;
			case 1:
				HomeEntrance entrance = (HomeEntrance) newsItem;
				entrance.getClass();
				AdServiceHolder.openTarget(owner.requireHostContext(), entrance.getTargetUrl());
				return unit;
			case 2:
				SearchKeyword keyword = (SearchKeyword) newsItem;
				keyword.getClass();
				SearchKeywordOpener.handleSearchKeyword(owner.requireHostContext(), keyword);
				return unit;
			case 3:
				HmAd ad = (HmAd) newsItem;
				ad.getClass();
				NewsPresenter.openAd(owner.requireHostContext(), ad);
				return unit;
			default:
				Boolean show = (Boolean) newsItem;
				show.booleanValue();
				ComponentActivity activity = owner.getHostActivity();
				// Any other activity type is treated as absent, so the dialog flag is set only on
				// a HomeActivity.
				if (!(activity instanceof HomeActivity)) {
					activity = null;
				}
				HomeActivity homeActivity = (HomeActivity) activity;
				if (homeActivity != null) {
					homeActivity.isDialogVisible.setValue(show);
				}
				return unit;
		}
	}
}
