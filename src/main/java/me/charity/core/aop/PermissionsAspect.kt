/*
 * Guards methods annotated with @Permissions: instead of running them directly, the around advice
 * requests the listed permissions on the top activity and runs the method only from the grant
 * callback. The single instance from aspectOf holds no state, and each request gets its own
 * PermissionCallback that carries the join point. Because proceed runs later, after the user
 * answers, the advice itself returns nothing, and the method's return value does not reach its
 * caller. A permanent denial shows a toast chosen by the first denied permission.
 */
package me.charity.core.aop

import android.Manifest
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

/**
 * 权限校验切面
 *
 * 使用 XXPermissions 框架实现权限切面检查，
 * 在方法执行前自动检查权限，已授权则继续执行，未授权则申请权限。
 */
@Aspect
class PermissionsAspect {

    /**
     * 切入点：拦截所有标注了 @Permissions 注解的方法
     *
     * execution(@me.charity.core.aop.Permissions * *(..)) 表示：
     * - 拦截返回值为任意类型
     * - 且被 @Permissions 注解标注的所有方法
     */
    @Pointcut("execution(@me.charity.core.aop.Permissions * *(..))")
    fun method() {}

    /**
     * 环绕通知：检查权限后再执行原方法
     *
     * @param joinPoint 连接点，用于获取被拦截方法和执行方法
     * @param permissions 注解实例，用于获取方法标注的权限值
     */
    @Around("method() && @annotation(permissions)")
    fun aroundPermissionCheck(joinPoint: ProceedingJoinPoint, permissions: Permissions) =
        aroundJoinPoint(joinPoint, permissions.value)

    /** The same advice for the other two names of the annotation. */
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, permissions: PermissionRequest) =
        aroundJoinPoint(joinPoint, permissions.value)

    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, permissions: PermissionCheck) =
        aroundJoinPoint(joinPoint, permissions.value)

    private fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, permissions: Array<out String>) {
        // 获取当前Activity
        val activity = ActivityUtils.getTopActivity()
        // When the top activity is finishing or destroyed, no request is made and the annotated
        // method does not run at all.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // 使用 XXPermissions 检查权限
        XXPermissions.with(activity)
            .permission(*permissions)
            .request(PermissionCallback(joinPoint, this))
    }

    /**
     * 权限回调包装类
     *
     * 实现 OnPermissionCallback 接口，
     * 在权限授予后执行原方法，在权限拒绝后显示提示。
     */
    class PermissionCallback(
        private val joinPoint: ProceedingJoinPoint,
        private val aspect: PermissionsAspect
    ) : OnPermissionCallback {

        // 权限被授予，执行原方法
        @Throws(Throwable::class)
        override fun onGranted(permissions: List<String>, all: Boolean) {
            // After a partial grant, all is false and the method is skipped; it runs only once
            // every requested permission is granted.
            if (all) {
                joinPoint.proceed()
            }
        }

        // 权限被拒绝，显示提示
        override fun onDenied(permissions: List<String>?, never: Boolean) {
            // An ordinary denial is silent; only a denial marked never gets a toast.
            if (never) {
                Toaster.show(aspect.buildDeniedMessage(permissions))
            }
        }
    }

    companion object {
        private val instance = PermissionsAspect()

        /** What ajc adds to an aspect: the hand-woven callers reach the advice through it. */
        @JvmStatic
        fun aspectOf() = instance
    }

    // 构建权限拒绝的提示消息
    private fun buildDeniedMessage(permissions: List<String>?): String {
        // A null or empty list falls back to the generic text.
        if (permissions.isNullOrEmpty()) {
            return "权限已被禁用，请到应用管理中打开"
        }

        // Only the first denied permission picks the text; for example, [RECORD_AUDIO, CAMERA]
        // gives the microphone message, and unlisted permissions get the generic text.
        val denied = permissions[0]
        return when (denied) {
            Manifest.permission.CAMERA -> "相机权限已被禁用，请到应用管理中打开"
            Manifest.permission.RECORD_AUDIO -> "麦克风权限已被禁用，请到应用管理中打开"
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "存储权限已被禁用，请到应用管理中打开"
            else -> "权限已被禁用，请到应用管理中打开"
        }
    }
}
