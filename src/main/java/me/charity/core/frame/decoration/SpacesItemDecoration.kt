/*
 * getItemOffsets reserves the gap on the side after each item and onDraw paints that same gap;
 * both skip positions below headerCount, so a header gets neither. Resource ids become pixels
 * through the context when a setter runs, and only setParams sets the insets, so otherwise they
 * stay 0.
 */
package me.charity.core.frame.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import me.charity.core.extensions.getContextColor
import me.charity.core.extensions.getContextDimensionPixelSize

/**
 * A space of one colour after each item of a linear list, in the list's orientation (0 horizontal,
 * 1 vertical). The first setHeaderCount items get none; setParams also insets every item from the
 * list's two sides.
 */
class SpacesItemDecoration @JvmOverloads constructor(
    private val context: Context,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {
    private val paint = Paint()
    /**
     * Until setSpacing runs this stays 0: no gap, and the painted rectangles have no size.
     */
    private var space = 0
    private var startInset = 0
    private var endInset = 0
    private var headerCount = 0

    fun setSpacing(@ColorRes color: Int, @DimenRes size: Int) {
        paint.color = context.getContextColor(color)
        space = context.getContextDimensionPixelSize(size)
    }

    fun setDivider(@ColorRes color: Int, @DimenRes size: Int) = setSpacing(color, size)

    fun setParams(@ColorRes color: Int, @DimenRes size: Int, @DimenRes start: Int, @DimenRes end: Int) {
        setSpacing(color, size)
        startInset = context.getContextDimensionPixelSize(start)
        endInset = context.getContextDimensionPixelSize(end)
    }

    fun setHeaderCount(count: Int) {
        headerCount = count
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed reports NO_POSITION (-1), which is below any headerCount of 0 or
        // more, so it gets no offset either.
        if (parent.getChildAdapterPosition(view) < headerCount) return
        if (orientation == RecyclerView.VERTICAL) {
            // Example: space 8 px, start 16 px, end 12 px: every item, the last included, gains 16
            // px left, 12 px right and 8 px below.
            outRect.set(startInset, 0, endInset, space)
        } else {
            // Horizontal lists turn the same values sideways: start on top, end at the bottom,
            // space on the right.
            outRect.set(0, startInset, space, endInset)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) < headerCount) continue
            if (orientation == RecyclerView.VERTICAL) {
                // The strip runs from the child's own left to right edge, so with insets the inset
                // margins stay unpainted.
                canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + space).toFloat(), paint)
            } else {
                canvas.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + space).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
