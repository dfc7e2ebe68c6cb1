/*
 * Immutable state of a search screen: the keyword, a checking flag, an artist flag and a ready
 * flag. It has value equality and a copy helper driven by a bit mask.
 */
package unnamed;

public final class SearchUiState {
    public final String keyword;
    public final boolean checking;
    public final boolean isArtist;
    public final boolean ready;

    public SearchUiState(String keyword, boolean checking, boolean isArtist, boolean ready) {
        this.keyword = keyword;
        this.checking = checking;
        this.isArtist = isArtist;
        this.ready = ready;
    }

    /**
     * A set mask bit keeps that field from state (1 keyword, 2 checking, 4 isArtist, 8 ready); a
     * clear bit takes the argument. ready has no argument, so it becomes true unless bit 8 is set.
     * Example: mask 12 with keyword "x" and checking true gives keyword "x" and checking true,
     * with isArtist and ready copied from state.
     */
    public static SearchUiState copy(SearchUiState state, String keyword, boolean checking, boolean isArtist, int mask) {
        if ((mask & 1) != 0) {
            keyword = state.keyword;
        }
        if ((mask & 2) != 0) {
            checking = state.checking;
        }
        if ((mask & 4) != 0) {
            isArtist = state.isArtist;
        }
        boolean ready = (mask & 8) != 0 ? state.ready : true;
        // Throws NullPointerException for a null state, even with mask 0, when no field of state
        // was read.
        state.getClass();
        return new SearchUiState(keyword, checking, isArtist, ready);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SearchUiState) && this.keyword.equals(((SearchUiState) obj).keyword) && this.checking == ((SearchUiState) obj).checking && this.isArtist == ((SearchUiState) obj).isArtist && this.ready == ((SearchUiState) obj).ready;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order equals compares them, multiplying by 31 before
        // each next field.
        return Boolean.hashCode(this.ready) + ((this.keyword.hashCode() * 31 + Boolean.hashCode(this.checking)) * 31 + Boolean.hashCode(this.isArtist)) * 31;
    }

    @Override
    public final String toString() {
        return "UiState(keyword=" + this.keyword + ", checking=" + this.checking + ", isArtist=" + this.isArtist + ", ready=" + this.ready + ")";
    }
}
