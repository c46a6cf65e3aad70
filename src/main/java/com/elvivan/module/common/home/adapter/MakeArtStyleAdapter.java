/*
 * Shows the list of styles with one highlighted choice. The selection is kept twice, in
 * selectedPosition and in each StyleBean's isSelected flag. selectPosition updates both and sends
 * partial-change payloads. The three-argument convert applies those payloads by toggling only the
 * check image and the name gradient, while the full convert redraws image, name and state from the
 * flag.
 */
package com.elvivan.module.common.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import bindings.ViewHolderBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.StyleBean;
import com.elvivan.module.common.databinding.MakeArtStyleListItemBinding;

import java.util.List;

import me.charity.core.GlideApp;
import me.charity.core.extensions.TextViewGradientKt;

/**
 * @description: 风格adapter
 */
public class MakeArtStyleAdapter extends BaseQuickAdapter<StyleBean, BaseViewHolder> {
    /**
     * Payload codes passed to notifyItemChanged and read back in the payload convert; it ignores
     * any other value.
     */
    public static final int PAYLOAD_SELECTED = 1;
    public static final int PAYLOAD_DESELECTED = 2;
    
    /**
     * Starts at 0, so on the first selectPosition call the first style is treated as the previous
     * selection, even if its flag was never set.
     */
    private int selectedPosition = 0;

    public MakeArtStyleAdapter() {
        super(R.layout.make_art_style_list_item);
    }

    /**
     * A selected name gets the theme start-to-end gradient; otherwise any gradient is removed, so
     * a reused view does not keep it.
     */
    private void updateTextStyle(AppCompatTextView nameTextView, boolean isSelected) {
        if (isSelected) {
            TextViewGradientKt.setLinearGradientColorRes(nameTextView,
                    com.elvivan.module.res.R.color.c_theme_start_color,
                    com.elvivan.module.res.R.color.c_theme_end_color);
        } else {
            TextViewGradientKt.clearGradient(nameTextView);
        }
    }

    public void selectPosition(int position) {
        // The items are marked here too: one not bound to a view gets no payload bind.
        StyleBean previous = getItemOrNull(selectedPosition);
        StyleBean selected = getItemOrNull(position);
        if (previous != null) {
            previous.isSelected = false;
        }
        if (selected != null) {
            selected.isSelected = true;
        }
        // Example: moving from 0 to 3 sends DESELECTED to row 0 and SELECTED to row 3. If position
        // equals the current one, both payloads reach the same row, and both the flags and the
        // payloads leave it selected.
        notifyItemChanged(selectedPosition, PAYLOAD_DESELECTED);
        notifyItemChanged(position, PAYLOAD_SELECTED);
        selectedPosition = position;
    }

    @Override
    public void convert(BaseViewHolder holder, StyleBean item) {
        MakeArtStyleListItemBinding binding = ViewHolderBindings.getBinding(holder, MakeArtStyleListItemBinding::bind);
        GlideApp.with(getContext())
                .load(item.getImageUrl())
                .into(binding.image);
        binding.selectImage.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        binding.name.setText(item.name);
        updateTextStyle(binding.name, item.isSelected);
    }

    @Override
    public void convert(BaseViewHolder holder, StyleBean item, List list) {
        MakeArtStyleListItemBinding binding = ViewHolderBindings.getBinding(holder, MakeArtStyleListItemBinding::bind);
        for (int i = 0; i < list.size(); i++) {
            switch ((Integer) list.get(i)) {
                case PAYLOAD_SELECTED:
                    item.isSelected = true;
                    break;
                case PAYLOAD_DESELECTED:
                    item.isSelected = false;
                    break;
                default:
                    break;
            }
            binding.selectImage.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
            updateTextStyle(binding.name, item.isSelected);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
