package com.elvivan.module.common.util;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that startCameraGallery(Activity, ...) hands to the permission aspect. Running it opens
 * the activity picker with a camera tile.
 */
public class GalleryActivityCameraAction extends AroundClosure {

    public GalleryActivityCameraAction(Object[] passedObjects) { super(passedObjects); }

    @Override
    public Object run(Object[] args) {
        // Runs the original method body with the captured arguments
        Object[] state = (Object[]) this.state;
        // The args parameter is ignored. The state order host, callback, join point comes from
        // startCameraGallery.
        PictureSelectorUtil.pickImageFromActivity((Activity)state[0], (PictureSelectorUtil.OnResultCallback) state[1], (JoinPoint) state[2]);
        return null;
    }
}
