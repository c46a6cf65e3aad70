/*
 * Copies the orderFrom extra from the activity's intent into its field; the cast throws if target
 * is not a VIPCenterActivity.
 */
package com.elvivan.module.common.mine.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `VIPCenterActivity$$ARouter$$Autowired` : ISyringe {

  /** A missing extra leaves the field unchanged. */
  override fun inject(target: Any?) {
    val substitute = target as VIPCenterActivity
    substitute.orderFrom = substitute.intent.extras?.getString("orderFrom", substitute.orderFrom) ?: substitute.orderFrom
  }
}
