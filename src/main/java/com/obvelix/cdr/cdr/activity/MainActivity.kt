/*
 * Hosts the four main screens as pages behind a bottom tab bar and also sets up ads. initView
 * first asks for permissions, then builds the tabs and then the pager of fragments, and finally
 * links the two. Tab order and fragment order must therefore match: home, material, works, mine.
 * After the status bar is set up, the activity is handed to AdManager, the SDK is initialized, a
 * banner is shown in mainAdContainer and a dialog follows. onDestroy releases the ad manager.
 */
package com.obvelix.cdr.cdr.activity

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.adapter.FragmentTabPagerAdapter
import com.obvelix.cdr.cdr.base.BaseActivity
import com.obvelix.cdr.cdr.base.BaseFragment
import com.obvelix.cdr.cdr.fragment.HomeFragment
import com.obvelix.cdr.cdr.fragment.ImageTabFragment
import com.obvelix.cdr.cdr.fragment.MineFragment
import com.obvelix.cdr.cdr.ad.AdManager
import com.obvelix.cdr.cdr.manager.PermissionManager
import com.obvelix.cdr.cdr.view.StatusBarHelper
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        PermissionManager.get().requestPermissionIfNecessary(context)

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        initTabSegment()
        initPager()

        StatusBarHelper.init(this)

        //初始化广告引擎
        val adManager = AdManager.getInstance()
        // The activity is set and the SDK is initialized before the banner is requested below.
        adManager.setActivity(this)
        adManager.initSdk()

        //关联界面广告
        val bannerManager = AdManager.getInstance()
        bannerManager.setActivity(this)
        bannerManager.showBanner(mainAdContainer)

        showAdDialog()
    }

    // Sets the icons, title and grey/green text colours on the shared builder and builds one tab.
    // Because the same builder is reused, every setting stays on it for the next call, and each
    // call overwrites the icons and text.
    private fun createTab(builder: QMUITabBuilder, normalRes: Int, selectRes: Int, title: String): QMUITab {
        builder.setNormalDrawable(ContextCompat.getDrawable(this, normalRes))
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, selectRes))
        builder.setText(title)
        builder.setColor(Color.parseColor("#999999"), Color.parseColor("#09C05D"))
        builder.setDynamicChangeIconColor(false)
        builder.skinChangeWithTintColor(false)

        return builder.build(this)
    }

    private fun initTabSegment() {
        // With swiping turned off, pages change only through the tab bar.
        pager.setSwipeable(false)

        val builder = tab_segment.tabBuilder()
        builder.setTypeface(null, Typeface.DEFAULT_BOLD)
        builder.setSelectedIconScale(1f)
        // Normal and selected text are both 13sp, converted to pixels for this display.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
        builder.setDynamicChangeIconColor(false)

        tab_segment.addTab(createTab(builder, R.mipmap.ic_main_home, R.mipmap.ic_main_home_select, "首页"))
        tab_segment.addTab(createTab(builder, R.mipmap.ic_main_material, R.mipmap.ic_main_material_select, "素材"))
        tab_segment.addTab(createTab(builder, R.mipmap.ic_main_works, R.mipmap.ic_main_works_select, "佳作"))
        tab_segment.addTab(createTab(builder, R.mipmap.ic_main_mine, R.mipmap.ic_main_mine_select, "我的"))

        tab_segment.notifyDataChanged()
    }

    private fun initPager() {
        val fragments = ArrayList<BaseFragment>()
        fragments.add(HomeFragment())
        // ImageTabFragment gets 1 at the material position and 2 at the works position, so each
        // matches the tab added at the same index.
        fragments.add(ImageTabFragment(1))
        fragments.add(ImageTabFragment(2))
        fragments.add(MineFragment())

        pager.setAdapter(FragmentTabPagerAdapter(supportFragmentManager, fragments))
        // Linking happens after the adapter is set. Each tab index selects the fragment at the
        // same index in the list, so adding a tab means adding a fragment in the same place.
        tab_segment.setupWithViewPager(pager, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the ad manager that this activity was attached to in initView.
        AdManager.getInstance().destroy()
    }
}
