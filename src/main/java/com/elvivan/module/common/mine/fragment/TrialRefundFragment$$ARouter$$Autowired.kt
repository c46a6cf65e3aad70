/*
 * Copies the refund screen's order details from the fragment's arguments into its four string
 * fields when the router injects the fragment. A field whose key is absent keeps its current
 * value.
 */
package com.elvivan.module.common.mine.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TrialRefundFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // This throws if the fragment was created without an arguments bundle.
        val substitute = target as TrialRefundFragment
        // Each getString passes the field's current value as its default. The field's own initial
        // value therefore applies when the caller leaves that key out of the bundle.
        substitute.mSubStartTime =
            substitute.arguments!!.getString("subStartTime", substitute.mSubStartTime)
        substitute.mOrderNo = substitute.arguments!!.getString("orderNo", substitute.mOrderNo)
        substitute.mOrderPrice =
            substitute.arguments!!.getString("orderPrice", substitute.mOrderPrice)
        substitute.mOrderCreateTime =
            substitute.arguments!!.getString("orderCreateTime", substitute.mOrderCreateTime)
    }
}
