/*
 * Shows and manages the user's page. initViews wires the clicks, the two-column works grid and
 * paging, and every onFragmentVisible redraws the user from AppPreferences and asks the presenter
 * again. The presenter answers through onUserInfoLoaded, showMyWorks and onWorksDeleted. Checks
 * and the edit flag live in MyWorkAdapter, and setEditMode keeps the adapter and the edit buttons
 * in step.
 */
package com.elvivan.aipaint.mine;

import static app.ui.extensions.RouteNavigationKt.navigateFromFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvivan.aipaint.R;
import com.elvivan.aipaint.databinding.FragmentMineBinding;
import com.elvivan.aipaint.mine.adapter.MyWorkAdapter;
import com.elvivan.aipaint.mine.presenter.MinePresenter;
import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPreferences;
import com.hjq.toast.Toaster;

import contract.MineContract;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import me.charity.core.aop.SingleClick;
import me.charity.core.base.mvp.BasePagingBean;
import me.charity.core.extensions.ImageViewGlideKt;

/**
 * The mine page: the user's avatar, name, equity code and VIP state, the menu, and "my works" (the
 * user's own paintings), which edit mode lets the user check and delete.
 */
@Route(path = "/app/mine/MineFragment")
@AndroidEntryPoint
public class MineFragment extends Hilt_MineFragment<FragmentMineBinding, MineContract.View, MinePresenter> implements MineContract.View {

    @Inject
    MyWorkAdapter mMyWorkAdapter;

    @Override
    public void initViews() {
        getBinding().titleBar.setTitle("我的");
        setClickListeners(getBinding().touristLogin, getBinding().startMemberCenter, getBinding().mineMemberCenterImage,
                getBinding().contactService, getBinding().equityCodeCenter, getBinding().partnerRecruitment,
                getBinding().setUp, getBinding().manageWorks, getBinding().exitEditMode, getBinding().delMyWork);
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinding().recyclerView.setAdapter(mMyWorkAdapter);
        // The adapter's edit flag is read on each tap, so entering or leaving edit mode needs no
        // new listener.
        mMyWorkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In edit mode a tap checks or unchecks the work; otherwise it opens the work.
                if (mMyWorkAdapter.isEditMode()) {
                    mMyWorkAdapter.toggleChecked(position);
                    return;
                }
                Bundle bundle = new Bundle();
                // The tapped work travels as "data", "from" is 2 for this page, and ArtActivity is
                // opened through its route.
                bundle.putSerializable("data", mMyWorkAdapter.getItem(position));
                bundle.putInt("from", 2);
                navigateFromFragment(MineFragment.this, "/art/ArtActivity", bundle, false);
            }
        });
        // Each refresh or load-more passes its page number straight to loadMyWorks.
        setupRefreshLoadMore(getBinding().smartRefreshLayout, pageNum -> mPresenter.loadMyWorks(pageNum));
        // The page starts outside edit mode, so the edit group is hidden and the manage button
        // shown.
        setEditMode(false);
    }

    /** Each time the page shows, the member info and the first page of works are loaded again. */
    @Override
    public void onFragmentVisible() {
        // Stored values fill the header at once; fresher data can replace them through
        // onUserInfoLoaded.
        showUser(null);
        mPresenter.loadMemberSpecial();
        // The page number is reset to 1 before the load, so a later load-more continues from the
        // first page.
        setPageNum(1);
        mPresenter.loadMyWorks(1);
    }

    private void showUser(UserInfoBean info) {
        // With no info, tourist and member state come from AppPreferences. With info, a 1 in
        // is_tourist or isMember means yes and any other number means no.
        boolean tourist = info == null ? AppPreferences.isTourist() : info.is_tourist == 1;
        boolean member = info == null ? AppPreferences.isMember() : info.isMember == 1;
        getBinding().touristLogin.setVisibility(tourist ? View.VISIBLE : View.GONE);
        // A tourist always shows "游客", whatever name is stored or sent.
        getBinding().userName.setText(tourist ? "游客" : (info == null ? AppPreferences.getUserName() : info.username));
        String avatar = info == null ? AppPreferences.getUserAvatar() : info.avatar;
        // A null or empty avatar leaves whatever image the view already had.
        if (avatar != null && !avatar.isEmpty()) {
            ImageViewGlideKt.loadImage(getBinding().userAvatar, avatar);
        }
        // The equity code is set only from loaded info; stored values never set it.
        if (info != null) {
            getBinding().userEquityCode.setText("权益码：" + info.invite_code);
        }
        getBinding().userVipNameplate.setText(member ? "VIP会员" : "普通用户");
        // For example, a stored member with no info yet sees "VIP会员" with "开通会员，畅享无限创作". The end
        // date appears once info with isMember 1 arrives.
        getBinding().mineMemberEndTime.setText(member && info != null ? "到期时间：" + info.end_date : "开通会员，畅享无限创作");
        getBinding().startMemberCenter.setText(member ? "续费会员" : "立即开通");
    }

    private void setEditMode(boolean editMode) {
        if (editMode) {
            mMyWorkAdapter.enterEditMode();
        } else {
            mMyWorkAdapter.exitEditMode();
        }
        // Exactly one of the edit group and the manage button is visible at any time.
        getBinding().myWorkEditGroup.setVisibility(editMode ? View.VISIBLE : View.GONE);
        getBinding().manageWorks.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
        // A failed load leaves the page as the stored user info showed it.
        if (userInfoBean != null) {
            showUser(userInfoBean);
        }
    }

    @Override
    public void showMyWorks(BasePagingBean<HomeRecycleViewBean> bean) {
        handleListResult(getBinding().smartRefreshLayout, mMyWorkAdapter, bean);
        // This runs after handleListResult, so the title follows the updated list and hides when
        // no works remain.
        getBinding().myWorkTitleGroup.setVisibility(mMyWorkAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onWorksDeleted() {
        Toaster.show("删除成功");
        // Edit mode ends and the list restarts from page 1, so the deleted works drop out of view.
        setEditMode(false);
        setPageNum(1);
        mPresenter.loadMyWorks(1);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // One bundle is made per click and filled only for the routes that take extras; the others
        // pass null.
        Bundle bundle = new Bundle();
        if (id == R.id.tourist_login) {
            // LoginActivity reads this extra into its isFromUser field.
            bundle.putBoolean("isFromUser", true);
            navigateFromFragment(this, "/app/entrance/LoginActivity", bundle, false);
        } else if (id == R.id.start_member_center || id == R.id.mine_member_center_image) {
            bundle.putString("orderFrom", "mine");
            navigateFromFragment(this, "/mine/VIPCenterActivity", bundle, false);
        } else if (id == R.id.contact_service) {
            navigateFromFragment(this, "/mine/ContactServiceActivity", null, false);
        } else if (id == R.id.equity_code_center) {
            navigateFromFragment(this, "/mine/EquityCodeCenterActivity", null, false);
        } else if (id == R.id.partner_recruitment) {
            navigateFromFragment(this, "/mine/PartnerRecruitmentActivity", null, false);
        } else if (id == R.id.set_up) {
            navigateFromFragment(this, "/mine/SetUpActivity", null, false);
        } else if (id == R.id.manage_works) {
            setEditMode(true);
        } else if (id == R.id.exit_edit_mode) {
            setEditMode(false);
        } else if (id == R.id.del_my_work) {
            String ids = mMyWorkAdapter.getCheckedIds();
            // Only a null id string stops here; any other value, including an empty one, goes to
            // deleteWorks unchanged.
            if (ids == null) {
                Toaster.show("请选择要删除的作品");
            } else {
                mPresenter.deleteWorks(ids);
            }
        }
    }
}
