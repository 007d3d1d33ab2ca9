/*
 * Hosts four ImageItemFragment pages in a ViewPager and keeps them in step with a four-button
 * RadioGroup in both directions. tabType 1 builds pages for groups 0 to 3 with one title, and any
 * other value builds groups 4 to 7 with the other title. The first button is checked before the
 * listeners are set.
 */
package com.obvelix.cdr.cdr.fragment

import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obvelix.cdr.cdr.Ids
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.adapter.FragmentTabPagerAdapter
import com.obvelix.cdr.cdr.base.BaseFragment

class ImageTabFragment(private val tabType: Int) : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_image

    override fun onFirstShow() {
        val fragments: ArrayList<BaseFragment> = arrayListOf()
        val tvTitle = view!!.findViewById<TextView>(Ids.tvTitle)
        // For example, tabType 1 gives ImageItemFragment(0) to (3), while tabType 0 or 2 gives (4)
        // to (7).
        var title = if (tabType == 1) {
            (0..3).mapTo(fragments) { ImageItemFragment(it) }
            "精品素材"
        } else {
            (4..7).mapTo(fragments) { ImageItemFragment(it) }
            "佳作欣赏"
        }
        tvTitle.text = title

        // This runs before the listener is set, so the initial check does not call setCurrentItem.
        view!!.findViewById<RadioGroup>(Ids.radioGroup).check(R.id.rb_image1)
        // Radio ids map to page indexes 0 to 3, and any other id is ignored.
        view!!.findViewById<RadioGroup>(Ids.radioGroup).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_image1 -> view!!.findViewById<ViewPager>(Ids.vpImage).setCurrentItem(0)
                R.id.rb_image2 -> view!!.findViewById<ViewPager>(Ids.vpImage).setCurrentItem(1)
                R.id.rb_image3 -> view!!.findViewById<ViewPager>(Ids.vpImage).setCurrentItem(2)
                R.id.rb_image4 -> view!!.findViewById<ViewPager>(Ids.vpImage).setCurrentItem(3)
            }
        }
        val adapter = FragmentTabPagerAdapter(childFragmentManager, fragments)
        view!!.findViewById<ViewPager>(Ids.vpImage).adapter = adapter
        // A limit equal to the page count, four, keeps every page's fragment alive in the pager.
        view!!.findViewById<ViewPager>(Ids.vpImage).offscreenPageLimit = adapter.count
        view!!.findViewById<ViewPager>(Ids.vpImage).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // A swipe checks the matching button, which fires the radio listener. That listener
            // calls setCurrentItem with the page already shown, so the two listeners do not loop.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> view!!.findViewById<RadioGroup>(Ids.radioGroup).check(R.id.rb_image1)
                    1 -> view!!.findViewById<RadioGroup>(Ids.radioGroup).check(R.id.rb_image2)
                    2 -> view!!.findViewById<RadioGroup>(Ids.radioGroup).check(R.id.rb_image3)
                    3 -> view!!.findViewById<RadioGroup>(Ids.radioGroup).check(R.id.rb_image4)
                }
            }
        })
    }
}
