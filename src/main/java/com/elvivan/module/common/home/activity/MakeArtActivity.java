/*
 * A creation screen where the user writes a prompt, picks a tip label, a style and an image ratio,
 * optionally adds a reference image, and then moves on to the making page. Every choice is written
 * into mSourceData, the HomeRecycleViewBean that arrives with the intent and is passed on in the
 * bundle when making starts. initView builds the adapters and listeners and then asks the
 * presenter for hint text, tips and styles, whose results come back through the IView methods at
 * the end. Clicks and the photo actions run through single-click and permission aspects that call
 * the static bridge methods. In guide mode, guideStep drives a step-by-step overlay.
 */
package com.elvivan.module.common.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.dylanc.tracker.Tracker;
import com.hjq.toast.Toaster;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CustomTrackNode;
import com.elvivan.module.common.bean.FreeNumberBean;
import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.elvivan.module.common.bean.StyleBean;
import com.elvivan.module.common.bean.TipsBean;
import com.elvivan.module.common.bean.UnLockPopWindowBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.databinding.ActivityMakeArtBinding;
import com.elvivan.module.common.home.adapter.MakeArtStyleAdapter;
import com.elvivan.module.common.home.presenter.HomePresenter;
import com.elvivan.module.common.track.TrackKeys;
import com.elvivan.module.common.util.AppPreferences;
import com.elvivan.module.common.util.PictureSelectorUtil;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.elvivan.module.common.widget.dialog.SelectPhotoXPopup;
import com.elvivan.module.common.widget.dialog.UnlockVipXpopup;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.lxj.xpopup.XPopup;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.charity.core.GlideApp;
import me.charity.core.aop.Permissions;
import me.charity.core.aop.PermissionsAspect;
import me.charity.core.aop.SingleClick;
import me.charity.core.aop.SingleClickAspect;
import me.charity.core.aop.Weaving;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import me.charity.core.extensions.ContextResourcesKt;
import me.charity.core.frame.decoration.GridSpaceItemDecoration;

import contract.MakeArtContract;

import app.ui.extensions.RouteNavigationKt;

// ============================================================
// 制作页：提示词输入、风格与图片比例选择，以及引导模式下的分步引导。
// （XML: activity_make_art.xml）
// ============================================================
@AndroidEntryPoint
@Route(path = "/art/MakeArtActivity")
public class MakeArtActivity extends MakeArtActivityHiltBase<ActivityMakeArtBinding, MakeArtContract.IView, HomePresenter>
        implements MakeArtContract.IView {

    /**
     * Filled from the "data" extra and again in onNewIntent. initView replaces a null value with
     * an empty bean, so later code writes tips, style, image_type and background_img without null
     * checks.
     */
    @Autowired(name = "data")
    HomeRecycleViewBean mSourceData;

    // 引导模式下为 true：关闭页面时跳转到首页；否则直接关闭当前页。
    @Autowired(name = "isShowGuide")
    boolean isShowGuide;

    /**
     * Ratio codes stored in mSourceData.image_type. setImageType maps each one to its button, and
     * any other value leaves all three buttons unselected.
     */
    private static final int RATIO_169_TYPE = 0;
    private static final int RATIO_916_TYPE = 1;
    private static final int RATIO_11_TYPE = 2;
    /**
     * Threshold for asking before the prompt is replaced or cleared, for example 60 characters
     * asks and 30 does not. It is not an input limit; the watcher caps input at 300.
     */
    private static final int MAX_PROMPT_LENGTH = 50;

    //服务端下发的默认提示文案
    private String hintText;
    //会员弹窗是否由输入框触发（否则由高级设置触发）
    private boolean isInputMode;
    // 基础样式
    private MakeArtStyleAdapter styleAdapter;
    // 引导样式
    private MakeArtStyleAdapter guideStyleAdapter;
    /**
     * Both popups are created on first use and then reused, so their listeners are attached only
     * once.
     */
    private SelectPhotoXPopup photoPopup;
    private UnlockVipXpopup unlockPopup;
    // 输入框的字数监听，initView 每次重新设置
    private TextWatcher promptWatcher;

    /**
     * initView runs before loadMemberSpecial. It creates the adapters that the presenter callbacks
     * fill, and it starts the data loads itself.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the page node with the referrer keys; setPageName adds page_name "creation" to
        // every event of this page.
        Tracker.setPageTrackNode(this, TrackKeys.referrerKeys(), MakeArtActivity::setPageName);
        Tracker.putTrackNode(this, new CustomTrackNode());
        Tracker.postTrack(this, "creation_show");
        //初始化
        initView();
        mPresenter.loadMemberSpecial();
    }

    /**
     * Reads the extras from the new intent directly, with isShowGuide defaulting to false, then
     * reruns initView. That rebuilds the adapters and reloads all the data for the new source
     * bean.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mSourceData = (HomeRecycleViewBean) intent.getSerializableExtra("data");
        isShowGuide = intent.getBooleanExtra("isShowGuide", false);
        initView();
    }

    /**
     * Checked on every resume, so a membership change made on another page takes effect when the
     * user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 非会员时用遮罩拦截输入框点击，会员隐藏
        binding.editClickView.setVisibility(AppPreferences.isMember() ? View.GONE : View.VISIBLE);
    }

    /**
     * Track parameter builder used by the page node set in onCreate.
     */
    private static void setPageName(com.dylanc.tracker.TrackParams builder) {
        builder.put("page_name", "creation");
    }

    // 初始化控件、监听与入口数据（提示词、参考图、图片比例），并加载页面数据。
    private void initView() {
        // All these views share this activity as click listener, so every tap goes through onClick
        // and handleClick. guide0 to guide2 share one next-step id.
        setClickListeners(binding.changeKeysImage, binding.changeKeysText, binding.removeText,
                         binding.startMake, binding.openHighSetting, binding.size11, binding.size169,
                         binding.size916, binding.addPic, binding.close, binding.editClickView,
                         binding.blackView, binding.bottomBlack, binding.guide0.guideNextStep,
                         binding.guide1.guideNextStep, binding.guide2.guideNextStep, binding.styleEditClone);

        // 初始化高级设置按钮为未选中状态
        setAdvancedButtonState(binding.openHighSetting, false);

        // A fresh adapter on each initView run drops the earlier selection; showStyleList fills it
        // again once styles load.
        styleAdapter = new MakeArtStyleAdapter();
        binding.styleRecyclerview.setAdapter(styleAdapter);
        binding.styleRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        // onNewIntent runs initView again on the same views: the spacing is added only once.
        if (binding.styleRecyclerview.getItemDecorationCount() == 0) {
            binding.styleRecyclerview.addItemDecoration(new GridSpaceItemDecoration(this, me.charity.core.R.dimen.dp_5));
        }

        initGuide();

        // 高级设置面板与清空按钮默认隐藏
        binding.highLevelEditLayout.setVisibility(View.GONE);
        binding.removeText.setVisibility(View.GONE);
        // onNewIntent runs initView again: the watcher of the earlier run is taken off first.
        binding.styleEdit.removeTextChangedListener(promptWatcher);
        // Keeps the clear button and the counter in sync with the text. The setText on truncation
        // calls afterTextChanged again: pasting 320 characters shows the toast, cuts the text to
        // 300 and ends with "300/300".
        binding.styleEdit.addTextChangedListener(promptWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    binding.removeText.setVisibility(View.GONE);
                } else {
                    binding.removeText.setVisibility(View.VISIBLE);
                }
                if (text.length() > 300) {
                    Toaster.show("不能超过300字");
                    text = text.substring(0, 300);
                    binding.styleEdit.setText(text);
                }
                binding.textNum.setText(text.length() + "/300");
            }
        });
        // Setting the tips text goes through the watcher, so the counter and clear button match
        // the incoming prompt. An empty background_img skips the image load.
        if (mSourceData != null) {
            binding.styleEdit.setText(mSourceData.tips);
            if (!TextUtils.isEmpty(mSourceData.background_img)) {
                GlideApp.with(this)
                        .load(mSourceData.getImageUrl())
                        .into(binding.uploadImage);
            }
        } else {
            mSourceData = new HomeRecycleViewBean();
        }

        // Tip labels on the main screen post a tracking event with the tip id before applying the
        // tip.
        binding.keysLabel.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                label.setSelected(true);
                TipsBean tipsBean = (TipsBean) data;

                // 埋点：选择提示词。
                Tracker.updateTrackNode(MakeArtActivity.this, CustomTrackNode.class, node -> {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("creation_prompting_id", String.valueOf(tipsBean.id));
                    node.setParamsMap(params);
                });
                Tracker.postTrack(MakeArtActivity.this, "creation_prompting", CustomTrackNode.class);


                applyTip(tipsBean);
            }
        });

        // 引导提示
        binding.guideKeysLabel.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                label.setSelected(true);
                TipsBean tipsBean = (TipsBean) data;
                applyTip(tipsBean);
            }
        });

        styleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 埋点：选择风格。
                Tracker.updateTrackNode(MakeArtActivity.this, CustomTrackNode.class, node -> {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("creation_style_id", String.valueOf(styleAdapter.getItem(position).id));
                    node.setParamsMap(params);
                });
                Tracker.postTrack(MakeArtActivity.this, "creation_style", CustomTrackNode.class);


                selectStyle(position);
            }
        });

        // Applies the incoming ratio without the member check, so a ratio carried in the source
        // data is shown even to non-members.
        setImageType(mSourceData.image_type, false);

        // 进入页面加载接口
        mPresenter.loadCommonInfo();
        mPresenter.loadTipsText();//加载提示词
        mPresenter.loadTipsList();//加载提示标签列表
        mPresenter.loadStyleList();//加载风格列表
        // Has no effect unless isShowGuide is set; in guide mode the overlay starts at step 0.
        showGuideStep(0);
    }

    /**
     * Sets up overlays 1 to 3: titles and texts, downward arrows for steps 2 and 3, and a guide
     * style list that mirrors the main one. Step 3 has no next button, so it advances only by a
     * tap on the mask.
     */
    private void initGuide() {
        binding.guide1.guideTitle.setText(getString(R.string.guide_select_tips));
        binding.guide1.guideDesc.setText(getString(R.string.guide_select_tips_desc));

        binding.guide2.guideTitle.setText(getString(R.string.guide_select_style));
        binding.guide2.guideDesc.setText(getString(R.string.guide_select_style_desc));
        binding.guide2.sanjiaoImage.setVisibility(View.GONE);
        binding.guide2.sanjiaoImageDown.setVisibility(View.VISIBLE);
        guideStyleAdapter = new MakeArtStyleAdapter();
        binding.guideStyleRecyclerview.setAdapter(guideStyleAdapter);
        binding.guideStyleRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        if (binding.guideStyleRecyclerview.getItemDecorationCount() == 0) {
            binding.guideStyleRecyclerview.addItemDecoration(new GridSpaceItemDecoration(this, me.charity.core.R.dimen.dp_5));
        }

        // A style picked in the guide list is selected in both lists and written into the source
        // data.
        guideStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectStyle(position);
                guideStyleAdapter.selectPosition(position);
            }
        });

        binding.guide3.guideTitle.setText(getString(R.string.guide_click_make));
        binding.guide3.guideDesc.setText(getString(R.string.guide_click_desc));
        binding.guide3.sanjiaoImage.setVisibility(View.GONE);
        binding.guide3.sanjiaoImageDown.setVisibility(View.VISIBLE);
        binding.guide3.guideNextStep.setVisibility(View.GONE);
        // The step-3 background is resized to the dp_79 dimension in pixels.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.guide3.guideBgView.getLayoutParams();
        layoutParams.height = ContextResourcesKt.getContextDimensionPixelSize(this, me.charity.core.R.dimen.dp_79);
        binding.guide3.guideBgView.setLayoutParams(layoutParams);
    }

    /**
     * Current overlay step. It is raised by the next buttons and mask taps. Any value other than 0
     * to 3 closes the overlay.
     */
    private int guideStep;

    // 显示第 step 步引导；超出引导步骤时关闭遮罩。
    private void showGuideStep(int step) {
        if (!isShowGuide)
            return;
        guideStep = step;
        binding.blackView.setVisibility(View.VISIBLE);
        binding.bottomBlack.setVisibility(View.VISIBLE);
        binding.guideLayout0.setVisibility(View.GONE);
        binding.guideLayout1.setVisibility(View.GONE);
        binding.guideLayout2.setVisibility(View.GONE);
        binding.guide3.layout.setVisibility(View.GONE);
        binding.scrollView.setBackgroundColor(ColorUtils.getColor(R.color.black_60));
        switch (step) {
            case 0:
                binding.guideLayout0.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.guideLayout1.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.guideLayout2.setVisibility(View.VISIBLE);
                // Runs through the guide list's message queue after the step-2 layout is made
                // visible, copying the main list's selected style into the guide list.
                binding.guideStyleRecyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        guideStyleAdapter.selectPosition(styleAdapter.getSelectedPosition());
                    }
                });
                break;
            case 3:
                binding.guide3.layout.setVisibility(View.VISIBLE);
                binding.bottomBlack.setVisibility(View.GONE);
                break;
            default:
                binding.blackView.setVisibility(View.GONE);
                binding.bottomBlack.setVisibility(View.GONE);
                binding.scrollView.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
                break;
        }
    }

    // 应用提示词标签：填充文案并选中标签对应的风格。
    private void applyTip(TipsBean tipsBean) {
        if (tipsBean == null)
            return;
        setPromptText(tipsBean.tips_relation);
        int selectIndex = 0;
        if (!TextUtils.isEmpty(tipsBean.style)) {
            for (int i = 0; i < styleAdapter.getData().size(); i++) {
                StyleBean styleBean = styleAdapter.getItem(i);
                if (String.valueOf(styleBean.id).equals(tipsBean.style)) {
                    selectIndex = i;
                    break;
                }
            }
        }
        // The guide list is updated even when no styles are loaded. selectStyle then returns
        // early, because 0 is not below a size of 0.
        guideStyleAdapter.selectPosition(selectIndex);
        selectStyle(selectIndex);
    }

    // 开始制作：校验会员或免费次数后跳转到制作页。
    private void startMaking() {
        // 提示词标签未加载时不处理
        if (binding.keysLabel.getLabels().size() == 0) {
            return;
        }
        // 检查会员状态
        if (!AppPreferences.isMember() && !AppPreferences.hasFreeCount()) {
            //跳转到vip中心
            openVipCenter();
            return;
        }
        // 从输入框获取提示词
        fillPromptFromInput();
        // 跳转到制作工作台
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mSourceData);
        // The bundle carries the whole source bean, with the final prompt, style, ratio and
        // reference image, to the making page.
        RouteNavigationKt.navigateFromActivity(this, "/art/ArtMakingActivity", bundle, false);
    }

    // 将输入框内容写入数据源；为空时依次使用默认提示文案、第一个提示词标签。
    private void fillPromptFromInput() {
        String text = binding.styleEdit.getText().toString();
        if (TextUtils.isEmpty(text)){
           if(!TextUtils.isEmpty(hintText)){
               text = hintText;
           }else {
               if (binding.keysLabel.getLabels().size() != 0) {
                   TipsBean tipsBean = (TipsBean) binding.keysLabel.getLabels().get(0);
                   if (tipsBean != null) {
                       text = tipsBean.tips_relation;
                   }
               }
           }
        }
        mSourceData.tips = text;
        // If no style was chosen, the first loaded style, if any, is used.
        if (TextUtils.isEmpty(mSourceData.style)) {
            StyleBean styleBean = styleAdapter.getItemOrNull(0);
            if (styleBean != null) {
                mSourceData.style = styleBean.name;
            }
        }
    }


    // 根据图片比例切换制作尺寸，控制按钮选中态与数据源字段。
    private void setImageType(int ratioType, boolean checkMember) {
        if (checkMember && !AppPreferences.isMember()) {
            openVipCenter();
            return;
        }
        // The ratio is stored first; then all three buttons are reset, and only the matching one
        // gets the selected gradient.
        mSourceData.image_type = ratioType;
        setImageTypeButtonState(binding.size11, false);
        setImageTypeButtonState(binding.size169, false);
        setImageTypeButtonState(binding.size916, false);
        switch (ratioType) {
            case RATIO_169_TYPE:
                setImageTypeButtonState(binding.size169, true);
                break;
            case RATIO_916_TYPE:
                setImageTypeButtonState(binding.size916, true);
                break;
            case RATIO_11_TYPE:
                setImageTypeButtonState(binding.size11, true);
                break;
            default:
                break;
        }
    }

    // 选中风格并写入数据源。
    private void selectStyle(int position) {
        if (position >= styleAdapter.getData().size()) {
            return;
        }
        StyleBean styleBean = styleAdapter.getItem(position);
        if (styleBean != null) {
            mSourceData.style = styleBean.name;
        }
        styleAdapter.selectPosition(position);
    }

    // 更新编辑框文案，已有较长文案时先弹窗确认是否替换。
    private void setPromptText(String tipsRelation) {
        if (TextUtils.isEmpty(tipsRelation))
            return;
        if (binding.styleEdit.getText().toString().length() > MAX_PROMPT_LENGTH) {
            MessageXPopup xPopup = new MessageXPopup(this);
            xPopup.setContent(getString(R.string.messagebox_title_tips),
                    getString(R.string.messagebox_desc_click_tips),
                    getString(R.string.messagebox_cancel),
                    getString(R.string.messagebox_ok));
            xPopup.setOnMessageClickListener(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    if (aBoolean) {
                        binding.styleEdit.setText(tipsRelation);
                    }
                    return null;
                }
            });
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(xPopup)
                    .show();
        } else {
            binding.styleEdit.setText(tipsRelation);
            binding.styleEdit.setSelection(tipsRelation.length());
        }
    }

    // 会员时将光标移到文案末尾，否则弹出会员解锁提示。
    private void onEditClick() {
        if (AppPreferences.isMember()) {
            String str = binding.styleEdit.getText().toString();
            binding.styleEdit.setSelection(str.length());
        } else {
            isInputMode = true;
            Tracker.postTrack(this, "creation_input_show");
            mPresenter.loadShowFile(1);
        }
    }

    //vip中心
    private void openVipCenter() {
        Bundle bundle = new Bundle();
        bundle.putString("orderFrom", "make_art");
        RouteNavigationKt.navigateFromActivity(this, "/mine/VIPCenterActivity", bundle, false);
    }

    // 按控件 id 分发点击事件。
    @SingleClick
    @Override
    public void onClick(View view) {
        // The click goes to SingleClickAspect with a closure and the @SingleClick annotation. The
        // closure reaches handleClick only when the aspect lets the call proceed.
        SingleClickAspect.aspectOf().aroundJoinPoint(new MakeArtActivityClickAdvice(new Object[]{this, view, Factory.makeJP(null, this, this, view)}).linkClosureAndJoinPoint(69648),
                Weaving.annotationOf(MakeArtActivity.class, "onClick", SingleClick.class));
    }

    // The bodies of the woven methods: their closures run them once the aspect lets the call through.
    static void handleClick(MakeArtActivity activity, View view, JoinPoint joinPoint) {
        activity.handleClick(view);
    }

    static void onFileSelectAdvice(MakeArtActivity activity, JoinPoint joinPoint) {
        activity.pickFromGallery();
    }

    static void onCameraAdvice(MakeArtActivity activity, JoinPoint joinPoint) {
        activity.takePhoto();
    }

    /**
     * Dispatches by view id. Several views share one branch: both refresh views, the three next
     * buttons, and both masks.
     */
    private void handleClick(View view) {
        int id = view.getId();

        if (id == R.id.change_keys_image || id == R.id.change_keys_text) {
            // The refresh icon spins until showTipsList clears the animation one second after new
            // labels arrive.
            startLoadingAnimation();
            mPresenter.loadTipsList();
        } else if (id == R.id.close) {
            closeOrGoHome();
        } else if (id == R.id.open_high_setting) {
            toggleAdvancedSettings();
        } else if (id == R.id.remove_text) {
            clearInput();
        } else if (id == R.id.size_11) {
            setImageType(RATIO_11_TYPE, true);
        } else if (id == R.id.size_169) {
            setImageType(RATIO_169_TYPE, true);
        } else if (id == R.id.size_916) {
            setImageType(RATIO_916_TYPE, true);
        } else if (id == R.id.add_pic) {
            showAddPhotoPopup();
        } else if (id == R.id.start_make) {
            Tracker.postTrack(this, "creation_make_click");
            // Step 5 closes the guide overlay before making starts; it has no effect outside guide
            // mode.
            showGuideStep(5);
            startMaking();
        } else if (id == R.id.edit_click_view) {
            onEditClick();
        } else if (id == R.id.style_edit_clone) {
            showGuideStep(1);
        } else if (id == R.id.guide_next_step) {
            // For example, tapping next at step 0 shows step 1, and at step 2 shows step 3.
            showGuideStep((++guideStep));
        } else if (id == R.id.black_view || id == R.id.bottom_black) {
            // Mask taps do not advance steps 1 and 2, which use their next buttons. At step 3, a
            // tap raises the step to 4, which closes the overlay and starts making.
            if (guideStep != 1 && guideStep != 2) {
                showGuideStep((++guideStep));
                if (guideStep == 4) {
                    startMaking();
                }
            }
        }
    }

    // 检查会员用户，控制高级设置开关，按钮状态与可选项。
    private void toggleAdvancedSettings() {
        if (!AppPreferences.isMember()) {
            isInputMode = false;
            Tracker.postTrack(this, "creation_advanced_show");
            mPresenter.loadShowFile(2);
        } else {
            boolean isSelected = binding.openHighSetting.isSelected();
            if (isSelected) {
                binding.openHighSetting.setText(getString(R.string.open_high_level_setting));
                binding.highLevelEditLayout.setVisibility(View.GONE);
            } else {
                binding.openHighSetting.setText(getString(R.string.close_high_level_setting));
                binding.highLevelEditLayout.setVisibility(View.VISIBLE);
            }
            setAdvancedButtonState(binding.openHighSetting, !isSelected);
        }
    }

    //启动加载动画
    private void startLoadingAnimation() {
        // 创建RotateAnimation对象，指定旋转角度与旋转中心
        RotateAnimation rotateAnimation = new RotateAnimation(0, -360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置重复次数为-1，表示无限循环
        rotateAnimation.setRepeatCount(-1);

        // 创建Interpolator对象，指定插值器类型
        Interpolator interpolator = new LinearInterpolator();
        // 设置旋转时间和插值器
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(interpolator);
        binding.changeKeysImage.startAnimation(rotateAnimation);
    }

    // 显示会员解锁弹窗，处理订阅与试用点击。
    private void showUnlockPopup(UnLockPopWindowBean unLockPopWindowBean, int type) {
        if (unlockPopup == null) {
            unlockPopup = new UnlockVipXpopup(this);
            unlockPopup.setListener(new UnlockVipXpopup.UnlockVipListener() {
                @Override
                public void onUnlock() {
                    if (isInputMode) {
                        Tracker.postTrack(MakeArtActivity.this, "creation_input_subscribe_click");
                    } else {
                        Tracker.postTrack(MakeArtActivity.this, "creation_advanced_subscribe_click");
                    }
                    openVipCenter();
                }

                @Override
                public void onQuickPlay() {
                    if (isInputMode) {
                        Tracker.postTrack(MakeArtActivity.this, "creation_input_try_click");
                    } else {
                        Tracker.postTrack(MakeArtActivity.this, "creation_advanced_try_click");
                        // The advanced entry scrolls the page back to the top before the first tip
                        // is applied.
                        binding.scrollView.scrollTo(0, 0);
                    }
                    // Selects and applies the first tip label; with no label loaded there is
                    // nothing to apply.
                    if (binding.keysLabel.getLabels().size() == 0) {
                        return;
                    }
                    binding.keysLabel.setSelects(0);
                    TipsBean tipsBean = (TipsBean) binding.keysLabel.getLabels().get(0);
                    applyTip(tipsBean);
                }
            });
        }
        unlockPopup.setPopupData(unLockPopWindowBean, type);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(unlockPopup)
                .show();
    }

    // 弹出底部菜单让用户选择上传照片或拍照，封装 SelectPhotoXPopup 的回调逻辑。
    private void showAddPhotoPopup() {
        if (!AppPreferences.isMember()) {
            openVipCenter();
            return;
        }
        if (photoPopup == null) {
            photoPopup = new SelectPhotoXPopup(this);
            photoPopup.setListener(new SelectPhotoXPopup.PhotoSelectListener() {
                @Override
                public void onSelectPhoto() {
                    startGallery();
                }

                @Override
                public void onTakePhoto() {
                    startCamera();
                }
            });
        }
        new XPopup.Builder(this)
                .asCustom(photoPopup)
                .show();
    }

    // 清空编辑框内容；文案较长时先弹窗确认。
    private void clearInput() {
        if (binding.styleEdit.getText().toString().length() > MAX_PROMPT_LENGTH) {
            MessageXPopup xPopup = new MessageXPopup(this);
            xPopup.setContent("提示", "这步操作将删除当前输入框内的文案，是否确认删除？", "取消", "确认");
            xPopup.setOnMessageClickListener(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    if (aBoolean) {
                        binding.styleEdit.setText("");
                    }
                    return null;
                }
            });
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(xPopup)
                    .show();
        } else {
            binding.styleEdit.setText("");
        }
    }

    // 设置高级设置按钮状态：未选中时显示渐变色，选中时清除渐变。
    private void setAdvancedButtonState(androidx.appcompat.widget.AppCompatTextView button, boolean selected) {
        button.setSelected(selected);
        if (selected) {
            me.charity.core.extensions.TextViewGradientKt.clearGradient(button);
        } else {
            me.charity.core.extensions.TextViewGradientKt.setLinearGradientColorRes(button, 
                com.elvivan.module.res.R.color.c_theme_start_color, com.elvivan.module.res.R.color.c_theme_end_color);
        }
    }

    // 设置图片比例按钮状态，统一渐变色样式。
    private void setImageTypeButtonState(androidx.appcompat.widget.AppCompatTextView button, boolean selected) {
        button.setSelected(selected);
        if (selected) {
            me.charity.core.extensions.TextViewGradientKt.setLinearGradientColorRes(button,
                com.elvivan.module.res.R.color.c_theme_start_color, com.elvivan.module.res.R.color.c_theme_end_color);
        } else {
            me.charity.core.extensions.TextViewGradientKt.clearGradient(button);
        }
    }

    //从相册选择图片
    @Permissions({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    private void startGallery() {
        PermissionsAspect.aspectOf().aroundPermissionCheck(new MakeArtActivityFileSelectAdvice(new Object[]{this, Factory.makeJP(null, this, this)}).linkClosureAndJoinPoint(69648),
                Weaving.annotationOf(MakeArtActivity.class, "startGallery", Permissions.class));
    }

    private void pickFromGallery() {
        // The chosen image is compressed and uploaded by AddImagePathCallback through the
        // presenter.
        PictureSelectorUtil.startGallery(this, new AddImagePathCallback(this));
    }

    //打开相机
    @Permissions({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    private void startCamera() {
        // Same permission path as startGallery; its closure ends in takePhoto through
        // onCameraAdvice.
        PermissionsAspect.aspectOf().aroundPermissionCheck(new MakeArtActivityCameraAdvice(new Object[]{this, Factory.makeJP(null, this, this)}).linkClosureAndJoinPoint(69648),
                Weaving.annotationOf(MakeArtActivity.class, "startCamera", Permissions.class));
    }

    /**
     * Opens the camera in image mode. CameraResultCallback compresses and uploads the photo.
     */
    private void takePhoto() {
        PictureSelector
                .create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new CameraResultCallback(this));
    }

    @Override
    public void showHintText(String hintText) {
        if (TextUtils.isEmpty(hintText))
            return;
        this.hintText = hintText;
        if (TextUtils.isEmpty(binding.styleEdit.getText().toString())) {
            binding.styleEdit.setHint(hintText);
        }
    }

    // 将服务端返回的标签列表映射到 LabelsView，展示提示词选项。
    @Override
    public void showTipsList(List<TipsBean> list) {
        if (list == null || list.size() == 0)
            return;
        binding.keysLabel.setLabels(list, new LabelsView.LabelTextProvider<TipsBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, TipsBean data) {
                return data.name;
            }
        });

        binding.guideKeysLabel.setLabels(list, new LabelsView.LabelTextProvider<TipsBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, TipsBean data) {
                if (position == 0) {
                    label.setSelected(true);
                }
                return data.name;
            }
        });
        // 停止动画
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.changeKeysImage.clearAnimation();
                    }
                }, 1000);
    }

    // 同步服务端的风格列表，并选中数据源中已有的风格。
    @Override
    public void showStyleList(List<StyleBean> list) {
        if (list == null || list.size() == 0)
            return;
        styleAdapter.setList(list);
        guideStyleAdapter.setList(list);
        // 选择当前风格
        if (!TextUtils.isEmpty(mSourceData.style)) {
            for (int i = 0; i < list.size(); i++) {
                StyleBean styleBean = list.get(i);
                if (styleBean.name.equals(mSourceData.style)) {
                    styleAdapter.selectPosition(i);
                    break;
                }
            }
        }
    }

    // 参考图上传后记录地址并展示，有预览地址时优先展示预览图。
    @Override
    public void showReferenceImage(String referenceUrl, String previewUrl) {
        if (referenceUrl == null || referenceUrl.length() == 0)
            return;
        mSourceData.background_img = referenceUrl;
        if (TextUtils.isEmpty(previewUrl)) {
            GlideApp.with(this)
                    .load(referenceUrl)
                    .into(binding.uploadImage);
        } else {
            GlideApp.with(this)
                    .load(previewUrl)
                    .into(binding.uploadImage);
        }
    }

    // 按类型（1 输入框，2 高级设置）弹出会员解锁弹窗。
    @Override
    public void showUnlockPopWindow(UnLockPopWindowBean unLockPopWindowBean, int tag) {
        if (tag == 1) {
            showUnlockPopup(unLockPopWindowBean, 1);
        } else if (tag == 2) {
            showUnlockPopup(unLockPopWindowBean, 2);
        }
    }

    // 引导模式下返回首页，否则直接关闭当前页。
    private void closeOrGoHome() {
        if (isShowGuide) {
            RouteNavigationKt.navigateFromActivity(this, "/app/entrance/MainActivity", null, true);
        } else {
            finish();
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * The default back handling is not called, so back behaves exactly like the close button.
     */
    @Override
    public void onBackPressed() {
        closeOrGoHome();
    }

    // 保存服务端返回的用户信息。
    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
        // A null user info leaves the stored preferences unchanged.
        if (userInfoBean != null) {
            AppPreferences.applyUserInfo(true, userInfoBean);
        }
    }

    // 保存服务端返回的免费次数配置。
    @Override
    public void onFreeNumberLoaded(FreeNumberBean bean) {
        // The free-count config is stored for the check in startMaking.
        AppPreferences.applyFreeNumberConfig(bean);
    }
}
