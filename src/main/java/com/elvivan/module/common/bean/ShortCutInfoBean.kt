/*
 * image_text defaults to an empty string rather than null, while imageDesPath stays null until the
 * icon has been saved.
 */
package com.elvivan.module.common.bean

/**
 * A launcher shortcut from the server: [link] opens it, [image_text] is its icon's URL, which is
 * downloaded to [imageDesPath].
 */
class ShortCutInfoBean {
    var id: String? = null
    var content: String? = null
    var link: String? = null
    var image_text: String = ""
    var imageDesPath: String? = null
}
