/*
 * Converts numeric sizes between display units using the system-wide metrics from
 * Resources.getSystem(), not those of any Context. The getDp and getSp functions scale a value up
 * through TypedValue.applyDimension and return a Float. The getPx and getSpToPx functions divide
 * by density or scaledDensity and round to an Int. Each Double, Int and Long overload converts to
 * Float and then does the same work as the Float one.
 */
package me.charity.core.extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 * With a density of 2.0, an input of 16.0 gives 32f; very large values lose precision in the Float
 * conversion.
 */
fun getDpFromDouble(value: Double):Float{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

fun getDpFromFloat(value: Float):Float{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        Resources.getSystem().displayMetrics
    )
}

fun getDpFromInt(value: Int):Float{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

fun getDpFromLong(value: Long):Float{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**
 * SP scaling also includes the user's font size setting, so the result can differ from the dp
 * value for the same input.
 */
fun getSpFromDouble(value: Double):Float{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

fun getSpFromFloat(value: Float):Float{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value,
        Resources.getSystem().displayMetrics
    )
}

fun getSpFromInt(value: Int):Float{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

fun getSpFromLong(value: Long):Float{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

fun getPxFromDouble(value: Double):Int{
    return getPxFromFloat(value.toFloat())
}

// Divides by the screen density and rounds to the nearest whole number.
fun getPxFromFloat(value: Float):Int{
    val scale = Resources.getSystem().displayMetrics.density
    // Adding 0.5f before toInt truncates gives rounding, so 45f at density 2.0 gives 22.5 + 0.5 =
    // 23. Negative results truncate toward zero, so -3f at density 1.0 gives -2.
    return (value / scale + 0.5f).toInt()
}

fun getPxFromInt(value: Int):Int{
    return getPxFromFloat(value.toFloat())
}

fun getPxFromLong(value: Long):Int{
    return getPxFromFloat(value.toFloat())
}

fun getSpToPxFromDouble(value: Double):Int{
    return getSpToPxFromFloat(value.toFloat())
}

// Divides by the scaled (font) density and rounds to the nearest whole number.
fun getSpToPxFromFloat(value: Float):Int{
    val metrics = Resources.getSystem().displayMetrics
    return (value / metrics.scaledDensity + 0.5f).toInt()
}

fun getSpToPxFromInt(value: Int):Int{
    return getSpToPxFromFloat(value.toFloat())
}

fun getSpToPxFromLong(value: Long):Int{
    return getSpToPxFromFloat(value.toFloat())
}
