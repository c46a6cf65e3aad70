/*
 * Binds the fragment_feedback layout, a ConstraintLayout root holding an editable remark field, a
 * recycler list and three text views. inflate builds the tree and passes it to bind. bind resolves
 * the five views one by one and constructs the binding only when none is missing. Otherwise it
 * throws with the resource name of the first miss.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.XRecyclerView;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.contract_us; the field name and id are used as they stand.
   */
  @NonNull
  public final AppCompatTextView contractUs;

  @NonNull
  public final XRecyclerView recyclerView;

  /**
   * An editable text field, unlike the other text fields here, which are AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText remarkInput;

  @NonNull
  public final AppCompatTextView remarkTitle;

  @NonNull
  public final AppCompatTextView screenshotTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contractUs, @NonNull XRecyclerView recyclerView,
      @NonNull AppCompatEditText remarkInput, @NonNull AppCompatTextView remarkTitle,
      @NonNull AppCompatTextView screenshotTitle) {
    this.rootView = rootView;
    this.contractUs = contractUs;
    this.recyclerView = recyclerView;
    this.remarkInput = remarkInput;
    this.remarkTitle = remarkTitle;
    this.screenshotTitle = screenshotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the returned view is the layout root that bind expects.
    // Attaching, if asked for, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found. With the order below, if both recycler_view and remark_input are absent,
    // recycler_view is reported.
    missingId: {
      id = R.id.contract_us;
      AppCompatTextView contractUs = ViewBindings.findChildViewById(rootView, id);
      if (contractUs == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup casts its result at this assignment, so a view under recycler_view that
      // is not an XRecyclerView throws ClassCastException instead of the missing-view error.
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.screenshot_title;
      AppCompatTextView screenshotTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenshotTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view; rootView must be a ConstraintLayout or
      // the cast throws.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, contractUs, recyclerView,
          remarkInput, remarkTitle, screenshotTitle);
    }
    // Converts the numeric id into its package:id/entry name so the error names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
