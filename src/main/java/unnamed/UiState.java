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
	 * Each bit of i3 keeps the old field: 1 accs, 2 currentPageAccs, 8 isFirstPage, 16 hasMore, 32
	 * version. Bit 4 is never checked, so isLoading always comes from z2. For example, i3 = 0x3B
	 * keeps every field except isLoading.
	 */
	public static  UiState copy(UiState value, List list, List list3, boolean z2, boolean z3, boolean z4, int i, int i3) {
		if ((i3 & 1) != 0) {
			list = value.accs;
		}

		if ((i3 & 2) != 0) {
			list3 = value.currentPageAccs;
		}

		if ((i3 & 8) != 0) {
			z3 = value.isFirstPage;
		}

		if ((i3 & 16) != 0) {
			z4 = value.hasMore;
		}

		if ((i3 & 32) != 0) {
			i = value.version;
		}

		value.getClass();
		// Both lists must end up non-null, whether passed in or copied.
		list.getClass();
		list3.getClass();
		return new UiState(list, list3, z2, z3, z4, i);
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

		return Intrinsics.areEqual(this.accs, successResponseForm.accs) && Intrinsics.areEqual(this.currentPageAccs, successResponseForm.currentPageAccs) && this.isLoading == successResponseForm.isLoading && this.isFirstPage == successResponseForm.isFirstPage && this.hasMore == successResponseForm.hasMore && this.version == successResponseForm.version;
	}

	@Override
	public final int hashCode() {

		// Each field is folded in with a factor of 31, the same fields that equals compares.
		int i14 = ((((this.accs.hashCode() * 31 + this.currentPageAccs.hashCode()) * 31 + Boolean.hashCode(this.isLoading)) * 31 + Boolean.hashCode(this.isFirstPage)) * 31 + Boolean.hashCode(this.hasMore)) * 31;
		return Integer.hashCode(version) + i14;
	}

	@Override
	public final String toString() {
		StringBuilder sb3 = new StringBuilder("UiState(accs=");
		sb3.append(this.accs);


		sb3.append(", currentPageAccs=");
		sb3.append(this.currentPageAccs);
		sb3.append(", isLoading=");
		sb3.append(this.isLoading).append(", isFirstPage=").append(this.isFirstPage).append(", hasMore=");
		sb3.append(hasMore);
		sb3.append(", version=");
		sb3.append(version);
		sb3.append(")");
		return sb3.toString();
	}
}
