package unnamed;

import android.content.res.AssetManager;

/**
 * Interface whose single method loads a font from an AssetManager at the given path and returns an
 * AssetResult.
 */
public interface ObjectFactory {
    AssetResult loadFont(AssetManager assets, String path);
}
