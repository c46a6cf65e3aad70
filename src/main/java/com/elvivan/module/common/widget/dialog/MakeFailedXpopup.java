/*
 * Centered failure popup with a single remake button that closes the popup and then asks an
 * optional FailedListener to start again. The layout is bound in onCreate(). The listener can be
 * set at any time before the button is tapped, because the click reads the field only when it
 * fires.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupMakingartFailedBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class MakeFailedXpopup extends CenterPopupView {
    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupMakingartFailedBinding.bind(getPopupImplView());
        // dismiss() is called first and always; onRemake is skipped when no listener has been set.
        binding.remake.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onRemake();
            }
        });
    }

    private XpopupMakingartFailedBinding binding;
    private FailedListener listener;
    public MakeFailedXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return  R.layout.xpopup_makingart_failed;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    public void setListener(FailedListener listener) {
        this.listener = listener;
    }

    /**
     * Single callback, raised after the remake button has started dismissing the popup.
     */
    public interface FailedListener{
        void onRemake();
    }
}
