/*
 * Shows one OSS folder as a playlist next to a video player. The folder path arrives as the
 * "folder" extra that start sets. OssManager lists the folder on a background thread, and the
 * result is moved onto the UI thread before it fills the adapter. The adapter's selectedPosition
 * marks the playing row. Every play, including the automatic one after loading, goes through play,
 * which also counts a read.
 */
package com.obvelix.cdr.cdr.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.adapter.PlayListAdapter
import com.obvelix.cdr.cdr.base.BaseActivity
import com.obvelix.cdr.cdr.util.ReadRecordUtil
import com.obvelix.cdr.cdr.util.oss.OssCallback
import com.obvelix.cdr.cdr.util.oss.OssFile
import com.obvelix.cdr.cdr.util.oss.OssManager
import kotlinx.android.synthetic.main.activity_oss_videos.*

class OssVideosActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_oss_videos

    private val adapter = PlayListAdapter()

    override fun initView() {
        val folder = intent.getStringExtra("folder")!!
        // The title is the last path segment: "a/b/" trims to "a/b" and gives "b".
        topbar.setTitle(folder.trimEnd('/').substringAfterLast('/'))
        topbar.addLeftBackImageButton().setOnClickListener { finish() }

        // Both the old row and the new row are rebound so the highlight moves. Tapping the playing
        // row again restarts it and counts another read.
        adapter.setOnItemClickListener { _, _, position ->
            val old = adapter.selectedPosition
            adapter.selectedPosition = position
            adapter.notifyItemChanged(old)
            adapter.notifyItemChanged(position)
            play(adapter.data[position])
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        OssManager.getInstance().getFiles(folder, object : OssCallback {
            override fun onLoaded(objects: Any?) {
                @Suppress("UNCHECKED_CAST")
                val files = objects as List<OssFile>
                // onLoaded runs off the main thread, so the adapter and the video view are touched
                // only inside runOnUiThread.
                runOnUiThread {
                    adapter.setList(files)
                    if (files.isNotEmpty()) play(files[adapter.selectedPosition])
                }
            }
        })
    }

    private fun play(file: OssFile) {
        videoView.setVideoPath(OssManager.getInstance().getUrl(file.id))
        videoView.start()
        ReadRecordUtil.addRead()
    }

    companion object {
        fun start(context: Context?, folder: String) {
            context?.startActivity(Intent(context, OssVideosActivity::class.java).putExtra("folder", folder))
        }
    }
}
