package com.elvivan.module.common.bean

/** One picture of the VIP centre's picture carousel. */
class CarouselTextImageBean(val image: String?)
