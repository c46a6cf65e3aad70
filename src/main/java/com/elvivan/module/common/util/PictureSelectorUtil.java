/*
 * Opens a single-image picker from an Activity or a Fragment after a runtime permission check and
 * returns a local file path. Each public start method builds a join point from a static part made
 * at class load and packs host, callback and join point into a state array. It wraps that array in
 * one of four closure classes and passes it, with its own PermissionRequest annotation, to
 * PermissionsAspect.aroundJoinPoint. When the closure runs, it calls the matching pickImage
 * method. That method's listener resolves the first picked item through resolveLocalPath before
 * calling OnResultCallback. The static parts and the cached annotations are class-wide state
 * shared by all calls.
 */
package com.elvivan.module.common.util;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import me.charity.core.aop.PermissionRequest;
import me.charity.core.aop.PermissionsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;

/**
 * Opens the image picker behind a runtime permission check. The public entry points
 * startCameraGallery and startGallery hand the picker call to PermissionsAspect as a closure. The
 * picker opens only if the aspect runs that closure.
 */
public class PictureSelectorUtil {
    /**
     * Receives the absolute path of the picked image; every listener in this package checks that
     * path for null and existence before calling onResult.
     */
    public interface OnResultCallback{
        void onResult(@NonNull String path);
    }

    /**
     * Join point descriptions, one for each public start method, filled once by initStaticParts
     * when the class loads.
     */
    private static JoinPoint.StaticPart galleryActivityPart;
    /**
     * Cached PermissionRequest annotations; each stays null until the first call of its start
     * method reads it by reflection.
     */
    private static Annotation galleryActivityAnnotation;
    private static JoinPoint.StaticPart cameraGalleryActivityPart;
    private static Annotation cameraGalleryActivityAnnotation;
    private static JoinPoint.StaticPart galleryFragmentPart;
    private static Annotation galleryFragmentAnnotation;
    private static JoinPoint.StaticPart cameraGalleryFragmentPart;
    private static Annotation cameraGalleryFragmentAnnotation;

    static {
        // Runs at class load, so the static parts are set before any start method passes them to
        // makeJP; otherwise those fields would still be null there.
        initStaticParts();
    }

    /**
     * Turns a picked item into an existing file path, or null. It starts from getAvailablePath and
     * converts a content-scheme path to a File through UriUtils.uri2File; a null File means no
     * path. The closing existence check covers both converted and plain paths, so a caller gets
     * null rather than the path of a missing file.
     */
    public static String resolveLocalPath(LocalMedia media) {
        String path = media.getAvailablePath();
        if (PictureMimeType.isContent(path)) {
            //content://协议，转化为file://的文件路径
            File file = UriUtils.uri2File(Uri.parse(path));
            if (file == null) {
                return null;
            }
            path = file.getAbsolutePath();
        }
        // A plain path reaches this line unchanged, so this check is the only test it gets inside
        // this method.
        if (!FileUtils.isFileExists(path)) {
            return null;
        }
        return path;
    }

    /**
     * Opens the image-only picker in single mode with a camera tile, four columns and preview, and
     * returns as soon as one image is picked. The result goes to ActivityCameraCallback, and
     * GalleryActivityCameraAction calls this method only when the aspect lets the closure run.
     */
    static final void pickImageFromActivity(Activity activity, OnResultCallback callback, JoinPoint joinPoint) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineHolder.engine.get())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(new ActivityCameraCallback(callback));
    }

    /**
     * Fragment form of pickImageFromActivity with the same settings; creating the picker from the
     * fragment ties the request to it, and FragmentCameraCallback receives the result.
     */
    static final void pickImageFromFragment(Fragment fragment, OnResultCallback callback, JoinPoint joinPoint) {
        PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineHolder.engine.get())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(new FragmentCameraCallback(callback));
    }

    /**
     * Same as pickImageFromActivity, but without the camera tile. This matches
     * startGallery(Activity, ...), which does not request CAMERA.
     */
    static final void pickImageFromActivityNoCamera(Activity activity, OnResultCallback callback, JoinPoint joinPoint) {
        // The listener class differs from the camera variant, but it follows the same rule: take
        // the first item, resolve it, check that the file exists, or else show the toast.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineHolder.engine.get())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(new ActivityNoCameraCallback(callback));
    }

    /**
     * Same as pickImageFromFragment, but without the camera tile. This matches
     * startGallery(Fragment, ...), which does not request CAMERA.
     */
    static final void pickImageFromFragmentNoCamera(Fragment fragment, OnResultCallback callback, JoinPoint joinPoint) {
        // Uses the same builder chain as pickImageFromFragment; only the camera tile flag and the
        // listener class differ.
        PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineHolder.engine.get())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(new FragmentNoCameraCallback(callback));
    }

    // Builds the join point descriptions used by the permission aspect
    private static void initStaticParts() {
        // One factory makes all four static parts, so they share this file name and declaring
        // class.
        Factory factory = new Factory("PictureSelectorUtil.java", PictureSelectorUtil.class);
        // Each signature lists the declaring type, the parameter types and the parameter names
        // joined by colons, matching a public overload; renaming a start method or a parameter
        // leaves this description out of step with it.
        galleryActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startGallery", "com.elvivan.module.common.util.PictureSelectorUtil",
                "android.app.Activity:com.elvivan.module.common.util.PictureSelectorUtil$OnResultCallback",
                "activity:onResultCallback", "", "void"), 42);
        cameraGalleryActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startCameraGallery", "com.elvivan.module.common.util.PictureSelectorUtil",
                "android.app.Activity:com.elvivan.module.common.util.PictureSelectorUtil$OnResultCallback",
                "activity:onResultCallback", "", "void"), 79);
        // The fragment descriptions differ from the activity ones only in the first parameter's
        // type and name.
        galleryFragmentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startGallery", "com.elvivan.module.common.util.PictureSelectorUtil",
                "androidx.fragment.app.Fragment:com.elvivan.module.common.util.PictureSelectorUtil$OnResultCallback",
                "fragment:onResultCallback", "", "void"), 116);
        cameraGalleryFragmentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startCameraGallery", "com.elvivan.module.common.util.PictureSelectorUtil",
                "androidx.fragment.app.Fragment:com.elvivan.module.common.util.PictureSelectorUtil$OnResultCallback",
                "fragment:onResultCallback", "", "void"), 153);
    }

    /**
     * Requests CAMERA as well as storage, because this picker shows a camera tile. aroundJoinPoint
     * receives the closure and this annotation, and the picker opens only if the aspect proceeds.
     */
    @PermissionRequest({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void startCameraGallery(Activity activity, OnResultCallback callback) {
        try {
            // Passes null for this and for target because the method is static; the two arguments
            // go in their declared order.
            JoinPoint joinPoint = Factory.makeJP(cameraGalleryActivityPart, null, null, activity, callback);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            // GalleryActivityCameraAction casts this array back by index in this order, so
            // reordering it breaks those casts.
            Object[] state = {activity, callback, joinPoint};
            // linkClosureAndJoinPoint returns the ProceedingJoinPoint whose proceed runs this
            // closure.
            ProceedingJoinPoint proceedingJoinPoint = new GalleryActivityCameraAction(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = cameraGalleryActivityAnnotation;
            // The reflective lookup runs only until the cache is filled. Renaming this method or
            // changing its parameters makes getDeclaredMethod throw NoSuchMethodException.
            if (annotation == null) {
                annotation = PictureSelectorUtil.class.getDeclaredMethod("startCameraGallery", Activity.class, OnResultCallback.class)
                        .getAnnotation(PermissionRequest.class);
                cameraGalleryActivityAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (PermissionRequest) annotation);
        } catch (Throwable thrown) {
            // Any throwable from the reflective lookup or the aspect leaves unchanged, whether it
            // is checked or not, without being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fragment picker with camera. It has the same permissions and state order as the activity one.
     * The fragment is passed so the picker result comes back to it.
     */
    @PermissionRequest({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void startCameraGallery(Fragment fragment, OnResultCallback callback) {
        try {
            JoinPoint joinPoint = Factory.makeJP(cameraGalleryFragmentPart, null, null, fragment, callback);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] state = {fragment, callback, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GalleryFragmentCameraAction(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = cameraGalleryFragmentAnnotation;
            if (annotation == null) {
                // This must match this method's exact name and parameter types, or the lookup
                // throws.
                annotation = PictureSelectorUtil.class.getDeclaredMethod("startCameraGallery", Fragment.class, OnResultCallback.class)
                        .getAnnotation(PermissionRequest.class);
                // Later calls skip the reflective lookup and reuse this value.
                cameraGalleryFragmentAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (PermissionRequest) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Requests storage only, with no CAMERA; this matches the picker that hides the camera tile.
     */
    @PermissionRequest(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void startGallery(Activity activity, OnResultCallback callback) {
        try {
            JoinPoint joinPoint = Factory.makeJP(galleryActivityPart, null, null, activity, callback);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            // The order host, callback, join point must match the indexes that
            // GalleryActivityNoCameraAction reads.
            Object[] state = {activity, callback, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GalleryActivityNoCameraAction(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = galleryActivityAnnotation;
            if (annotation == null) {
                annotation = PictureSelectorUtil.class.getDeclaredMethod("startGallery", Activity.class, OnResultCallback.class)
                        .getAnnotation(PermissionRequest.class);
                galleryActivityAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (PermissionRequest) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fragment picker from the gallery only. It has the same permissions as the activity one.
     */
    @PermissionRequest(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void startGallery(Fragment fragment, OnResultCallback callback) {
        try {
            JoinPoint joinPoint = Factory.makeJP(galleryFragmentPart, null, null, fragment, callback);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            // The same state order applies here; GalleryFragmentNoCameraAction casts index 0 to
            // Fragment.
            Object[] state = {fragment, callback, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GalleryFragmentNoCameraAction(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = galleryFragmentAnnotation;
            if (annotation == null) {
                annotation = PictureSelectorUtil.class.getDeclaredMethod("startGallery", Fragment.class, OnResultCallback.class)
                        .getAnnotation(PermissionRequest.class);
                galleryFragmentAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (PermissionRequest) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw, and this method never
        // returns a value.
        throw (T) thrown;
    }
}
