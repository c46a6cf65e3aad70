/*
 * Computes spacing offsets for every item of a grid or staggered-grid RecyclerView, so that gaps
 * between columns come out equal. Items in the first mStartFromSize and last mEndFromSize adapter
 * positions get no offsets. On each getItemOffsets call, the code reads the span data from the
 * layout manager and stores the span count and orientation in fields. It then splits mSpacing
 * between the two sides of each item according to its column and adds a leading gap depending on
 * the row. Staggered grids have no span group index, so their first row is found through
 * fullPosition, which persists across calls.
 */
package me.charity.core.frame.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import me.charity.core.extensions.getContextDimensionPixelSize

/**
 * Grid, Staggered类型RecyclerView 可以与headerView和footerView一起使用，但只能同时使用两种View
 * <p>例如：RecyclerView已在开发时设置一个headerView，原本设计是Grid类型，但逻辑调整为RecyclerView展示头部信息
 * 此后也不需要footerView 则会让RecyclerView变为Linear类型。此时不应使用此工具类。<p/>
 * <p>
 * 此工具类推荐构造函数与[setFromSizes]、[setStartFromSize]和[setEndFromSize]一起使用。
 * <p/>
 *
 * @param context 上下文
 * @param spacingId dimenRes
 * @param includeEdge 是否保留外边距
 * @see [setFromSizes]
 * @see [setStartFromSize]
 * @see [setEndFromSize]
 */
class GridSpaceItemDecoration @JvmOverloads constructor(
    context: Context,
    @DimenRes spacingId: Int,
    includeEdge: Boolean = true
) :
    RecyclerView.ItemDecoration() {
    /**
     * Column count after dividing the layout manager's span count by the current item's span size.
     * Grid and staggered managers rewrite it on each call, and it is the divisor of every spacing
     * share.
     */
    private var mSpanCount: Int = 0

    /**
     * Count of leading adapter positions that get no offsets. It is also subtracted from positions
     * and span group indexes, so the first real item counts as index 0.
     */
    private var mStartFromSize: Int = 0
    /**
     * Count of trailing adapter positions that get no offsets.
     */
    private var mEndFromSize: Int = 0

    /** 记录首行中占满格的item的位置*/
    private var fullPosition: Int = RecyclerView.NO_POSITION

    /** 记录LayoutManager排列方向*/
    private var mOrientation = GridLayoutManager.VERTICAL

    /**
     * Total gap in pixels, read once in init from spacingId. Every offset below is either this
     * value or a share of it.
     */
    private var mSpacing: Int = 0
    private var mIncludeEdge: Boolean = false

    init {
        mSpacing = context.getContextDimensionPixelSize(spacingId)
        mIncludeEdge = includeEdge
    }

    /**
     * Offsets are computed on each layout pass, so set these counts before the list lays out, or
     * request a relayout after changing them.
     */
    fun setFromSizes(startFromSize: Int, endFromSize: Int) {
        mStartFromSize = startFromSize
        mEndFromSize = endFromSize
    }

    fun setEndFromSize(endFromSize: Int) {
        mEndFromSize = endFromSize
    }

    fun setStartFromSize(startFromSize: Int) {
        mStartFromSize = startFromSize
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // state.itemCount 是包含HeaderView和FooterView个数的
        val position = parent.getChildAdapterPosition(view) // item position
        val lastIndex = state.itemCount - 1
        // With 1 header, 1 footer and 10 items, lastIndex is 9, so only positions 1 to 8 get
        // offsets. A view with NO_POSITION (-1) also returns here whenever mStartFromSize is 0 or
        // more.
        if (mStartFromSize > position || position > lastIndex - mEndFromSize) {  // 如果视图position越界 直接跳过
            return
        }
        val spanIndex: Int // 第几列 从0算起
        var spanSize = 1
        // Stays -1 for staggered and other managers, which sends first-row detection to the
        // fullPosition branch.
        var spanGroupIndex = -1
        var isFullSpan = false
        // 主要针对GridLayoutManager布局
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            // 如果你布局中有SpanSizeLookup代码，此处代码会解析每个item所占用占宽 返回值**1~spanCount**
            val sizeLookup = layoutManager.spanSizeLookup
            val spanCount = layoutManager.spanCount
            spanSize = sizeLookup.getSpanSize(position) // 默认情况为1
            mOrientation = layoutManager.orientation // 确认是水平方向?垂直方向?
            // With spanCount 4 and spanSize 2 this gives 2 columns, so the spacing is split as if
            // the grid had two equal cells.
            mSpanCount = spanCount / spanSize // 获取分割份数
            // 获取第几列 除以spanSize为了归一化。相邻的子项获得相等的值
            spanIndex = sizeLookup.getSpanIndex(position, spanCount) / spanSize
            spanGroupIndex = sizeLookup.getSpanGroupIndex(position, spanCount) - mStartFromSize // 跨度组
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // StaggeredGridLayoutManager布局
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            mOrientation = layoutManager.orientation
            spanIndex = params.spanIndex // 第几列 从0算起
            isFullSpan = params.isFullSpan
            mSpanCount = layoutManager.spanCount  // 分割份数
        } else {
            spanIndex = 0
        }
        val childPosition = position - mStartFromSize // 排除头部视图个数的真实位置
        if (mIncludeEdge) { // 当需要外边距时
            if (isFullSpan) {   // 是否占满格
                outRect.left = 0
                outRect.right = 0
            } else if (mOrientation == GridLayoutManager.VERTICAL) {
                // With mSpacing 30 and 3 columns, the lefts are 30, 20, 10 and the rights are 10,
                // 20, 30. Neighbouring cells add up to 30 and the outer edges get 30. The division
                // is integer division, so uneven values can lose a pixel.
                outRect.left = mSpacing - spanIndex * mSpacing / mSpanCount
                outRect.right = (spanIndex + 1) * mSpacing / mSpanCount
            } else {
                outRect.top = mSpacing - spanIndex * mSpacing / mSpanCount
                outRect.bottom = (spanIndex + 1) * mSpacing / mSpanCount
            }
            // 这段代码返回的是**是否为首行**
            if (spanGroupIndex > -1) {
                // Only the first span group after the headers, and within it only the first
                // mSpanCount children, gets the leading gap. Later rows rely on the trailing gap
                // of the row before them.
                if (spanGroupIndex < 1 && childPosition < mSpanCount) {
                    if (mOrientation == GridLayoutManager.VERTICAL) {
                        outRect.top = mSpacing
                    } else {
                        outRect.left = mSpacing
                    }
                }
            } else {
                // 是否首行
                if (fullPosition == RecyclerView.NO_POSITION) { // 初始化fullPosition
                    // Keeps the first full-span child seen within the first mSpanCount positions.
                    // The value is never reset here, so it holds whatever the earliest qualifying
                    // call recorded.
                    if (childPosition < mSpanCount && isFullSpan) fullPosition =
                        childPosition
                }
                // Children before that full-span child count as the first row. If none was
                // recorded, any of the first mSpanCount children does.
                if ((fullPosition == RecyclerView.NO_POSITION || childPosition < fullPosition) &&
                    childPosition < mSpanCount
                ) {
                    if (mOrientation == GridLayoutManager.VERTICAL) {
                        outRect.top = mSpacing
                    } else {
                        outRect.left = mSpacing
                    }
                }
            }
            // Every item gets the trailing gap, the last row included, which forms the outer edge.
            if (mOrientation == GridLayoutManager.VERTICAL)
                outRect.bottom = mSpacing
            else
                outRect.right = mSpacing
        } else {
            if (isFullSpan) { // 是否占满格
                outRect.left = 0
                outRect.right = 0
            } else if (mOrientation == GridLayoutManager.VERTICAL) {
                // Without edges the split shifts. With 30 and 3 columns, the lefts are 0, 10, 20
                // and the rights are 20, 10, 0, so only inner gaps get spacing.
                outRect.left = spanIndex * mSpacing / mSpanCount
                outRect.right = mSpacing - (spanIndex + 1) * mSpacing / mSpanCount

            } else {
                outRect.top = spanIndex * mSpacing / mSpanCount
                outRect.bottom = mSpacing - (spanIndex + 1) * mSpacing / mSpanCount
            }
            if (spanGroupIndex > -1) {
                // Rows from the second span group on get the leading gap, and the first row stays
                // flush.
                if (spanGroupIndex >= 1) {
                    if (mOrientation == GridLayoutManager.VERTICAL) {
                        outRect.top = mSpacing
                    } else {
                        outRect.left = mSpacing
                    }
                }
            } else {
                if (fullPosition == RecyclerView.NO_POSITION) { // 初始化fullPosition
                    if (childPosition < mSpanCount && isFullSpan) fullPosition =
                        childPosition
                }
                // The leading gap goes to children past the first mSpanCount, to any full-span
                // child other than 0, and to every nonzero child once a first-row full-span child
                // has been recorded.
                if (childPosition >= mSpanCount || (isFullSpan && childPosition != 0) || (fullPosition != RecyclerView.NO_POSITION && childPosition != 0)
                ) {
                    if (mOrientation == GridLayoutManager.VERTICAL) {
                        outRect.top = mSpacing
                    } else {
                        outRect.left = mSpacing
                    }
                }
            }
        }
    }
}
