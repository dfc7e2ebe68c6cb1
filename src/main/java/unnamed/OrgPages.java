/*
 * Builds the intent for the troupe page and starts it through ActivityStarter, with options built
 * from the given view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.ui.organization.OrganizationActivity;

/**
 * Opens a troupe page: a parcelled organization wins over the id, the id over the name (the order
 * OrganizationActivity reads them in).
 */
public final class OrgPages {
    private OrgPages() {
    }

    /** mask: Kotlin default-argument bits; defaulted arguments stay null. */
    public static void openOrganization(Context context, Organization organization, String name, String id, View view, int mask) {
        // Organization and id are added only when non-null. Name is always added, so a null name
        // arrives as a null extra.
        Intent intent = new Intent(context, OrganizationActivity.class);
        if (organization != null) {
            intent.putExtra("organization", organization);
        }
        if (id != null) {
            intent.putExtra("id", id);
        }
        intent.putExtra("name", name);
        ActivityStarter.start(context, intent, ActivityStarter.buildOptions(view));
    }
}
