/*
 * Binds the xpopup_my_team_time_select layout, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout, to five AppCompatTextView fields found by id. inflate builds the tree and
 * passes its root to bind. bind looks up the five ids in turn and either builds the instance
 * through the private constructor or throws, naming the first absent id. getRoot returns the
 * LinearLayoutCompat so callers can add the whole tree to a container.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupMyTeamTimeSelectBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to that class; getRoot narrows its
   * return type to match.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView allSelect;

  /**
   * Field names follow the layout ids as they stand, so nealy_30_days_select becomes
   * nealy30DaysSelect.
   */
  @NonNull
  public final AppCompatTextView nealy30DaysSelect;

  @NonNull
  public final AppCompatTextView nealy7DaysSelect;

  @NonNull
  public final AppCompatTextView todaySelect;

  @NonNull
  public final AppCompatTextView yesterdaySelect;

  private XpopupMyTeamTimeSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView allSelect, @NonNull AppCompatTextView nealy30DaysSelect,
      @NonNull AppCompatTextView nealy7DaysSelect, @NonNull AppCompatTextView todaySelect,
      @NonNull AppCompatTextView yesterdaySelect) {
    this.rootView = rootView;
    this.allSelect = allSelect;
    this.nealy30DaysSelect = nealy30DaysSelect;
    this.nealy7DaysSelect = nealy7DaysSelect;
    this.todaySelect = todaySelect;
    this.yesterdaySelect = yesterdaySelect;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupMyTeamTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupMyTeamTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself; when attachToParent is
    // true, the root is then added with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.xpopup_my_team_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupMyTeamTimeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.all_select;
      AppCompatTextView allSelect = ViewBindings.findChildViewById(rootView, id);
      if (allSelect == null) {
        break missingId;
      }

      // Example: a layout with all_select but no nealy_30_days_select leaves the block here with
      // id set to R.id.nealy_30_days_select, and the remaining three ids are not searched.
      id = R.id.nealy_30_days_select;
      AppCompatTextView nealy30DaysSelect = ViewBindings.findChildViewById(rootView, id);
      if (nealy30DaysSelect == null) {
        break missingId;
      }

      id = R.id.nealy_7_days_select;
      AppCompatTextView nealy7DaysSelect = ViewBindings.findChildViewById(rootView, id);
      if (nealy7DaysSelect == null) {
        break missingId;
      }

      id = R.id.today_select;
      AppCompatTextView todaySelect = ViewBindings.findChildViewById(rootView, id);
      if (todaySelect == null) {
        break missingId;
      }

      id = R.id.yesterday_select;
      AppCompatTextView yesterdaySelect = ViewBindings.findChildViewById(rootView, id);
      if (yesterdaySelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayoutCompat, even when all five ids are present.
      return new XpopupMyTeamTimeSelectBinding((LinearLayoutCompat) rootView, allSelect,
          nealy30DaysSelect, nealy7DaysSelect, todaySelect, yesterdaySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
