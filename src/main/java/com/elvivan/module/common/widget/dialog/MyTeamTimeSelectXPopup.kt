/*
 * A drop-down time-range picker built on the library's partial-shadow popup, offering five choices
 * coded as integers in curSelectedTime. A click on a choice enters onClick and is handed to
 * SingleClickAspect; if it is let through, the companion function calls onRangeSelected. That
 * method stores the code, marks the matching view selected, tells the listener and dismisses the
 * popup. setSelectedTime may be called before the popup is shown, because the value is kept and
 * applied when onCreate binds the views.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.view.View
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupMyTeamTimeSelectBinding
import com.lxj.xpopup.impl.PartShadowPopupView
import me.charity.core.aop.SingleClick
import me.charity.core.aop.SingleClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class MyTeamTimeSelectXPopup(
    context: Context
) : PartShadowPopupView(context), View.OnClickListener {
    private var binding: XpopupMyTeamTimeSelectBinding? = null
    private var listener: OnTimeSelectListener? = null

    // 0 = all, 1 = today, 2 = yesterday, 3 = last 7 days, 4 = last 30 days
    private var curSelectedTime: Int = 0

    private fun onRangeSelected(view: View?) {
        // An id outside the five choices keeps the previous code, and the listener is still called
        // and the popup still dismissed; with code 3 stored, such a view reports 3 again.
        curSelectedTime = when (view?.id) {
            R.id.today_select -> 1
            R.id.yesterday_select -> 2
            R.id.nealy_7_days_select -> 3
            R.id.nealy_30_days_select -> 4
            R.id.all_select -> 0
            else -> curSelectedTime
        }
        updateSelection()
        // The views are updated before the callback, so the listener sees the popup already
        // showing the new choice.
        listener?.onTimeSelected(curSelectedTime)
        dismiss()
    }

    private fun updateSelection() {
        // This does nothing until onCreate() has bound the views, so a value set earlier is only stored.
        val currentBinding = binding ?: return
        // For codes 0 to 4 exactly one view ends up selected; any other code stored through
        // setSelectedTime leaves all five unselected.
        currentBinding.todaySelect.isSelected = curSelectedTime == 1
        currentBinding.yesterdaySelect.isSelected = curSelectedTime == 2
        currentBinding.nealy7DaysSelect.isSelected = curSelectedTime == 3
        currentBinding.nealy30DaysSelect.isSelected = curSelectedTime == 4
        currentBinding.allSelect.isSelected = curSelectedTime == 0
    }

    override fun onCreate() {
        super.onCreate()
        // The binding is made from popupImplView, the content inflated from getImplLayoutId, so it
        // cannot be made in the constructor.
        binding = XpopupMyTeamTimeSelectBinding.bind(popupImplView)
        updateSelection()
        val currentBinding = binding!!
        currentBinding.todaySelect.setOnClickListener(this)
        currentBinding.yesterdaySelect.setOnClickListener(this)
        currentBinding.nealy7DaysSelect.setOnClickListener(this)
        currentBinding.nealy30DaysSelect.setOnClickListener(this)
        currentBinding.allSelect.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener here drops this popup's reference to the caller's callback once it
        // is destroyed.
        setOnTimeSelectListener(null)
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_my_team_time_select

    @SingleClick
    override fun onClick(v: View?) {
        SingleClickAspect.aspectOf().aroundJoinPoint(MyTeamTimeSelectClickClosure(arrayOf(this, v, Factory.makeJP(null, this, this, v))).linkClosureAndJoinPoint(65536), SingleClick())
    }

    fun setOnTimeSelectListener(listener: OnTimeSelectListener?) {
        this.listener = listener
    }

    /**
     * Any integer is accepted and stored unchanged, with no check against the range 0 to 4.
     */
    fun setSelectedTime(selectedTime: Int) {
        curSelectedTime = selectedTime
        updateSelection()
    }

    override fun getMaxHeight(): Int = 0

    override fun getMaxWidth(): Int = 0

    interface OnTimeSelectListener {
        fun onTimeSelected(selectedTime: Int)
    }

    companion object {
        /** The body of onClick, run by its closure once SingleClickAspect lets the click through. */
        @JvmStatic
        fun onRangeSelected(popup: MyTeamTimeSelectXPopup, view: View, joinPoint: JoinPoint) = popup.onRangeSelected(view)
    }
}
