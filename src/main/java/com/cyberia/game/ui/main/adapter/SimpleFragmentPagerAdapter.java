/*
 * Feeds a ViewPager from an ordered list of title and fragment pairs, built up with chained
 * addPagerItem calls. The page count, each page's fragment and each tab title are read by position
 * from mPagerList. FragmentStatePagerAdapter obtains a page's fragment from getItem when it needs
 * one.
 */
package com.cyberia.game.ui.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<PagerItem> mPagerList = new ArrayList<>();

    /**
     * The javax.inject annotation lets a dependency injection container build this adapter from a
     * FragmentManager.
     */
    @Inject
    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns this so pages can be chained; add them before the pager first reads getCount, or
     * call notifyDataSetChanged afterwards.
     */
    public SimpleFragmentPagerAdapter addPagerItem(String title, Fragment fragment) {
        mPagerList.add(new PagerItem(title, fragment));
        return this;
    }

    @Override
    public int getCount() {
        return mPagerList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mPagerList.get(position).mFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPagerList.get(position).mTitle;
    }

    /**
     * Returns the live list, so changes made through it or through the PagerItem setters reach the
     * pager only after notifyDataSetChanged is called.
     */
    public List<PagerItem> getPagerList() {
        return mPagerList;
    }

    public class PagerItem {
        private Fragment mFragment;
        private String mTitle;

        PagerItem(String title, Fragment fragment) {
            mTitle = title;
            mFragment = fragment;
        }

        public Fragment getFragment() {
            return mFragment;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setFragment(Fragment mFragment) {
            this.mFragment = mFragment;
        }

        public void setTitle(String mTitle) {
            this.mTitle = mTitle;
        }
    }
}
