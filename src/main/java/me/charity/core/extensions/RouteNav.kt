/*
 * Wraps ARouter navigation as extension functions on Activity, Fragment, Context and View, each
 * building a route from a path and attaching an optional Bundle. Some Activity and Fragment
 * variants add a step: overriding the pending transition, passing scene-transition options for a
 * shared element, or finishing the host activity. Two variants cast the navigation result to a
 * Fragment and return it. The Fragment variants reach their host through requireActivity(), so
 * they must run while the fragment is attached.
 */
package me.charity.core.extensions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.AnimRes
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

fun Activity.navigateActivityWithAnim(
    routePath: String, bundle: Bundle?=null, @AnimRes inAnimRes:Int, @AnimRes outAnimRes:Int
){
    ARouter.getInstance().build(routePath)
        .with(bundle)
        .navigation()

    // This runs after navigation() so that the animations apply to the transition that call just
    // started.
    this.overridePendingTransition(inAnimRes,outAnimRes)
}

fun Activity.navigateActivityWithSharedElement(
    routePath: String,
    bundle: Bundle?=null,
    shareElement: View,
    shareElementName: String
){
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        this,
        shareElement,
        shareElementName
    )
    // The activity is passed to navigation so the launch starts from it with the options; the
    // element name must match the transition name on the target screen.
    ARouter.getInstance().build(routePath)
        .with(bundle)
        .withOptionsCompat(options)
        .navigation(this)
}

fun Activity.navigateActivityAndFinish(
    routePath: String,
    bundle: Bundle?=null,
    withFinish:Boolean=false
){
    ARouter.getInstance().build(routePath)
        .with(bundle)
        .navigation()

    // finish() runs only after navigation() returns, and with the default false the caller stays
    // on the back stack.
    if (withFinish) finish()
}

fun Fragment.navigateFragmentWithAnim(
    routePath: String,
    bundle: Bundle?=null,
    @AnimRes inAnimRes:Int,
    @AnimRes outAnimRes:Int
){
    ARouter.getInstance().build(routePath)
        .with(bundle)
        .navigation()

    this.requireActivity().overridePendingTransition(inAnimRes,outAnimRes)
}

fun Fragment.navigateFragmentWithSharedElement(
    routePath: String,
    bundle: Bundle?=null,
    shareElement: View,
    shareElementName: String
){
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        requireActivity(),
        shareElement,
        shareElementName
    )
    ARouter.getInstance().build(routePath)
        .with(bundle)
        .withOptionsCompat(options)
        .navigation(requireActivity())
}


fun Fragment.navigateFragmentAndFinish(
    routePath: String,
    bundle: Bundle?=null,
    withFinish:Boolean=false
){
    ARouter.getInstance().build(routePath)
        .with(bundle)
        .navigation()

    if (withFinish)requireActivity().finish()
}

fun Activity.navigateToFragmentFromActivity(
    routePath: String,
    bundle: Bundle?=null
): Fragment{
    // The cast throws if the route yields something other than a Fragment, or nothing at all.
    return ARouter.getInstance().build(routePath)
        .with(bundle)
        .navigation() as Fragment
}

fun Fragment.navigateToFragmentFromFragment(
    routePath: String,
    bundle: Bundle?=null
): Fragment{
    return ARouter.getInstance().build(routePath)
        .with(bundle)
        .navigation() as Fragment
}

fun Context.navigateFromContext(
    routePath: String,
    bundle: Bundle?=null
) {
    ARouter.getInstance().build(routePath)
        .with(bundle)
        .navigation()
}

fun View.navigateFromView(
    routePath: String,
    bundle: Bundle?=null
) {
    ARouter.getInstance().build(routePath)
        .with(bundle)
        .navigation()
}
