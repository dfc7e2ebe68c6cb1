/*
 * Value holder for a keyword's text, display text and type, with equality, hashing and a printable
 * form all built from the three fields.
 */
package unnamed;

public final class SearchKeywordItem {

    public final String text;
    public final String displayText;
    public final String type;

    public SearchKeywordItem(String text, String displayText, String type) {
        this.text = text;
        this.displayText = displayText;
        this.type = type;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchKeywordItem)) {
            return false;
        }

        final SearchKeywordItem searchKeywordItem = (SearchKeywordItem) o;
        // The fields are dereferenced without null checks, so equals and hashCode throw if any
        // field is null.
        return searchKeywordItem.text.equals(this.text) &&
                searchKeywordItem.displayText.equals(this.displayText) &&
                searchKeywordItem.type.equals(this.type);
    }

    @Override
    public int hashCode() {
        // Computes (text * 31 + displayText) * 31 + type from the string hashes, so swapping two
        // fields' values changes the result.
        int result = (this.text.hashCode() * 31 + this.displayText.hashCode()) * 31;
        return this.type.hashCode() + result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SearchKeywordItem(text=").append(this.text).append(", displayText=").append(this.displayText).append(", type=").append(this.type).append(")");
        return sb.toString();
    }
}
