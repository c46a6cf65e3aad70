/*
 * AspectJ around closure for MakeArtActivity. run reads the activity and join point from its state
 * and calls onCameraAdvice; the passed arguments are ignored.
 */
package com.elvivan.module.common.home.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MakeArtActivityCameraAdvice extends AroundClosure {
    public MakeArtActivityCameraAdvice(Object[] ajc_vals) {
        super(ajc_vals);
    }

    @Override
    public Object run(Object[] ajc_args) {
        Object[] ajc_vals = this.state;
        MakeArtActivity.onCameraAdvice((MakeArtActivity) ajc_vals[0], (JoinPoint) ajc_vals[1]);
        return null;
    }
}
