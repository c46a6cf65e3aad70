/*
 * Base activity that inflates a view binding from its generic type, wraps it under a built title
 * bar unless useBindingRoot returns true, and routes navigation through ARouter. onCreate must
 * inflate the binding before building the content view, because createContentView reads
 * mBinding.root and creates the title bar that ImmersionBar then adjusts for the status bar. The
 * navigation helpers run through SingleClickAspect under a key made of the helper name and route,
 * and their shorter overloads forward a null bundle. The title bar field is shared by setTitle,
 * getTitleBar and onDestroy, and stays null when the binding root is used directly.
 */
package me.charity.core.base.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import me.charity.core.R
import me.charity.core.aop.SingleClick
import me.charity.core.aop.SingleClickAspect
import me.charity.core.aop.checkSingleClick
import me.charity.core.extensions.getViewColor
import me.charity.core.extensions.getViewDimension
import me.charity.core.extensions.getViewDimensionPixelSize

abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener,
    OnTitleBarListener {
    /**
     * 标题栏对象
     */
    private var mBaseTitleBar: TitleBar? = null

    /**
     * Built lazily, on the first call to showLoading or dismissLoading.
     */
    private val mLoadingView by lazy {
        XPopup.Builder(this).hasShadowBg(false)
            .a0(true)
            .asLoading()
    }

    /**
     * 视图绑定对象
     */
    protected lateinit var binding: VB
    /**
     * Alias for binding; reading it before onCreate inflates the binding throws
     * UninitializedPropertyAccessException.
     */
    protected val mBinding: VB get() = binding

    /**
     * Assigned in onCreate, so it can only be used from then on.
     */
    protected lateinit var mStartActivityLauncher: StartActivityLauncher


    private fun setClickListener(
        listener: View.OnClickListener,
        vararg views: View,
    ) {
        for (view in views) {
            // Each view gets the listener wrapped by checkSingleClick rather than the raw
            // listener.
            view.setOnClickListener(listener.checkSingleClick())
        }
    }

    /**
     * Routes clicks on the given views to this activity's onClick, which subclasses override.
     */
    protected fun setClickListeners(vararg views: View) {
        setClickListener(this, *views)
    }

    private fun createTitleBar(): TitleBar {
        mBaseTitleBar = TitleBar(this).apply {
            setBackgroundColor(getViewColor(R.color.white))
            setLeftIcon(R.mipmap.ic_black_finish)
            setLeftIconSize(getViewDimensionPixelSize(R.dimen.dp_26), getViewDimensionPixelSize(R.dimen.dp_26))
            setTitleColor(getViewColor(R.color.c_333333))
            setTitleSize(TypedValue.COMPLEX_UNIT_PX, getViewDimension(R.dimen.sp_18))
            setTitleStyle(Typeface.BOLD)
            setLineVisible(false)
            setOnTitleBarListener(this@BaseBindingActivity)
        }
        // The field was assigned just above, so this non-null assertion cannot fail here.
        return mBaseTitleBar!!
    }

    private fun createContentView(): View {
        val rootView = LinearLayoutCompat(this).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayoutCompat.VERTICAL
            addView(
                createTitleBar(),
                ViewGroup.LayoutParams.MATCH_PARENT,
                getViewDimensionPixelSize(R.dimen.dp_48)
            )
        }
        // Runs after createTitleBar has set mBaseTitleBar, so ImmersionBar adjusts that bar for
        // the status bar height; the dark status bar font suits the white title background.
        ImmersionBar.setTitleBar(this, mBaseTitleBar)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true); init()
        }
        // The binding root goes below the 48dp title bar in the vertical layout.
        rootView.addView(
            mBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return rootView
    }

    fun showLoading(msg: String) {
        mLoadingView.apply {
            setTitle(msg)
            show()
        }
    }

    fun dismissLoading() {
        mLoadingView.dismiss()
    }

    @SingleClick
    protected fun startActivity(routePath: String, bundle: Bundle?) = SingleClickAspect.aspectOf().run("startActivity $routePath", SingleClick()) {
        ARouter.getInstance().build(routePath).with(bundle).navigation()
    }

    protected fun startActivity(routePath: String) {
        startActivity(routePath, null)
    }

    @SingleClick
    protected fun startActivityWithTransition(
        routePath: String, bundle: Bundle?, @AnimRes inAnimRes: Int, @AnimRes outAnimRes: Int
    ) = SingleClickAspect.aspectOf().run("startActivityWithTransition $routePath", SingleClick()) {
        ARouter.getInstance().build(routePath).with(bundle).navigation()
        // Called right after navigation, so the given enter and exit animations apply to this
        // switch.
        overridePendingTransition(inAnimRes, outAnimRes)
    }

    protected fun startActivityWithTransition(
        routePath: String, @AnimRes inAnimRes: Int, @AnimRes outAnimRes: Int
    ) {
        startActivityWithTransition(routePath, null, inAnimRes, outAnimRes)
    }

    @SingleClick
    protected fun startActivityWithSceneTransition(
        routePath: String,
        bundle: Bundle?,
        shareElement: View,
        shareElementName: String
    ) = SingleClickAspect.aspectOf().run("startActivityWithSceneTransition $routePath", SingleClick()) {
        // The options are built from this activity and the shared element, and navigation(this)
        // hands the activity to ARouter along with them.
        val activityOptionsCompat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                shareElement,
                shareElementName
            )
        // 跳转到新的界面
        ARouter.getInstance().build(routePath).with(bundle).withOptionsCompat(activityOptionsCompat)
            .navigation(this)
    }

    protected fun startActivityWithSceneTransition(
        routePath: String,
        shareElement: View,
        shareElementName: String
    ) {
        startActivityWithSceneTransition(routePath, null, shareElement, shareElementName)
    }

    @SingleClick
    protected fun startActivityWithFinish(routePath: String, bundle: Bundle?) = SingleClickAspect.aspectOf().run("startActivityWithFinish $routePath", SingleClick()) {
        ARouter.getInstance().build(routePath).with(bundle).navigation()
        finish()
    }

    protected fun startActivityWithFinish(routePath: String) {
        startActivityWithFinish(routePath, null)
    }

    @SingleClick
    protected fun startActivityWithFinish(
        routePath: String,
        bundle: Bundle?,
        @AnimRes inAnimRes: Int
    ) = SingleClickAspect.aspectOf().run("startActivityWithFinish $routePath", SingleClick()) {
        ARouter.getInstance().build(routePath).with(bundle).navigation()
        // An exit animation of 0 means this activity leaves without an animation as it finishes.
        overridePendingTransition(inAnimRes, 0)
        finish()
    }

    protected fun startActivityWithFinish(routePath: String, @AnimRes inAnimRes: Int) {
        startActivityWithFinish(routePath, null, inAnimRes)
    }

    protected fun getTitleBar(): TitleBar? = mBaseTitleBar

    /**
     * Does nothing when useBindingRoot returned true, since no title bar exists then.
     */
    fun setTitle(titleName: String) {
        mBaseTitleBar?.setTitle(titleName)
    }

    fun setPageTitle(titleName: String) = setTitle(titleName)

    fun getFragment(routePath: String) =
        getFragmentWithBundle(routePath, null)

    /**
     * The route must resolve to a Fragment; any other result, including null, makes the cast
     * throw.
     */
    fun getFragmentWithBundle(routePath: String, bundle: Bundle?) =
        ARouter.getInstance().build(routePath).with(bundle).navigation() as Fragment

    /**
     * 是否直接使用绑定视图作为根布局（不添加标题栏）
     */
    protected open fun useBindingRoot() = false

    /**
     * Empty by default; views registered through setClickListeners land here.
     */
    override fun onClick(v: View) {
    }

    /**
     * The title bar's left icon closes the page.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override fun onTitleClick(titleBar: TitleBar?) {
    }

    override fun onRightClick(titleBar: TitleBar?) {
    }

    override fun attachBaseContext(context: Context) {
        // 固定字体缩放比例，不跟随系统设置
        val configuration = context.resources.configuration
        // With fontScale fixed at 1, sp sizes such as the 18sp title render as if the system font
        // scale were 1.
        configuration.fontScale = 1f
        super.attachBaseContext(context.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            init()
        }.init()
        // Fills this activity's ARouter-injected fields from the launch extras before the view is
        // built.
        ARouter.getInstance().inject(this)
        mStartActivityLauncher = StartActivityLauncher(this)
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        // Calls super.setContentView directly, with either the bare binding root or the title bar
        // wrapper.
        super.setContentView(if (useBindingRoot()) mBinding.root else createContentView())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener so the title bar no longer holds a reference to this destroyed
        // activity.
        mBaseTitleBar?.setOnTitleBarListener(null)
    }
}
