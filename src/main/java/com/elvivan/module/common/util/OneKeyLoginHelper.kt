/*
 * Drives the JVerification SDK for carrier one-tap login. It offers a pre-login probe, a
 * full-screen auth page, and a dialog-style page used either to log in or to bind a phone. Each
 * page method builds a JVerifyUIConfig with custom views, installs it with setCustomUIWithConfig,
 * then calls loginAuth with a result callback and a page-event listener. Auth results, page events
 * and taps on the "switch number" views all end up in one caller-supplied
 * OneKeyLoginResultListener; auth results and page events are first posted to the UI thread
 * through ThreadUtils. The only shared state is isPreLoginCache, which is written from the SDK's
 * pre-login result by preLogin and cleared by resetPreLogin.
 */
package com.elvivan.module.common.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.res.R

import me.charity.core.extensions.getContextColor
import me.charity.core.extensions.getViewColor
import me.charity.core.extensions.getPxFromInt

/**
 * The object keeps no Context or listener in a field; they live only in the lambdas handed to the
 * SDK on each call.
 */
object OneKeyLoginHelper {
    // 预登录是否成功（返回码 7000）
    @JvmStatic
    var isPreLoginCache = false

    /**
     * The flag is set only inside the SDK callback, so right after this call isPreLoginCache still
     * holds its earlier value until the SDK reports back.
     */
    @JvmStatic
    fun preLogin(context: Context) {
        // 5000 is the SDK's pre-login timeout argument; the content string is dropped and only the
        // code reaches onPreLoginResult.
        JVerificationInterface.preLogin(context, 5000) { code, content ->
            onPreLoginResult(code, content)
        }
    }


    /**
     * 预登录并回调结果
     */
    @JvmStatic
    fun preLoginWithListener(
        context: Context,
        oneKeyLoginResultListener: OneKeyLoginResultListener
    ) {
        // This variant never touches isPreLoginCache. The raw code and content go straight to
        // onResult, failure codes included, and not through ThreadUtils.runOnUiThread as the auth
        // results are.
        JVerificationInterface.preLogin(context, 5000) { code, content ->
            dispatchResult(oneKeyLoginResultListener, code, content)
        }
    }

    /**
     * 清除预登录缓存并重新预登录
     */
    @JvmStatic
    fun resetPreLogin(context: Context) {
        // Drops the SDK's cached pre-login before the flag is lowered and a new attempt starts.
        JVerificationInterface.clearPreLoginCache()
        // Lowering the flag before the new attempt means that, while that attempt is still
        // pending, isPreLoginCache does not report the cleared result as valid.
        isPreLoginCache = false
        // isPreLoginCache turns true again only if this new attempt answers 7000.
        preLogin(context)
    }

    /**
     * 启动全屏一键登录授权页。
     *
     * @param context 用于启动授权页
     * @param oneKeyLoginResultListener 登录结果与授权页事件回调
     */
    @JvmStatic
    fun startOneKeyLogin(
        context: Context,
        oneKeyLoginResultListener: OneKeyLoginResultListener
    ) {

        // Nothing set inside apply takes effect until builder.build() reaches
        // setCustomUIWithConfig below. Plain Int sizes such as 21, 225 or 322 go to the SDK as
        // given, while the custom views are sized here in pixels.
        val builder = JVerifyUIConfig.Builder().apply {
            // 自定义协议
            val list = mutableListOf<PrivacyBean>()
            // Each entry holds a display name, a link and the "、" separator.
            // setPrivacyNameAndUrlBeanList installs the list further down, and the same two names
            // are repeated in setAppPrivacyNavTitle1/2.
            list.add(PrivacyBean("隐私政策", "https://app.example/rule", "、"))
            list.add(PrivacyBean("用户协议", "https://app.example/rule", "、"))

            // "换号" link on the full-screen page: bold comes from fake-bold paint rather than a
            // bold typeface, and the colour is the theme colour read through getViewColor.
            val changePhoneView = AppCompatTextView(context).apply {
                setTextColor(getViewColor(R.color.theme_color))
                paint.isFakeBoldText = true
                // Converts 17sp to pixels with Resources.getSystem() metrics rather than those of
                // context. The size is then set in PX so it is not scaled twice; at a scaled
                // density of 3.0 this gives 51 px.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 17f, Resources.getSystem().displayMetrics
                    )
                )
                gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                text = "换号"
                // The addRule calls below only act if the parent the SDK places this view in is a
                // RelativeLayout.
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    // Anchors the view by its bottom-right corner, 98dp from the right and 227dp
                    // from the bottom. At density 3.0 that is 294 px and 681 px, truncated by
                    // toInt.
                    setMargins(
                        0,
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 98f, Resources.getSystem().displayMetrics
                        )
                            .toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 227f, Resources.getSystem().displayMetrics
                        )
                            .toInt()
                    )
                }
            }

            //协议页返回按钮
            val redirectView = AppCompatImageView(context).apply {
                // This arrow is used by setPrivacyNavReturnBtn, so it appears on the agreement
                // page rather than on the login page itself.
                setImageResource(me.charity.core.R.mipmap.ic_black_finish)
                // 23dp square; at density 2.75 this is 63.25, and toInt truncates it to 63 px with
                // no rounding.
                layoutParams = RelativeLayout.LayoutParams(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 23f, Resources.getSystem().displayMetrics
                    )
                        .toInt(), TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 23f, Resources.getSystem().displayMetrics
                    )
                        .toInt()
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    // Places the arrow 12dp from the left and 12dp from the top of its parent.
                    setMargins(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            Resources.getSystem().displayMetrics
                        )
                            .toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            Resources.getSystem().displayMetrics
                        )
                            .toInt(),
                        0,
                        0
                    )
                }
            }
            //隐藏授权页导航栏
            setNavHidden(true)
            setStatusBarTransparent(true)
            setNeedStartAnim(false)
            setLogoHidden(true)
            //这里自定义了登录按钮的布局样式
            setLogBtnImgPath("one_key_login")
            // Image paths such as "one_key_login" and "ic_splash" are resource names passed as
            // strings for the SDK to look up. Renaming the drawable therefore breaks the page
            // without any compile error.
            setAuthBGImgPath("ic_splash")
            //隐藏Logo
            setLogoHidden(true)
            //自定义手机号码栏中的字体颜色
            setNumberColor(context.getContextColor(me.charity.core.R.color.white))
            //自定义手机号码栏中的字体大小
            setNumberSize(21)
            //自定义手机号码栏中的字体加粗
            setNumberTextBold(true)
            //自定义手机号码栏底部相对于屏幕底部的偏移值
            setNumberFieldOffsetBottomY(225)
            //自定义手机号码栏左边相对于父布局左边的偏移位置
            setNumFieldOffsetX(105)
            //隐藏登录按钮下的品牌标志
            setSloganHidden(true)
            //自定义登录按钮相对于屏幕底部的偏移位置
            setLogBtnBottomOffsetY(169)
            //自定义登录按钮的字体颜色为白色
            setLogBtnTextColor(context.getContextColor(me.charity.core.R.color.white))
            //设置登录按钮文字
            setLogBtnText("一键登录")
            //自定义登录按钮的字体大小
            setLogBtnTextSize(17)
            //自定义登录按钮的宽高
            setLogBtnWidth(322)
            // The button is 322 by 42 in the SDK's own units, unlike the custom views, which are
            // converted to pixels here.
            setLogBtnHeight(42)
            // Installs the two agreement entries built at the top of this block.
            setPrivacyNameAndUrlBeanList(list)
            //设置虚拟按钮是否透明
            setVirtualButtonTransparent(false)
            //设置虚拟按钮颜色
            setVirtualButtonColor(context.getContextColor(me.charity.core.R.color.black))
            //设置app隐私条款颜色
            setAppPrivacyColor(
                context.getContextColor(me.charity.core.R.color.white),
                context.getContextColor(R.color.theme_color)
            )
            //设置协议相对底部偏移值
            setPrivacyOffsetY(85)
            //设置协议相对屏幕左边距
            setPrivacyOffsetX(19)
            //设置选中状态的图片
            setCheckedImgPath("ic_white_agreement_checked")
            //设置未选中状态的图片
            setUncheckedImgPath("ic_white_agreement_normal")
            //设置导航栏默认返回按钮的高度
            setNavReturnBtnHeight(35)
            //设置导航栏默认返回按钮的宽度
            setNavReturnBtnWidth(35)
            //设置导航栏默认返回按钮相对于屏幕左边距的偏移位置
            setNavReturnBtnOffsetX(12)
            //设置隐私条款文字的大小
            setPrivacyTextSize(14)
            //设置隐私条款勾选框默认的大小
            setPrivacyCheckboxSize(19)
            //设置授权页导航栏的颜色
            setPrivacyNavColor(context.getContextColor(me.charity.core.R.color.white))
            //设置授权页导航栏文字颜色
            setPrivacyNavTitleTextColor(context.getContextColor(me.charity.core.R.color.c_333333))
            //设置导航栏文字的大小
            setPrivacyNavTitleTextSize(18)
            //设置导航栏返回按钮
            setPrivacyNavReturnBtn(redirectView)
            //手动填写服务协议的字段
            setAppPrivacyNavTitle1("隐私政策")
            setAppPrivacyNavTitle2("用户协议")
            //设置状态栏黑色字体
            setPrivacyStatusBarDarkMode(true)
            setPrivacyVirtualButtonColor(context.getContextColor(me.charity.core.R.color.black))
            //设置隐私条款是否需要Toast弹出提示
            enableHintToast(
                true, Toast.makeText(
                    context,
                    "请同意并勾选用户协议",
                    Toast.LENGTH_SHORT
                )
            )
            // A tap on "换号" reports the switch to the listener through onSwitchClick, as the
            // switch link of startLoginOrBindPage does.
            addCustomView(changePhoneView, true) { context, view ->
                onSwitchClick(oneKeyLoginResultListener, context, view)
            }
        }
        // The config is set on the static JVerificationInterface and stays until replaced.
        // Installing it here, before loginAuth, keeps this page from launching with a config left
        // by startLoginOrBindPage.
        JVerificationInterface.setCustomUIWithConfig(builder.build())

        // The result lambda ignores operator and forwards code and content through
        // onLoginAuthResult; page events go to the AuthPageEventListener below.
        JVerificationInterface.loginAuth(
            context,
            false,
            { code, content, operator ->
                onLoginAuthResult(oneKeyLoginResultListener, code, content)
            }, object : AuthPageEventListener {
                // Each event is logged on the calling thread, then cmd and msg are handed
                // unchanged to onAuthEvent on the UI thread, so listener code may touch views.
                override fun onEvent(cmd: Int, msg: String?) {
                    LogUtils.d(cmd, msg)
                    ThreadUtils.runOnUiThread {
                        oneKeyLoginResultListener.onAuthEvent(cmd, msg)
                    }
                }
            })
    }

    /**
     * 弹窗式登录页/绑定页
     */
    @JvmStatic
    fun startLoginOrBindPage(
        context: Context,
        isLogin: Boolean,
        oneKeyLoginResultListener: OneKeyLoginResultListener
    ) {
        // Same build, install and launch sequence as startOneKeyLogin, but in dialog mode. isLogin
        // only swaps the title text and the button text; result and event handling are the same
        // for both values.
        val builder = JVerifyUIConfig.Builder().apply {
            // 自定义协议
            val list = mutableListOf<PrivacyBean>()
            // Same two agreement entries as the full-screen page.
            list.add(PrivacyBean("隐私政策", "https://app.example/rule", "、"))
            list.add(PrivacyBean("用户协议", "https://app.example/rule", "、"))

            //标题
            val titleView = AppCompatTextView(context).apply {
                setTextColor(getViewColor(me.charity.core.R.color.c_333333))
                paint.isFakeBoldText = true
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 19f, Resources.getSystem().displayMetrics
                    )
                )
                gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                // true shows the login headline and false the bind-phone prompt; setLogBtnText
                // below follows the same flag.
                text = if (isLogin) "登录体验更多精彩" else "请绑定手机号"
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Centred horizontally and 17dp below the top of its parent.
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    setMargins(
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 17f, Resources.getSystem().displayMetrics
                        )
                            .toInt(),
                        0,
                        0
                    )
                }
            }
            //关闭按钮
            val closeView = AppCompatImageView(context).apply {
                // Close icon in the top-right corner, 12dp from the top and the right. It is added
                // with a null callback, so it reports nothing to the listener.
                setImageResource(com.elvivan.module.common.R.mipmap.ic_one_key_login_close)
                layoutParams = RelativeLayout.LayoutParams(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        23f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        23f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    setMargins(
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        0
                    )
                }
            }
            //切换登录
            val switchAccountView = AppCompatTextView(context).apply {
                setTextColor(getViewColor(R.color.theme_color))
                paint.isFakeBoldText = true
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 13f, Resources.getSystem().displayMetrics
                    )
                )
                gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                text = "其他手机号登录"
                // Centred horizontally and 180dp below the parent's top; at density 3.0 that is
                // 540 px.
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    setMargins(
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            180f,
                            Resources.getSystem().displayMetrics
                        ).toInt(), 0, 0
                    )
                }
            }
            //协议页返回按钮
            val redirectView = AppCompatImageView(context).apply {
                // The same 23dp back arrow as on the full-screen page, again used as the agreement
                // page's return button.
                setImageResource(me.charity.core.R.mipmap.ic_black_finish)
                layoutParams = RelativeLayout.LayoutParams(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        23f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        23f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    setMargins(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        0,
                        0
                    )
                }
            }
            //设置弹窗模式的窗口宽高与位置
            setDialogTheme(getPxFromInt(ScreenUtils.getScreenWidth()), 295, 0, 0, true)
            //设置授权页背景图片
            setAuthBGImgPath("ic_one_key_login_bg")
            //隐藏授权页导航栏
            setNavHidden(true)
            //隐藏Logo
            setLogoHidden(true)
            //这里自定义了登录按钮的布局样式
            setLogBtnImgPath("one_key_login")
            //隐藏Logo
            setLogoHidden(true)
            //自定义手机号码栏中的字体颜色
            setNumberColor(context.getContextColor(me.charity.core.R.color.c_333333))
            //自定义手机号码栏中的字体大小
            setNumberSize(21)
            //自定义手机号码栏中的字体加粗
            setNumberTextBold(true)
            //自定义手机号码栏的纵向偏移值
            setNumFieldOffsetY(54)
            //自定义slogan字体相关
            setSloganTextColor(context.getContextColor(me.charity.core.R.color.c_999999))
            setSloganTextSize(13)
            setSloganOffsetY(91)
            // This layout measures from the top: number at 54, slogan at 91, button at 123 and
            // agreement at 214. The full-screen page measures its number, button and agreement
            // from the bottom instead.
            setLogBtnOffsetY(123)
            //自定义登录按钮的字体颜色为白色
            setLogBtnTextColor(context.getContextColor(me.charity.core.R.color.white))
            //设置登录按钮文字
            setLogBtnText(if (isLogin) "一键登录" else "立即绑定")
            //自定义登录按钮的字体大小
            setLogBtnTextSize(15)
            //自定义登录按钮的宽度
            setLogBtnWidth(283)
            //自定义登录按钮的高度
            setLogBtnHeight(42)
            // Installs the agreement entries built at the top of this block.
            setPrivacyNameAndUrlBeanList(list)
            //设置虚拟按钮是否透明
            setVirtualButtonTransparent(false)
            //设置虚拟按钮颜色
            setVirtualButtonColor(context.getContextColor(me.charity.core.R.color.black))
            //设置app隐私条款颜色
            setAppPrivacyColor(
                context.getContextColor(me.charity.core.R.color.c_999999),

                context.getContextColor(R.color.theme_color)
            )
            //设置协议相对顶部偏移值
            setPrivacyTopOffsetY(214)
            //设置协议相对屏幕左边距
            setPrivacyOffsetX(14)
            //设置选中状态的图片
            setCheckedImgPath("ic_gray_agreement_checked")
            //设置未选中状态的图片
            setUncheckedImgPath("ic_gray_agreement_normal")
            //设置导航栏默认返回按钮的高度
            setNavReturnBtnHeight(23)
            //设置导航栏默认返回按钮的宽度
            setNavReturnBtnWidth(23)
            //设置导航栏默认返回按钮相对于屏幕左边距的偏移位置
            setNavReturnBtnOffsetX(12)
            //设置隐私条款文字的大小
            setPrivacyTextSize(13)
            //设置隐私条款勾选框默认的大小
            setPrivacyCheckboxSize(19)
            //设置授权页导航栏的颜色
            setPrivacyNavColor(context.getContextColor(me.charity.core.R.color.white))
            //设置授权页导航栏文字颜色
            setPrivacyNavTitleTextColor(context.getContextColor(me.charity.core.R.color.c_333333))
            //设置导航栏文字的大小
            setPrivacyNavTitleTextSize(18)
            //设置导航栏返回按钮
            setPrivacyNavReturnBtn(redirectView)
            //手动填写服务协议的字段
            setAppPrivacyNavTitle1("隐私政策")
            setAppPrivacyNavTitle2("用户协议")
            //设置状态栏黑色字体
            setPrivacyStatusBarDarkMode(true)
            setPrivacyVirtualButtonColor(context.getContextColor(me.charity.core.R.color.black))
            //设置隐私条款是否需要Toast弹出提示
            enableHintToast(
                true, Toast.makeText(
                    context,
                    "请同意并勾选用户协议",
                    Toast.LENGTH_SHORT
                )
            )
            // The title is added with false and no callback, so tapping it does nothing beyond
            // what the SDK does by default.
            addCustomView(titleView, false, null)
            addCustomView(closeView, true, null)
            // true plus a callback: tapping this view also reports the switch to the listener
            // through onSwitchClick, while closeView reports nothing of its own.
            addCustomView(
                switchAccountView,
                true
            ) { context, view ->
                onSwitchClick(oneKeyLoginResultListener, context, view)
            }
        }
        // Replaces the static config, including any left by startOneKeyLogin, before loginAuth
        // runs.
        JVerificationInterface.setCustomUIWithConfig(builder.build())
        // Results go through onBindAuthResult, which takes the same steps as onLoginAuthResult for
        // both isLogin values: log, then onResult on the UI thread.
        JVerificationInterface.loginAuth(
            context,
            false,
            { code, content, operator ->
                onBindAuthResult(oneKeyLoginResultListener, code, content)
            }, object : AuthPageEventListener {
                // Page events are handled exactly as on the full-screen page.
                override fun onEvent(cmd: Int, msg: String?) {
                    LogUtils.d(cmd, msg)
                    ThreadUtils.runOnUiThread {
                        oneKeyLoginResultListener.onAuthEvent(cmd, msg)
                    }
                }
            })
    }

    /**
     * Runs on whichever thread the SDK uses for the pre-login callback; nothing is posted to the
     * UI thread.
     */
    private fun onPreLoginResult(code: Int, content: String?) {
        // Only code 7000 sets the flag; any other code, a timeout included, leaves it false, and
        // content is ignored.
        isPreLoginCache = code == 7000
    }

    /**
     * Forwards pre-login results to onResult with no filtering and no thread switch.
     */
    private fun dispatchResult(
        oneKeyLoginResultListener: OneKeyLoginResultListener,
        code: Int,
        content: String?
    ) {
        oneKeyLoginResultListener.onResult(code, content)
    }

    /**
     * Handles the full-screen page's loginAuth result; content is passed on unchanged, whatever
     * the code.
     */
    private fun onLoginAuthResult(
        oneKeyLoginResultListener: OneKeyLoginResultListener,
        code: Int,
        content: String?
    ) {
        // Logged before the post to the UI thread, so the log line is written even though the
        // listener call runs later.
        LogUtils.d(code, content)
        // The listener is called only inside ThreadUtils.runOnUiThread, after LogUtils.d has
        // received the same code and content. onBindAuthResult keeps the same order.
        ThreadUtils.runOnUiThread {
            dispatchAuthResult(oneKeyLoginResultListener, code, content)
        }
    }

    /**
     * resultCode and loginToken are simply the code and content from the SDK callback. No success
     * check happens here, so failure codes reach onResult as well.
     */
    private fun dispatchAuthResult(
        oneKeyLoginResultListener: OneKeyLoginResultListener,
        resultCode: Int,
        loginToken: String?
    ) {
        oneKeyLoginResultListener.onResult(resultCode, loginToken)
    }

    /**
     * A switch tap reaches the same onResult that carries SDK results, so handlers can only tell
     * it apart by the code value. context and view are unused. The call is made directly on the
     * thread the SDK uses for the click callback.
     */
    private fun onSwitchClick(
        oneKeyLoginResultListener: OneKeyLoginResultListener,
        context: Context,
        view: View
    ) {
        // Code -1 with empty content marks a switch tap for the listener.
        oneKeyLoginResultListener.onResult(-1, "")
    }


    /**
     * Handles the dialog page's loginAuth result; its steps match those of onLoginAuthResult.
     */
    private fun onBindAuthResult(
        oneKeyLoginResultListener: OneKeyLoginResultListener,
        code: Int,
        content: String?
    ) {
        // Logs first, then posts to the UI thread, as onLoginAuthResult does.
        LogUtils.d(code, content)
        ThreadUtils.runOnUiThread {
            dispatchBindResult(oneKeyLoginResultListener, code, content)
        }
    }

    /**
     * Forwards code and content to onResult unchanged, failures included.
     */
    private fun dispatchBindResult(
        oneKeyLoginResultListener: OneKeyLoginResultListener,
        resultCode: Int,
        loginToken: String?
    ) {
        oneKeyLoginResultListener.onResult(resultCode, loginToken)
    }


    /**
     * The callback contract shared by both pages and by preLoginWithListener.
     */
    interface OneKeyLoginResultListener {
        /**
         * Receives three things: pre-login results from preLoginWithListener on the SDK's thread,
         * auth results on the UI thread, and switch taps as code -1.
         */
        fun onResult(code: Int, content: String?)
        /**
         * Receives auth page events as cmd and msg, always on the UI thread.
         */
        fun onAuthEvent(code: Int, content: String?)
    }
}
