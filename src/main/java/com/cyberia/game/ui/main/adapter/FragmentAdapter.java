/*
 * Pages a fixed list of fragments in a ViewPager by hiding and showing them instead of detaching
 * them. Once created, each fragment and its view stay in the FragmentManager.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager mfragmentManager;
    private List<Fragment> mlist;

    public FragmentAdapter(FragmentManager fm, List<Fragment> list){
        super(fm);
        this.mfragmentManager = fm;
        mlist = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment f=mlist.get(position);
        mfragmentManager.beginTransaction().hide(f).commitAllowingStateLoss();

    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = (Fragment) super.instantiateItem(container, position);
        // A separate transaction shows the fragment again, undoing any hide from destroyItem.
        // commitAllowingStateLoss lets it commit even after state has been saved.
        FragmentTransaction ft = mfragmentManager.beginTransaction();
        VdsAgent.onFragmentShow(ft, f, ft.show(f));
        ft.commitAllowingStateLoss();
        return f;
    }
}
