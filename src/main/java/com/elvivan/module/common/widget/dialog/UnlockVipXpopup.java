/*
 * Centered unlock popup that shows either a looping video or a still image taken from an
 * UnLockPopWindowBean, with close, unlock and quick-play buttons. setPopupData decides the media
 * type and may run before or after onCreate(); updateMedia applies it once the views are bound.
 * Unlock and quick-play dismiss first and then call an optional UnlockVipListener, while close
 * only dismisses. Playback stops when the popup dismisses or when the media switches to an image.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.UnLockPopWindowBean;
import com.elvivan.module.common.databinding.XpopupUnlockVipBinding;
import com.lxj.xpopup.core.CenterPopupView;

import player.VodPlayer;

import me.charity.core.GlideApp;
import me.charity.core.extensions.ContextResourcesKt;

public class UnlockVipXpopup extends CenterPopupView {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    /**
     * style only picks the placeholder image. Any value other than STYLE_CUSTOM, not just
     * STYLE_SIZE, gets the size placeholder.
     */
    public static final int STYLE_CUSTOM = 1;
    public static final int STYLE_SIZE = 2;

    /**
     * The video URL, or the image URL when mediaType is TYPE_IMAGE.
     */
    private String mediaUrl;
    /**
     * Stays at 0, which is TYPE_IMAGE, until setPopupData receives a bean.
     */
    private int mediaType;
    private int style;

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupUnlockVipBinding.bind(getPopupImplView());
        binding.close.setOnClickListener(v -> dismiss());
        binding.unlock.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onUnlock();
            }
        });
        binding.quickPlay.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onQuickPlay();
            }
        });
        // Clipping to the outline rounds the video's corners with the dp_16 radius from resources.
        // The outline uses the view's current width and height each time it is requested.
        binding.videoView.setClipToOutline(true);
        binding.videoView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), ContextResourcesKt.getContextDimension(getContext(), me.charity.core.R.dimen.dp_16));
            }
        });

        updateMedia();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        binding.videoView.stopPlay();
    }

    private void updateMedia() {
        if (mediaType == TYPE_IMAGE) {
            binding.imageBg.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.GONE);
            // A video shown before stops with the switch to a picture.
            binding.videoView.stopPlay();
            GlideApp.with(getContext()).load(mediaUrl).placeholder(style == STYLE_CUSTOM ? R.mipmap.xpopup_ic_custm_bg : R.mipmap.xpopup_ic_size_bg).into(binding.imageBg);
        } else {
            binding.imageBg.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);
            // A new VodPlayer is created on every video update, so calling setPopupData twice with
            // videos attaches a new player each time.
            VodPlayer player = new VodPlayer(getContext());
            binding.videoView.setTXVodPlayer(player);
            binding.videoView.setLoop(true);
            binding.videoView.startPlay(mediaUrl);
        }
    }

    private XpopupUnlockVipBinding binding;
    private UnlockVipListener listener;

    public UnlockVipXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_unlock_vip;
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
     * A null bean keeps the previous URL and media type but still updates style. Before onCreate() has
     * bound the views, the values are only stored and onCreate() applies them.
     */
    public void setPopupData(UnLockPopWindowBean bean, int style) {
        if (bean != null) {
            // A non-empty video takes priority over the image. For example, an empty video with an
            // image URL gives TYPE_IMAGE, and a bean with both set gives TYPE_VIDEO.
            if (!TextUtils.isEmpty(bean.video)) {
                mediaUrl = bean.video;
                mediaType = TYPE_VIDEO;
            } else {
                mediaUrl = bean.image;
                mediaType = TYPE_IMAGE;
            }
        }
        this.style = style;
        if (binding == null) {
            return;
        }
        updateMedia();
    }

    public void setListener(UnlockVipListener listener) {
        this.listener = listener;
    }

    public interface UnlockVipListener {
        void onUnlock();
        void onQuickPlay();
    }
}
