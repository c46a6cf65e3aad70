/*
 * Centered member-upgrade popup that shows an upgrade image, lets the user pick one of two payment
 * rows, and passes the choice with the coupon to an UpgradeClickListener. payType 1 matches the
 * wxPayLayout row and 2 matches the aliPayLayout row, and refreshSelection applies the selected
 * state to both rows. The bean has to be set before onCreate(), which reads it through
 * refreshUpgradeImage. Closing dismisses and then calls onConfirm.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.MemberUpgradeDetailsBean;
import com.elvivan.module.common.bean.MemberUpgradePopupBean;
import com.elvivan.module.common.databinding.XpopupVipCenterMemberUpgradeBinding;
import com.lxj.xpopup.core.CenterPopupView;

import me.charity.core.extensions.ImageViewGlideKt;

public class VIPCenterMemberUpgradeXPopup extends CenterPopupView {

    private XpopupVipCenterMemberUpgradeBinding binding;
    private MemberUpgradePopupBean upgradeInfo;
    /**
     * Starts at 1, so the wxPayLayout row is selected when the popup opens without a tap.
     */
    private int payType = 1;
    private UpgradeClickListener listener;

    public VIPCenterMemberUpgradeXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupVipCenterMemberUpgradeBinding.bind(getPopupImplView());
        refreshUpgradeImage();
        refreshSelection();
        binding.xpopupClose.setOnClickListener(this::onCloseClick);
        binding.wxPayLayout.setOnClickListener(this::onWechatClick);
        binding.aliPayLayout.setOnClickListener(this::onAlipayClick);
        binding.startUpgrade.setOnClickListener(this::onPayClick);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        setOnXPopupViewClickListener(null);
    }

    /**
     * dismissWith runs invokeConfirm once the dismiss has finished, so onConfirm fires after the
     * popup is gone.
     */
    private void onCloseClick(View v) {
        // Close hands invokeConfirm to dismissWith() instead of calling the listener directly.
        dismissWith(this::invokeConfirm);
    }

    private void onWechatClick(View v) {selectWechatPay(v);}

    private void onAlipayClick(View v) {
        selectAlipay(v);
    }

    private void onPayClick(View v) {
        // upgradeInfo has to be set by the time pay is tapped, since getCoupon() is read from it
        // without a null check.
        if (listener != null) {
            // Pay does not call dismiss(), so the popup stays open after onPay.
            listener.onPay(payType, upgradeInfo.getCoupon());
        }
    }

    /**
     * May be called before onCreate(). The image loads only once binding exists, and onCreate() loads it again.
     */
    public void setMemberUpgradeInfo(MemberUpgradePopupBean upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
        refreshUpgradeImage();
    }

    /**
     * Only binding is checked. upgradeInfo is read directly, so it must be non-null whenever
     * binding exists.
     */
    private void refreshUpgradeImage() {
        if (binding != null) {
            ImageViewGlideKt.loadImage(binding.memberUpgradeImage,upgradeInfo.getUpgrade_img());
        }
    }

    private void refreshSelection() {
        if (binding != null) {
            // Both rows are set on every call, so a payType outside 1 and 2 would leave neither
            // row selected.
            binding.wxPayLayout.setSelected(payType == 1);
            binding.aliPayLayout.setSelected(payType == 2);
        }
    }

    private void invokeConfirm() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_vip_center_member_upgrade;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }


    private void selectWechatPay(View v) {
        payType = 1;
        refreshSelection();
    }


    private void selectAlipay(View v) {
        payType = 2;
        refreshSelection();
    }

    public void setOnXPopupViewClickListener(UpgradeClickListener listener) {
       this.listener = listener;

    }

    public interface UpgradeClickListener {
        void onConfirm();
        void onPay(int payType, MemberUpgradeDetailsBean detailsBean);
    }
}
