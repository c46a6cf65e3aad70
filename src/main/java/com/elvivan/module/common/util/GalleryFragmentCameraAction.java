package com.elvivan.module.common.util;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that startCameraGallery(Fragment, ...) hands to the permission aspect. Running it opens
 * the fragment picker with a camera tile.
 */
public class GalleryFragmentCameraAction extends AroundClosure {

    public GalleryFragmentCameraAction(Object[] passedObjects) { super(passedObjects); }

    @Override
    public Object run(Object[] args) {
        // Runs the original method body with the captured arguments
        Object[] state = (Object[]) this.state;
        // The args parameter is ignored. The state order host, callback, join point comes from
        // startCameraGallery.
        PictureSelectorUtil.pickImageFromFragment((Fragment) state[0], (PictureSelectorUtil.OnResultCallback) state[1], (JoinPoint) state[2]);
        return null;
    }
}
