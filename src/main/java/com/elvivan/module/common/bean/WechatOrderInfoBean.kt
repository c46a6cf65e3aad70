package com.elvivan.module.common.bean

/** A WeChat order: the pay request for the WeChat SDK. */
class WechatOrderInfoBean(val wxpay: WechatPayBean?)
