/*
 * Binds the item_start_create layout, whose root is a BLTextView and the only view exposed.
 * inflate builds the layout and hands the root to bind, which wraps it without any child lookups.
 */
package com.elvivan.aipaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.aipaint.R;
import com.noober.background.view.BLTextView;

public final class ItemStartCreateBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView textView;

  private ItemStartCreateBinding(@NonNull BLTextView rootView, @NonNull BLTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_start_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartCreateBinding bind(@NonNull View rootView) {
    // Fails fast under the name rootView, because the casts below would let a null pass through
    // unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and textView are the same object; the cast throws ClassCastException if the root is
    // any other view type.
    BLTextView textView = (BLTextView) rootView;

    return new ItemStartCreateBinding((BLTextView) rootView, textView);
  }
}
