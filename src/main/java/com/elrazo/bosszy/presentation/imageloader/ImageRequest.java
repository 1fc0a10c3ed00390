/*
 * Holds an immutable image load request: a source object, a target ImageView and three int
 * settings. Instances are made only through Builder, whose values the private constructor copies.
 */
package com.elrazo.bosszy.presentation.imageloader;

import android.widget.ImageView;

import com.elrazo.bosszy.R;

public class ImageRequest {

    private Object source;

    private ImageView target;

    private int kind;
    private int loadMode;
    private int placeholderRes;


    private ImageRequest(Builder builder) {
        this.loadMode = builder.loadMode;
        this.source = builder.source;
        this.placeholderRes = builder.placeholderRes;
        this.target = builder.target;
        this.kind = builder.kind;
    }

    public Object getSource() {
        return source;
    }

    public ImageView getTarget() {
        return target;
    }

    public int getKind() {
        return kind;
    }

    /**
     * Builder has setters only for source and target. loadMode, placeholderRes and kind keep the
     * defaults declared below, so getKind returns 0 for every built request.
     */
    public static class Builder {

        private int loadMode = 2;
        private int placeholderRes = R.mipmap.ic_launcher;

        private Object source = "";

        /**
         * The target stays null unless setTarget is called, and the loader passes it straight to
         * Glide's into.
         */
        private ImageView target = null;

        private int kind = 0;


        public Builder setSource(Object source) {
            this.source = source;
            return this;
        }

        public Builder setTarget(ImageView target) {
            this.target = target;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
