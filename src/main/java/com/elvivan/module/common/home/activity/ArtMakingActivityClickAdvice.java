/*
 * AspectJ around closure for a click in ArtMakingActivity. run takes the activity, view and join
 * point from its saved state, ignores the passed arguments and calls handleCloseClick.
 */
package com.elvivan.module.common.home.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArtMakingActivityClickAdvice extends AroundClosure {
    public ArtMakingActivityClickAdvice(Object[] ajc_vals) {
        super(ajc_vals);
    }

    @Override
    public Object run(Object[] ajc_args) {
        Object[] ajc_vals = this.state;
        ArtMakingActivity.handleCloseClick((ArtMakingActivity) ajc_vals[0], (View) ajc_vals[1], (JoinPoint) ajc_vals[2]);
        return null;
    }
}
