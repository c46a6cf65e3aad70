package app.config

/**
 * 页面路由地址存放类
 * 所有页面的跳转路由在此集中管理
 */
object RouterPaths {

    // ==================== 应用入口模块 ====================

    /** 启屏页 */
    const val hotSplashRoute = "/app/entrance/HotSplashActivity"
    /** 引导页 */
    const val guideRoute = "/app/entrance/GuideActivity"
    /** 引导页：图片换脸Fragment */
    const val guidePictureFaceRoute = "/app/entrance/GuidePictureFaceFragment"
    /** 引导页：照片修复Fragment */
    const val guidePictureRepairRoute = "/app/entrance/GuidePictureRepairFragment"
    /** 引导页：卡通头像Fragment */
    const val guideCartoonAvatarRoute = "/app/entrance/GuideCartoonAvatarFragment"
    /** 引导页：时光相机Fragment */
    const val guideTimeCameraRoute = "/app/entrance/GuideTimeCameraFragment"
    /** 引导页：抠图Fragment */
    const val guideMattingRoute = "/app/entrance/GuideMattingFragment"
    /** 用户协议 */
    const val userAgreementRoute = "/app/entrance/UserAgreementActivity"
    /** 绑定手机号 */
    const val bindMobileRoute = "/app/entrance/BindMobileActivity"
    /** 登录 */
    const val loginRoute = "/app/entrance/LoginActivity"
    /** 主页面 */
    const val mainRoute = "/app/entrance/MainActivity"

    // ==================== 首页模块 ====================

    /** 首页Fragment */
    const val homeRoute = "/app/home/HomeFragment"

    // ==================== 模板模块 ====================

    /** 模板Fragment */
    const val templateRoute = "/app/template/TemplateFragment"

    // ==================== 我的模块 ====================

    /** 我的Fragment */
    const val mineRoute = "/app/mine/MineFragment"

    // ==================== 特效模块 ====================

    /** 特效Fragment */
    const val effectRoute = "/app/effect/EffectFragment"

    // ==================== 人脸特效模块 ====================

    /** 图片人脸Fragment */
    const val pictureFaceRoute = "/face/PictureFaceFragment"
    /** 图片唱歌Fragment */
    const val pictureSingingRoute = "/face/PictureSingingFragment"
    /** 视频人脸Fragment */
    const val videoFaceRoute = "/face/VideoFaceFragment"
    /** 更换人脸Fragment */
    const val changeFaceRoute = "/app/face/ChangeFaceFragment"
    /** 图片人脸列表Fragment */
    const val pictureFaceListRoute = "/face/PictureFaceListFragment"
    /** 图片人脸推荐列表Fragment */
    const val pictureFaceRecommendListRoute = "/face/PictureFaceRecommendListFragment"
    /** 图片唱歌列表Fragment */
    const val pictureSingingListRoute = "/face/PictureSingingListFragment"
    /** 图片唱歌推荐列表Fragment */
    const val pictureSingingRecommendListRoute = "/face/PictureSingingRecommendListFragment"
    /** 视频人脸列表Fragment */
    const val videoFaceListRoute = "/face/VideoFaceListFragment"
    /** 视频人脸推荐列表Fragment */
    const val videoFaceRecommendListRoute = "/face/VideoFaceRecommendListFragment"
    /** 更换人脸预览页 */
    const val changeFacePreviewRoute = "/face/ChangeFacePreviewActivity"
    /** 设置来电秀预览页 */
    const val setCallShowPreviewRoute = "/face/SetCallShowPreviewActivity"
    /** 设置壁纸支付页 */
    const val setWallPagerPayRoute = "/face/SetWallPagerPayActivity"
    /** 开始换脸教程页 */
    const val startFaceCourseRoute = "/face/StartFaceCourseActivity"
    /** 更换人脸等待页 */
    const val changeFaceWaitingRoute = "/face/ChangeFaceWaitingActivity"
    /** 设置来电秀权限页 */
    const val setCallShowPermissionRoute = "/face/SetCallShowPermissionActivity"
    /** 视频换脸成功页 */
    const val changeVideoFaceSuccessRoute = "/face/ChangeVideoFaceSuccessActivity"
    /** 图片换脸成功页 */
    const val changePictureFaceSuccessRoute = "/face/ChangePictureFaceSuccessActivity"
    /** 换脸视频保存成功页 */
    const val faceVideoSaveSuccessRoute = "/face/FaceVideoSaveSuccessActivity"
    /** 换脸专题详情页 */
    const val changeFaceSpecialDetailsRoute = "/face/ChangeFaceSpecialDetailsActivity"
    /** 设置来电秀成功页 */
    const val setCallShowSuccessRoute = "/face/SetCallShowSuccessActivity"
    /** 换脸体验页 */
    const val changeFaceExperienceRoute = "/face/ChangeFaceExperienceActivity"
    /** 换脸体验成功页 */
    const val changeFaceExperienceSuccessRoute = "/face/ChangeFaceExperienceSuccessActivity"
    /** 设置壁纸VIP提醒页 */
    const val setWallPagerVipRemindRoute = "/face/SetWallPagerVIPRemindActivity"
    /** 设置壁纸成功页 */
    const val setWallPagerSuccessRoute = "/face/SetWallPagerSuccessActivity"
    /** 设置来电秀VIP提醒页 */
    const val setCallShowVipRemindRoute = "/face/SetCallShowVIPRemindActivity"

    // ==================== 模板子页面 ====================

    /** 素材选择页 */
    const val materialSelectRoute = "/template/MaterialSelectActivity"
    /** 视频预览页 */
    const val templateVideoPreviewRoute = "/template/TemplateVideoPreviewActivity"
    /** 视频剪辑页 */
    const val videoTailorRoute = "/template/VideoTailorActivity"
    /** 搜索页 */
    const val searchRoute = "/template/SearchActivity"
    /** 视频模板保存成功页 */
    const val videoTemplateSaveSuccessRoute = "/template/VideoTemplateSaveSuccessActivity"
    /** 视频模板Fragment */
    const val templateVideoRoute = "/template/TemplateVideoFragment"
    /** 视频列表Fragment */
    const val templateVideoListRoute = "/template/TemplateVideoListFragment"
    /** 图片模板Fragment */
    const val templateImageRoute = "/template/TemplateImageFragment"
    /** 图片列表Fragment */
    const val templateImageListRoute = "/template/TemplateImageListFragment"
    /** 素材选择列表Fragment */
    const val materialSelectListRoute = "/template/MaterialSelectListFragment"

    // ==================== 模板编辑页面 ====================

    /** 视频编辑页 */
    const val videoTemplateEditingRoute = "/template/VideoTemplateEditingActivity"
    /** 图片编辑页 */
    const val imageTemplateEditingRoute = "/template/ImageTemplateEditingActivity"

    // ==================== 特效功能页面 ====================

    /** 特效图片预览页 */
    const val effectPicturePreviewRoute = "/effect/EffectPicturePreviewActivity"
    /** 特效图片制作成功页 */
    const val effectPictureMakeSuccessRoute = "/effect/EffectPictureMakeSuccessActivity"
    /** 特效头像Fragment */
    const val effectAvatarRoute = "/effect/EffectAvatarFragment"
    /** 特效头像列表Fragment */
    const val effectAvatarListRoute = "/effect/EffectAvatarListFragment"
    /** 特效头像推荐列表Fragment */
    const val effectAvatarRecommendListRoute = "/effect/EffectAvatarRecommendListFragment"
    /** 特效图片专题详情页 */
    const val effectPictureSpecialDetailsRoute = "/effect/EffectPictureSpecialDetailsActivity"

    // ==================== 首页功能页面 ====================

    /** 单效果图片制作结果页 */
    const val singleEffectPictureMakeResultRoute = "/home/SingleEffectPictureMakeResultActivity"
    /** 多效果图片制作结果页 */
    const val multipleEffectPictureMakeResultRoute = "/home/MultipleEffectPictureMakeResultActivity"
    /** 照片上色页 */
    const val photoColorRoute = "/home/PhotoColorActivity"
    /** 分享用户页 */
    const val shareUserRoute = "/home/ShareUserActivity"
    /** 特效图片视频页 */
    const val effectPictureVideoRoute = "/home/EffectPictureVideoActivity"
    /** 照片动态结果页 */
    const val photoMoveResultRoute = "/home/PhotoMoveResultActivity"
    /** 照片动态页 */
    const val photoMoveRoute = "/home/PhotoMoveActivity"
    /** 照片风格页 */
    const val photoStyleRoute = "/home/PhotoStyleActivity"
    /** 照片制作结果页 */
    const val photoMakeResultRoute = "/home/PhotoMakeResultActivity"
    /** 照片修复页 */
    const val photoRepairRoute = "/home/PhotoRepairActivity"
    /** 性别转换页 */
    const val genderChangeRoute = "/home/GenderChangeActivity"
    /** 时光相机 */
    const val timeCameraRoute = "/home/TimeCameraActivity"
    /** 卡通头像页 */
    const val cartoonAvatarRoute = "/home/CartoonAvatarActivity"

    // ==================== 我的功能页面 ====================

    /** 我的团队列表Fragment */
    const val myTeamListRoute = "/mine/MyTeamListFragment"
    /** 权益码中心 */
    const val equityCodeCenterRoute = "/mine/EquityCodeCenterActivity"
    /** WebView页（我的） */
    const val mineWebViewRoute = "/mine/WebViewActivity"
    /** 合伙人中心 */
    const val partnerCenterRoute = "/mine/PartnerCenterActivity"
    /** 重新制作壁纸页 */
    const val remakeWallPagerRoute = "/mine/RemakeWallPagerActivity"
    /** 收藏的视频人脸列表Fragment */
    const val collectionVideoFaceListRoute = "/mine/CollectionVideoFaceListFragment"
    /** 重新制作来电秀页 */
    const val remakeCallShowRoute = "/mine/RemakeCallShowActivity"
    /** 人脸认证页 */
    const val faceVerificationRoute = "/mine/FaceVerificationActivity"
    /** 纯净模式页 */
    const val pureModeRoute = "/mine/PureModeActivity"
    /** 我的团队页 */
    const val myTeamRoute = "/mine/MyTeamActivity"
    /** 壁纸管理页 */
    const val wallPagerManageRoute = "/mine/WallPagerManageActivity"
    /** 收藏的图片唱歌列表Fragment */
    const val collectionPictureSingingListRoute = "/mine/CollectionPictureSingingListFragment"
    /** 收藏的图片人脸列表Fragment */
    const val collectionPictureFaceListRoute = "/mine/CollectionPictureFaceListFragment"
    /** 收藏的特效头像列表Fragment */
    const val collectionEffectAvatarListRoute = "/mine/CollectionEffectAvatarListFragment"
    /** WebView页（首页） */
    const val homeWebViewRoute = "/home/WebViewActivity"
    /** 意见反馈Fragment */
    const val feedBackRoute = "/mine/FeedBackFragment"
    /** 我的壁纸预览页 */
    const val myWallPagerPreviewRoute = "/mine/MyWallPagerPreviewActivity"
    /** 我的来电秀预览页 */
    const val myCallShowPreviewRoute = "/mine/MyCallShowPreviewActivity"
    /** 试用退款Fragment */
    const val trialRefundRoute = "/mine/TrialRefundFragment"
    /** 收藏的视频模板列表Fragment */
    const val collectionVideoTemplateListRoute = "/mine/CollectionVideoTemplateListFragment"
    /** 我的收藏页 */
    const val myCollectionRoute = "/mine/MyCollectionActivity"
    /** 来电秀管理页 */
    const val callShowManageRoute = "/mine/CallShowManageActivity"
    /** 会员升级页 */
    const val memberUpgradeRoute = "/mine/MemberUpgradeActivity"
    /** VIP中心 */
    const val vipCenterRoute = "/mine/VIPCenterActivity"
    /** 联系客服页 */
    const val contactServiceRoute = "/mine/ContactServiceActivity"
    /** 设置 */
    const val setUpRoute = "/mine/SetUpActivity"
    /** 解锁全部壁纸支付页 */
    const val unlockAllWallPagerPayRoute = "/home/UnlockAllWallPagerPayActivity"
    /** 解锁全部来电秀支付页 */
    const val unlockAllCallShowPayRoute = "/home/UnlockAllCallShowPayActivity"
    /** 合伙人招募页 */
    const val partnerRecruitmentRoute = "/mine/PartnerRecruitmentActivity"

    // ==================== 合伙人页面 ====================

    /** 申请合伙人页 */
    const val applyPartnerRoute = "/mine/ApplyPartnerActivity"

    // ==================== 艺术模块 ====================

    /** 艺术页 */
    const val artRoute = "/art/ArtActivity"
    /** 艺术制作页 */
    const val makeArtRoute = "/art/MakeArtActivity"
    /** 艺术制作中页 */
    const val artMakingRoute = "/art/ArtMakingActivity"
}
