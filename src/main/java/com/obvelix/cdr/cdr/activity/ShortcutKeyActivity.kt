/*
 * Reads the shortcut_key.txt asset as text and shows it in tv_info rendered as HTML. If the read
 * gives null or an empty string, a failure toast is shown instead.
 */
package com.obvelix.cdr.cdr.activity

import android.text.Html
import android.widget.Toast
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.base.BaseActivity
import com.obvelix.cdr.cdr.util.AssetReader
import kotlinx.android.synthetic.main.activity_shortcut_key.*

class ShortcutKeyActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_shortcut_key

    override fun initView() {
        topbar.setTitle("快捷键")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }

        val info = AssetReader.read(this,"shortcut_key.txt")
        if (info==null||info.isEmpty()){
            Toast.makeText(this,"拉取内容失败！",Toast.LENGTH_LONG).show()
        }else{
            // Html.fromHtml turns the asset's markup into styled text, so line breaks in the file
            // show only where it uses HTML tags for them.
            tv_info.text = Html.fromHtml(info)
        }
    }
}
