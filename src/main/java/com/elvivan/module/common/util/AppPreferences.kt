/*
 * Keeps app-wide settings in one singleton object. Most properties are delegated to an MMKV store,
 * so each read or write goes straight to that key-value store and survives a restart. The fields
 * without a delegate live only in memory for the current process. Three apply methods copy server
 * beans (free-count config, user info and switch config) into these properties, replacing missing
 * or too-small values with defaults. Several ad flags combine a server switch with isADShow and
 * isNoADMode, so isNoADMode has to be set before applySwitchConfig runs for it to count; the
 * helpers at the end read the stored values back.
 */
package com.elvivan.module.common.util

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.elvivan.module.common.bean.FreeNumberBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.tencent.mmkv.MMKV
import me.charity.core.net.HttpConfig
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvLong
import com.dylanc.mmkv.mmkvString

/**
 * Implementing MMKVOwner lets every mmkvBool, mmkvInt, mmkvLong and mmkvString delegate below read
 * and write through kv.
 */
object AppPreferences : MMKVOwner {
    /**
     * The store is opened when the object is first touched, with the package name as its ID, so
     * all delegated properties here share that one store.
     */
    override val kv: MMKV = MMKV.mmkvWithID(AppUtils.getAppPackageName())

    /**
     * 是否同意隐私政策
     */
    @JvmStatic
    var isAcceptAgreement by mmkvBool(false)

    /**
     * 是否首次打开APP
     */
    @JvmStatic
    var isFirstLaunch by mmkvBool(true)

    /**
     * 是否展示引导页
     */
    @JvmStatic
    var isShowGuidePage by mmkvBool(false)

    /**
     * This flag and the three below are held in memory only, start as false on each launch, and
     * are set back to false by the logout branch of applyUserInfo.
     */
    @JvmField
    var isReloadHomeScreenInsertAD = false

    @JvmField
    var isRequestMemberUpgrade = false

    @JvmField
    var isRequestAddPrivacy = false

    @JvmField
    var isReloadFaceListScreenInsertAD = false

    /**
     * Held in memory only and left alone by applyUserInfo, so it keeps its value across a logout
     * until the process ends.
     */
    @JvmField
    var mEffectAvatarTabId: Long = 0

    /**
     * 设备ID
     */
    @JvmStatic
    var deviceCode: String? by mmkvString()

    /**
     * 登录方式
     */
    @JvmStatic
    var loginMethod by mmkvInt(1)

    /**
     * 是否游客身份
     */
    @JvmStatic
    var isTourist by mmkvBool(true)

    /**
     * 广告是否展示
     */
    @JvmStatic
    var isADShow by mmkvBool(true)

    /**
     * 画脸流程开关
     */
    @JvmStatic
    var isFaceOpen by mmkvBool(true)

    /**
     * 活体检测开关
     */
    @JvmStatic
    var isLiveDetection by mmkvBool(false)

    /**
     * 图片安全查询是否开启
     */
    @JvmStatic
    var isPictureSecurity by mmkvBool(false)

    /**
     * 是否添加图片水印
     */
    @JvmStatic
    var isAddWatermark by mmkvBool(false)

    /**
     * 是否开启墙纸保活模式
     */
    @JvmStatic
    var isStartLiveWallPager by mmkvBool(true)

    /**
     * 检测未通过最多可以重复检测次数
     */
    @JvmStatic
    var faceRetryCount by mmkvInt(15)


    /**
     * 信息流广告的显示位置
     */
    @JvmStatic
    var insertADPosition by mmkvInt(5)

    /**
     * 是否登录
     */
    @JvmStatic
    var isLogin by mmkvBool(false)

    /**
     * 是否会员
     */
    @JvmStatic
    var isMember by mmkvBool(false)

    /**
     * 是否召回会员
     */
    @JvmStatic
    var isRecallMember by mmkvBool(false)

    /**
     * 是否分享会员
     */
    @JvmStatic
    var isShareMember by mmkvBool(false)

    /**
     * 个人信息-用户ID
     */
    @JvmStatic
    var userId by mmkvLong(0)

    /**
     * 个人信息-用户手机号
     */
    @JvmStatic
    var userMobile: String? by mmkvString()

    /**
     * 个人信息-用户头像
     */
    @JvmStatic
    var userAvatar: String? by mmkvString()

    /**
     * 个人信息-用户昵称
     */
    @JvmStatic
    var userName: String? by mmkvString()

    /**
     * 个人信息-注册时间
     */
    @JvmStatic
    var userRegisterTimeFormat: String by mmkvString("")

    /**
     * 个人信息-注册时间戳
     */
    @JvmStatic
    var userRegisterTimestamp: String by mmkvString("")

    /**
     * 个人信息-会员开始时间
     */
    @JvmStatic
    var userMemberStartTime: String by mmkvString("")

    /**
     * 个人信息-注册渠道
     */
    @JvmStatic
    var userRegisterChannel: String by mmkvString("")

    /**
     * 是否显示换脸课程效果
     */
    @JvmStatic
    var isShowChangeCourse by mmkvBool(true)

    /**
     * 是否是第一次启动模板
     */
    @JvmStatic
    var isFirstStartVideoTemplateEditing by mmkvBool(true)

    /**
     * 双开屏广告开关
     */
    @JvmStatic
    var isDoubleSplashADShow by mmkvBool(true)

    /**
     * 热启动广告是否展示
     */
    @JvmStatic
    var isHotSplashADShow by mmkvBool(true)

    /**
     * 热启动广告的展示时间间隔
     */
    @JvmStatic
    var hotSplashADShowTime by mmkvInt(15)

    /**
     * 是否允许录屏权限
     */
    @JvmStatic
    var isAllowRecording by mmkvBool(false)

    /**
     * KOL允许录屏权限
     */
    @JvmStatic
    var isKolAllowRecording by mmkvBool(false)

    /**
     * 换脸首页插屏广告展示？
     */
    @JvmStatic
    var isHomeScreenInsertADShow by mmkvBool(false)

    /**
     * 画脸后续的瀑布流广告展示？
     */
    @JvmStatic
    var isFaceTemplateListADShow by mmkvBool(false)

    /**
     * 视频预览页沉浸式广告
     */
    @JvmStatic
    var isImmersiveADShow by mmkvBool(false)

    /**
     * 视频预览页沉浸式广告间隔
     */
    @JvmStatic
    var immersiveADPosition by mmkvInt(5)

    /**
     * 保存画脸成功时，插屏广告展示？
     */
    @JvmStatic
    var isSaveFaceVideoSuccessInsertADShow by mmkvBool(false)

    /**
     * 是否是特殊渠道
     */
    @JvmStatic
    var isSpecialChannel by mmkvBool(false)

    /**
     * 是否打开推送
     */
    @JvmStatic
    var isPushOn by mmkvBool(true)

    /**
     * 一键登录打点是否上传
     */
    @JvmStatic
    var isUploadOneKeyLoginBuriedPoint by mmkvBool(true)

    /**
     * 会员中心轮播条间隔
     */
    @JvmStatic
    var vipCenterTipBannerInterval by mmkvInt(3000)

    /**
     * 上一次设置来电秀的时间
     */
    @JvmStatic
    var lastSetCallShowPopupTime by mmkvLong(0)

    /**
     * 是否开启来电秀
     */
    @JvmStatic
    var isOpenCallShow by mmkvBool(true)

    /**
     * 是否是无广模式
     */
    @JvmStatic
    var isNoADMode by mmkvBool(false)

    /**
     * 默认的广告开关（综合广告开关和是否是无广）
     */
    @JvmStatic
    var isDefaultADShow by mmkvBool(false)

    /**
     * 是否第一次开启极速换脸
     */
    @JvmStatic
    var isStartChangeFaceExperience by mmkvBool(true)

    /**
     * 换脸矫正lottie动画是否展示
     */
    @JvmStatic
    var isChangeFaceLottieShow by mmkvBool(true)

    /**
     * 解锁来电秀气泡是否展示
     */
    @JvmStatic
    var isUnlockCallShowBubbleShow by mmkvBool(false)

    /**
     * 解锁唯美壁纸气泡是否展示
     */
    @JvmStatic
    var isUnlockWallPagerBubbleShow by mmkvBool(false)

    /**
     * 当前的来电秀视频ID
     */
    @JvmStatic
    var callShowVideoId by mmkvLong(0)

    /**
     * 换脸挑选脸型列表后插屏广告展示？
     */
    @JvmStatic
    var isFaceListInsertScreenADShow by mmkvBool(true)

    /**
     * 获取生成的列表中，换脸选脸成功页插屏广告位置
     */
    @JvmStatic
    var faceListIADPosition by mmkvInt(1)

    /**
     * 换脸体验期间，在第x秒时跳过换脸
     */
    @JvmStatic
    var changeFaceExperienceSkipTime by mmkvInt(20)

    /**
     * 召回会员换脸后弹保存成功广告弹窗
     */
    @JvmStatic
    var isRecallMemberSaveFaceVideoWithAD by mmkvBool(false)
    /**
     * Persisted with a default of true, and none of the apply methods here ever write it.
     */
    @JvmStatic
    var isRecallMemberChangeFaceWithADPopupShow by mmkvBool(true)

    /**
     * 上一次设置唯美壁纸的时间
     */
    @JvmStatic
    var lastSetWallPagerPopupTime by mmkvLong(0)

    /**
     * 预览的唯美壁纸ID
     */
    @JvmStatic
    var previewWallPagerVideoId by mmkvLong(0)

    /**
     * 正在使用的唯美壁纸ID
     */
    @JvmStatic
    var usingWallPagerVideoId by mmkvLong(0)

    /**
     * 是否开启唯美壁纸的声音
     */
    @JvmStatic
    var isWallPagerVoiceOn by mmkvBool(false)

    /**
     * 是否上报事件打点
     */
    @JvmStatic
    var isPostTrack by mmkvBool(false)

    /**
     * 分享会员换脸后弹保存成功广告弹窗
     */
    @JvmStatic
    var isShareMemberSaveFaceVideoWithAD by mmkvBool(false)

    /**
     * 是否上报广告打点
     */
    @JvmStatic
    var isUploadADBuriedPoint by mmkvBool(false)

    /**
     * 是否展示IAA模式
     */
    @JvmStatic
    var isIAAMode by mmkvBool(false)

    /**
     * IAA模式免费换脸次数
     */
    @JvmStatic
    var iaaModeFreeFace by mmkvInt(1)

    /**
     * IAA模式当前免费换脸次数
     */
    @JvmStatic
    var iaaModeCurFreeFace by mmkvInt(0)

    /**
     * 预览页沉浸式广告过渡lottie动画
     */
    @JvmStatic
    var isImmersivePreviewLottieShow by mmkvBool(true)

    /**
     * 会员中心是否弹出好评弹窗
     */
    @JvmStatic
    var isShowVIPCenterCommentPopup by mmkvBool(true)

    /**
     * 会员中心是否弹出低价去广告弹窗
     */
    @JvmStatic
    var isShowVIPCenterLowPricePopup by mmkvBool(true)

    /**
     * 好评系统需要的lastFaceId
     */
    var lastReviewFaceId by mmkvLong(1)
    var lastReviewFaceWeigh by mmkvInt(1)

    /**
     * 是否启动引导页
     */
    var isStartGuideActivity by mmkvBool(true)

    /**
     * 会员中心的视频配置
     */
    var vipCenterCoverUrl: String? by mmkvString()
    /**
     * Both member-centre URLs are written only when the switch config brings a non-empty value, so
     * the last good URL stays stored.
     */
    var vipCenterVideoUrl: String? by mmkvString()

    /**
     * Kept in memory only, so it is null again after every process start.
     */
    @JvmStatic
    var effectPictureData: String? = null

    /**
     * These two guide flags are in memory and start as false on each launch, unlike the persisted
     * bubble flags above.
     */
    @JvmStatic
    var isUnlockCallShowGuideShow = false

    @JvmStatic
    var isUnlockWallPagerGuideShow = false

    /**
     * 免费换脸次数总数
     */
    @JvmStatic
    var allFreeNumber by mmkvInt(3)

    /**
     * 已使用的免费换脸次数
     */
    @JvmStatic
    var useFreeNumber by mmkvInt(0)

    /**
     * 换脸时轮询的最大次数
     */
    @JvmStatic
    var userLoopMax by mmkvInt(6)

    /**
     * 每次轮询约间隔时长
     */
    @JvmStatic
    var userLoopInterval by mmkvInt(5)

    /**
     * A null bean leaves all four values as they were. Otherwise the server numbers are copied as
     * given, and hasRemainingFreeNumber then compares the first two.
     */
    @JvmStatic
    fun applyFreeNumberConfig(freeNumberBean: FreeNumberBean?) {
        freeNumberBean?.let {
            allFreeNumber = it.all_free_num
            useFreeNumber = it.use_free_num
            userLoopInterval = it.loop_interval
            userLoopMax = it.loop_max
        }
    }

    @JvmStatic
    fun applyUserInfo(isLogin: Boolean, userInfo: UserInfoBean?) {
        LogUtils.d("userinfo:$userInfo")
        // The user counts as logged in only when the flag is true and the bean is non-null; a true
        // flag with a null bean takes the logout branch.
        if (isLogin && userInfo != null) {
            this@AppPreferences.isLogin = isLogin
            // A null token is stored as an empty string, which matches the token the logout branch
            // writes.
            HttpConfig.userToken = userInfo.token ?: ""
            userId = userInfo.id
            userRegisterTimeFormat = userInfo.register_time ?: ""
            // The string template stores the number as text, for example createtime 123 becomes
            // "123".
            userRegisterTimestamp = "${userInfo.createtime}"
            userMemberStartTime = userInfo.start_date ?: ""
            userRegisterChannel = userInfo.channel ?: ""
            // Only the value 1 marks a tourist; 0 or any other number gives false. The same rule
            // applies to the three member flags below.
            isTourist = userInfo.is_tourist == 1
            // deviceCode is replaced by tourist_device only while it is empty, so a stored code
            // can survive a new login.
            if (StringUtils.isEmpty(deviceCode)) {
                deviceCode = userInfo.tourist_device
            }
            // These three are copied directly from the bean, so a null in the bean is stored as
            // null.
            userMobile = userInfo.mobile
            userAvatar = userInfo.avatar
            userName = userInfo.username
            isMember = userInfo.isMember == 1
            isShareMember = userInfo.share_member == 1
            isRecallMember = userInfo.recall_member == 1
        } else {
            // userId becomes -1 here, which differs from the default of 0 that a fresh install
            // reads before any login.
            this@AppPreferences.isLogin = false
            HttpConfig.userToken = ""
            userId = -1
            isTourist = true
            // Only the mobile number is blanked; the stored avatar, name and register fields keep
            // their values.
            userMobile = ""
            isMember = false
            isShareMember = false
            isRecallMember = false
            clearUserData()
            // The in-memory request and reload flags are cleared, so the next session starts with
            // them all false.
            isReloadHomeScreenInsertAD = false
            isRequestMemberUpgrade = false
            isRequestAddPrivacy = false
            isReloadFaceListScreenInsertAD = false
        }
    }

    @JvmStatic
    fun applySwitchConfig(switchConfig: SwitchConfigBean?) {
        if (switchConfig != null) {
            // isADShow is assigned first because the derived ad flags further down read its new
            // value.
            isADShow = switchConfig.advert == 1
            isFaceOpen = switchConfig.face == 1
            isPictureSecurity = switchConfig.picture_security == 1
            isLiveDetection = switchConfig.comparison == 1
            isAddWatermark = switchConfig.watermark == 1
            isStartLiveWallPager = switchConfig.wallpaperkeepalive == 1
            faceRetryCount = switchConfig.retry_count
            isSpecialChannel = switchConfig.incentivevideo == 1
            // Values below 2 fall back to 5: adv_position 0 or 1 gives 5, and 3 stays 3.
            insertADPosition = if (switchConfig.adv_position < 2) 5 else switchConfig.adv_position
            isUploadOneKeyLoginBuriedPoint = switchConfig.loginswitch == 1
            vipCenterTipBannerInterval =
                switchConfig.text_rotation_time * 1000
            loginMethod = switchConfig.login_method
            // For example, index 1 with advert 1 and isNoADMode false gives true; if isNoADMode is
            // true, the result is false whatever the server sends.
            isHomeScreenInsertADShow = switchConfig.index == 1 && isADShow && !isNoADMode
            isFaceTemplateListADShow = switchConfig.waterfallflow == 1 && isADShow && !isNoADMode
            // Both splash flags depend on isADShow only, so they ignore isNoADMode.
            isDoubleSplashADShow = switchConfig.openscreen == 1 && isADShow
            isHotSplashADShow = switchConfig.hotstart == 1 && isADShow
            // A duration of 0 or less falls back to 15.
            hotSplashADShowTime =
                if (switchConfig.duration > 0) switchConfig.duration else 15
            isAllowRecording = switchConfig.is_recordingscreen == 1
            isKolAllowRecording = switchConfig.recording_screen == 1
            isImmersiveADShow = switchConfig.previewpage == 1 && isADShow && !isNoADMode
            // A display_frequency of 1 becomes 5, the same rule used for adv_position.
            immersiveADPosition =
                if (switchConfig.display_frequency < 2) 5 else switchConfig.display_frequency
            isSaveFaceVideoSuccessInsertADShow =
                switchConfig.facepopup == 1 && isADShow && !isNoADMode
            isFaceListInsertScreenADShow =
                switchConfig.listpage_insertscreen == 1 && isADShow && !isNoADMode
            // Only 0 or negative values fall back, so 1 stays 1 here, whereas adv_position 1
            // becomes 5.
            faceListIADPosition =
                if (switchConfig.listpage_display_frequency <= 0) 1 else switchConfig.listpage_display_frequency
            // A face_skip_time of 0 or less becomes 20.
            changeFaceExperienceSkipTime =
                if (switchConfig.face_skip_time <= 0) 20 else switchConfig.face_skip_time
            isRecallMemberSaveFaceVideoWithAD =
                switchConfig.recalluser_watchadv_savevideo == 1 && isADShow
            isShareMemberSaveFaceVideoWithAD =
                switchConfig.shareuser_watchadv_savevideo == 1 && isADShow
            isPostTrack = switchConfig.event_track_switch == 1
            isIAAMode = switchConfig.iaa == 1
            // Copied without a fallback, so a 0 from the server is stored as 0.
            iaaModeFreeFace = switchConfig.newuser_facefree_count
            if (switchConfig.membercover?.isNotEmpty() == true) {
                vipCenterCoverUrl = switchConfig.membercover
            }
            if (switchConfig.membervideo?.isNotEmpty() == true) {
                vipCenterVideoUrl = switchConfig.membervideo
            }
        } else {
            // A null config restores defaults, but isPictureSecurity, isKolAllowRecording,
            // isImmersiveADShow, changeFaceExperienceSkipTime, isShareMemberSaveFaceVideoWithAD,
            // isPostTrack, isIAAMode and iaaModeFreeFace keep their stored values.
            isADShow = true
            isFaceOpen = true
            isLiveDetection = false
            isAddWatermark = false
            isStartLiveWallPager = true
            faceRetryCount = 15
            isSpecialChannel = false
            insertADPosition = 5
            isUploadOneKeyLoginBuriedPoint = true
            vipCenterTipBannerInterval = 3000
            loginMethod = 1
            // isADShow was just set to true, so these placement flags depend only on isNoADMode.
            isHomeScreenInsertADShow = !isNoADMode
            isFaceTemplateListADShow = !isNoADMode
            isDoubleSplashADShow = true
            isHotSplashADShow = true
            hotSplashADShowTime = 15
            isAllowRecording = false
            immersiveADPosition = 5
            isSaveFaceVideoSuccessInsertADShow = !isNoADMode
            isFaceListInsertScreenADShow = !isNoADMode
            faceListIADPosition = 1
            // This branch writes true, while the property's own default is false.
            isRecallMemberSaveFaceVideoWithAD = true
        }

        //综合广告开关
        isDefaultADShow = isADShow && !isNoADMode
    }

    @JvmStatic
    val isNotReleaseBuild: Boolean
        // 构建类型在编译期固定为 "release"
        get() = "release" != "release"

    /**
     * Returns true when the stored time is not today; the default of 0 is never today, so it is
     * true before any time is saved.
     */
    @JvmStatic
    fun isCallShowPopupTimeSet(): Boolean {
        return !TimeUtils.isToday(lastSetCallShowPopupTime)
    }

    /**
     * Uses the same today check as the call-show version, applied to the wallpaper timestamp.
     */
    @JvmStatic
    fun isWallPagerPopupTimeSet(): Boolean {
        return !TimeUtils.isToday(lastSetWallPagerPopupTime)
    }

    /**
     * Runs the same clearUserData step that the logout branch of applyUserInfo runs.
     */
    @JvmStatic
    fun resetOnUserChange(userId: Long) {
        clearUserData()
    }

    /**
     * Any one of the three membership kinds is enough to return true.
     */
    @JvmStatic
    fun isAnyMember(): Boolean {
        return isMember || isRecallMember || isShareMember
    }

    private fun clearUserData() {
    }

    /**
     * For example, 3 total and 2 used gives true, while 3 used gives false.
     */
    @JvmStatic
    fun hasRemainingFreeNumber(): Boolean {
        return allFreeNumber > useFreeNumber
    }

    /**
     * Needs both the persisted placement flag and the in-memory reload flag, which the logout
     * branch sets to false.
     */
    @JvmStatic
    fun shouldShowHomeInsertAd(): Boolean {
        return isHomeScreenInsertADShow && isReloadHomeScreenInsertAD
    }

    // The names the callers use for the members above.
    @JvmStatic fun setLoginUser(isLogin: Boolean, userInfo: UserInfoBean?) = applyUserInfo(isLogin, userInfo)
    /**
     * Gives the same result as hasRemainingFreeNumber.
     */
    @JvmStatic fun hasFreeCount() = hasRemainingFreeNumber()
    /**
     * Returns userLoopInterval unchanged: the stored default of 5 until applyFreeNumberConfig sets
     * it from loop_interval.
     */
    @JvmStatic fun getQueryIntervalSeconds() = userLoopInterval
    /**
     * Returns userLoopMax unchanged: the stored default of 6 until applyFreeNumberConfig sets it
     * from loop_max.
     */
    @JvmStatic fun getMaxQueryCount() = userLoopMax
}
