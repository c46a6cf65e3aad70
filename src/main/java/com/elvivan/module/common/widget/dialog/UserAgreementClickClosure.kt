/*
 * Around-advice closure that ignores run's argument and passes its saved state, read as popup,
 * View and JoinPoint in that order, to UserAgreementXPopup.handleButtonClick.
 */
package com.elvivan.module.common.widget.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * 用户协议弹窗切面的环绕闭包
 */
class UserAgreementClickClosure(values: Array<Any?>?): AroundClosure(values) {

    override fun run(values: Array<Any?>?): Any? {
        val _args = this.state
        UserAgreementXPopup.handleButtonClick(_args[0] as UserAgreementXPopup, _args[1] as View, _args[2] as JoinPoint)
        return null
    }
}
