/*
 * Fills the fragment's recyclerMine list with two icons and routes taps on them to screens.
 */
package com.obvelix.cdr.cdr.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvelix.cdr.cdr.Ids
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.activity.AboutUsActivity
import com.obvelix.cdr.cdr.activity.FeedbackActivity
import com.obvelix.cdr.cdr.adapter.MineIconAdapter
import com.obvelix.cdr.cdr.base.BaseFragment
import org.jetbrains.anko.support.v4.startActivity

class MineFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun onFirstShow() {
        // The list order gives each position its meaning: 0 is the feedback icon and opens
        // FeedbackActivity, and 1 is the about icon and opens AboutUsActivity. Any other position
        // does nothing.
        val adapter = MineIconAdapter(arrayListOf(R.mipmap.ic_mine_feedback, R.mipmap.ic_mine_about))
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> startActivity<FeedbackActivity>()
                1 -> startActivity<AboutUsActivity>()
            }
        }
        // view!! throws when the fragment has no view yet.
        view!!.findViewById<RecyclerView>(Ids.recyclerMine).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}
