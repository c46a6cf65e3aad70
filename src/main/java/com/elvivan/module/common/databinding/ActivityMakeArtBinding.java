/*
 * Maps the activity_make_art layout to typed view references. inflate builds the view tree without
 * attaching it, optionally adds it to a parent, and hands the root to bind. bind looks up every
 * required child by resource ID in a fixed order and wraps the four guide_ views in their own
 * GuideDownLayoutBinding. Only after all of that does it call the private constructor, so an
 * instance exists only when every lookup succeeded. The first missing view stops the search and
 * raises a NullPointerException naming its ID, and the root itself must be a ConstraintLayout
 * because bind casts it before construction.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.elvivan.module.common.R;

import me.charity.core.frame.XNestedScrollView;
import me.charity.core.frame.XRecyclerView;

/**
 * Holds one final reference per bound view. Each is set once in the constructor and never
 * reassigned, so the binding stays tied to the single view tree that was passed to bind.
 */
public final class ActivityMakeArtBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPic;

  @NonNull
  public final View blackView;

  @NonNull
  public final View bottomBlack;

  @NonNull
  public final ImageView changeKeysImage;

  @NonNull
  public final TextView changeKeysText;

  @NonNull
  public final TextView choiseStyle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View editClickView;

  /**
   * Unlike the plain view fields, guide0 to guide3 hold binding objects built from the included
   * views by GuideDownLayoutBinding.bind, so the views inside each include are reached through
   * these objects rather than directly.
   */
  @NonNull
  public final GuideDownLayoutBinding guide0;

  @NonNull
  public final GuideDownLayoutBinding guide1;

  @NonNull
  public final GuideDownLayoutBinding guide2;

  @NonNull
  public final GuideDownLayoutBinding guide3;

  @NonNull
  public final ImageView guideChangeKeysImage;

  @NonNull
  public final TextView guideChangeKeysText;

  @NonNull
  public final TextView guideChoiseStyle;

  @NonNull
  public final LabelsView guideKeysLabel;

  @NonNull
  public final ConstraintLayout guideLayout0;

  @NonNull
  public final ConstraintLayout guideLayout1;

  @NonNull
  public final ConstraintLayout guideLayout2;

  @NonNull
  public final TextView guideRecommendText;

  @NonNull
  public final XRecyclerView guideStyleRecyclerview;

  @NonNull
  public final ConstraintLayout highLevelEditLayout;

  @NonNull
  public final LabelsView keysLabel;

  @NonNull
  public final AppCompatTextView openHighSetting;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final ImageView removeText;

  @NonNull
  public final XNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView size11;

  @NonNull
  public final AppCompatTextView size169;

  @NonNull
  public final AppCompatTextView size916;

  @NonNull
  public final TextView sizeSelection;

  @NonNull
  public final TextView startMake;

  @NonNull
  public final EditText styleEdit;

  @NonNull
  public final TextView styleEditClone;

  @NonNull
  public final XRecyclerView styleRecyclerview;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final ImageFilterView uploadImage;

  /**
   * Private, so bind is the only way to build an instance; it receives references that bind has
   * already checked for null, which is what keeps the NonNull annotations on the fields true.
   */
  private ActivityMakeArtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPic,
      @NonNull View blackView, @NonNull View bottomBlack, @NonNull ImageView changeKeysImage,
      @NonNull TextView changeKeysText, @NonNull TextView choiseStyle, @NonNull ImageView close,
      @NonNull View editClickView, @NonNull GuideDownLayoutBinding guide0,
      @NonNull GuideDownLayoutBinding guide1, @NonNull GuideDownLayoutBinding guide2,
      @NonNull GuideDownLayoutBinding guide3, @NonNull ImageView guideChangeKeysImage,
      @NonNull TextView guideChangeKeysText, @NonNull TextView guideChoiseStyle,
      @NonNull LabelsView guideKeysLabel, @NonNull ConstraintLayout guideLayout0,
      @NonNull ConstraintLayout guideLayout1, @NonNull ConstraintLayout guideLayout2,
      @NonNull TextView guideRecommendText, @NonNull XRecyclerView guideStyleRecyclerview,
      @NonNull ConstraintLayout highLevelEditLayout, @NonNull LabelsView keysLabel,
      @NonNull AppCompatTextView openHighSetting, @NonNull TextView recommendText,
      @NonNull TextView referenceText, @NonNull ImageView removeText,
      @NonNull XNestedScrollView scrollView, @NonNull AppCompatTextView size11,
      @NonNull AppCompatTextView size169, @NonNull AppCompatTextView size916,
      @NonNull TextView sizeSelection, @NonNull TextView startMake, @NonNull EditText styleEdit,
      @NonNull TextView styleEditClone, @NonNull XRecyclerView styleRecyclerview,
      @NonNull TextView textNum, @NonNull ImageFilterView uploadImage) {
    // The argument order must match the call in bind exactly: many neighbouring parameters share a
    // type (three AppCompatTextView size views, a run of TextViews), so a swapped pair would still
    // compile but bind the wrong view to a field.
    this.rootView = rootView;
    this.addPic = addPic;
    this.blackView = blackView;
    this.bottomBlack = bottomBlack;
    this.changeKeysImage = changeKeysImage;
    this.changeKeysText = changeKeysText;
    this.choiseStyle = choiseStyle;
    this.close = close;
    this.editClickView = editClickView;
    this.guide0 = guide0;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guideChangeKeysImage = guideChangeKeysImage;
    this.guideChangeKeysText = guideChangeKeysText;
    this.guideChoiseStyle = guideChoiseStyle;
    this.guideKeysLabel = guideKeysLabel;
    this.guideLayout0 = guideLayout0;
    this.guideLayout1 = guideLayout1;
    this.guideLayout2 = guideLayout2;
    this.guideRecommendText = guideRecommendText;
    this.guideStyleRecyclerview = guideStyleRecyclerview;
    this.highLevelEditLayout = highLevelEditLayout;
    this.keysLabel = keysLabel;
    this.openHighSetting = openHighSetting;
    this.recommendText = recommendText;
    this.referenceText = referenceText;
    this.removeText = removeText;
    this.scrollView = scrollView;
    this.size11 = size11;
    this.size169 = size169;
    this.size916 = size916;
    this.sizeSelection = sizeSelection;
    this.startMake = startMake;
    this.styleEdit = styleEdit;
    this.styleEditClone = styleEditClone;
    this.styleRecyclerview = styleRecyclerview;
    this.textNum = textNum;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and stored, which is the top of the tree
    // that inflate produced.
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout parameters for the
   * root, so the root's own layout_ size attributes are not applied until the view is added to
   * some parent.
   */
  @NonNull
  public static ActivityMakeArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand. This lets
   * parent, when given, still supply layout parameters, while the binding is built from the
   * layout's own root rather than from parent. Passing attachToParent true with a null parent
   * fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityMakeArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_make_art, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if a lookup fails the exception is thrown with the
      // root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all the required IDs, not only one produced by inflate.
   * Lookups run in declaration order, so when several views are missing the message names only the
   * first; for example, if both close and start_make are absent, it reports close.
   */
  @NonNull
  public static ActivityMakeArtBinding bind(@NonNull View rootView) {
    // The ID of the first view not found is kept for the error message.
    int id;
    // The labeled block lets each failed lookup break straight to the throw below, skipping the
    // return; id then still holds the ID that was just tried.
    missingId: {
      // findChildViewById searches below rootView, and its result is assigned to the declared
      // type. An ID that resolves to a view of a different class therefore surfaces as a
      // ClassCastException at that assignment, not as the missing-view error.
      id = R.id.add_pic;
      ImageView addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.black_view;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.bottom_black;
      View bottomBlack = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlack == null) {
        break missingId;
      }

      id = R.id.change_keys_image;
      ImageView changeKeysImage = ViewBindings.findChildViewById(rootView, id);
      if (changeKeysImage == null) {
        break missingId;
      }

      id = R.id.change_keys_text;
      TextView changeKeysText = ViewBindings.findChildViewById(rootView, id);
      if (changeKeysText == null) {
        break missingId;
      }

      id = R.id.choise_style;
      TextView choiseStyle = ViewBindings.findChildViewById(rootView, id);
      if (choiseStyle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_click_view;
      View editClickView = ViewBindings.findChildViewById(rootView, id);
      if (editClickView == null) {
        break missingId;
      }

      // Each guide_ ID is fetched as a plain View because the next step wraps it in its own
      // binding type.
      id = R.id.guide_0;
      View guide0 = ViewBindings.findChildViewById(rootView, id);
      if (guide0 == null) {
        break missingId;
      }
      // This nested bind works on the included view's subtree. Because it runs in the middle of
      // the sequence, any exception it throws ends this bind before the later IDs are checked.
      GuideDownLayoutBinding binding_guide0 = GuideDownLayoutBinding.bind(guide0);

      id = R.id.guide_1;
      View guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }
      GuideDownLayoutBinding binding_guide1 = GuideDownLayoutBinding.bind(guide1);

      id = R.id.guide_2;
      View guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }
      GuideDownLayoutBinding binding_guide2 = GuideDownLayoutBinding.bind(guide2);

      id = R.id.guide_3;
      View guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }
      GuideDownLayoutBinding binding_guide3 = GuideDownLayoutBinding.bind(guide3);

      id = R.id.guide_change_keys_image;
      ImageView guideChangeKeysImage = ViewBindings.findChildViewById(rootView, id);
      if (guideChangeKeysImage == null) {
        break missingId;
      }

      id = R.id.guide_change_keys_text;
      TextView guideChangeKeysText = ViewBindings.findChildViewById(rootView, id);
      if (guideChangeKeysText == null) {
        break missingId;
      }

      id = R.id.guide_choise_style;
      TextView guideChoiseStyle = ViewBindings.findChildViewById(rootView, id);
      if (guideChoiseStyle == null) {
        break missingId;
      }

      id = R.id.guide_keys_label;
      LabelsView guideKeysLabel = ViewBindings.findChildViewById(rootView, id);
      if (guideKeysLabel == null) {
        break missingId;
      }

      id = R.id.guide_layout_0;
      ConstraintLayout guideLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout0 == null) {
        break missingId;
      }

      id = R.id.guide_layout_1;
      ConstraintLayout guideLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout1 == null) {
        break missingId;
      }

      id = R.id.guide_layout_2;
      ConstraintLayout guideLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout2 == null) {
        break missingId;
      }

      id = R.id.guide_recommend_text;
      TextView guideRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (guideRecommendText == null) {
        break missingId;
      }

      id = R.id.guide_style_recyclerview;
      XRecyclerView guideStyleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (guideStyleRecyclerview == null) {
        break missingId;
      }

      id = R.id.high_level_edit_layout;
      ConstraintLayout highLevelEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (highLevelEditLayout == null) {
        break missingId;
      }

      id = R.id.keys_label;
      LabelsView keysLabel = ViewBindings.findChildViewById(rootView, id);
      if (keysLabel == null) {
        break missingId;
      }

      id = R.id.open_high_setting;
      AppCompatTextView openHighSetting = ViewBindings.findChildViewById(rootView, id);
      if (openHighSetting == null) {
        break missingId;
      }

      id = R.id.recommend_text;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.reference_text;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.remove_text;
      ImageView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      XNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.size_11;
      AppCompatTextView size11 = ViewBindings.findChildViewById(rootView, id);
      if (size11 == null) {
        break missingId;
      }

      id = R.id.size_169;
      AppCompatTextView size169 = ViewBindings.findChildViewById(rootView, id);
      if (size169 == null) {
        break missingId;
      }

      id = R.id.size_916;
      AppCompatTextView size916 = ViewBindings.findChildViewById(rootView, id);
      if (size916 == null) {
        break missingId;
      }

      id = R.id.size_selection;
      TextView sizeSelection = ViewBindings.findChildViewById(rootView, id);
      if (sizeSelection == null) {
        break missingId;
      }

      id = R.id.start_make;
      TextView startMake = ViewBindings.findChildViewById(rootView, id);
      if (startMake == null) {
        break missingId;
      }

      id = R.id.style_edit;
      EditText styleEdit = ViewBindings.findChildViewById(rootView, id);
      if (styleEdit == null) {
        break missingId;
      }

      id = R.id.style_edit_clone;
      TextView styleEditClone = ViewBindings.findChildViewById(rootView, id);
      if (styleEditClone == null) {
        break missingId;
      }

      id = R.id.style_recyclerview;
      XRecyclerView styleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (styleRecyclerview == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.upload_image;
      ImageFilterView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the root to be a
      // ConstraintLayout; any other root type ends in a ClassCastException even though every child
      // was found.
      return new ActivityMakeArtBinding((ConstraintLayout) rootView, addPic, blackView, bottomBlack,
          changeKeysImage, changeKeysText, choiseStyle, close, editClickView, binding_guide0,
          binding_guide1, binding_guide2, binding_guide3, guideChangeKeysImage, guideChangeKeysText,
          guideChoiseStyle, guideKeysLabel, guideLayout0, guideLayout1, guideLayout2,
          guideRecommendText, guideStyleRecyclerview, highLevelEditLayout, keysLabel,
          openHighSetting, recommendText, referenceText, removeText, scrollView, size11, size169,
          size916, sizeSelection, startMake, styleEdit, styleEditClone, styleRecyclerview, textNum,
          uploadImage);
    }
    // Converts the numeric ID into its full resource name (package:id/entry) so the message shows
    // which view was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch; a layout that does not match fails
    // here at bind time instead of later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
