/*
 * Serves a fixed list of BaseFragment pages to a ViewPager, taking the page count and each page
 * straight from that list.
 */
package com.obvelix.cdr.cdr.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obvelix.cdr.cdr.base.BaseFragment;

import java.util.ArrayList;

public class FragmentTabPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;

    public FragmentTabPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // A null list becomes an empty one, so getCount() returns 0 instead of throwing.
        if (fragments == null) {
            this.fragments = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
