/*
 * Single-argument callback for ShowActivity that acts on the type code fixed at construction: it
 * opens a search, opens a drama or sets it as the forecast, opens an organization, or opens an
 * artist. Each branch casts the argument to the type it expects, null-checks it with getClass
 * before acting, and returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.ui.artist.ArtistActivity;
import com.telnovan.huangmei.ui.drama.DramaDetailActivity;
import com.telnovan.huangmei.ui.organization.OrganizationActivity;
import com.telnovan.huangmei.ui.search.SearchResActivity;
import com.telnovan.huangmei.ui.show.ShowActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowCallback0 implements Function1<Object, Unit> {
    public final int type;
    public final ShowActivity activity;

    public ShowCallback0(ShowActivity showActivity, int type) {
        this.type = type;
        this.activity = showActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        ShowActivity showActivity = this.activity;
        switch (type) {
            // Type 0 expects a String and opens search results for it from the activity's ctx.
            case 0: {
                String str = (String) obj;
                str.getClass();
                SearchLauncher.openSearchResult(showActivity.ctx, str, null, null, 14);
                return unit;
            }
            // Type 1 opens the drama page using String.valueOf of the name, so a null name becomes
            // the text "null".
            case 1: {
                Drama drama = (Drama) obj;
                drama.getClass();
                DramaNavigator.openDrama(showActivity.ctx, String.valueOf(drama.getName()), null, null, 12);
                return unit;
            }
            // Type 2 does not navigate; it publishes the drama to forecastFlow.
            case 2: {
                Drama drama2 = (Drama) obj;
                drama2.getClass();
                showActivity.forecastFlow.setValue(drama2);
                return unit;
            }
            case 3: {
                Organization organization = (Organization) obj;
                organization.getClass();
                String name = organization.getName();
                // Type 3 requires a non-null organization name, which is checked before the page
                // opens.
                name.getClass();
                OrgPages.openOrganization(showActivity.ctx, null, name, null, null, 26);
                return unit;
            }
            default: {
                Artist artist = (Artist) obj;
                artist.getClass();
                // Any other type treats the argument as an Artist and opens it only when banner is
                // non-empty, passing the name through TextLocalizer.convert first.
                if (artist.banner.length() > 0) {
                    ArtistSearch.openAsArtist(showActivity.ctx, null, TextLocalizer.convert(artist.getName()), null, 26);
                }
                return unit;
            }
        }
    }
}
