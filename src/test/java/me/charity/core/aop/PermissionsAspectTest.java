/*
 * Checks that PermissionsAspect runs a @PermissionRequest action only after its permission is
 * granted. openCamera builds the AspectJ join point by hand and wraps the action in an
 * AroundClosure that sets opened. It then passes that closure, with the method's own annotation,
 * to the aspect's around advice. The test first denies the runtime request and then grants the
 * permission through the Robolectric shadow.
 */
package me.charity.core.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionsAspectTest {
    /**
     * Only the closure's run sets this, so it reads true only if the aspect went on with the
     * wrapped action.
     */
    private boolean opened;

    /** Woven by hand as PictureSelectorUtil's entry points are. */
    @PermissionRequest(Manifest.permission.CAMERA)
    public void openCamera() throws Exception {
        AroundClosure closure = new AroundClosure(new Object[]{Factory.makeJP(null, this, this)}) {
            @Override
            public Object run(Object[] args) {
                opened = true;
                return null;
            }
        };
        // The annotation is read back by reflection, so the aspect sees the same CAMERA value the
        // method declares.
        PermissionsAspect.aspectOf().aroundJoinPoint(closure.linkClosureAndJoinPoint(65536),
                getClass().getMethod("openCamera").getAnnotation(PermissionRequest.class));
    }

    @Test
    public void aDeniedPermissionStopsTheAction() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        openCamera();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Replays the request the aspect made, with its own code and permissions, but with the
        // answer set to denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(opened);
        assertEquals("相机权限已被禁用，请到应用管理中打开", ShadowToast.getTextOfLatestToast());

        // Once the permission is granted, the second call is expected to run the action without
        // any request being answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openCamera();
        assertTrue(opened);
    }
}
