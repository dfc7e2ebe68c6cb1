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

/**
 * Zero-argument action on a ShowActivity, chosen by classId. Cases 6 and 7 return objects. Every
 * other case returns Unit.
 */
public final class ShowActions implements Function0 {
    public final int classId;
    public final ShowActivity activity;

    public ShowActions(ShowActivity showActivity, int i2) {
        this.classId = i2;
        this.activity = showActivity;
    }

    @Override
    public final Object invoke() {
        int i2 = this.classId;
        OrganizationViewModel viewModel = null;
        Unit unit = Unit.INSTANCE;
        final ShowActivity showActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = ShowActivity.DEFAULT_FLAG;
                showActivity.pendingState.setValue(null);
                return unit;
            case 1:
                int i4 = ShowActivity.DEFAULT_FLAG;
                showActivity.finish();
                return unit;
            case 2:
                int i5 = ShowActivity.DEFAULT_FLAG;
                MinaUtil minaUtil = MinaUtil.INSTANCE;
                BaseActivity baseActivity = showActivity.ctx;
                HmShow hmShow = showActivity.show;
                if (hmShow != null) {
                    MinaUtil.launchShow(minaUtil, baseActivity, null, hmShow, 2);
                    return unit;
                }
                // Reached only when show is still null. throwUninitialized is expected to throw,
                // and the throw null after it only satisfies the compiler.
                ComposeKt.throwUninitialized("show");
                throw null;
            case 3:
                StateHolder state = showActivity.adminMode;
                int i6 = ShowActivity.DEFAULT_FLAG;
                User currentUser = User.Companion.getCurrentUser(User.class);
                // Silently does nothing when no user is signed in.
                if (currentUser == null) {
                    return unit;
                }
                // Only users with level 100 or above may toggle this mode.
                if (currentUser.level >= 100) {
                    state.setValue(!((Boolean) state.getValue()).booleanValue());
                    // Rebinds only when show is loaded, because binding needs it.
                    if (showActivity.show != null) {
                        showActivity.bindShow();
                    }
                }
                return unit;
            case 4:
                int i7 = ShowActivity.DEFAULT_FLAG;
                // The whole action is skipped when shouldSkip returns true for this activity.
                if (!RangeUtils.shouldSkip(showActivity)) {
                    String str = (String) showActivity.orgNameState.getValue();
                    if (StringHelper.contains(str, "(", false)) {
                        // Keeps only the text before the first "(". For example, "Name(x)" becomes
                        // "Name". Text without "(" passes through unchanged.
                        str = str.substring(0, StringHelper.indexOf(str, "(", 0, false, 6));
                    }
                    BaseActivity baseActivity2 = showActivity.ctx;
                    int i8 = OrganizationActivity.DEFAULT_FLAG;
                    OrganizationLauncher.start(baseActivity2, null, str, null, null, 26);
                }
                return unit;
            case 5:
                BaseActivity.showDialog(showActivity, 5, showActivity.showId, 4);
                return unit;
            case 6:
                int i14 = ShowActivity.DEFAULT_FLAG;
                ViewModelFactory factory = OrganizationViewModel.factory;
                ModelStore storeOwner = showActivity.modelStore();
                ScopeOwner owner = ComposeKt.scopeOf(showActivity);
                ModelProvider provider = UrlBuilder.createProvider(owner, storeOwner, factory, owner);
                TypeRef modelClass = ClassRef.typeOf(OrganizationViewModel.class);
                String qualifiedName = modelClass.qualifiedName();
                if (qualifiedName == null) {
                    Checks.fail("Local and anonymous classes can not be ViewModels");
                } else {
                    // Uses the same key format as the platform ViewModelProvider default key, so
                    // this lookup returns the instance other default-key lookups of this class
                    // share.
                    viewModel = (OrganizationViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
                }
                // Null is returned only when the class has no qualified name, in which case
                // Checks.fail is called instead of the lookup.
                return viewModel;
            case 7:
                int i15 = ShowActivity.DEFAULT_FLAG;
                View bannerContainerView = new FrameLayout(showActivity);
                // The id lets other code find this container by R.id.bannerContainer.
                bannerContainerView.setId(R.id.bannerContainer);
                return bannerContainerView;
            default:
                // Copies the edited fields into the show and saves it.
                HmShow hmShow2 = showActivity.show;
                if (hmShow2 == null) {
                    ComposeKt.throwUninitialized("show");
                    throw null;
                }
                InputField titleField = showActivity.titleInput;
                if (titleField == null) {
                    ComposeKt.throwUninitialized("etTitle");
                    throw null;
                }
                hmShow2.setTitle(String.valueOf(titleField.getText()));
                InputField playField = showActivity.playInput;
                if (playField == null) {
                    ComposeKt.throwUninitialized("etPlay");
                    throw null;
                }
                String nums = StringHelper.trim(String.valueOf(playField.getText())).toString();
                Iterable plays = StringHelper.split(nums, new String[]{"1"}, 6);
                ArrayList arrayList = new ArrayList();
                for (Object obj : plays) {
                    String it2 = (String) obj;
                    // Drops empty and single-space pieces. Other whitespace-only pieces are kept,
                    // and the remaining pieces are joined with commas.
                    if (!ComposeKt.areEqual(it2, " ") && !ComposeKt.areEqual(it2, "")) {
                        arrayList.add(obj);
                    }
                }
                hmShow2.setPlays(ListUtil.joinToString(arrayList, ",", null, null, null, 62));
                InputField orgField = showActivity.orgInput;
                if (orgField == null) {
                    ComposeKt.throwUninitialized("etOrg");
                    throw null;
                }
                hmShow2.setOrgName(String.valueOf(orgField.getText()));
                InputField artistField = showActivity.artistInput;
                if (artistField == null) {
                    ComposeKt.throwUninitialized("etArtist");
                    throw null;
                }
                String artistText = StringHelper.trim(String.valueOf(artistField.getText())).toString();
                Iterable artists = StringHelper.split(artistText, new String[]{"1"}, 6);
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : artists) {
                    String it3 = (String) obj2;
                    if (!ComposeKt.areEqual(it3, " ") && !ComposeKt.areEqual(it3, "")) {
                        arrayList2.add(obj2);
                    }
                }
                hmShow2.setArtists(ListUtil.joinToString(arrayList2, ",", null, null, null, 62));
                InputField theaterField = showActivity.theaterInput;
                if (theaterField == null) {
                    ComposeKt.throwUninitialized("etTheater");
                    throw null;
                }
                hmShow2.setTheater(String.valueOf(theaterField.getText()));
                InputField infoField = showActivity.infoInput;
                if (infoField == null) {
                    ComposeKt.throwUninitialized("etInfo");
                    throw null;
                }
                hmShow2.setInfo(String.valueOf(infoField.getText()));
                // Persists the show only after every field has been copied in. The closure
                // receives the activity for follow-up work.
                hmShow2.update(new ShowActivitySaveShowClosure2(showActivity));
                return unit;
        }
    }
}
