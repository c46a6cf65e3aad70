/*
 * AspectJ around closure. Its stored state is the activity, a boxed flag and the join point. run
 * unboxes slot 1 with Conversions and calls ArtActivity.handleDownload; its arguments are unused.
 */
package com.elvivan.module.common.home.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ArtActivityEventAdvice extends AroundClosure {
    public ArtActivityEventAdvice(Object[] ajc_vals) {
        super(ajc_vals);
    }


    @Override
    public Object run(Object[] ajc_args) {
        Object[] ajc_vals = this.state;
        ArtActivity.handleDownload((ArtActivity) ajc_vals[0], Conversions.booleanValue(ajc_vals[1]), (JoinPoint) ajc_vals[2]);
        return null;
    }
}
