/*
 * Shows a paged list of team members under a header with the current user's avatar, name, team
 * total and a share button. A pull or auto refresh passes a page number to onRefreshPage, which
 * asks the presenter for that page using mTeamType and timeType. The presenter answers through
 * showTeamInfo, which updates the header total and hands the list to handleListResult. Sharing
 * runs from the header button to a popup, then to presenter.fetchShareInfo, and back through
 * onSharePlatformSelected. The share data is built on an IO thread and sent on the UI thread.
 */
package com.elvivan.module.common.mine.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.MyTeamInfoBean
import com.elvivan.module.common.bean.ShareInfoBean
import com.elvivan.module.common.databinding.FragmentMyTeamListBinding
import com.elvivan.module.common.databinding.ItemMyTeamHeadBinding
import com.elvivan.module.common.mine.adapter.MyTeamListAdapter
import com.elvivan.module.common.mine.presenter.TeamPresenter
import com.elvivan.module.common.util.AppPreferences
import com.elvivan.module.common.widget.dialog.ShareXPopup
import com.lxj.xpopup.XPopup
import callback.ResultCallback
import contract.ShareContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import launcher.ShareLauncher
import me.charity.core.aop.SingleClick
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.extensions.loadImage
import me.charity.core.frame.decoration.SpacesItemDecoration
import me.charity.core.util.GlideImageLoader
import share.wechat.ShareInfo
import share.wechat.WeChatShare

@AndroidEntryPoint
@Route(path = "/mine/MyTeamListFragment")
class MyTeamListFragment :
    Hilt_MyTeamListFragment<FragmentMyTeamListBinding, ShareContract.View, TeamPresenter>(),
    ShareContract.View {

    /**
     * Filled by router injection from the "teamType" argument and sent unchanged with every page
     * request; it stays 0 when the argument is absent.
     */
    @JvmField
    @Autowired(name = "teamType")
    var mTeamType = 0

    @Inject
    lateinit var mMyTeamListAdapter: MyTeamListAdapter

    /**
     * Time filter sent with each page request; starts at 0 until setTimeType changes it.
     */
    private var timeType = 0

    /** initView 执行后才允许设置时间类型时触发刷新 */
    private var isFragmentInit = false
    /**
     * Created in initView, so showTeamInfo and header clicks must not arrive before initView or
     * the lateinit access throws.
     */
    private lateinit var headBinding: ItemMyTeamHeadBinding

    override fun finishRefresh() {
        // Only ends a refresh that is running, so calls while idle do nothing.
        if (mBinding.smartRefreshLayout.isRefreshing) {
            mBinding.smartRefreshLayout.finishRefresh()
        }
    }

    override fun autoRefreshIfEmpty() {
        // Refreshes only when the adapter holds no items, so a filled list is not reloaded.
        if (mMyTeamListAdapter.data.isEmpty()) {
            mBinding.smartRefreshLayout.autoRefresh()
        }
    }

    override fun showTeamInfo(bean: BasePagingBean<MyTeamInfoBean>?) {
        // A null bean keeps the previous total in the header but is still passed on, leaving
        // handleListResult to settle the list and refresh state.
        bean?.let { headBinding.teamPerson.text = it.total.toString() }
        handleListResult(mBinding.smartRefreshLayout, mMyTeamListAdapter, bean)
    }

    /**
     * 设置时间筛选类型，界面已初始化时立即刷新
     * */
    fun setTimeType(selectedTime: Int) {
        timeType = selectedTime
        // Before initView this only stores the value, and the first load picks it up;
        // setTimeType(2) then makes the first loadTeamList receive timeType 2.
        if (isFragmentInit) {
            mBinding.smartRefreshLayout.autoRefresh()
        }
    }

    override fun initView() {
        isFragmentInit = true

        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())

            // Inflated against the RecyclerView without attaching, so it gets the parent's layout
            // params while the adapter owns adding it.
            headBinding = ItemMyTeamHeadBinding.bind(
                layoutInflater.inflate(R.layout.item_my_team_head, this, false)
            )
            mMyTeamListAdapter.addHeaderView(headBinding.root)

            adapter = mMyTeamListAdapter

            addItemDecoration(
                SpacesItemDecoration(requireContext()).apply {
                    setParams(
                        R.color.transparent,
                        me.charity.core.R.dimen.dp_16,
                        me.charity.core.R.dimen.dp_16,
                        me.charity.core.R.dimen.dp_16
                    )
                }
            )
        }
        setRefreshListener(mBinding.smartRefreshLayout) { onRefreshPage(it) }
        // Only the header's share button is registered, so onClick opens the popup without
        // checking which view was clicked.
        setClickListeners(headBinding.shareApp)
        headBinding.userAvatar.loadImage(AppPreferences.userAvatar)
        headBinding.userName.text = AppPreferences.userName
    }

    private fun onRefreshPage(page: Int) {
        presenter.loadTeamList(page, mTeamType, timeType)
    }

    private fun showSharePopup() {
        // Destroyed on dismiss, so each click builds a fresh popup and listener.
        val popup = XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .asCustom(
                ShareXPopup(requireActivity()).apply {
                    setThemeMode(false)
                    setOnShareItemClickListener { onSharePopupItem(it) }
                }
            )
        popup.show()
    }

    private fun onSharePopupItem(platform: Int) {
        presenter.fetchShareInfo(platform)
    }

    /**
     * 点击分享按钮弹出分享面板
     * */
    @SingleClick
    override fun onClick(v: View) {
        showSharePopup()
    }

    /**
     * Presenter callback; the work is moved off the main thread because the thumbnail load at 154
     * blocks.
     */
    override fun onSharePlatformSelected(platform: Int, shareInfoBean: ShareInfoBean) {
        shareToPlatform(platform, shareInfoBean)
    }

    private fun shareToPlatform(platform: Int, shareInfoBean: ShareInfoBean) {
        ThreadUtils.getIoPool().execute { shareToWechat(shareInfoBean, platform) }
    }

    /**
     * @param shareInfoBean 分享数据
     * @param platform 分享平台
     */
    private fun shareToWechat(
        shareInfoBean: ShareInfoBean,
        platform: Int
    ) {
        // Called on the IO pool; the image is loaded at 50 by 50 and turned into thumbnail bytes
        // at 161.
        val bitmap = GlideImageLoader.loadBitmapResized(requireContext(), shareInfoBean.img, 50, 50)
        val wxShareInfo = ShareInfo().apply {
            setAppId("YOUR_WECHAT_APP_ID")
            setScene(1)
            setTitle(shareInfoBean.title)
            setDescription(shareInfoBean.content)
            setUrl(shareInfoBean.url)
            setThumbData(ImageUtils.bitmap2Bytes(bitmap))
            // A platform of 2 posts to the timeline; any other value shares to a chat.
            setShareToTimeline(platform == 2)
        }

        // The launch goes back to the UI thread because it uses the activity and the listener
        // shows UI.
        ThreadUtils.runOnUiThread {
            sendWxShare(wxShareInfo)
        }
    }

    /**
     * One callback instance is shared by every share launch from this fragment.
     */
    private val shareListener: ResultCallback = object : ResultCallback {
        override fun onFailed(code: Int, errorMessage: String?) {
            // A null or empty message shows the generic failure text; only a non-empty message
            // reaches the else branch, so the !! there does not throw.
            if (StringUtils.isEmpty(errorMessage)) {
                showError("分享失败")
            } else {
                showError(errorMessage!!)
            }
        }

        override fun onSuccess() {
            showToast("分享成功")
        }
    }

    private fun sendWxShare(wxShareInfo: ShareInfo) {
        ShareLauncher.start(WeChatShare, requireActivity(), wxShareInfo, shareListener)
    }
}
