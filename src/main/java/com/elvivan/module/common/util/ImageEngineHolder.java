/*
 * Keeps one Glide-backed engine for the picture selector and hands it out through a supplier, so
 * every caller gets the same instance. Each method starts a new Glide request bound to the given
 * context.
 */
package com.elvivan.module.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

import java.util.function.Supplier;

/**
 * The image engine the picture selector draws its album with: one Glide-backed engine for all pickers.
 */
final class ImageEngineHolder {
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override caps the decoded size at maxWidth by maxHeight pixels, so large photos are
            // decoded smaller for the preview.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers and grid cells are centre-cropped, so pictures of any shape fill the
            // whole cell.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Pausing holds the Glide requests tied to this context until resumeRequests is called
            // with the same context.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };

    /**
     * The supplier returns the same engine instance on every get().
     */
    static final Supplier<ImageEngine> engine = () -> GLIDE_ENGINE;

    private ImageEngineHolder() {
    }
}
