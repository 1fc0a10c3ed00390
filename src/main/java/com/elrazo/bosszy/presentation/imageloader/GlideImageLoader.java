/*
 * Loads an ImageRequest's source into its ImageView through Glide, choosing between two private
 * loaders. loadPlain handles requests when ImageLoadConfig.enabled is off or the kind is anything
 * other than 1. For kind 1, loadPlain is used when ImageLoadConfig.getMode returns 4, and
 * loadFallback otherwise.
 */
package com.elrazo.bosszy.presentation.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void load(Context context, ImageRequest imageRequest) {

        if (!ImageLoadConfig.enabled) {
            loadPlain(context, imageRequest);
            return;
        }

        if (imageRequest.getKind() == 1) {
            int mode = ImageLoadConfig.getMode(context);
            if (mode == 4) {
                loadPlain(context, imageRequest);
            } else {
                loadFallback(context, imageRequest);
            }
        } else {
            loadPlain(context, imageRequest);
        }
    }

    private void loadPlain(Context context, ImageRequest imageRequest) {
        Glide.with(context).load(imageRequest.getSource()).into(imageRequest.getTarget());
    }


    private void loadFallback(Context context, ImageRequest imageRequest) {
        Glide.with(context).load(imageRequest.getSource()).into(imageRequest.getTarget());
    }


}
