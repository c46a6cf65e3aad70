package me.charity.core.aop

/** The runtime permissions a method needs; PermissionsAspect asks for them before it runs. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class PermissionCheck(vararg val value: String)
