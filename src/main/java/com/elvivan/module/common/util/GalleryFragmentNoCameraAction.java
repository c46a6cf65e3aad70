package com.elvivan.module.common.util;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that startGallery(Fragment, ...) hands to the permission aspect. Running it opens the
 * fragment picker without a camera tile.
 */
public class GalleryFragmentNoCameraAction extends AroundClosure {

    public GalleryFragmentNoCameraAction(Object[] passedObjects) { super(passedObjects); }

    @Override
    public Object run(Object[] args) {
        // Runs the original method body with the captured arguments
        Object[] state = (Object[]) this.state;
        // The args parameter is ignored. The state order host, callback, join point comes from
        // startGallery.
        PictureSelectorUtil.pickImageFromFragmentNoCamera((Fragment) state[0], (PictureSelectorUtil.OnResultCallback) state[1], (JoinPoint) state[2]);
        return null;
    }
}
