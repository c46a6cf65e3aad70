@file:JvmName("ContextResourcesKt")

package me.charity.core.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

/**
 * [Retorna uma instância de [ColorInt] de acordo com o ID do [ColorRes] passado.]
 *
 * @param id ID do [ColorRes].
 * @return Instância de [ColorInt].
 */
@ColorInt
fun Context.getContextColor(@ColorRes id: Int): Int {
    // With a null theme, theme attributes inside a color state list are not resolved against any
    // activity theme.
    return ResourcesCompat.getColor(resources, id, null)
}

/**
 * [Retorna uma instância de [ColorInt] de acordo com o ID do [ColorRes] passado.]
 *
 * @param id ID do [ColorRes].
 * @return Instância de [ColorInt].
 */
@ColorInt
fun View.getViewColor(@ColorRes id: Int): Int {
    return context.getContextColor(id)
}

/**
 * [Retorna uma instância de [ColorInt] de acordo com o ID do [ColorRes] passado.]
 *
 * @param id ID do [ColorRes].
 * @return Instância de [ColorInt].
 */
@ColorInt
fun Fragment.getFragmentColor(@ColorRes id: Int): Int {
    // requireContext throws IllegalStateException when the fragment is not attached.
    return requireContext().getContextColor(id)
}

/**
 * [Retorna uma instância de [Drawable] de acordo com o ID do [DrawableRes] passado.]
 *
 * @param id ID do [DrawableRes].
 * @return Instância de [Drawable].
 */
fun Context.getContextDrawable(@DrawableRes id: Int): Drawable? {
    // The null theme applies here too, so drawables that reference theme attributes are not
    // resolved against a theme.
    return ResourcesCompat.getDrawable(resources, id, null)
}

/**
 * [Retorna uma instância de [Drawable] de acordo com o ID do [DrawableRes] passado.]
 *
 * @param id ID do [DrawableRes].
 * @return Instância de [Drawable].
 */
fun View.getViewDrawable(@DrawableRes id: Int): Drawable? {
    return context.getContextDrawable(id)
}

/**
 * [Retorna uma instância de [Drawable] de acordo com o ID do [DrawableRes] passado.]
 *
 * @param id ID do [DrawableRes].
 * @return Instância de [Drawable].
 */
fun Fragment.getFragmentDrawable(@DrawableRes id: Int): Drawable? {
    return requireContext().getContextDrawable(id)
}

/**
 * [Retorna uma instância de [Typeface] de acordo com o ID do [FontRes] passado.]
 *
 * @param id ID do [FontRes].
 * @return Instância de [Typeface].
 */
fun Context.getContextFont(@FontRes id: Int): Typeface? {
    // The font is loaded synchronously on the calling thread.
    return ResourcesCompat.getFont(this, id)
}

/**
 * [Retorna uma instância de [Typeface] de acordo com o ID do [FontRes] passado.]
 *
 * @param id ID do [FontRes].
 * @return Instância de [Typeface].
 */
fun View.getViewFont(@FontRes id: Int): Typeface? {
    return context.getContextFont(id)
}

/**
 * [Retorna uma instância de [Typeface] de acordo com o ID do [FontRes] passado.]
 *
 * @param id ID do [FontRes].
 * @return Instância de [Typeface].
 */
fun Fragment.getFragmentFont(@FontRes id: Int): Typeface? {
    return requireContext().getContextFont(id)
}

/**
 * [Retorna uma instância de [Float] de acordo com o ID do [DimenRes] passado.]
 *
 * @param id ID do [DimenRes].
 * @return Dimensão em pixels correspondente ao ID.
 */
fun Context.getContextDimension(@DimenRes id: Int): Float {
    // The value is already scaled to pixels and keeps its fraction: 16dp at density 2.0 gives
    // 32.0.
    return resources.getDimension(id)
}

/**
 * [Retorna uma instância de [Float] de acordo com o ID do [DimenRes] passado.]
 *
 * @param id ID do [DimenRes].
 * @return Dimensão em pixels correspondente ao ID.
 */
fun View.getViewDimension(@DimenRes id: Int): Float {
    return context.getContextDimension(id)
}

/**
 * [Retorna uma instância de [Float] de acordo com o ID do [DimenRes] passado.]
 *
 * @param id ID do [DimenRes].
 * @return Dimensão em pixels correspondente ao ID.
 */
fun Fragment.getFragmentDimension(@DimenRes id: Int): Float {
    return requireContext().getContextDimension(id)
}

/**
 * [Retorna uma instância de [Int] de acordo com o ID do [DimenRes] passado.]
 *
 * @param id ID do [DimenRes].
 * @return Dimensão em pixels correspondente ao ID.
 */
fun Context.getContextDimensionPixelSize(@DimenRes id: Int): Int {
    // The pixel size is rounded, and any non-zero dimension is at least 1: 10.5dp at density 1.5
    // is 15.75 and gives 16.
    return resources.getDimensionPixelSize(id)
}

/**
 * [Retorna uma instância de [Int] de acordo com o ID do [DimenRes] passado.]
 *
 * @param id ID do [DimenRes].
 * @return Dimensão em pixels correspondente ao ID.
 */
fun View.getViewDimensionPixelSize(@DimenRes id: Int): Int {
    return context.getContextDimensionPixelSize(id)
}

/**
 * [Retorna uma instância de [Int] de acordo com o ID do [DimenRes] passado.]
 *
 * @param id ID do [DimenRes].
 * @return Dimensão em pixels correspondente ao ID.
 */
fun Fragment.getFragmentDimensionPixelSize(@DimenRes id: Int): Int {
    return requireContext().getContextDimensionPixelSize(id)
}

/**
 * [Retorna uma instância de [String] de acordo com o ID do [StringRes] passado.]
 *
 * @param id ID do [StringRes].
 * @return String resultante.
 */
fun Context.getContextString(@StringRes id: Int): String {
    // An unknown id throws Resources.NotFoundException rather than returning an empty string.
    return resources.getString(id)
}

/**
 * [Retorna uma instância de [String] de acordo com o ID do [StringRes] passado.]
 *
 * @param id ID do [StringRes].
 * @return String resultante.
 */
fun View.getViewString(@StringRes id: Int): String {
    return resources.getString(id)
}

/**
 * [Retorna uma instância de [String] de acordo com o ID do [StringRes] passado.]
 *
 * @param id ID do [StringRes].
 * @return String resultante.
 */
fun Fragment.getFragmentString(@StringRes id: Int): String {
    // Fragment.getResources goes through requireContext, so this also throws when the fragment is
    // not attached.
    return resources.getString(id)
}

/**
 * [Retorna uma instância de [ColorInt] de acordo com a string passada.]
 *
 * @param colorString String com uma representação da cor para tornar-se [ColorInt].
 * @return Instância de [ColorInt].
 */
@ColorInt
fun parseColorString(colorString: String): Int = Color.parseColor(colorString)
