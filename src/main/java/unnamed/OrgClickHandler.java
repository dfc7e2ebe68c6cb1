/*
 * Click callback that opens the organization page for the name shown on an ArtistActivity. It does
 * nothing once the activity is finishing or destroyed.
 */
package unnamed;

import com.telnovan.huangmei.ui.artist.ArtistActivity;
import com.telnovan.huangmei.ui.organization.OrganizationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class OrgClickHandler implements Function0<Unit> {
    public final Object receiver;

    public OrgClickHandler(Object receiver) {
        this.receiver = receiver;
    }

    public final void onOrgClick() {
        ArtistActivity artistActivity = (ArtistActivity) this.receiver;
        if (artistActivity.isFinishing() || artistActivity.isDestroyed()) {
            return;
        }
        // A null name becomes empty. The cut keeps everything before the first "(", so "Troupe
        // (North)" becomes "Troupe " with its trailing space.
        String str = (String) artistActivity.orgName.getValue();
        if (str == null) {
            str = "";
        }
        // drop a trailing parenthesised part from the name
        String name = StringsKt.contains(str, "(", false) ? str.substring(0, StringsKt.indexOf(str, "(", 0, false)) : str;
        OrgPages.openOrganization(artistActivity.ctx, null, name, null, null, 26);
    }

    @Override
    public Unit invoke() {
        onOrgClick();
        return Unit.INSTANCE;
    }
}
