/*
 * Holds thirty text styles: fifteen display, headline, title, body and label roles in large,
 * medium and small sizes, plus an emphasized counterpart for each. The constructor copies the
 * regular roles from TypeScaleTokens and points each emphasized field at its regular style, so a
 * default scheme has fifteen distinct values shared by pairs of fields. All fields are final, so
 * the styles are fixed once built. equals and hashCode both visit all thirty fields, which keeps
 * them consistent with each other, and toString prints every field by name.
 */
package unnamed;

public final class TypographyScheme {
   /**
    * Regular roles, ordered from the largest display style down to the smallest label style.
    * equals, hashCode and toString all read them in this order.
    */
   public final TextStyleSpec displayLarge;
   public final TextStyleSpec displayMedium;
   public final TextStyleSpec displaySmall;
   public final TextStyleSpec headlineLarge;
   public final TextStyleSpec headlineMedium;
   public final TextStyleSpec headlineSmall;
   public final TextStyleSpec titleLarge;
   public final TextStyleSpec titleMedium;
   public final TextStyleSpec titleSmall;
   public final TextStyleSpec bodyLarge;
   public final TextStyleSpec bodyMedium;
   public final TextStyleSpec bodySmall;
   public final TextStyleSpec labelLarge;
   public final TextStyleSpec labelMedium;
   public final TextStyleSpec labelSmall;
   /**
    * Emphasized roles, one for each regular role above and declared in the same order; they start
    * as the same objects as their regular counterparts.
    */
   public final TextStyleSpec displayLargeEmphasized;
   public final TextStyleSpec displayMediumEmphasized;
   public final TextStyleSpec displaySmallEmphasized;
   public final TextStyleSpec headlineLargeEmphasized;
   public final TextStyleSpec headlineMediumEmphasized;
   public final TextStyleSpec headlineSmallEmphasized;
   public final TextStyleSpec titleLargeEmphasized;
   public final TextStyleSpec titleMediumEmphasized;
   public final TextStyleSpec titleSmallEmphasized;
   public final TextStyleSpec bodyLargeEmphasized;
   public final TextStyleSpec bodyMediumEmphasized;
   public final TextStyleSpec bodySmallEmphasized;
   public final TextStyleSpec labelLargeEmphasized;
   public final TextStyleSpec labelMediumEmphasized;
   public final TextStyleSpec labelSmallEmphasized;

   /**
    * Takes no arguments, so every instance built here holds the same token styles and compares
    * equal to every other.
    */
   public TypographyScheme() {
      this.displayLarge = TypeScaleTokens.DisplayLarge;
      this.displayMedium = TypeScaleTokens.DisplayMedium;
      this.displaySmall = TypeScaleTokens.DisplaySmall;
      this.headlineLarge = TypeScaleTokens.HeadlineLarge;
      this.headlineMedium = TypeScaleTokens.HeadlineMedium;
      this.headlineSmall = TypeScaleTokens.HeadlineSmall;
      this.titleLarge = TypeScaleTokens.TitleLarge;
      this.titleMedium = TypeScaleTokens.TitleMedium;
      this.titleSmall = TypeScaleTokens.TitleSmall;
      this.bodyLarge = TypeScaleTokens.BodyLarge;
      this.bodyMedium = TypeScaleTokens.BodyMedium;
      this.bodySmall = TypeScaleTokens.BodySmall;
      this.labelLarge = TypeScaleTokens.LabelLarge;
      this.labelMedium = TypeScaleTokens.LabelMedium;
      this.labelSmall = TypeScaleTokens.LabelSmall;
      // emphasized styles default to the regular ones
      this.displayLargeEmphasized = this.displayLarge;
      this.displayMediumEmphasized = this.displayMedium;
      this.displaySmallEmphasized = this.displaySmall;
      this.headlineLargeEmphasized = this.headlineLarge;
      this.headlineMediumEmphasized = this.headlineMedium;
      this.headlineSmallEmphasized = this.headlineSmall;
      this.titleLargeEmphasized = this.titleLarge;
      this.titleMediumEmphasized = this.titleMedium;
      this.titleSmallEmphasized = this.titleSmall;
      this.bodyLargeEmphasized = this.bodyLarge;
      this.bodyMediumEmphasized = this.bodyMedium;
      this.bodySmallEmphasized = this.bodySmall;
      this.labelLargeEmphasized = this.labelLarge;
      this.labelMediumEmphasized = this.labelMedium;
      this.labelSmallEmphasized = this.labelSmall;
   }

   /**
    * The instance check runs first, so a null or a foreign type returns false before any field is
    * read. The fields are then compared in declaration order with Equality.areEqual, and the first
    * difference returns false, so a mismatch in displayLarge ends the check at once while equal
    * schemes go through all thirty comparisons.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TypographyScheme)) {
         return false;
      } else {
         TypographyScheme scheme = (TypographyScheme) other;
         TextStyleSpec otherDisplayLarge = scheme.displayLarge;
         if (!Equality.areEqual(this.displayLarge, otherDisplayLarge)) {
            return false;
         } else if (!Equality.areEqual(this.displayMedium, scheme.displayMedium)) {
            return false;
         } else if (!Equality.areEqual(this.displaySmall, scheme.displaySmall)) {
            return false;
         } else if (!Equality.areEqual(this.headlineLarge, scheme.headlineLarge)) {
            return false;
         } else if (!Equality.areEqual(this.headlineMedium, scheme.headlineMedium)) {
            return false;
         } else if (!Equality.areEqual(this.headlineSmall, scheme.headlineSmall)) {
            return false;
         } else if (!Equality.areEqual(this.titleLarge, scheme.titleLarge)) {
            return false;
         } else if (!Equality.areEqual(this.titleMedium, scheme.titleMedium)) {
            return false;
         } else if (!Equality.areEqual(this.titleSmall, scheme.titleSmall)) {
            return false;
         } else if (!Equality.areEqual(this.bodyLarge, scheme.bodyLarge)) {
            return false;
         } else if (!Equality.areEqual(this.bodyMedium, scheme.bodyMedium)) {
            return false;
         } else if (!Equality.areEqual(this.bodySmall, scheme.bodySmall)) {
            return false;
         } else if (!Equality.areEqual(this.labelLarge, scheme.labelLarge)) {
            return false;
         } else if (!Equality.areEqual(this.labelMedium, scheme.labelMedium)) {
            return false;
         } else if (!Equality.areEqual(this.labelSmall, scheme.labelSmall)) {
            return false;
         } else if (!Equality.areEqual(this.displayLargeEmphasized, scheme.displayLargeEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.displayMediumEmphasized, scheme.displayMediumEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.displaySmallEmphasized, scheme.displaySmallEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.headlineLargeEmphasized, scheme.headlineLargeEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.headlineMediumEmphasized, scheme.headlineMediumEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.headlineSmallEmphasized, scheme.headlineSmallEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.titleLargeEmphasized, scheme.titleLargeEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.titleMediumEmphasized, scheme.titleMediumEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.titleSmallEmphasized, scheme.titleSmallEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.bodyLargeEmphasized, scheme.bodyLargeEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.bodyMediumEmphasized, scheme.bodyMediumEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.bodySmallEmphasized, scheme.bodySmallEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.labelLargeEmphasized, scheme.labelLargeEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.labelMediumEmphasized, scheme.labelMediumEmphasized)) {
            return false;
         } else if (!Equality.areEqual(this.labelSmallEmphasized, scheme.labelSmallEmphasized)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * The fold starts from displayLarge's hash times 31 and passes each further field to
    * StringFormat.combineHash together with the running value and 31. It ends by adding
    * labelSmallEmphasized's own hash.
    */
   @Override
   public final int hashCode() {
      // hashCode is called directly on displayLarge and labelSmallEmphasized, so these two must be
      // non-null, while the other twenty-eight go through combineHash. Because the fields are
      // final and set in the constructor, the result does not change over the life of an instance,
      // which keeps it stable as a hash key.
      return this.labelSmallEmphasized.hashCode() + StringFormat.combineHash(this.labelMediumEmphasized, StringFormat.combineHash(this.labelLargeEmphasized, StringFormat.combineHash(this.bodySmallEmphasized, StringFormat.combineHash(this.bodyMediumEmphasized, StringFormat.combineHash(this.bodyLargeEmphasized, StringFormat.combineHash(this.titleSmallEmphasized, StringFormat.combineHash(this.titleMediumEmphasized, StringFormat.combineHash(this.titleLargeEmphasized, StringFormat.combineHash(this.headlineSmallEmphasized, StringFormat.combineHash(this.headlineMediumEmphasized, StringFormat.combineHash(this.headlineLargeEmphasized, StringFormat.combineHash(this.displaySmallEmphasized, StringFormat.combineHash(this.displayMediumEmphasized, StringFormat.combineHash(this.displayLargeEmphasized, StringFormat.combineHash(this.labelSmall, StringFormat.combineHash(this.labelMedium, StringFormat.combineHash(this.labelLarge, StringFormat.combineHash(this.bodySmall, StringFormat.combineHash(this.bodyMedium, StringFormat.combineHash(this.bodyLarge, StringFormat.combineHash(this.titleSmall, StringFormat.combineHash(this.titleMedium, StringFormat.combineHash(this.titleLarge, StringFormat.combineHash(this.headlineSmall, StringFormat.combineHash(this.headlineMedium, StringFormat.combineHash(this.headlineLarge, StringFormat.combineHash(this.displaySmall, StringFormat.combineHash(this.displayMedium, this.displayLarge.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
   }

   /**
    * Prints the fields in declaration order, regular roles first and then emphasized ones, using
    * each style's own toString inside a Typography(...) wrapper.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Typography(displayLarge=");
      builder.append(this.displayLarge);
      builder.append(", displayMedium=");
      builder.append(this.displayMedium);
      builder.append(",displaySmall=");
      builder.append(this.displaySmall);
      builder.append(", headlineLarge=");
      builder.append(this.headlineLarge);
      builder.append(", headlineMedium=");
      builder.append(this.headlineMedium);
      builder.append(", headlineSmall=");
      builder.append(this.headlineSmall);
      builder.append(", titleLarge=");
      builder.append(this.titleLarge);
      builder.append(", titleMedium=");
      builder.append(this.titleMedium);
      builder.append(", titleSmall=");
      builder.append(this.titleSmall);
      builder.append(", bodyLarge=");
      builder.append(this.bodyLarge);
      builder.append(", bodyMedium=");
      builder.append(this.bodyMedium);
      builder.append(", bodySmall=");
      builder.append(this.bodySmall);
      builder.append(", labelLarge=");
      builder.append(this.labelLarge);
      builder.append(", labelMedium=");
      builder.append(this.labelMedium);
      builder.append(", labelSmall=");
      builder.append(this.labelSmall);
      // In a default scheme each emphasized entry prints the same text as its regular counterpart,
      // because the two fields point at the same style.
      builder.append(", displayLargeEmphasized=");
      builder.append(this.displayLargeEmphasized);
      builder.append(", displayMediumEmphasized=");
      builder.append(this.displayMediumEmphasized);
      builder.append(", displaySmallEmphasized=");
      builder.append(this.displaySmallEmphasized);
      builder.append(", headlineLargeEmphasized=");
      builder.append(this.headlineLargeEmphasized);
      builder.append(", headlineMediumEmphasized=");
      builder.append(this.headlineMediumEmphasized);
      builder.append(", headlineSmallEmphasized=");
      builder.append(this.headlineSmallEmphasized);
      builder.append(", titleLargeEmphasized=");
      builder.append(this.titleLargeEmphasized);
      builder.append(", titleMediumEmphasized=");
      builder.append(this.titleMediumEmphasized);
      builder.append(", titleSmallEmphasized=");
      builder.append(this.titleSmallEmphasized);
      builder.append(", bodyLargeEmphasized=");
      builder.append(this.bodyLargeEmphasized);
      builder.append(", bodyMediumEmphasized=");
      builder.append(this.bodyMediumEmphasized);
      builder.append(", bodySmallEmphasized=");
      builder.append(this.bodySmallEmphasized);
      builder.append(", labelLargeEmphasized=");
      builder.append(this.labelLargeEmphasized);
      builder.append(", labelMediumEmphasized=");
      builder.append(this.labelMediumEmphasized);
      builder.append(", labelSmallEmphasized=");
      builder.append(this.labelSmallEmphasized);
      // Closes the parenthesis opened by the first label, so the output is a single line naming
      // all thirty fields.
      builder.append(")");
      return builder.toString();
   }
}
