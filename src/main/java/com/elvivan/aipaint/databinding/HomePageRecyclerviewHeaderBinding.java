/*
 * Binds the home_page_recyclerview_header layout. inflate builds its tree, and bind collects the
 * banner, banner_layout, the hot_text label and a ViewPager2, then hands them with the root to the
 * private constructor. Lookup stops at the first absent id with a NullPointerException, so every
 * binding it returns has all four views. The binding only holds the widgets: adapters and data for
 * the banner and pager are set by whoever uses it.
 */
package com.elvivan.aipaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.aipaint.R;
import com.youth.banner.Banner;

public final class HomePageRecyclerviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Carousel widget from the com.youth.banner library, held as is, with no adapter or indicator
   * set here.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final TextView hotText;

  /**
   * Its id is viewPager in camel case, unlike the snake_case ids beside it, so the layout and this
   * lookup must keep that exact spelling.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private HomePageRecyclerviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout bannerLayout, @NonNull TextView hotText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.hotText = hotText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns this layout's root, which is what bind must
    // search.
    View root = inflater.inflate(R.layout.home_page_recyclerview_header, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageRecyclerviewHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run banner, banner_layout, hot_text, viewPager; with both banner and hot_text
      // missing, banner is reported.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.hot_text;
      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the outer element is a ConstraintLayout.
      return new HomePageRecyclerviewHeaderBinding((ConstraintLayout) rootView, banner, bannerLayout,
          hotText, viewPager);
    }
    // Names only the first missing view, in the form "com.elvivan.aipaint:id/hot_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
