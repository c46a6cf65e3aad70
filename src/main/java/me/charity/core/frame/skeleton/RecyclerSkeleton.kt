package me.charity.core.frame.skeleton

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 的骨架构建对象，由 [SkeletonFactory.createRecyclerSkeleton] 创建
 */
class RecyclerSkeleton(val recyclerView: RecyclerView)
