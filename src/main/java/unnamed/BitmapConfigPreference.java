/*
 * Lists two bitmap config preferences and makes PREFER_ARGB_8888 the DEFAULT value.
 */
package unnamed;

public enum BitmapConfigPreference {
	PREFER_ARGB_8888,
	PREFER_RGB_565;

	public static final BitmapConfigPreference DEFAULT = PREFER_ARGB_8888;
}
