/*
 * Supplies a pager with a fixed list of fragments and optional per-page titles. The fragment list
 * sets the page count. When bundles are given, they must line up index for index with the
 * fragments.
 */
package com.gardaria.wholesale.utils.adapter.discount;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 模块作用:适配器
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<Fragment> fragments;
    public ArrayList<Bundle> bundles;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<Bundle> bundles) {
        super(fm);
        this.fragments = fragments;
        this.bundles = bundles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no bundles list every page gets a null title; otherwise the bundle at the page
        // index supplies "TITLE".
        if (this.bundles == null) {
            return null;
        }
        return bundles.get(position).getString("TITLE");
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException from the superclass's update is printed to standard output rather
        // than thrown.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
