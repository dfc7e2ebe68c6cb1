/*
 * Immutable state for a paged account list: every loaded account, the current page, three flags
 * and a version counter. copy derives a new state through a mask, and equals, hashCode and
 * toString treat all six fields as the value.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UiState {

	public final List accs;

	public final List currentPageAccs;

	public final boolean isLoading;
	public final boolean isFirstPage;
	public final boolean hasMore;
	public final int version;

	public UiState( List accs, List currentPageAccs,
			boolean isLoading, boolean isFirstPage, boolean hasMore, int version) {

		// getClass acts as a null check, so a null list throws NullPointerException. Both list
		// fields are therefore never null, which hashCode relies on.
		accs.getClass();
		currentPageAccs.getClass();

		this.accs = accs;
		this.currentPageAccs = currentPageAccs;
		this.isLoading = isLoading;
		this.isFirstPage = isFirstPage;
		this.hasMore = hasMore;
		this.version = version;
	}

	/**
	 * Each bit of mask keeps the old field: 1 accs, 2 currentPageAccs, 8 isFirstPage, 16 hasMore, 32
	 * version. Bit 4 is never checked, so isLoading always comes from the isLoading argument. For
	 * example, mask = 0x3B keeps every field except isLoading.
	 */
	public static  UiState copy(UiState state, List accs, List currentPageAccs, boolean isLoading, boolean isFirstPage, boolean hasMore, int version, int mask) {
		if ((mask & 1) != 0) {
			accs = state.accs;
		}

		if ((mask & 2) != 0) {
			currentPageAccs = state.currentPageAccs;
		}

		if ((mask & 8) != 0) {
			isFirstPage = state.isFirstPage;
		}

		if ((mask & 16) != 0) {
			hasMore = state.hasMore;
		}

		if ((mask & 32) != 0) {
			version = state.version;
		}

		// The null checks run only after the mask has chosen the values, so a null accs argument
		// is accepted when bit 1 takes state.accs instead.
		state.getClass();
		accs.getClass();
		currentPageAccs.getClass();
		return new UiState(accs, currentPageAccs, isLoading, isFirstPage, hasMore, version);
	}


	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		else if(!(other instanceof UiState)) {
			return false;
		}


		final UiState successResponseForm = (UiState) other;

		// Lists are compared through areEqual, which uses equals, so two states holding equal list
		// contents are equal even when the lists are different objects.
		return Intrinsics.areEqual(this.accs, successResponseForm.accs) && Intrinsics.areEqual(this.currentPageAccs, successResponseForm.currentPageAccs) && this.isLoading == successResponseForm.isLoading && this.isFirstPage == successResponseForm.isFirstPage && this.hasMore == successResponseForm.hasMore && this.version == successResponseForm.version;
	}

	@Override
	public final int hashCode() {

		// Folds the fields with multiplier 31 in declaration order; version is added last. The
		// same six fields feed equals, so equal states hash equally.
		int result = ((((this.accs.hashCode() * 31 + this.currentPageAccs.hashCode()) * 31 + Boolean.hashCode(this.isLoading)) * 31 + Boolean.hashCode(this.isFirstPage)) * 31 + Boolean.hashCode(this.hasMore)) * 31;
		return Integer.hashCode(version) + result;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("UiState(accs=");
		sb.append(this.accs);


		sb.append(", currentPageAccs=");
		sb.append(this.currentPageAccs);
		sb.append(", isLoading=");
		sb.append(this.isLoading).append(", isFirstPage=").append(this.isFirstPage).append(", hasMore=");
		sb.append(hasMore);
		sb.append(", version=");
		sb.append(version);
		sb.append(")");
		return sb.toString();
	}
}
