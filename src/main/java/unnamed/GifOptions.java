/*
 * Declares two option keys for GIF decoding. The decode format defaults to
 * BitmapConfigPreference.DEFAULT, and the animation switch defaults to false.
 */
package unnamed;

public abstract class GifOptions {
    public static final Option DECODE_FORMAT;
    public static final Option DISABLE_ANIMATION;

    static {
        DECODE_FORMAT = Option.of(BitmapConfigPreference.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
        DISABLE_ANIMATION = Option.of(Boolean.valueOf(false), "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
    }
}
