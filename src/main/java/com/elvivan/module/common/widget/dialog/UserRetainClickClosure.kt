/*
 * Around-advice closure that ignores run's argument and passes its saved state, read as popup,
 * View and JoinPoint in that order, to UserRetainXPopup.handleButtonClick.
 */
package com.elvivan.module.common.widget.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * 挽留弹框切面的环绕闭包（带View参数）
 */
class UserRetainClickClosure(values: Array<Any?>?): AroundClosure(values) {

    override fun run(values: Array<Any?>?): Any? {
        val _args = this.state
        UserRetainXPopup.handleButtonClick(_args[0] as UserRetainXPopup, _args[1] as View, _args[2] as JoinPoint)
        return null
    }
}
