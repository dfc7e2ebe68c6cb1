/*
 * Rebuilds a rating from a Bundle using the integer type stored under key "0": 0 heart, 1
 * percentage, 2 star, 3 thumb. A missing type reads as -1 and, like any other unknown value, goes
 * to Preconditions.fail and yields null.
 */
package unnamed;

import android.os.Bundle;

public abstract class Rating {
   public static final String TYPE_FIELD;

   static {
	  String ignored = TrackTypeNames.NAME;
	  TYPE_FIELD = Integer.toString(0, 36);
   }

   public static Rating fromBundle(Bundle bundle) {
	  String key = TYPE_FIELD;
	  boolean matches = false;
	  int type = bundle.getInt(key, -1);
	  Rating rating;
	  if (type != 0) {
		 if (type != 1) {
			if (type != 2) {
			   if (type == 3) {
				  key = ThumbRating.FIELD_IS_RATED;
				  boolean isThumb = matches;
				  if (bundle.getInt(TYPE_FIELD, -1) == 3) {
					 isThumb = true;
				  }

				  // Each branch re-reads the type and passes whether it matches to
				  // Assertions.checkState before reading the subtype's fields.
				  Assertions.checkState(isThumb);
				  if (bundle.getBoolean(ThumbRating.FIELD_IS_RATED, false)) {
					 return new ThumbRating(bundle.getBoolean(ThumbRating.FIELD_LIKED, false));
				  } else {
					 rating = new ThumbRating();
				  }
			   } else {
				  Preconditions.fail(ArgPacker.concat(type, "Unknown RatingType: "));
				  rating = null;
			   }
			} else {
			   key = StarRating.FIELD_MAX_STARS;
			   boolean isStar = matches;
			   if (bundle.getInt(TYPE_FIELD, -1) == 2) {
				  isStar = true;
			   }

			   Assertions.checkState(isStar);
			   // An absent star count defaults to 5. A stored rating of -1, which is also the
			   // default, produces an unrated StarRating.
			   int maxStars = bundle.getInt(StarRating.FIELD_MAX_STARS, 5);
			   float starRating = bundle.getFloat(StarRating.FIELD_STAR_RATING, -1.0F);
			   if (starRating == -1.0F) {
				  rating = new StarRating(maxStars);
			   } else {
				  rating = new StarRating(maxStars, starRating);
			   }
			}
		 } else {
			key = PercentageRating.FIELD_PERCENT;
			boolean isPercentage = matches;
			if (bundle.getInt(TYPE_FIELD, -1) == 1) {
			   isPercentage = true;
			}

			Assertions.checkState(isPercentage);
			float percent = bundle.getFloat(PercentageRating.FIELD_PERCENT, -1.0F);
			// -1 marks "no percentage stored", giving an unrated PercentageRating.
			if (percent == -1.0F) {
			   rating = new PercentageRating();
			} else {
			   rating = new PercentageRating(percent);
			}
		 }
	  } else {
		 key = HeartRating.FIELD_IS_RATED;
		 boolean isHeart = matches;
		 if (bundle.getInt(TYPE_FIELD, -1) == 0) {
			isHeart = true;
		 }

		 Assertions.checkState(isHeart);
		 // The heart stays unrated unless the rated flag is set; a rated heart with no stored
		 // liked flag counts as not liked.
		 if (bundle.getBoolean(HeartRating.FIELD_IS_RATED, false)) {
			rating = new HeartRating(bundle.getBoolean(HeartRating.FIELD_LIKED, false));
		 } else {
			rating = new HeartRating();
		 }
	  }

	  return rating;
   }

   public abstract boolean isRated();

   public abstract Bundle toBundle();
}
