/*
 * Plays one video from the "url" extra under the "name" extra as its title. Playback starts at
 * once and counts one read per opening. start builds the matching intent and does nothing for a
 * null context.
 */
package com.obvelix.cdr.cdr.activity

import android.content.Context
import android.content.Intent
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.base.BaseActivity
import com.obvelix.cdr.cdr.util.ReadRecordUtil
import kotlinx.android.synthetic.main.activity_simple_player.*

class SimplePlayer : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_simple_player

    override fun initView() {
        topbar.setTitle(intent.getStringExtra("name"))
        topbar.addLeftBackImageButton().setOnClickListener { finish() }

        videoView.setVideoPath(intent.getStringExtra("url"))
        videoView.start()
        ReadRecordUtil.addRead()
    }

    companion object {
        fun start(context: Context?, name: String?, url: String?) {
            context?.startActivity(Intent(context, SimplePlayer::class.java).putExtra("name", name).putExtra("url", url))
        }
    }
}
