/*
 * Immutable state of the scores list screen: the items plus loading, first-page and more-available
 * flags, with value equality.
 */
package unnamed;

import java.util.List;

public final class ScoresUiState {
    public final List scores;
    public final boolean isLoading;
    public final boolean isFirstPage;
    public final boolean hasMore;

    public ScoresUiState(List scores, boolean isLoading, boolean isFirstPage, boolean hasMore) {
        this.scores = scores;
        this.isLoading = isLoading;
        this.isFirstPage = isFirstPage;
        this.hasMore = hasMore;
    }
    /**
     * Each set mask bit keeps the current field instead of the argument: 0x01 for scores, 0x04 for
     * isFirstPage, 0x08 for hasMore. isLoading always comes from the argument. For example, mask
     * 0x0D with isLoading=true changes only isLoading.
     */
    public static ScoresUiState copy(ScoresUiState state, List scores, boolean isLoading, boolean isFirstPage, boolean hasMore, int mask) {
        if ((mask & 0x01) != 0) {
            scores = state.scores;
        }
        if ((mask & 0x04) != 0) {
            isFirstPage = state.isFirstPage;
        }
        if ((mask & 0x08) != 0) {
            hasMore = state.hasMore;
        }
        return new ScoresUiState(scores, isLoading, isFirstPage, hasMore);
    }
    @Override
    public final boolean equals(Object other) {
        return this == other
                || ((other instanceof ScoresUiState)
                && ComposeKt.areEqual(this.scores, ((ScoresUiState) other).scores)
                && this.isLoading == ((ScoresUiState) other).isLoading
                && this.isFirstPage == ((ScoresUiState) other).isFirstPage
                && this.hasMore == ((ScoresUiState) other).hasMore);
    }

    @Override
    public final int hashCode() {
        // Mixes scores, isLoading and isFirstPage with multiplier 31, then adds hasMore's hash,
        // covering the same four fields that equals compares.
        return Boolean.hashCode(this.hasMore)
                + ArgPacker.mix(ArgPacker.mix(this.scores.hashCode() * 31, 31, this.isLoading), 31, this.isFirstPage);
    }

    @Override
    public final String toString() {
        return "UiState(scores=" + this.scores + ", isLoading="
                + this.isLoading + ", isFirstPage=" + this.isFirstPage + ", hasMore="
                + this.hasMore + ")";
    }

}
