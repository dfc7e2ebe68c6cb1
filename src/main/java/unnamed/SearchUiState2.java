/*
 * Value object holding hot and recent keyword lists, a loading flag, an error flag, user messages
 * and an optional navigation target. copy derives a changed state from an existing one. equals,
 * hashCode and toString all cover the six fields, so states with equal contents compare as equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUiState2 {

    public final List hotKeywords;
    public final List recentKeywords;
    public final boolean isHotKeywordsLoading;
    public final boolean isKeywordErrorVisible;
    public final List userMessages;
    public final SearchNavigation navigation;

    /**
     * The three lists must be non-null, or getClass throws NullPointerException; navigation may be
     * null. The lists are stored by reference.
     */
    public SearchUiState2(List hotKeywords, List recentKeywords, boolean isHotKeywordsLoading, boolean isKeywordErrorVisible, List userMessages, SearchNavigation navigation) {
        hotKeywords.getClass();
        recentKeywords.getClass();
        userMessages.getClass();
        this.hotKeywords = hotKeywords;
        this.recentKeywords = recentKeywords;
        this.isHotKeywordsLoading = isHotKeywordsLoading;
        this.isKeywordErrorVisible = isKeywordErrorVisible;
        this.userMessages = userMessages;
        this.navigation = navigation;
    }

    /**
     * Each set bit in mask keeps the field from state instead of the argument: 1 hotKeywords, 2
     * recentKeywords, 4 loading flag, 8 error flag, 16 userMessages, 32 navigation. E.g. mask 62
     * replaces only hotKeywords, and mask 63 returns an equal copy.
     */
    public static SearchUiState2 copy(SearchUiState2 state, ArrayList hotKeywords, List recentKeywords, boolean isHotKeywordsLoading, boolean isKeywordErrorVisible, List userMessages, SearchNavigation navigation, int mask) {
        List hotKeywordList = hotKeywords;
        if ((mask & 1) != 0) {
            hotKeywordList = state.hotKeywords;
        }
        if ((mask & 2) != 0) {
            recentKeywords = state.recentKeywords;
        }
        if ((mask & 4) != 0) {
            isHotKeywordsLoading = state.isHotKeywordsLoading;
        }
        if ((mask & 8) != 0) {
            isKeywordErrorVisible = state.isKeywordErrorVisible;
        }
        if ((mask & 16) != 0) {
            userMessages = state.userMessages;
        }
        if ((mask & 32) != 0) {
            navigation = state.navigation;
        }
        // The null checks run after the mask is applied, so a null list argument passes when its
        // bit is set.
        state.getClass();
        hotKeywordList.getClass();
        recentKeywords.getClass();
        userMessages.getClass();
        return new SearchUiState2(hotKeywordList, recentKeywords, isHotKeywordsLoading, isKeywordErrorVisible, userMessages, navigation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchUiState2)) {
            return false;
        }
        SearchUiState2 state = (SearchUiState2) obj;
        if (!Intrinsics.areEqual(this.hotKeywords, state.hotKeywords)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recentKeywords, state.recentKeywords)) {
            return false;
        }
        if (this.isHotKeywordsLoading != state.isHotKeywordsLoading) {
            return false;
        }
        if (this.isKeywordErrorVisible != state.isKeywordErrorVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userMessages, state.userMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navigation, state.navigation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the fields in equals order. A null navigation adds 0,
        // consistent with equals treating two null navigations as equal.
        int d = ((((this.hotKeywords.hashCode() * 31 + this.recentKeywords.hashCode()) * 31 + Boolean.hashCode(this.isHotKeywordsLoading)) * 31 + Boolean.hashCode(this.isKeywordErrorVisible)) * 31 + this.userMessages.hashCode()) * 31;
        SearchNavigation navigation = this.navigation;
        return d + (navigation == null ? 0 : navigation.hashCode());
    }

    @Override
    public final String toString() {
        // The printed name is SearchUiState rather than the class name.
        StringBuilder sb = new StringBuilder("SearchUiState(hotKeywords=");
        sb.append(this.hotKeywords);
        sb.append(", recentKeywords=");
        sb.append(this.recentKeywords);
        sb.append(", isHotKeywordsLoading=");
        sb.append(this.isHotKeywordsLoading).append(", isKeywordErrorVisible=").append(this.isKeywordErrorVisible).append(", userMessages=");
        sb.append(this.userMessages);
        sb.append(", navigation=");
        sb.append(this.navigation);
        sb.append(")");
        return sb.toString();
    }
}
