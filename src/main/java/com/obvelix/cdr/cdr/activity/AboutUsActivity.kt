/*
 * Shows a static about screen: the top bar gets a title and a back button that runs the normal
 * back action, and the version label is set once.
 */
package com.obvelix.cdr.cdr.activity

import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.base.BaseActivity
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initView() {
        topbar.setTitle("关于我们")
        topbar.addLeftBackImageButton().setOnClickListener { onBackPressed() }

        tvVersion.text = "V1.0"
    }
}
