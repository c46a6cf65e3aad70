package me.charity.core.frame.skeleton

import android.view.View

/**
 * 布局容器的骨架构建对象，由 [SkeletonFactory.createViewSkeleton] 创建
 */
class ViewSkeleton(val view: View)
