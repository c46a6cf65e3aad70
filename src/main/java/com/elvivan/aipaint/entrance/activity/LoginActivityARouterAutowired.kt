/*
 * Copies the "isFromUser" boolean extra of LoginActivity's intent into its field, keeping the
 * field's own value when the extra is absent. MineFragment's tourist button sends true.
 */
package com.elvivan.aipaint.entrance.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** LoginActivity's @Autowired fields, as ARouter's compiler writes them. */
class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as LoginActivity
        substitute.isFromUser = substitute.intent.getBooleanExtra("isFromUser", substitute.isFromUser)
    }
}
