/*
 * Immutable snapshot of artist screen state: an optional Artist, a never-null ratings List and
 * seven int fields. A change is made by building a new instance, usually through the static copy,
 * whose bit mask picks which fields carry over from an existing state. equals, hashCode and
 * toString cover all nine fields in declaration order, so two states are equal only when every
 * field matches.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Artist;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistUiState {
    /**
     * May be null: the constructor does not check it, and both equals and hashCode handle a null
     * artist.
     */
    public final Artist artist;
    public final int artistVersion;
    public final int ratingTooMuchId;
    /**
     * A raw List that is never null after construction; equals and hashCode use the list's own
     * equals and hashCode.
     */
    public final List rateDialogRatings;
    public final int rateDialogId;
    public final int ratingSavedId;
    public final int ratingFailedId;
    public final int ratingsUpdatedId;
    public final int ratingsUpdateFailedId;

    public ArtistUiState(Artist artist, int artistVersion, int ratingTooMuchId, List rateDialogRatings, int rateDialogId, int ratingSavedId, int ratingFailedId, int ratingsUpdatedId, int ratingsUpdateFailedId) {
        // Throws NullPointerException for a null ratings list, which lets hashCode call
        // rateDialogRatings.hashCode() without a null check.
        Objects.requireNonNull(rateDialogRatings);
        this.artist = artist;
        this.artistVersion = artistVersion;
        this.ratingTooMuchId = ratingTooMuchId;
        this.rateDialogRatings = rateDialogRatings;
        this.rateDialogId = rateDialogId;
        this.ratingSavedId = ratingSavedId;
        this.ratingFailedId = ratingFailedId;
        this.ratingsUpdatedId = ratingsUpdatedId;
        this.ratingsUpdateFailedId = ratingsUpdateFailedId;
    }

    // Each set bit in mask keeps the matching value of uiState instead of the given argument.
    public static ArtistUiState copy(ArtistUiState uiState, Artist artist, int version, int id, List newRatings, int newId, int savedId, int failedId, int updatedId, int updateFailedId, int mask) {
        // Example: mask 0 builds the state wholly from the arguments; mask 9 (1 | 8) keeps
        // uiState's artist and rateDialogRatings and takes the other seven values from the
        // arguments; mask 511 yields a state equal to uiState. Bits above 256 have no effect.
        return new ArtistUiState(
                (mask & 1) != 0 ? uiState.artist : artist,
                (mask & 2) != 0 ? uiState.artistVersion : version,
                (mask & 4) != 0 ? uiState.ratingTooMuchId : id,
                (mask & 8) != 0 ? uiState.rateDialogRatings : newRatings,
                (mask & 16) != 0 ? uiState.rateDialogId : newId,
                (mask & 32) != 0 ? uiState.ratingSavedId : savedId,
                (mask & 64) != 0 ? uiState.ratingFailedId : failedId,
                (mask & 128) != 0 ? uiState.ratingsUpdatedId : updatedId,
                (mask & 256) != 0 ? uiState.ratingsUpdateFailedId : updateFailedId
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArtistUiState)) return false;
        ArtistUiState state = (ArtistUiState) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // artist matches only another null artist.
        if (!Intrinsics.areEqual(this.artist, state.artist)) return false;
        if (this.artistVersion != state.artistVersion) return false;
        if (this.ratingTooMuchId != state.ratingTooMuchId) return false;
        if (!Intrinsics.areEqual(this.rateDialogRatings, state.rateDialogRatings)) return false;
        if (this.rateDialogId != state.rateDialogId) return false;
        if (this.ratingSavedId != state.ratingSavedId) return false;
        if (this.ratingFailedId != state.ratingFailedId) return false;
        if (this.ratingsUpdatedId != state.ratingsUpdatedId) return false;
        return this.ratingsUpdateFailedId == state.ratingsUpdateFailedId;
    }

    @Override
    public final int hashCode() {
        Artist artist = this.artist;
        // Uses the usual multiply-by-31 combination, with a null artist contributing 0 so that the
        // hash stays consistent with equals.
        int result = artist == null ? 0 : artist.hashCode();
        result = result * 31 + Integer.hashCode(this.artistVersion);
        result = result * 31 + Integer.hashCode(this.ratingTooMuchId);
        result = result * 31 + this.rateDialogRatings.hashCode();
        result = result * 31 + Integer.hashCode(this.rateDialogId);
        result = result * 31 + Integer.hashCode(this.ratingSavedId);
        result = result * 31 + Integer.hashCode(this.ratingFailedId);
        result = result * 31 + Integer.hashCode(this.ratingsUpdatedId);
        return result * 31 + Integer.hashCode(this.ratingsUpdateFailedId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UiState(artist=");
        sb.append(this.artist);
        sb.append(", artistVersion=");
        sb.append(this.artistVersion);
        sb.append(", ratingTooMuchId=");
        sb.append(this.ratingTooMuchId);
        sb.append(", rateDialogRatings=");
        sb.append(this.rateDialogRatings);
        sb.append(", rateDialogId=");
        sb.append(this.rateDialogId).append(", ratingSavedId=").append(this.ratingSavedId).append(", ratingFailedId=");
        sb.append(this.ratingFailedId).append(", ratingsUpdatedId=").append(this.ratingsUpdatedId).append(", ratingsUpdateFailedId=");
        return sb.append(this.ratingsUpdateFailedId).append(")").toString();
    }
}
