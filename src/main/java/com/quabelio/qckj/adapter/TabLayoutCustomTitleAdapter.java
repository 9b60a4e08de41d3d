/*
 * Serves fragments and their tab titles by position from two public lists that the caller fills
 * after construction, and the protected constructor limits creation to subclasses and this
 * package.
 */
package com.quabelio.qckj.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabLayoutCustomTitleAdapter extends FragmentPagerAdapter {

    public List<String> titles;

    public List<Fragment> fragments;

    @Override
    public int getCount() {
        // Both lists must be set before the pager asks for pages.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    protected TabLayoutCustomTitleAdapter(FragmentManager fm) {
        super(fm);
    }

}
