/*
 * Centered quit-confirmation popup whose cancel and confirm buttons each dismiss and then notify
 * an optional QuitListener. When AppPreferences allows default ads, onCreate() asks
 * GMFeedADManager for a native feed ad. The first ad returned is rendered, and on render success
 * its express view replaces the message view in the ad container. The rendered ad is kept in
 * nativeAd so that either a dislike choice or onDestroy() can destroy it, and each path clears the
 * field afterward.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.elvivan.gromore.GMFeedADManager;
import com.elvivan.module.common.databinding.AdMessageBoxBinding;
import com.elvivan.module.common.util.AppPreferences;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

import me.charity.core.R;

/**
 * Center popup with cancel and confirm buttons, plus a native feed ad that is loaded each time onCreate()
 * runs.
 */
public class QuitXpopup extends CenterPopupView {

    private AdMessageBoxBinding binding;

    private QuitListener listener;

    private FragmentActivity activity;

    private GMNativeAd nativeAd;

    public QuitXpopup(@NonNull Context context) {
        super(context);
        // The cast throws ClassCastException for any context that is not a FragmentActivity, so
        // the popup must be built with an activity; the ad manager and the dislike callback both
        // use it.
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = AdMessageBoxBinding.bind(getPopupImplView());
        binding.xpopupCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        binding.xpopupSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before onConfirm, as it runs before onCancel on the cancel button.
                dismiss();

                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        loadFeedAd();
    }

    @Override
    protected int getImplLayoutId() {
        return com.elvivan.module.common.R.layout.ad_message_box;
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
        // However the popup closes, the ad it rendered goes with it.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    public void setListener(QuitListener listener) {
        this.listener = listener;
    }

    private void renderAd(GMNativeAd ad) {
        // Stored before rendering so that onDestroy() can release the ad even if rendering never
        // completes.
        nativeAd = ad;
        ad.setDislikeCallback(activity, new GMDislikeCallback() {
            @Override
            public void onShow() {
            }
            @Override
            public void onSelected(int position, @Nullable String value) {
                // Choosing a dislike reason empties and hides the container and destroys the ad.
                // Clearing nativeAd stops onDestroy() from destroying the same ad a second time.
                binding.adContainerView.removeAllViews();
                binding.adContainerView.setVisibility(View.GONE);
                ad.destroy();
                nativeAd = null;
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
        });

        ad.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdShow() {
            }
            @Override
            public void onAdClick() {
            }
            @Override
            public void onRenderSuccess(float width, float height) {
                // The message view is hidden only once the ad has rendered, so a failed render
                // leaves the text visible. removeAllViews drops any earlier express view before
                // the new one is added.
                binding.message.setVisibility(View.GONE);
                binding.adContainerView.setVisibility(View.VISIBLE);
                binding.adContainerView.removeAllViews();
                View expressView = ad.getExpressView();
                binding.adContainerView.addView(expressView);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }
        });

        ad.render();

    }

    private void loadFeedAd() {
        // With default ads turned off, no manager is created and the message view stays as laid
        // out.
        if (AppPreferences.isDefaultADShow()) {
            GMFeedADManager adManager = new GMFeedADManager(activity);
            adManager.setAdLoadCallback(new GMNativeAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull List<GMNativeAd> list) {
                    // An empty list shows nothing; otherwise only the first ad is rendered and any
                    // others are ignored.
                    if (list.isEmpty()) {
                        return;
                    }

                    renderAd(list.get(0));
                }

                @Override
                public void onAdLoadedFail(@NonNull AdError adError) {
                    // A load failure is only logged and leaves the popup as it is.
                    LogUtils.d(adError.toString());
                }
            });

            adManager.loadAd("YOUR_AD_UNIT_ID", R.dimen.dp_304);
        }
    }

    public interface QuitListener {
        void onConfirm();

        void onCancel();
    }
}
