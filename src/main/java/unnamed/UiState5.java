/*
 * Immutable screen state holding a genre list plus loading and load-failed flags. It provides
 * field-by-field equality, a hash and a text form, and copy builds a changed instance.
 */
package unnamed;

import java.util.List;

public final class UiState5 {
   public final List genres;
   public final boolean isLoading;
   public final boolean isLoadFailed;

   public UiState5(List genres, boolean isLoading, boolean isLoadFailed) {
      this.genres = genres;
      this.isLoading = isLoading;
      this.isLoadFailed = isLoadFailed;
   }

   // Bit 4 of the mask keeps the current isLoadFailed; otherwise it becomes true.
   public static UiState5 copy(UiState5 state, boolean isLoading, int mask) {
      List genres = state.genres;
      // For example, copy(state, false, 4) keeps state.isLoadFailed, while copy(state, false, 0)
      // sets it to true; genres are always carried over.
      boolean isLoadFailed = (mask & 4) != 0 ? state.isLoadFailed : true;
      return new UiState5(genres, isLoading, isLoadFailed);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UiState5)) {
         return false;
      } else {
         // genres is compared in a way that accepts null, but hashCode calls genres.hashCode(), so
         // a null list works only for equality.
         return ComposeKt.equalsNullable(this.genres, ((UiState5)other).genres) && this.isLoading == ((UiState5)other).isLoading && this.isLoadFailed == ((UiState5)other).isLoadFailed;
      }
   }

   @Override
   public final int hashCode() {
      int hash = ArgPacker.combineHashBoolean(this.genres.hashCode() * 31, 31, this.isLoading);
      return Boolean.hashCode(this.isLoadFailed) + hash;
   }

   @Override
   public final String toString() {
      // The text starts with "UiState(", not with the class name.
      StringBuilder builder = new StringBuilder("UiState(genres=");
      builder.append(this.genres);
      builder.append(", isLoading=");
      builder.append(this.isLoading);
      builder.append(", isLoadFailed=");
      return StringUtils.appendBoolean(builder, this.isLoadFailed, ")");
   }
}
