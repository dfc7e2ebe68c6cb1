/*
 * Bundles several no-argument callbacks for a ShowActivity, one of them chosen per instance by
 * kind, each acting on that activity's state. Most branches perform a side effect and return Unit,
 * but kind 6 returns an OrganizationViewModel and kind 7 returns a new FrameLayout, so callers
 * must know which kind they hold. The default branch copies the edit fields into the show and
 * saves it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.organization.OrganizationActivity;
import com.telnovan.huangmei.ui.show.ShowActivity;
import com.telnovan.huangmei.ui.show.ShowActivitySaveShowClosure2;
import com.telnovan.huangmei.wxapi.MinaUtil;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.text.TextUtils;
import android.widget.EditText;

public final class ShowActions implements Function0 {
    /**
     * Set once in the constructor; any value other than 0 to 7 runs the save branch under default.
     */
    public final int classId;
    public final ShowActivity activity;

    public ShowActions(ShowActivity showActivity, int kind) {
        this.classId = kind;
        this.activity = showActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.classId;
        // Stays null unless kind 6 assigns it, and only that branch returns it.
        OrganizationViewModel viewModel = null;
        Unit unit = Unit.INSTANCE;
        final ShowActivity showActivity = this.activity;
        switch (kind) {
            case 0:
                // Clears the stored forecast to null, so readers of forecastFlow must cope with
                // null.
                showActivity.forecastFlow.setValue(null);
                return unit;
            case 1:
                showActivity.finish();
                return unit;
            case 2:
                MinaUtil minaUtil = MinaUtil.INSTANCE;
                BaseActivity baseActivity = showActivity.ctx;
                HmShow hmShow = showActivity.show;
                // show is checked before use: if it was never set, the access exception names it,
                // and the throw after it is never reached.
                if (hmShow != null) {
                    MinaUtil.share$default(minaUtil, baseActivity, null, hmShow, 2);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("show");
                throw null;
            case 3:
                androidx.compose.runtime.MutableState<Boolean> state = showActivity.saving;
                User currentUser = User.Companion.getCurrentUser(User.class);
                // With no current user this action does nothing at all.
                if (currentUser == null) {
                    return unit;
                }
                // Only users with level 100 or above may toggle this mode.
                if (currentUser.level >= 100) {
                    // Flips the stored Boolean; a null value in the state would fail here on
                    // unboxing.
                    state.setValue(!((Boolean) state.getValue()).booleanValue());
                    // The toggle is kept even when show is unset; only the call to bindShow is
                    // skipped in that case.
                    if (showActivity.show != null) {
                        showActivity.bindShow();
                    }
                }
                return unit;
            case 4:
                if (!RangeUtils.shouldSkip(showActivity)) {
                    String str = (String) showActivity.orgState.getValue();
                    // Keeps only the text before the first '(': for example 'Troupe (City)'
                    // becomes 'Troupe ' with its trailing space, and a value with no '(' is used
                    // whole.
                    if (StringsKt.contains(str, "(", false)) {
                        str = str.substring(0, str.indexOf("("));
                    }
                    OrgPages.openOrganization(showActivity.ctx, null, str, null, null, 26);
                }
                return unit;
            case 5:
                // Opens dialog 5 of the base activity with this show's showId.
                BaseActivity.showDialog$default(showActivity, 5, showActivity.showId, 4);
                return unit;
            case 6:
                ViewModelProvider provider = new ViewModelProvider(showActivity);
                Class<OrganizationViewModel> modelClass = OrganizationViewModel.class;
                String qualifiedName = modelClass.getCanonicalName();
                if (qualifiedName == null) {
                    // Local and anonymous classes have no canonical name, hence this guard; it
                    // cannot be reached for a named class such as OrganizationViewModel.
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                } else {
                    // The key is built the way ViewModelProvider builds its default key, so this
                    // returns the same instance a plain get(modelClass) on this activity would.
                    viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass);
                }
                return viewModel;
            case 7:
                View bannerContainerView = new FrameLayout(showActivity);
                // The new container gets the bannerContainer id so it can be found by id later; it
                // is not attached to any parent here.
                bannerContainerView.setId(R.id.bannerContainer);
                return bannerContainerView;
            default:
                // Copies the edited fields into the show and saves it.
                HmShow hmShow2 = showActivity.show;
                if (hmShow2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("show");
                    throw null;
                }
                // Each edit field is checked just before it is used, so a missing one throws after
                // the earlier setters have already changed the show, leaving it partly updated and
                // not saved.
                EditText titleField = showActivity.titleInput;
                if (titleField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etTitle");
                    throw null;
                }
                hmShow2.setTitle(String.valueOf(titleField.getText()));
                EditText playField = showActivity.playInput;
                if (playField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etPlay");
                    throw null;
                }
                String nums = StringsKt.trim((CharSequence) String.valueOf(playField.getText())).toString();
                // Worked split: trimmed text 'x1 1y' splits on "1" into 'x', ' ', 'y', and 'x11y'
                // into 'x', '', 'y'; the filter below drops the ' ' and '' pieces, so both end up
                // as 'x,y'.
                Iterable plays = StringsKt.split(nums, new String[]{"1"}, false, 0);
                ArrayList keptPlays = new ArrayList();
                for (Object obj : plays) {
                    String play = (String) obj;
                    // Only pieces exactly equal to one space or to the empty string are dropped;
                    // pieces with other spacing are kept without trimming.
                    if (!Intrinsics.areEqual(play, " ") && !Intrinsics.areEqual(play, "")) {
                        keptPlays.add(obj);
                    }
                }
                // An input made only of separators leaves no pieces, so plays is set to an empty
                // string.
                hmShow2.setPlays(TextUtils.join(",", keptPlays));
                EditText orgField = showActivity.orgInput;
                if (orgField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etOrg");
                    throw null;
                }
                hmShow2.setOrgName(String.valueOf(orgField.getText()));
                EditText artistField = showActivity.artistInput;
                if (artistField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etArtist");
                    throw null;
                }
                String artistText = StringsKt.trim((CharSequence) String.valueOf(artistField.getText())).toString();
                // Artists are split, filtered and joined by the same rules as plays above.
                Iterable artists = StringsKt.split(artistText, new String[]{"1"}, false, 0);
                ArrayList keptArtists = new ArrayList();
                for (Object obj2 : artists) {
                    String artist = (String) obj2;
                    if (!Intrinsics.areEqual(artist, " ") && !Intrinsics.areEqual(artist, "")) {
                        keptArtists.add(obj2);
                    }
                }
                hmShow2.setArtists(TextUtils.join(",", keptArtists));
                EditText theaterField = showActivity.theaterInput;
                if (theaterField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etTheater");
                    throw null;
                }
                hmShow2.setTheater(String.valueOf(theaterField.getText()));
                EditText infoField = showActivity.infoInput;
                if (infoField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etInfo");
                    throw null;
                }
                hmShow2.setInfo(String.valueOf(infoField.getText()));
                // update runs only after every field has been copied; the closure is handed the
                // activity for the step that follows the save.
                hmShow2.update(new ShowActivitySaveShowClosure2(showActivity));
                return unit;
        }
    }
}
