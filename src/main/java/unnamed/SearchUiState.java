package unnamed;

public final class SearchUiState {
    public final String keyword;
    public final boolean checking;
    public final boolean isArtist;
    public final boolean ready;

    public SearchUiState(String str, boolean z, boolean z2, boolean z3) {
        this.keyword = str;
        this.checking = z;
        this.isArtist = z2;
        this.ready = z3;
    }

    /**
     * Bits 1, 2 and 4 of the mask keep the old keyword, checking and isArtist instead of the
     * passed values.
     */
    public static SearchUiState copy(SearchUiState searchUiState, String str, boolean z, boolean z2, int i2) {
        if ((i2 & 1) != 0) {
            str = searchUiState.keyword;
        }
        if ((i2 & 2) != 0) {
            z = searchUiState.checking;
        }
        if ((i2 & 4) != 0) {
            z2 = searchUiState.isArtist;
        }
        // ready has no parameter: bit 8 keeps the old value, otherwise it becomes true.
        boolean z3 = (i2 & 8) != 0 ? searchUiState.ready : true;
        searchUiState.getClass();
        return new SearchUiState(str, z, z2, z3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // keyword is dereferenced, so a null keyword here throws.
            return (obj instanceof SearchUiState) && this.keyword.equals(((SearchUiState) obj).keyword) && this.checking == ((SearchUiState) obj).checking && this.isArtist == ((SearchUiState) obj).isArtist && this.ready == ((SearchUiState) obj).ready;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.ready) + ((this.keyword.hashCode() * 31 + Boolean.hashCode(this.checking)) * 31 + Boolean.hashCode(this.isArtist)) * 31;
    }

    @Override
    public final String toString() {
        return "UiState(keyword=" + this.keyword + ", checking=" + this.checking + ", isArtist=" + this.isArtist + ", ready=" + this.ready + ")";
    }
}
