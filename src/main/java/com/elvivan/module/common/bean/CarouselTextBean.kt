package com.elvivan.module.common.bean

/** One line of the VIP centre's text carousel. */
class CarouselTextBean(val content: String?)
