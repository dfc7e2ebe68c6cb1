/*
 * Immutable value describing one resource tab by title, resource type, keyword, keyword type and
 * extra text. It provides field-by-field equality, a hash built from the same fields and a
 * readable toString.
 */
package unnamed;

public final class ResTabSpec {
   public final String title;
   public final String resType;
   public final String keyword;
   public final String keywordType;
   public final String extra;

   // Bit 16 of the mask clears extra; keywordType is "" when bit 8 is set and "artist" otherwise.
   public ResTabSpec(String title, String resType, String keyword, String extra, int mask) {
      if ((mask & 16) != 0) {
         extra = "";
      }

      // Worked cases: mask 24 sets both bits, giving extra "" and keywordType ""; mask 0 keeps the
      // given extra and gives keywordType "artist".
      String keywordType = (mask & 8) != 0 ? "" : "artist";
      this.title = title;
      this.resType = resType;
      this.keyword = keyword;
      this.keywordType = keywordType;
      this.extra = extra;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResTabSpec)) {
         return false;
      } else {
         // Title and keyword are compared in a way that accepts null. resType, keywordType and
         // extra are compared with equals, so resType and extra must be non-null here.
         return ComposeKt.equalsNullable(this.title, ((ResTabSpec)other).title) && this.resType.equals(((ResTabSpec)other).resType) && ComposeKt.equalsNullable(this.keyword, ((ResTabSpec)other).keyword) && this.keywordType.equals(((ResTabSpec)other).keywordType) && this.extra.equals(((ResTabSpec)other).extra);
      }
   }

   @Override
   public final int hashCode() {
      // A null title contributes 0. resType, keyword and keywordType are folded in with factor 31,
      // and extra's hash is added last, which needs a non-null extra.
      int hash = ArgPacker.combineHash(ArgPacker.combineHash(ArgPacker.combineHash((this.title == null ? 0 : this.title.hashCode()) * 31, 31, this.resType), 31, this.keyword), 31, this.keywordType);
      return this.extra.hashCode() + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = CommonUtils.startBuilder("ResTabSpec(title=", this.title, ", resType=", this.resType, ", keyword=");
      CommonUtils.appendFour(builder, this.keyword, ", keywordType=", this.keywordType, ", extra=");
      return CommonUtils.appendSuffix(builder, this.extra, ")");
   }
}
