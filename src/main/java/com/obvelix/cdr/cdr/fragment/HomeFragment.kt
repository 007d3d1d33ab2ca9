/*
 * Builds the home screen from a one-image banner, a four-icon tutorial grid and two video lists
 * filled from OssManager folder listings. onFirstShow runs the four setups in order. Each list
 * load passes a folder path and a callback to OssManager.getFiles. The callback posts a Runnable
 * to the UI thread that turns up to six OssFile entries into VideoModel items, builds an adapter
 * whose clicks open SimplePlayer, and attaches it to its RecyclerView. The two callbacks differ in
 * target view, adapter, layout and the read value set by the second.
 */
package com.obvelix.cdr.cdr.fragment

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obvelix.cdr.cdr.Ids
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.activity.GodaddyActivity
import com.obvelix.cdr.cdr.activity.OssVideosActivity
import com.obvelix.cdr.cdr.activity.ShortcutKeyActivity
import com.obvelix.cdr.cdr.activity.SimplePlayer
import com.obvelix.cdr.cdr.adapter.HomeIconAdapter
import com.obvelix.cdr.cdr.adapter.VideoCardAdapter
import com.obvelix.cdr.cdr.adapter.VideoListAdapter
import com.obvelix.cdr.cdr.base.BaseFragment
import com.obvelix.cdr.cdr.entity.VideoModel
import com.obvelix.cdr.cdr.util.ReadRecordUtil
import com.obvelix.cdr.cdr.util.oss.OssCallback
import com.obvelix.cdr.cdr.util.oss.OssFile
import com.obvelix.cdr.cdr.util.oss.OssManager
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoader
import org.jetbrains.anko.support.v4.startActivity

class HomeFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onFirstShow() {
        initBanner()
        initTutorialList()
        loadDesignVideos()
        loadImageVideos()
    }

    private fun initBanner() {
        // The banner gets one image and one empty title, so the image and title lists stay the
        // same length.
        val images = ArrayList<Int>().apply { add(R.mipmap.ic_home_banner) }
        val titles = ArrayList<String>().apply { add("") }
        // view!! throws if this runs before the fragment's view exists.
        view!!.findViewById<Banner>(Ids.banner).apply {
            setImages(images)
            setImageLoader(BannerImageLoader())
            setBannerTitles(titles)
            // Slides change every 5000 ms, though with a single image nothing else is shown.
            setDelayTime(5000)
            isAutoPlay(true)
            setIndicatorGravity(6)
            setBannerAnimation(Transformer.Default)
            setBannerStyle(0)
            start()
        }
    }

    private fun initTutorialList() {
        val data: ArrayList<Int> =
            arrayListOf(R.mipmap.ic_home1_01, R.mipmap.ic_home1_02, R.mipmap.ic_home1_03, R.mipmap.ic_home1_04)
        val adapter = HomeIconAdapter(data)
        // Positions match the four entries of data: 0 and 2 open OssVideosActivity with a folder
        // path, while 1 and 3 start fixed activities. Any other position does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> OssVideosActivity.start(context, "video/CDR/CDR教程从入门到精通实战")
                1 -> startActivity<GodaddyActivity>()
                2 -> OssVideosActivity.start(context, "video/CDR/进阶教程")
                3 -> startActivity<ShortcutKeyActivity>()
            }
        }
        val recyclerView = view!!.findViewById<RecyclerView>(Ids.recyclerHome1)
        // Four columns put all four icons in one row.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = adapter
    }

    /**
     * It is an inner class so the result handler can reach the fragment's activity, view and
     * context.
     */
    private inner class OssFilesCallback : OssCallback {
        override fun onLoaded(objects: Any?) {
            // Views are touched only inside runOnUiThread. A result that arrives once the fragment
            // has left its activity, or its view is gone, is dropped.
            activity?.runOnUiThread(VideoListTask(objects))
        }

        private inner class VideoListTask(private val files: Any?) : Runnable {
            override fun run() {
                // The result must be a List of OssFile; another type throws ClassCastException.
                val list = files as List<*>
                val videos = arrayListOf<VideoModel>()
                // Takes the first six files of the folder, or all of a smaller one.
                for (i in 0 until minOf(6, list.size)) {
                    // Each entry must be an OssFile, or the cast throws ClassCastException.
                    val file = list[i] as OssFile
                    val video = VideoModel().apply {
                        id = file.getId()
                        name = file.getName()
                        // The URL is built from id, which is assigned just above in the same apply
                        // block, so id must be set first.
                        url = OssManager.getInstance().getUrl(id)
                    }
                    videos.add(video)
                }
                val adapter = VideoListAdapter(videos)
                // The click indexes the same videos list that the adapter holds, so positions line
                // up.
                adapter.setOnItemClickListener { _, _, position ->
                    SimplePlayer.start(activity, videos[position].name, videos[position].url)
                }
                // If the view is gone, the adapter built above is dropped and nothing is attached.
                val recyclerView = view?.findViewById<RecyclerView>(Ids.recyclerHome2) ?: return
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = adapter
                // The cache holds as many views as there are items (six at most), so cards that
                // scroll off keep their views instead of being rebound.
                recyclerView.setItemViewCacheSize(videos.size)
            }
        }
    }

    private fun loadDesignVideos() {
        // The listing of this folder fills recyclerHome2 through OssFilesCallback.
        OssManager.getInstance().getFiles("video/CDR/CDR之设计一切/1/", OssFilesCallback())
    }

    /**
     * Works like OssFilesCallback, but fills recyclerHome3 with a VideoCardAdapter in two columns
     * and also sets read on each item.
     */
    private inner class ImageFilesCallback : OssCallback {
        override fun onLoaded(objects: Any?) {
            activity?.runOnUiThread(ImageFilesTask(objects))
        }

        private inner class ImageFilesTask(private val files: Any?) : Runnable {
            override fun run() {
                // The same cast rules apply: a non-List result or a non-OssFile entry throws.
                val list = files as List<*>
                val videos = arrayListOf<VideoModel>()
                // Takes the first six files of the folder, or all of a smaller one.
                for (i in 0 until minOf(6, list.size)) {
                    val file = list[i] as OssFile
                    val video = VideoModel().apply {
                        id = file.getId()
                        name = file.getName()
                        url = OssManager.getInstance().getUrl(id)
                        // getRead takes no argument, so every item gets a value that does not
                        // depend on its file.
                        read = ReadRecordUtil.getRead()
                    }
                    videos.add(video)
                }
                val adapter = VideoCardAdapter(videos)
                adapter.setOnItemClickListener { _, _, position ->
                    SimplePlayer.start(activity, videos[position].name, videos[position].url)
                }
                val recyclerView = view?.findViewById<RecyclerView>(Ids.recyclerHome3) ?: return
                // Two columns lay six cards out as three rows.
                recyclerView.layoutManager = GridLayoutManager(context, 2)
                recyclerView.adapter = adapter
                recyclerView.setItemViewCacheSize(videos.size)
            }
        }
    }

    private fun loadImageVideos() {
        // The listing of this folder fills recyclerHome3 through ImageFilesCallback.
        OssManager.getInstance().getFiles("video/CDR/CDR之设计一切/2/", ImageFilesCallback())
    }

    /**
     * The banner hands over each entry of images as Any, here an Int resource id. toString
     * followed by parseInt turns it back into an Int for Glide, and a non-numeric path throws
     * NumberFormatException. RoundedCorners(20) rounds the corners with a 20-pixel radius after
     * the center crop.
     */
    class BannerImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            Glide.with(context)
                .load(Integer.parseInt(path.toString()))
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(20)))
                .into(imageView)
        }
    }
}
