package unnamed;

import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.Organization;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each part has its own version counter. Two states with identical content still differ when any
 * version differs, so bumping a version forces a change.
 */
public final class ShowUiState {
    public final Drama drama;
    public final int dramaVersion;
    public final int orgVersion;
    public final int artistsVersion;
    public final List artists;
    public final boolean showMissing;
    public final int showVersion;
    public final Organization org;
    public final HmShow show;

    public ShowUiState(HmShow hmShow, int showVersion, boolean showMissing, Organization org, int orgVersion, Drama drama, int dramaVersion, List artists, int artistsVersion) {
        // Only artists must be non-null; show, org and drama may be null.
        artists.getClass();
        this.show = hmShow;
        this.showVersion = showVersion;
        this.showMissing = showMissing;
        this.org = org;
        this.orgVersion = orgVersion;
        this.drama = drama;
        this.dramaVersion = dramaVersion;
        this.artists = artists;
        this.artistsVersion = artistsVersion;
    }

    /**
     * Each set bit in the last argument keeps the existing field instead of the passed value. For
     * example, mask 510 (every bit except 1) replaces only show, and mask 0 takes every passed
     * argument.
     */
    public static ShowUiState copy(ShowUiState organizationState, HmShow show, int i, boolean z, Organization organization, int i2, Drama drama, int i3, List artists, int i4, int i5) {
        HmShow show2 = (i5 & 1) != 0 ? organizationState.show : show;
        int i6 = (i5 & 2) != 0 ? organizationState.showVersion : i;
        boolean z2 = (i5 & 4) != 0 ? organizationState.showMissing : z;
        Organization org = (i5 & 8) != 0 ? organizationState.org : organization;
        int i7 = (i5 & 16) != 0 ? organizationState.orgVersion : i2;
        Drama drama2 = (i5 & 32) != 0 ? organizationState.drama : drama;
        int i8 = (i5 & 64) != 0 ? organizationState.dramaVersion : i3;
        List list = (i5 & 128) != 0 ? organizationState.artists : artists;
        int i9 = (i5 & 256) != 0 ? organizationState.artistsVersion : i4;
        organizationState.getClass();
        list.getClass();
        return new ShowUiState(show2, i6, z2, org, i7, drama2, i8, list, i9);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowUiState)) {
            return false;
        }
        ShowUiState organizationState = (ShowUiState) obj;
        // Compares every field, including all the version counters.
        if (!Intrinsics.areEqual(this.show, organizationState.show) || this.showVersion != organizationState.showVersion || this.showMissing != organizationState.showMissing || !Intrinsics.areEqual(this.org, organizationState.org) || this.orgVersion != organizationState.orgVersion || !Intrinsics.areEqual(this.drama, organizationState.drama) || this.dramaVersion != organizationState.dramaVersion || !Intrinsics.areEqual(this.artists, organizationState.artists) || this.artistsVersion != organizationState.artistsVersion) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        HmShow hmShow = this.show;
        // Mixes the fields in the same order equals compares them, with null parts adding 0. Any
        // field added to equals must be added here too.
        int iK = ArgPacker.hashBoolean(UrlBuilder.mixInt(this.showVersion, (hmShow == null ? 0 : hmShow.hashCode()) * 31, 31), 31, this.showMissing);
        Organization organization = this.org;
        int iB = UrlBuilder.mixInt(this.orgVersion, (iK + (organization == null ? 0 : organization.hashCode())) * 31, 31);
        Drama drama = this.drama;
        return Integer.hashCode(this.artistsVersion) + (UrlBuilder.mixInt(this.dramaVersion, (iB + (drama != null ? drama.hashCode() : 0)) * 31, 31) + this.artists.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The string is labelled UiState, not with the class name.
        StringBuilder sb = new StringBuilder("UiState(show=");
        sb.append(this.show);
        sb.append(", showVersion=");
        sb.append(this.showVersion);
        sb.append(", showMissing=");
        sb.append(this.showMissing);
        sb.append(", org=");
        sb.append(this.org);
        sb.append(", orgVersion=");
        sb.append(this.orgVersion);
        sb.append(", drama=");
        sb.append(this.drama);
        sb.append(", dramaVersion=");
        sb.append(this.dramaVersion);
        sb.append(", artists=");
        sb.append(this.artists);
        sb.append(", artistsVersion=");
        return sb.append(this.artistsVersion).append(")").toString();
    }
}
