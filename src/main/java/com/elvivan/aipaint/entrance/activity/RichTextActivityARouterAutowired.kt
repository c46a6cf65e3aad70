/*
 * Copies a RichTextActivity's intent extras into its routed fields: the "type" int and the
 * "goodsId" string.
 */
package com.elvivan.aipaint.entrance.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RichTextActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Each field keeps its current value when its extra is missing. goodsId also keeps its
        // value when the intent has no extras bundle at all. The cast throws if target is not a
        // RichTextActivity.
        val substitute = target as RichTextActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.mGoodsId = if (substitute.intent.extras == null) substitute.mGoodsId else substitute.intent.extras!!.getString("goodsId", substitute.mGoodsId)
    }
}
