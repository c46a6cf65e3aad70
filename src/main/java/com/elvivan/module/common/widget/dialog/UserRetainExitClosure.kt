/*
 * When the aspect proceeds, run takes the popup and the join point from the closure's state, in
 * that order, and calls leaveApp. It always returns null.
 */
package com.elvivan.module.common.widget.dialog

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * 挽留弹框切面的环绕闭包（无View参数）
 */
class UserRetainExitClosure(values: Array<Any?>?): AroundClosure(values) {

    override fun run(values: Array<Any?>?): Any? {
        val _args = this.state
        UserRetainXPopup.leaveApp(_args[0] as UserRetainXPopup,  _args[1] as JoinPoint)
        return null
    }

}
