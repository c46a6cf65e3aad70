/*
 * All four fields are nullable strings, each null until the reply sets it.
 */
package com.elvivan.module.common.bean

/** An invite to share: the page's [url], its [title], [content] and thumbnail [img]. */
class ShareInfoBean {
    var img: String? = null
    var title: String? = null
    var content: String? = null
    var url: String? = null
}
