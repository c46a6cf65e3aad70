/*
 * Around-advice closure that ignores run's argument and calls
 * LoginUserAgreementXPopup.handleButtonClick with its saved state: popup, a value unwrapped by
 * Conversions.booleanValue, then JoinPoint; it returns null.
 */
package com.elvivan.module.common.widget.dialog

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

/**
 * 登录服务协议弹窗切面的环绕闭包
 */
class LoginUserAgreementClickClosure(values: Array<Any?>?): AroundClosure(values) {

    override fun run(values: Array<Any?>?): Any? {
        val _args = this.state
        LoginUserAgreementXPopup.handleButtonClick(_args[0] as LoginUserAgreementXPopup, Conversions.booleanValue(_args[1]), _args[2] as JoinPoint)
        return null
    }
}
