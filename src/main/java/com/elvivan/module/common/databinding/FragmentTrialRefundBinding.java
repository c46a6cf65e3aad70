/*
 * Binds the trial refund screen. inflate loads the fragment_trial_refund layout and passes it to
 * bind, which finds each required child by id and hands them to the private constructor. The
 * result exposes those views as final fields, with the scroll container as root. Callers either
 * give inflate a LayoutInflater (and optionally a parent) or give bind a view that is already
 * inflated; both paths end in bind. The object keeps no other state, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.XNestedScrollView;
import me.charity.core.frame.XRecyclerView;

/**
 * Each public field except scrollView is a view found by id among the root's descendants.
 * scrollView is the root itself.
 */
public final class FragmentTrialRefundBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as scrollView.
   */
  @NonNull
  private final XNestedScrollView rootView;

  @NonNull
  public final AppCompatTextView contractUs;

  @NonNull
  public final AppCompatEditText mobileInput;

  @NonNull
  public final AppCompatTextView mobileTitle;

  @NonNull
  public final AppCompatEditText orderNoInput;

  @NonNull
  public final AppCompatTextView orderNoTitle;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText refundReasonInput;

  @NonNull
  public final AppCompatTextView refundReasonTitle;

  @NonNull
  public final AppCompatTextView screenshotTitle;

  /**
   * Not looked up by id: bind fills it by casting the root, so this field and getRoot always
   * return one object.
   */
  @NonNull
  public final XNestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView signPayExample;

  @NonNull
  public final AppCompatTextView subscribeExplain;

  @NonNull
  public final AppCompatTextView subscribeExplainTitle;

  @NonNull
  public final AppCompatTextView subscribeInfo;

  @NonNull
  public final AppCompatTextView userAgree;

  @NonNull
  public final AppCompatImageView vipCenterExample;

  /**
   * Private, so instances come only from bind, which checks every view first; the constructor
   * itself checks nothing.
   */
  private FragmentTrialRefundBinding(@NonNull XNestedScrollView rootView,
      @NonNull AppCompatTextView contractUs, @NonNull AppCompatEditText mobileInput,
      @NonNull AppCompatTextView mobileTitle, @NonNull AppCompatEditText orderNoInput,
      @NonNull AppCompatTextView orderNoTitle, @NonNull XRecyclerView recyclerView,
      @NonNull AppCompatEditText refundReasonInput, @NonNull AppCompatTextView refundReasonTitle,
      @NonNull AppCompatTextView screenshotTitle, @NonNull XNestedScrollView scrollView,
      @NonNull AppCompatImageView signPayExample, @NonNull AppCompatTextView subscribeExplain,
      @NonNull AppCompatTextView subscribeExplainTitle, @NonNull AppCompatTextView subscribeInfo,
      @NonNull AppCompatTextView userAgree, @NonNull AppCompatImageView vipCenterExample) {
    this.rootView = rootView;
    this.contractUs = contractUs;
    this.mobileInput = mobileInput;
    this.mobileTitle = mobileTitle;
    this.orderNoInput = orderNoInput;
    this.orderNoTitle = orderNoTitle;
    this.recyclerView = recyclerView;
    this.refundReasonInput = refundReasonInput;
    this.refundReasonTitle = refundReasonTitle;
    this.screenshotTitle = screenshotTitle;
    this.scrollView = scrollView;
    this.signPayExample = signPayExample;
    this.subscribeExplain = subscribeExplain;
    this.subscribeExplainTitle = subscribeExplainTitle;
    this.subscribeInfo = subscribeInfo;
    this.userAgree = userAgree;
    this.vipCenterExample = vipCenterExample;
  }

  @Override
  @NonNull
  public XNestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, and the caller
   * must add the view to a container itself.
   */
  @NonNull
  public static FragmentTrialRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater would return the parent instead
    // of the inflated layout, and bind needs the layout's own root. The parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_trial_refund, parent, false);
    // Attaching happens after inflation, so the binding wraps the inflated root whether or not it
    // was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds the expected ids, including one inflated elsewhere. It
   * either returns a fully populated binding or throws.
   */
  @NonNull
  public static FragmentTrialRefundBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Each step stores its id in id before searching, so a failed lookup breaks out with id still
    // naming the missing view. Lookups run in the listed order, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.contract_us;
      AppCompatTextView contractUs = ViewBindings.findChildViewById(rootView, id);
      if (contractUs == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      AppCompatEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.mobile_title;
      AppCompatTextView mobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitle == null) {
        break missingId;
      }

      id = R.id.order_no_input;
      AppCompatEditText orderNoInput = ViewBindings.findChildViewById(rootView, id);
      if (orderNoInput == null) {
        break missingId;
      }

      id = R.id.order_no_title;
      AppCompatTextView orderNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refund_reason_input;
      AppCompatEditText refundReasonInput = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonInput == null) {
        break missingId;
      }

      id = R.id.refund_reason_title;
      AppCompatTextView refundReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonTitle == null) {
        break missingId;
      }

      id = R.id.screenshot_title;
      AppCompatTextView screenshotTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenshotTitle == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is cast, not searched for. A root of another
      // type throws ClassCastException here rather than the missing-id error.
      XNestedScrollView scrollView = (XNestedScrollView) rootView;

      id = R.id.sign_pay_example;
      AppCompatImageView signPayExample = ViewBindings.findChildViewById(rootView, id);
      if (signPayExample == null) {
        break missingId;
      }

      id = R.id.subscribe_explain;
      AppCompatTextView subscribeExplain = ViewBindings.findChildViewById(rootView, id);
      if (subscribeExplain == null) {
        break missingId;
      }

      id = R.id.subscribe_explain_title;
      AppCompatTextView subscribeExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeExplainTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_info;
      AppCompatTextView subscribeInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfo == null) {
        break missingId;
      }

      id = R.id.user_agree;
      AppCompatTextView userAgree = ViewBindings.findChildViewById(rootView, id);
      if (userAgree == null) {
        break missingId;
      }

      id = R.id.vip_center_example;
      AppCompatImageView vipCenterExample = ViewBindings.findChildViewById(rootView, id);
      if (vipCenterExample == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found their views.
      return new FragmentTrialRefundBinding((XNestedScrollView) rootView, contractUs, mobileInput,
          mobileTitle, orderNoInput, orderNoTitle, recyclerView, refundReasonInput,
          refundReasonTitle, screenshotTitle, scrollView, signPayExample, subscribeExplain,
          subscribeExplainTitle, subscribeInfo, userAgree, vipCenterExample);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message names the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps every field non-null afterwards instead of leaving a null
    // to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
