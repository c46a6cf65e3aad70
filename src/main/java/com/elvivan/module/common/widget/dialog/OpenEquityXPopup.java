/*
 * Centered popup that shows an equity offer from an EquityInfoBean: message and remark text, plus
 * an enter button whose image depends on whether the offer carries a discount. setEquityInfo has
 * to run before the popup is created. The close button only dismisses, while the enter button
 * notifies an optional EquityClickListener and then dismisses. After onDestroy() the listener is
 * null until it is set again.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.EquityInfoBean;
import com.elvivan.module.common.databinding.XpopupOpenEquityBinding;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;

public class OpenEquityXPopup extends CenterPopupView {

    /**
     * Must be set through setEquityInfo before onCreate() runs, because onCreate() reads it without a null
     * check.
     */
    private EquityInfoBean equityInfo;
    private EquityClickListener listener;

    public OpenEquityXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_open_equity;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        XpopupOpenEquityBinding binding = XpopupOpenEquityBinding.bind(getPopupImplView());

        binding.xpopupClose.setOnClickListener(this::onDismissClick);
        binding.xpopupEnter.setOnClickListener(this::onGetClick);

        binding.equityContent.setText(equityInfo.getMessage());
        binding.equityEndDesc.setText(equityInfo.getRemark());

        // Either a positive rate or a price above zero counts as a discount. For example, rate 0
        // with price 5.00 shows the use image, while rate 0 with price 0.00 shows the get image,
        // because compareTo ignores scale.
        if (equityInfo.getDiscount_rate() > 0 || equityInfo.getDiscount_price().compareTo(BigDecimal.ZERO) >  0) {
            binding.xpopupEnter.setImageResource(R.mipmap.ic_equity_use);
        } else  {
            binding.xpopupEnter.setImageResource(R.mipmap.ic_equity_get);
        }
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setOnEquityClickListener(null);
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    /**
     * Unlike the close button, this runs the listener before dismiss().
     */
    private void onGetClick(View v) {
        if (listener != null) {
            listener.onGetEquity();
        }
        dismiss();
    }

    public void setEquityInfo(EquityInfoBean equityInfo) {
        this.equityInfo = equityInfo;
    }

    public void setOnEquityClickListener(EquityClickListener listener) {
        this.listener = listener;
    }

    public interface EquityClickListener {
        void onGetEquity();
    }

}
