package unnamed;

import android.os.Bundle;

import java.util.Objects;

/**
 * A rating expressed as a number of stars.
 */
public final class StarRating extends Rating {

  public static final String FIELD_MAX_STARS;
  public static final String FIELD_STAR_RATING;

  public final int maxStars;
  public final float rating;

  static {
    String tag = TrackTypeNames.TAG;
    // The bundle keys are "1" and "2". Changing them or the type value breaks reading bundles
    // written before.
    FIELD_MAX_STARS = Integer.toString(1, 36);
    FIELD_STAR_RATING = Integer.toString(2, 36);
  }

  /**
   * Constructs a StarRating with zero stars rated out of {@code maxStars}.
   *
   * @param maxStars The maximum number of stars available.
   */
  public StarRating(int maxStars) {
    Assertions.checkArgument("maxStars must be a positive integer", maxStars > 0);
    this.maxStars = maxStars;
    // -1 marks an unset rating.
    this.rating = -1.0f;
  }

  /**
   * Constructs a StarRating with {@code starRating} stars rated out of {@code maxStars}.
   *
   * <p>{@code starRating} must be in {@code [0, maxStars]}.
   *
   * @param maxStars The maximum number of stars available.
   * @param starRating The rating, in number of stars.
   */
  public StarRating(int maxStars, float starRating) {
    Assertions.checkArgument("maxStars must be a positive integer", maxStars > 0);
    Assertions.checkArgument(
        "starRating is out of range [0, maxStars]", starRating >= 0 && starRating <= maxStars);
    this.maxStars = maxStars;
    this.rating = starRating;
  }

  @Override
  public boolean isRated() {
    // The exact comparison is sound because -1 is stored exactly and rated values are always at
    // least 0.
    return rating != -1.0f;
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(Rating.TYPE_FIELD, 2);
    bundle.putInt(FIELD_MAX_STARS, maxStars);
    // An unrated instance stores -1 here.
    bundle.putFloat(FIELD_STAR_RATING, rating);
    return bundle;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof StarRating)) {
      return false;
    }

    StarRating other = (StarRating) obj;
    // NaN never reaches this comparison, because the range check rejects it.
    return maxStars == other.maxStars && rating == other.rating;
  }

  @Override
  public int hashCode() {
    return Objects.hash(maxStars, rating);
  }
}
