/*
 * Bottom popup with a select-photo button and a take-photo button that reports which one was
 * tapped to a PhotoSelectListener. Views are bound in onCreate(). The listener field is read only
 * when a button is tapped, so it can be set before or after the popup is shown.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupSelectPicBinding;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom popup offering two choices. Each button calls dismiss() first, then the matching listener
 * method if one is set.
 */
public class SelectPhotoXPopup extends BottomPopupView {
    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupSelectPicBinding.bind(getPopupImplView());
        binding.selectPhoto.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSelectPhoto();
            }
        });
        binding.takePhoto.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onTakePhoto();
            }
        });
    }

    private XpopupSelectPicBinding binding;
    private PhotoSelectListener listener;
    public SelectPhotoXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return  R.layout.xpopup_select_pic;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }
    @Override
    protected int getMaxWidth() {
        return 0;
    }

    /**
     * With a null listener both buttons still call dismiss().
     */
    public void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    /**
     * onSelectPhoto pairs with the selectPhoto button and onTakePhoto with the takePhoto button.
     * Each fires after the popup has started dismissing.
     */
    public interface PhotoSelectListener{
        void onSelectPhoto();
        void onTakePhoto();
    }
}
