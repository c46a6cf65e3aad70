@file:JvmName("Weaving")

package me.charity.core.aop

/** The annotation of a hand-woven method, as ajc would hand it to the advice. */
fun <A : Annotation> annotationOf(type: Class<*>, method: String, annotation: Class<A>): A =
    type.declaredMethods.first { it.name == method && it.isAnnotationPresent(annotation) }.getAnnotation(annotation)
