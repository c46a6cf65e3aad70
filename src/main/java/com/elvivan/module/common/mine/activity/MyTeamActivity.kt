/*
 * Shows three team lists in a pager and keeps one shared time filter for them. The filter lives in
 * timeType: new list pages receive it when the adapter creates them, and a pick in the popup
 * pushes it to every list page already made. A fragment lifecycle watcher asks each list to
 * refresh when it resumes and is still empty, which is how a tab loads on its first view.
 */
package com.elvivan.module.common.mine.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.databinding.ActivityMyTeamBinding
import com.elvivan.module.common.mine.fragment.MyTeamListFragment
import com.elvivan.module.common.widget.dialog.MyTeamTimeSelectXPopup
import com.lxj.xpopup.XPopup
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.aop.SingleClick

/**
 * The user's team: one list per tab (team type 0 all, 1 invited directly, 2 invited by those), all
 * filtered by the time range picked in the drop-down (0 all ... 4 thirty days). A list loads when
 * its tab first shows.
 */
@AndroidEntryPoint
@Route(path = "/mine/MyTeamActivity")
class MyTeamActivity : Hilt_MyTeamActivity<ActivityMyTeamBinding>(), MyTeamTimeSelectXPopup.OnTimeSelectListener {

    private val tabTitles = arrayOf("全部成员", "直推成员", "间推成员")
    private val timeTitles = arrayOf("全部时间", "今日", "昨日", "近7日", "近30日")
    /**
     * Index into timeTitles, 0 to 4; the popup reports the same index.
     */
    private var timeType = 0
    /**
     * lazy builds the popup on the first tap and reuses it afterwards, so its listener is set only
     * once.
     */
    private val timePopup by lazy {
        MyTeamTimeSelectXPopup(this).apply { setOnTimeSelectListener(this@MyTeamActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("我的团队")
        // false limits the watcher to fragments of this manager, which is where
        // FragmentStateAdapter(this) adds the pages.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                (f as? MyTeamListFragment)?.autoRefreshIfEmpty()
            }
        }, false)
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabTitles.size

            // position doubles as the team type: 0, 1 or 2, in the order of tabTitles.
            override fun createFragment(position: Int) =
                (getFragmentWithBundle("/mine/MyTeamListFragment", Bundle().apply { putInt("teamType", position) }) as MyTeamListFragment)
                    .apply { setTimeType(timeType) }
        }
        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager, tabTitles)
        mBinding.timeSelect.text = timeTitles[timeType]
        setClickListeners(mBinding.timeSelect)
    }

    @SingleClick
    override fun onClick(v: View) {
        // The popup is given the current choice every time before it shows.
        XPopup.Builder(this).asCustom(timePopup.apply { setSelectedTime(timeType) }).show()
    }

    override fun onTimeSelected(selectedTime: Int) {
        timeType = selectedTime
        mBinding.timeSelect.text = timeTitles[selectedTime]
        // Reaches only pages already created. Pages made later pick up timeType in createFragment,
        // and it was updated just above.
        supportFragmentManager.fragments.filterIsInstance<MyTeamListFragment>().forEach { it.setTimeType(selectedTime) }
    }
}
