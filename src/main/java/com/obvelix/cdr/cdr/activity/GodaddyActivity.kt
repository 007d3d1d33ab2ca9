/*
 * Lists tutorial articles from GodaddyModel.getModels() in a vertical RecyclerView through
 * ArticleAdapter. Tapping a row opens WebActivity with that row's url and title. The adapter is
 * built and given its click listener before it is attached to the list.
 */
package com.obvelix.cdr.cdr.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.adapter.ArticleAdapter
import com.obvelix.cdr.cdr.base.BaseActivity
import com.obvelix.cdr.cdr.entity.GodaddyModel
import kotlinx.android.synthetic.main.activity_godaddy.*

class GodaddyActivity:BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_godaddy

    override fun initView() {
        topbar.setTitle("图文教案")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }

        // The list is taken once, when the screen is built, and nothing here reloads or changes it
        // later.
        val adapter = ArticleAdapter(GodaddyModel.getModels())
        adapter.setOnItemClickListener(object:OnItemClickListener{
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The row position is the index into adapter.data, so that list's order must match
                // the rows shown; each row opens its own url and title.
                WebActivity.start(this@GodaddyActivity,adapter.data[position].url,adapter.data[position].title)
            }

        })
        recycler_godaddy.run {
            // A RecyclerView with no layout manager lays out no rows, so this must be set for the
            // list to appear; LinearLayoutManager stacks the rows vertically.
            layoutManager = LinearLayoutManager(this@GodaddyActivity)
            setAdapter(adapter)
        }
    }
}
