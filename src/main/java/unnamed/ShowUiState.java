/*
 * Holds one show page's state as an immutable value: the show, a flag for a show that could not be
 * found, and its organization, drama and artist list, each paired with an int version. New states
 * come from the constructor or from copy, whose mask decides field by field whether to keep the
 * old value. equals, hashCode and toString all walk the same nine fields in constructor order, so
 * they must be changed together.
 */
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
    /**
     * This flag is separate from show being null, so a null show with this flag false and a null
     * show with it true are unequal states.
     */
    public final boolean showMissing;
    public final int showVersion;
    public final Organization org;
    public final HmShow show;

    /**
     * Arguments run show, its version, the missing flag, org, its version, drama, its version,
     * artists and its version; copy's mask bits 1 through 256 follow this same order.
     */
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
    public static ShowUiState copy(ShowUiState state, HmShow show, int showVersion, boolean showMissing, Organization organization, int orgVersion, Drama drama, int dramaVersion, List artists, int artistsVersion, int mask) {
        // Mask 511 sets all nine bits, so every field is kept and the result equals state.
        HmShow show2 = (mask & 1) != 0 ? state.show : show;
        int showVersion2 = (mask & 2) != 0 ? state.showVersion : showVersion;
        boolean showMissing2 = (mask & 4) != 0 ? state.showMissing : showMissing;
        Organization org = (mask & 8) != 0 ? state.org : organization;
        int orgVersion2 = (mask & 16) != 0 ? state.orgVersion : orgVersion;
        Drama drama2 = (mask & 32) != 0 ? state.drama : drama;
        int dramaVersion2 = (mask & 64) != 0 ? state.dramaVersion : dramaVersion;
        List artists2 = (mask & 128) != 0 ? state.artists : artists;
        int artistsVersion2 = (mask & 256) != 0 ? state.artistsVersion : artistsVersion;
        // state must be non-null even when no mask bit reads it, so with mask 0 a null state still
        // fails here.
        state.getClass();
        // The chosen artists list must be non-null, whether it came from state or from the
        // argument.
        artists2.getClass();
        // copy raises no version by itself; a new version only arrives when it is passed in with
        // its mask bit clear.
        return new ShowUiState(show2, showVersion2, showMissing2, org, orgVersion2, drama2, dramaVersion2, artists2, artistsVersion2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null obj fails instanceof, so comparing with null gives false.
        if (!(obj instanceof ShowUiState)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so null show, org or drama compare without failing.
        ShowUiState state = (ShowUiState) obj;
        // Compares every field, including all the version counters.
        if (!Intrinsics.areEqual(this.show, state.show) || this.showVersion != state.showVersion || this.showMissing != state.showMissing || !Intrinsics.areEqual(this.org, state.org) || this.orgVersion != state.orgVersion || !Intrinsics.areEqual(this.drama, state.drama) || this.dramaVersion != state.dramaVersion || !Intrinsics.areEqual(this.artists, state.artists) || this.artistsVersion != state.artistsVersion) {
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
        // artists needs no null guard here because the constructor rejects a null list.
        return Integer.hashCode(this.artistsVersion) + (UrlBuilder.mixInt(this.dramaVersion, (iB + (drama != null ? drama.hashCode() : 0)) * 31, 31) + this.artists.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The string is labelled UiState, not with the class name.
        StringBuilder sb = new StringBuilder("UiState(show=");
        // Null parts print as the text null, which is what StringBuilder.append does with a null
        // object.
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
