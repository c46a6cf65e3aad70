/*
 * Around-advice closure that ignores run's argument and calls
 * MyTeamTimeSelectXPopup.onRangeSelected with its saved state: popup, View, JoinPoint, in that
 * order; it always returns null.
 */
package com.elvivan.module.common.widget.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * 时间选择弹框的aop切面环绕闭包
 */
class MyTeamTimeSelectClickClosure(values: Array<Any?>?): AroundClosure(values) {

    override fun run(values: Array<Any?>?): Any? {
        val _args = this.state
        MyTeamTimeSelectXPopup.onRangeSelected(_args[0] as MyTeamTimeSelectXPopup, _args[1] as View, _args[2] as JoinPoint)
        return null
    }
}
