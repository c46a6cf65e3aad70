package me.charity.core.aop

/** A method that runs at most once within [value] ms; SingleClickAspect drops the calls in between. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick(val value: Long = 1000)
