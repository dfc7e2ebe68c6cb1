package unnamed;

import com.telnovan.huangmei.ui.artist.ArtistActivity;
import com.telnovan.huangmei.ui.organization.OrganizationActivity;

public final class OrgClickHandler extends FunctionReference implements Function0 {
    public OrgClickHandler(Object receiver) {
        super(0, receiver, ArtistActivity.class, "onOrgClicked", "onOrgClicked()V", 0);
    }

    public final void onOrgClick() {
        ArtistActivity artistActivity = (ArtistActivity) this.receiver;
        int defaultValue = ArtistActivity.DEFAULT_VALUE;
        // Does nothing when the activity is inactive.
        if (RangeUtils.isInactive(artistActivity)) {
            return;
        }
        String str = (String) artistActivity.orgName.getValue();
        // A null organisation name is treated as empty.
        if (str == null) {
            str = "";
        }
        // drop a trailing parenthesised part from the name
        String name = StringSearch.contains(str, "(", false) ? str.substring(0, StringSearch.indexOf(str, "(", 0, false, 6)) : str;
        int flags = OrganizationActivity.DEFAULT_FLAG;
        // Opens the organisation screen with the trimmed name; for example, "Troupe(East)" becomes
        // "Troupe".
        DrmSessionException.openOrganization(artistActivity.ctx, null, name, null, null, 26);
    }

    @Override
    public Object invoke() {
        onOrgClick();
        return Unit.INSTANCE;
    }
}
