/*
 * Holds server endpoint strings as compile-time constants on one object, loosely grouped by the
 * controller segment of each path, such as /index/face/, /index/order/, /index/member/ and
 * /index/Painting/. Most entries are relative paths that begin with a slash and carry no scheme or
 * host. Two entries are complete https URLs instead. Every entry is a const val, so its value is
 * inlined into each caller at compile time, and an edited string takes effect only in code
 * compiled against the new value.
 */
package app.config

/**
 * The object has no state and no behaviour. Each member is a String literal, so reading one never
 * touches the object at runtime.
 */
object ApiPaths {
    const val queryFaceTaskPath = "/index/face/queryFaceTask"
    const val chooseFacePath = "/index/face/chooseFace"

    const val packageInfoPath = "/index/face/packageInfo"//获取套餐信息
    /**
     * Each alipay* path has a wxpay* counterpart below with the same suffix (upgrade, ldx,
     * LdxAndBzPg). Keeping the two groups parallel means adding a variant to both.
     */
    const val alipayPath = "/index/order/alipay"
    /**
     * The controller segment is Order here but order in alipayPath and alipayLdxAndBzPgPath. That
     * case is part of the literal, and Kotlin String equality is case-sensitive, so normalising it
     * yields a different path.
     */
    const val alipayUpgradePath = "/index/Order/alipayupgrade" //支付宝支付-会员升级
    const val alipayLdxPath = "/index/Order/alipayldx"
    const val  alipayLdxAndBzPgPath="/index/order/alipayLdxAndBzPg"

    const val wxPayPath = "/index/order/wxpay"
    const val wxPayUpgradePath = "/index/Order/wxpayupgrade" //微信支付-会员升级
    const val wxPayLdxPath = "/index/Order/wxpayldx"
    const val wxPayLdxAndBzPgPath = "/index/order/wxpayLdxAndBzPg"

    /**
     * Both Member and member appear as segments in this group, for example checkRecallMemberPath
     * against h5RegisterCodePath. They are distinct strings.
     */
    const val checkRecallMemberPath = "/index/Member/checkRecallMember"
    const val h5RegisterCodePath = "/index/member/h5RegisterCode"
    const val applyPartnerPath = "/index/member/applyPartner"
    const val checkMemberPath = "/index/member/checkMember"
    const val withdrawPath = "/index/member/withdraw"
    const val myIncomePath = "/index/member/myIncome"
    const val logLoginTimePath = "/index/member/logLoginTime"
    const val activePath  ="/index/login/active"
    const val getDeviceNoPath="/index/login/getDeviceNo"
    const val checkVersionPath="/index/version/checkVersion"

    /**
     * Entries here are grouped by feature rather than by segment. The login paths touristLoginPath
     * and loginPath sit among the memberconfig ones.
     */
    const val addLoginCountPath ="/index/memberconfig/addLoginCount"
    const val getGuideTextPath="/index/memberconfig/getGuidetext"
    const val getMemberTextPath="/index/memberconfig/getMembertext"
    const val getMemberImgPath="/index/memberconfig/getMemberimg"
    const val wxBindingPath="/index/memberconfig/wxBinding"//绑定用户微信
    const val touristLoginPath="/index/login/touristlogin"//游客登录
    const val loginPath="/index/login/login"
    const val getUserCodePath="/index/memberconfig/getUserCode"
    const val addGuideUserPath="/index/memberconfig/addGuideUser"

    /**
     * Qytemplate paths are interleaved with face and index/index paths. The order within the file
     * carries no meaning, since each constant is referenced by name.
     */
    const val qyTemplateListNewPath="/index/Qytemplate/QyTemplateListNew"
    const val qyAdvSwitchPath="/index/face/qyAdvSwitch"
    const val selectVvProgressPath="/index/Qytemplate/selectVvProgress"
    const val videoCategoryListPath="/index/Qytemplate/videocategoryList"
    const val userConfigPath="/index/index/userConfig"
    const val categoryListPath="/index/Qytemplate/categoryList"

    const val imageListPath="/index/Qytemplate/imageList"
    const val videoTemplateListNewPath="/index/Qytemplate/videoTemplateListNew"
    const val peopleAgeNewPath="/index/face/peopleAgeNew"
    const val pictureColorNewPath="/index/face/pictureColorNew"
    const val qyxIndexAdvPath="/index/Qytemplate/qyxIndexAdv"
    const val peopleSexNewPath="/index/face/peopleSexNew"
    const val peopleStyleNewPath="/index/face/peopleStyleNew"
    const val peopleCartoonPath="/index/face/peopleCartoon"
    const val peopleComparisonNewPath="/index/face/peopleComparisonNew"


    /**
     * Login and member endpoints reappear here apart from their earlier group. Search by segment
     * rather than by position when looking for an existing path.
     */
    const val oneClickLoginPath="/index/login/oneClickLogin"
    const val cancelAccountPath="/index/member/cancelAccount"
    const val advertisePublicPath="/index/member/advertisePublic"

    const val faceVideoListPath="/index/face/faceVideoList"
    const val saveFaceCoverAndVideoPath="/index/face/saveFaceCoverAndVideo"
    const val qpsPopupPath="/index/Index/qpsPopup"
    const val getImageDetectionPath="/index/face/getImageDetectionnew"
    const val paintingUserListPath="/index/Paintinguser/paintingUserList"

    /**
     * Final segments mix snake_case, such as free_painting, with camelCase, such as getStyleList.
     * The constant names are uniformly camelCase, so a Kotlin name does not predict how its path
     * is spelled.
     */
    const val freePaintingPath="/index/Painting/free_painting"
    const val vipPaintingPath="/index/Painting/vip_painting"
    const val getImageCompletenessPath="index/Painting/get_image_completeness"
    const val cancelImageCreatePath="index/Painting/cancel_image_create"
    const val getShowFilePath="/index/Painting/get_show_file"
    const val getTaskResultPath="/index/Painting/get_task_result"
    const val getStyleListPath="/index/Painting/getStyleList"
    const val getCommonInfoPath="/index/Painting/get_common_info"

    const val getHotPaintingListPath="/index/Painting/getHotPaintingList"
    const val getPaintingListPath="/index/Painting/getPaintingList"
    const val delPaintingPath="/index/Paintinguser/delPainting"

    /**
     * The memberupgrade paths end in segments whose case differs from the constant names:
     * previewPageVdAndTpnew and collectionListnew are lowercase at the end.
     */
    const val previewPageVdAndTpNewPath="/index/memberupgrade/previewPageVdAndTpnew"
    const val searchVideoPath="/index/memberupgrade/searchVideo"
    const val previewVideoPath="/index/memberupgrade/previewVideo"
    const val collectionListNewPath="/index/memberupgrade/collectionListnew"
    const val wallpaperPopupPath="/index/face/wallpaperPopup"
    const val getPopupVideoPath="/index/memberupgrade/getPopupVideo"
    const val addCollectionPath="/index/memberupgrade/addCollection"
    const val delCollectionPath="/index/memberupgrade/delCollection"
    const val getGoodsUseAgreementPath="/index/article/getGoodsUseAgreement"

    const val getSVipPackageAndPeriodPath="/index/goods/getSVipPackageAndPeriod"

    const val guideHighNewPath="/index/memberupgradethree/guideHighNew"

    const val getCaptchaV2Path= "/index/login/get_captcha_v2"

    const val applySaveCountPath= "/index/Qytemplate/applySaveCount"
    /**
     * These facespecial entries are grouped together, but previewPageVideoTpPath further down
     * lives under /index/face/ even though it sits among them.
     */
    const val videoRecommendListPath= "/index/facespecial/videoRecommendList"
    const val collectionDetailsPath= "/index/facespecial/collectionDetails"
    const val collectionBannerListPath= "/index/facespecial/collectionBannerList"

    const val getVideoListPath= "/index/facespecial/getVideoList"
    const val getCategoryListPath= "/index/facespecial/getCategoryList"
    const val facespecialPreviewPagePath= "/index/facespecial/previewPage"
    const val previewPageVideoCtPath= "/index/facespecial/previewPageVideoCt"
    const val previewPageVideoTpPath= "/index/face/previewPageVideoTp"

    const val getGuideTemplateSpecialPath= "/index/memberconfig/getGuideTemplateSpecial"

    const val getShareUrlPath="/index/memberupgradethree/getShareurl"
    const val getUserYsxyPath="/index/article/getUserYsxy"
    const val getUserYhxyPath="/index/article/getUserYhxy"

    const val getKuangshiVerifyPath="/index/face/getKuangshiVerify"

    const val getGoodsSubAgreementPath="/index/article/getGoodsSubAgreement"
    const val reportedIsSavePath="/index/Qytemplate/reportedIsSave"
    const val reportedVvProgressPath="/index/Qytemplate/reportedVvProgress"
    const val reportedSaveBehaviorPath="/index/Qytemplate/reportedSaveBehavior"
    /**
     * This entry and the next are full https URLs on two different hosts, and their names end in
     * Url rather than Path. Only the first has an action segment before /index/.
     */
    const val eventInsertAdvLogUrl="https://event.service.example/action/index/Advlog/insertAdvLog"
    const val altEventInsertAdvLogUrl="https://event2.service.example/index/Advlog/insertAdvLog"

    /**
     * Shortcut endpoints share the capitalised Member segment, unlike most other member paths,
     * which use member.
     */
    const val getShortcutsPath="/index/Member/getShortcuts"
    const val updateShortcutsPath="/index/Member/updateShortcuts"
    const val shortcutsUpUserStatusPath="/index/Member/shortcutsUpUserStatus"

    const val addHelpCustomerServicePath="/index/help/addHelpCustomerService"
    const val getRefundStatusPath="/index/help/getRefundStatus"
    const val getTipsTextPath="/index/Painting/get_tips_text"
    const val getTipsListPath="/index/Painting/getTipsList"
    const val checkContrabandWordsPath="/index/help/checkContrabandWords"
    const val checkPurchasedPath="/index/face/checkPurchased"
    const val submitFaceTaskSpecialPath="/index/face/submitFaceTaskSpecial"
    const val uesEquityCodePath="/index/member/uesEquityCode"

    const val useSpecialInterfacePath="/index/facespecial/useSpecialInterface"
    const val checkPurchasedPackagePath="index/face/checkPurchasedPackage"
    const val purchasedVideoListSpecialPath="/index/face/purchasedVideoListSpecial"
    const val faceVideoPreviewPagePath="/index/face/faceVideoPreviewPage"

    const val getMemberSpecialPath="/index/member/getMemberSpecial"
    /**
     * Two insertEvent endpoints exist: this one under /api/event/ and insertEventIndexPath under
     * /index/event/. They are separate strings and not interchangeable.
     */
    const val insertEventApiPath="/api/event/insertEvent"
    const val getVideoPath="/index/face/getVideo"
    const val myTeamPath="/index/member/myTeam"
    const val myTeamListsNewPath="/index/member/myTeamListsNew"
    const val getUpgradeDetailPath="/index/memberupgradethree/getUpgradeDetail"
    const val upgradePopupPath="/index/memberupgradethree/upgradePopup"

    const val getUserCouponPath="/index/memberupgradethree/getUserCoupon"
    const val getBannerListPath="/index/memberupgradethree/getBannerList"
    const val insertEventIndexPath="/index/event/insertEvent"
    const val myselfBannerPath="/index/memberupgradethree/myselfBanner"
    /**
     * The path segment is the all-lowercase homeballnew, so the camel-case constant name is not a
     * spelling of the path.
     */
    const val  homeBallNewPath="/index/memberupgradethree/homeballnew"
    const val  homePopupPath="/index/memberupgradethree/homePopup"

    const val PopupPrivatePath="/index/index/PopupPrivate"

    const val addUserVideoPath="/index/useruploadvideo/addUserVideo"

    /**
     * The last group mixes Qytemplate and face segments, as elsewhere in the object.
     */
    const val addUserBehaviorLogPath="/index/Qytemplate/addUserBehaviorLog"
    const val peopleDivisionPath="/index/face/peopleDivision"
    const val peopleClearPath="/index/face/peopleClear"
    const val peopleVideoNewPath="/index/face/peopleVideoNew"

}
