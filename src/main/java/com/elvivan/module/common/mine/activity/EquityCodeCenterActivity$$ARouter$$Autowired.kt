/*
 * Copies four routing extras from the activity's launch intent into EquityCodeCenterActivity's
 * @Autowired fields when ARouter injects it. Each field's current value is the default, so a
 * missing extra, a null value or null extras leave that field unchanged.
 */
package com.elvivan.module.common.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EquityCodeCenterActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if the target is not an EquityCodeCenterActivity.
    val substitute = target as EquityCodeCenterActivity
    substitute.mEquityCode = substitute.intent.extras?.getString("equityCode", substitute.mEquityCode) ?: substitute.mEquityCode
    substitute.mPushChannel = substitute.intent.extras?.getString("pushChannel", substitute.mPushChannel) ?: substitute.mPushChannel
    substitute.mPushExtraParam = substitute.intent.extras?.getString("pushExtraParam", substitute.mPushExtraParam) ?: substitute.mPushExtraParam
    substitute.mPushExtraParam1 = substitute.intent.extras?.getString("pushExtraParam1", substitute.mPushExtraParam1) ?: substitute.mPushExtraParam1
  }
}
