/*
 * Around-advice closure that ignores run's argument and calls
 * HighPriceGuideXPopup.handleButtonClick with its saved state: popup, View, JoinPoint, in that
 * order, or the casts throw.
 */
package com.elvivan.module.common.widget.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * 高价引导弹框切面的环绕闭包
 */
class HighPriceGuideClickClosure(values: Array<Any?>?): AroundClosure(values) {

    override fun run(values: Array<Any?>?): Any? {
        val _args = this.state
        HighPriceGuideXPopup.handleButtonClick(_args[0] as HighPriceGuideXPopup, _args[1] as View, _args[2] as JoinPoint)
        return null
    }
}
