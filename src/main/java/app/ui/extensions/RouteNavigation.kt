package app.ui.extensions

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.tracker.a_2

/**
 * Navigates from an [Activity] to [routePath] through ARouter, tracked from the window's decor view.
 *
 * Finishes the activity afterwards when [withFinish] is set.
 */
fun Activity.navigateFromActivity(routePath: String, bundle: Bundle? = null, withFinish: Boolean = false) {
    // The postcard goes through a_2.e with the decor view before navigation() is called.
    a_2.e(ARouter.getInstance().build(routePath).with(bundle), window.decorView).navigation()
    // Finishing comes after navigation(), so this activity is not closed before the route is
    // launched.
    if (withFinish) finish()
}

/**
 * Navigates from a [Fragment] to [routePath] through ARouter, tracked from the fragment's view.
 *
 * Finishes the hosting activity afterwards when [withFinish] is set.
 */
fun Fragment.navigateFromFragment(routePath: String, bundle: Bundle? = null, withFinish: Boolean = false) {
    // this.view is null before onCreateView and after onDestroyView.
    a_2.e(ARouter.getInstance().build(routePath).with(bundle), this.view).navigation()
    if (withFinish) requireActivity().finish()
}

/**
 * Navigates from a [View] to [routePath] through ARouter, tracked from this view.
 */
fun View.navigateFromView(routePath: String, bundle: Bundle? = null) {
    a_2.e(ARouter.getInstance().build(routePath).with(bundle), this).navigation()
}
