/*
 * Binds the activity_apply_partner layout to typed fields. Both inflate overloads build the view
 * tree and hand its root to bind. bind resolves seven child views by id in a fixed order, and the
 * private constructor stores them with the XNestedScrollView root. Callers may also pass an
 * already inflated tree straight to bind, so every path meets the same missing-view check. Once an
 * instance exists, every field is final and set.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.XNestedScrollView;

public final class ActivityApplyPartnerBinding implements ViewBinding {
  @NonNull
  private final XNestedScrollView rootView;

  @NonNull
  public final AppCompatTextView contractUs;

  @NonNull
  public final AppCompatEditText mobileInput;

  @NonNull
  public final AppCompatTextView mobileTitle;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatTextView nameTitle;

  @NonNull
  public final AppCompatEditText remarkInput;

  @NonNull
  public final AppCompatTextView remarkTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityApplyPartnerBinding(@NonNull XNestedScrollView rootView,
      @NonNull AppCompatTextView contractUs, @NonNull AppCompatEditText mobileInput,
      @NonNull AppCompatTextView mobileTitle, @NonNull AppCompatEditText nameInput,
      @NonNull AppCompatTextView nameTitle, @NonNull AppCompatEditText remarkInput,
      @NonNull AppCompatTextView remarkTitle) {
    this.rootView = rootView;
    this.contractUs = contractUs;
    this.mobileInput = mobileInput;
    this.mobileTitle = mobileTitle;
    this.nameInput = nameInput;
    this.nameTitle = nameTitle;
    this.remarkInput = remarkInput;
    this.remarkTitle = remarkTitle;
  }

  @Override
  @NonNull
  public XNestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityApplyPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws.
   */
  @NonNull
  public static ActivityApplyPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply layout params, while attaching is left to
    // addView below. This way bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_apply_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id not found; a root that is not an
   * XNestedScrollView fails the final cast.
   */
  @NonNull
  public static ActivityApplyPartnerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed; lookups search
      // only rootView's descendants.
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

      id = R.id.name_input;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_title;
      AppCompatTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.remark_input;
      AppCompatEditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.remark_title;
      AppCompatTextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      return new ActivityApplyPartnerBinding((XNestedScrollView) rootView, contractUs, mobileInput,
          mobileTitle, nameInput, nameTitle, remarkInput, remarkTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
