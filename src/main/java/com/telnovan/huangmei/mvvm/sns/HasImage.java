/*
 * Lets a view model ask its host to load a URL image.
 */
package com.telnovan.huangmei.mvvm.sns;

import android.widget.ImageView;

public interface HasImage {
    void loadImage(ImageView view, String url);
}
