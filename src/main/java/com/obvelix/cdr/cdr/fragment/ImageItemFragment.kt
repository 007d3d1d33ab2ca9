/*
 * Shows one of eight fixed groups of drawable resources in a two-column staggered grid, picking
 * the group by tabType. Tapping an image starts MaterialActivity and passes that image's resource
 * id as the Int extra "data". The image lists are built fresh on each call to their getter, and
 * nothing else in the fragment holds state.
 */
package com.obvelix.cdr.cdr.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obvelix.cdr.cdr.Ids
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.activity.MaterialActivity
import com.obvelix.cdr.cdr.adapter.ImageItemAdapter
import com.obvelix.cdr.cdr.base.BaseFragment
import org.jetbrains.anko.support.v4.startActivity

/**
 * tabType 0 to 7 selects getImageGroup1 to getImageGroup8. Any other value falls back to the first
 * group.
 */
class ImageItemFragment(private val tabType: Int) : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_image_item

    override fun onFirstShow() {
        var list: ArrayList<Int>
        // For example, tabType 5 picks getImageGroup6 with eight images, while tabType 9 hits else
        // and shows the twelve of group 1.
        when (tabType) {
            0 -> list = getImageGroup1()
            1 -> list = getImageGroup2()
            2 -> list = getImageGroup3()
            3 -> list = getImageGroup4()
            4 -> list = getImageGroup5()
            5 -> list = getImageGroup6()
            6 -> list = getImageGroup7()
            7 -> list = getImageGroup8()
            else -> list = getImageGroup1()
        }
        val adapter = ImageItemAdapter(list)
        // The lambda captures list, so position indexes the same list the adapter shows.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<MaterialActivity>("data" to list[position])
        }
        // view!! throws if onFirstShow runs before the view is created.
        view!!.findViewById<RecyclerView>(Ids.recyclerImage).apply {
            // A staggered layout lets images of different heights sit in two vertical columns
            // without aligned rows.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            this.adapter = adapter
        }
    }

    /**
     * This is the default group, with twelve images. The groups hold 12, 4, 5, 5, 10, 8, 8 and 6
     * images in order.
     */
    private fun getImageGroup1(): ArrayList<Int> = arrayListOf(
        R.mipmap.ic_material1_01,
        R.mipmap.ic_material1_02,
        R.mipmap.ic_material1_03,
        R.mipmap.ic_material1_04,
        R.mipmap.ic_material1_05,
        R.mipmap.ic_material1_06,
        R.mipmap.ic_material1_07,
        R.mipmap.ic_material1_08,
        R.mipmap.ic_material1_09,
        R.mipmap.ic_material1_10,
        R.mipmap.ic_material1_11,
        R.mipmap.ic_material1_12
    )

    private fun getImageGroup2(): ArrayList<Int> = arrayListOf(
        R.mipmap.ic_material2_01,
        R.mipmap.ic_material2_02,
        R.mipmap.ic_material2_03,
        R.mipmap.ic_material2_04
    )

    private fun getImageGroup3(): ArrayList<Int> = arrayListOf(
        R.mipmap.ic_material3_01,
        R.mipmap.ic_material3_02,
        R.mipmap.ic_material3_03,
        R.mipmap.ic_material3_04,
        R.mipmap.ic_material3_05
    )

    private fun getImageGroup4(): ArrayList<Int> = arrayListOf(
        R.mipmap.ic_material4_01,
        R.mipmap.ic_material4_02,
        R.mipmap.ic_material4_03,
        R.mipmap.ic_material4_04,
        R.mipmap.ic_material4_05
    )

    private fun getImageGroup5(): ArrayList<Int> = arrayListOf(
        R.mipmap.ic_material5_01,
        R.mipmap.ic_material5_02,
        R.mipmap.ic_material5_03,
        R.mipmap.ic_material5_04,
        R.mipmap.ic_material5_05,
        R.mipmap.ic_material5_06,
        R.mipmap.ic_material5_07,
        R.mipmap.ic_material5_08,
        R.mipmap.ic_material5_09,
        R.mipmap.ic_material5_10
    )

    private fun getImageGroup6(): ArrayList<Int> = arrayListOf(
        R.mipmap.ic_material6_01,
        R.mipmap.ic_material6_02,
        R.mipmap.ic_material6_03,
        R.mipmap.ic_material6_04,
        R.mipmap.ic_material6_05,
        R.mipmap.ic_material6_06,
        R.mipmap.ic_material6_07,
        R.mipmap.ic_material6_08
    )

    private fun getImageGroup7(): ArrayList<Int> = arrayListOf(
        R.mipmap.ic_material7_01,
        R.mipmap.ic_material7_02,
        R.mipmap.ic_material7_03,
        R.mipmap.ic_material7_04,
        R.mipmap.ic_material7_05,
        R.mipmap.ic_material7_06,
        R.mipmap.ic_material7_07,
        R.mipmap.ic_material7_08
    )

    /**
     * With tabType 7, this last group of six images is shown.
     */
    private fun getImageGroup8(): ArrayList<Int> = arrayListOf(
        R.mipmap.ic_material8_01,
        R.mipmap.ic_material8_02,
        R.mipmap.ic_material8_03,
        R.mipmap.ic_material8_04,
        R.mipmap.ic_material8_05,
        R.mipmap.ic_material8_06
    )
}
