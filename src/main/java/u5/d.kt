/*
 * Declares another marker annotation, visible at runtime, usable only on annotation classes.
 */
package u5

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class d
