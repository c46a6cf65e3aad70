/*
 * Declares a runtime-retained marker annotation that may only annotate other annotation classes.
 */
package u5

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class c
