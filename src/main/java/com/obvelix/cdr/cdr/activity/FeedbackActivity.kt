/*
 * Shows a feedback screen whose submit handler reads no input field; it only shows a thank-you
 * toast and closes the screen.
 */
package com.obvelix.cdr.cdr.activity

import android.widget.Toast
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.base.BaseActivity
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity:BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        topbar.setTitle("给点意见")

        // Back calls finish() directly instead of going through onBackPressed as the about screen
        // does.
        topbar.addLeftBackImageButton().setOnClickListener { finish() }

        btn_submit.setOnClickListener {
            Toast.makeText(this,"谢谢您的宝贵意见~",Toast.LENGTH_LONG).show()
            finish()
        }
    }
}
