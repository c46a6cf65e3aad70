/*
 * Binds the views of the xpopup_high_price_guide layout into one object with a typed field for
 * each view. Both inflate overloads build the view tree from that layout and hand its root to
 * bind. bind looks up nine child views by id and passes them, with the ConstraintLayout root, to
 * the private constructor. Callers reach each view through the public fields and the whole tree
 * through getRoot. If the layout lacks any of the ids, bind throws and no instance is returned.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupHighPriceGuideBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; being private, that accessor is the only way out
   * for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor, and bind checks every one
   * for null first, so none is null on a built instance.
   */
  @NonNull
  public final AppCompatTextView aliPay;

  @NonNull
  public final LinearLayoutCompat aliPayLayout;

  @NonNull
  public final AppCompatImageView guideImage;

  @NonNull
  public final AppCompatTextView startPay;

  @NonNull
  public final AppCompatTextView startPayLifetimeCard;

  @NonNull
  public final AppCompatTextView startPayYearCard;

  @NonNull
  public final AppCompatTextView wxPay;

  @NonNull
  public final LinearLayoutCompat wxPayLayout;

  @NonNull
  public final AppCompatImageView xpopupClose;

  /**
   * Private, so bind is the only way to create an instance; it passes the views in the order it
   * finds them.
   */
  private XpopupHighPriceGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aliPay, @NonNull LinearLayoutCompat aliPayLayout,
      @NonNull AppCompatImageView guideImage, @NonNull AppCompatTextView startPay,
      @NonNull AppCompatTextView startPayLifetimeCard,
      @NonNull AppCompatTextView startPayYearCard, @NonNull AppCompatTextView wxPay,
      @NonNull LinearLayoutCompat wxPayLayout, @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPayLayout = aliPayLayout;
    this.guideImage = guideImage;
    this.startPay = startPay;
    this.startPayLifetimeCard = startPayLifetimeCard;
    this.startPayYearCard = startPayYearCard;
    this.wxPay = wxPay;
    this.wxPayLayout = wxPayLayout;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupHighPriceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no container to resolve its layout_ attributes
    // against; callers that need those attributes should use the three-argument form with their
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupHighPriceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; attaching is then done by hand with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.xpopup_high_price_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any bound id fails with the exception bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static XpopupHighPriceGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a null result leaves id naming that view.
      // Example: if ali_pay is found but ali_pay_layout is not, the break leaves id equal to
      // R.id.ali_pay_layout, and the later ids are never searched.
      id = R.id.ali_pay;
      AppCompatTextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_pay_layout;
      LinearLayoutCompat aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.guide_image;
      AppCompatImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.start_pay;
      AppCompatTextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.start_pay_lifetime_card;
      AppCompatTextView startPayLifetimeCard = ViewBindings.findChildViewById(rootView, id);
      if (startPayLifetimeCard == null) {
        break missingId;
      }

      id = R.id.start_pay_year_card;
      AppCompatTextView startPayYearCard = ViewBindings.findChildViewById(rootView, id);
      if (startPayYearCard == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      AppCompatTextView wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.wx_pay_layout;
      LinearLayoutCompat wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new XpopupHighPriceGuideBinding((ConstraintLayout) rootView, aliPay, aliPayLayout,
          guideImage, startPay, startPayLifetimeCard, startPayYearCard, wxPay, wxPayLayout,
          xpopupClose);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with text such
    // as id/ali_pay_layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
