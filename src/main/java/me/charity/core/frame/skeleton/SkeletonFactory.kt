package me.charity.core.frame.skeleton

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * <p class="note">构建View骨架 的工厂者</p>
 * 使用方式：
 * 将需要构建骨架的 RecyclerView 或者 View 传递给此类 SkeletonFactory#createRecyclerSkeleton 。
 * 此类则会返回对应的骨架构建对象
 */
object SkeletonFactory {

    /**
     * 创建 RecyclerView 的骨架
     * @param recyclerView Recycler
     * @return RecyclerSkeleton
     */
    fun createRecyclerSkeleton(recyclerView: RecyclerView): RecyclerSkeleton {
        // Each call builds a new RecyclerSkeleton for the given RecyclerView. Nothing is cached
        // here.
        return RecyclerSkeleton(recyclerView)
    }

    /**
     * 创建 View 的骨架屏，一般用在布局中的容器内
     * @param view 布局容器
     */
    fun createViewSkeleton(view: View): ViewSkeleton {
        // Each call returns a new ViewSkeleton wrapping the given container.
        return ViewSkeleton(view)
    }
}
