/*
 * Gives typed access to the single text view of the activity_rich_text layout, whose root is an
 * XNestedScrollView. inflate hands the inflated root to bind, which throws if rich_text_view is
 * absent.
 */
package com.elvivan.aipaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.aipaint.R;

import me.charity.core.frame.XNestedScrollView;

public final class ActivityRichTextBinding implements ViewBinding {
  /**
   * bind casts the root to XNestedScrollView, so the layout root must be that type or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final XNestedScrollView rootView;

  @NonNull
  public final AppCompatTextView richTextView;

  private ActivityRichTextBinding(@NonNull XNestedScrollView rootView,
      @NonNull AppCompatTextView richTextView) {
    this.rootView = rootView;
    this.richTextView = richTextView;
  }

  @Override
  @NonNull
  public XNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup there is only one id the error can name:
      // com.elvivan.aipaint:id/rich_text_view.
      id = R.id.rich_text_view;
      AppCompatTextView richTextView = ViewBindings.findChildViewById(rootView, id);
      if (richTextView == null) {
        break missingId;
      }

      return new ActivityRichTextBinding((XNestedScrollView) rootView, richTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
