/*
 * Immutable set of seven flags that decide which menu entries are shown. Equality, hashing and a
 * readable string cover all seven.
 */
package unnamed;

public final class MenuConfig {
    public final boolean showMina;
    public final boolean showYouth;
    public final boolean showPersonalization;
    public final boolean showMineVideo;
    public final boolean showFeedback;
    public final boolean showShare;
    public final boolean showArtistFlower;

    public MenuConfig(boolean showMina, boolean showYouth, boolean showPersonalization, boolean showMineVideo, boolean showFeedback, boolean showShare, boolean showArtistFlower) {
        this.showMina = showMina;
        this.showYouth = showYouth;
        this.showPersonalization = showPersonalization;
        this.showMineVideo = showMineVideo;
        this.showFeedback = showFeedback;
        this.showShare = showShare;
        this.showArtistFlower = showArtistFlower;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuConfig)) {
            return false;
        }
        MenuConfig pMenuConfig = (MenuConfig) obj;
        // Two configs are equal only when all seven flags match pairwise. Adding a field means
        // extending this check, hashCode and toString together.
        return this.showMina == pMenuConfig.showMina && this.showYouth == pMenuConfig.showYouth && this.showPersonalization == pMenuConfig.showPersonalization && this.showMineVideo == pMenuConfig.showMineVideo && this.showFeedback == pMenuConfig.showFeedback && this.showShare == pMenuConfig.showShare && this.showArtistFlower == pMenuConfig.showArtistFlower;
    }

    @Override
    public final int hashCode() {
        // Starts from showMina's hash times 31, then folds the next five flags in declaration
        // order through ArgPacker.hashBoolean with multiplier 31. showArtistFlower's
        // Boolean.hashCode (1231 for true, 1237 for false) is added last without another multiply.
        return Boolean.hashCode(this.showArtistFlower) + ArgPacker.hashBoolean(ArgPacker.hashBoolean(ArgPacker.hashBoolean(ArgPacker.hashBoolean(ArgPacker.hashBoolean(Boolean.hashCode(this.showMina) * 31, 31, this.showYouth), 31, this.showPersonalization), 31, this.showMineVideo), 31, this.showFeedback), 31, this.showShare);
    }

    @Override
    public final String toString() {
        // The label printed is PMenuConfig, not the class name. ArgPacker.appendFields receives
        // each value with the label that follows it. ResultFailure.appendBoolean adds the last
        // flag and the closing parenthesis, and its result is returned.
        StringBuilder sb = new StringBuilder("PMenuConfig(showMina=");
        sb.append(this.showMina);
        sb.append(", showYouth=");
        sb.append(this.showYouth);
        sb.append(", showPersonalization=");
        ArgPacker.appendFields(sb, this.showPersonalization, ", showMineVideo=", this.showMineVideo, ", showFeedback=");
        ArgPacker.appendFields(sb, this.showFeedback, ", showShare=", this.showShare, ", showArtistFlower=");
        return ResultFailure.appendBoolean(sb, this.showArtistFlower, ")");
    }
}
