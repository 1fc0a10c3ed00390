/*
 * Defines the loading contract that GlideImageLoader implements for ImageRequest.
 */
package com.elrazo.bosszy.presentation.imageloader;

import android.content.Context;

public interface ImageLoader {

    void load(Context context, ImageRequest imageRequest);
}
