package com.obvelix.cdr.cdr.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.a.a.a
import com.chad.library.a.a.c.d_2
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.adapter.ArticleAdapter
import com.obvelix.cdr.cdr.base.BaseActivity
import com.obvelix.cdr.cdr.entity.GodaddyModel
import kotlinx.android.synthetic.main.activity_godaddy.*

class GodaddyActivity:BaseActivity() {
    override val layoutId: Int
        get() = R.layout.activity_godaddy

    override fun initView() {
        topbar.q("图文教案")
        topbar.m().setOnClickListener { finish() }

        val adapter = ArticleAdapter(GodaddyModel.getModels())
        adapter.m0(object:d_2{
            override fun a(baseAdapter: a<*, *>, view: View, i: Int) {
                // Row position i is the index into adapter.O(), so that list's order must match
                // the rows shown; each row opens its own url and title.
                WebActivity.start(this@GodaddyActivity,adapter.O()[i].url,adapter.O()[i].title)
            }

        })
        recycler_godaddy.run {
            layoutManager = LinearLayoutManager(this@GodaddyActivity)
            setAdapter(adapter)
        }
    }
}
