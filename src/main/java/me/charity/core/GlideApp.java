/*
 * Static pass-throughs to Glide. get returns Glide's singleton for a context, and each with
 * overload returns Glide's RequestManager for a context, activity, fragment or view, so callers
 * can keep using GlideApp's names.
 */
package me.charity.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The entry point that Glide's annotation processor would write; no processor runs, so it is
 * written by hand over Glide's own.
 */
public class GlideApp {
    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
