package com.elvivan.module.common.bean

/** An Alipay order: the signed order string handed to the Alipay SDK. */
class AlipayOrderInfoBean(val alipay: String?)
