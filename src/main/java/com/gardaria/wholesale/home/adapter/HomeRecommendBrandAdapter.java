/*
 * Supplies brand tab pages to a ViewPager, each page a HomeBrandFragment built from a type string.
 * With an AdvertLink list, the count, titles and types all come from that list. Otherwise the
 * title array sets the count and titles, and the types are fixed by position.
 */
package com.gardaria.wholesale.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gardaria.wholesale.bean.home.AdvertLink;
import com.gardaria.wholesale.home.HomeBrandFragment;

import java.util.ArrayList;

/**
 * FragmentStatePagerAdapter saves and drops the state of fragments that leave the pager's range,
 * then recreates them through getItem.
 */
public class HomeRecommendBrandAdapter extends FragmentStatePagerAdapter {
    private String[] titleArr;
    private ArrayList<AdvertLink> brandAd;

    public HomeRecommendBrandAdapter(FragmentManager fm, String[] titleArr) {
        super(fm);
        this.titleArr = titleArr;
    }

    //动态判断title数目
    public HomeRecommendBrandAdapter(FragmentManager fm, ArrayList<AdvertLink> brandAd) {
        super(fm);
        this.brandAd = brandAd;
    }

    @Override
    public Fragment getItem(int position) {

        // A non-null brandAd always takes precedence over titleArr.
        if (brandAd != null) {
            return HomeBrandFragment.newInstance(brandAd.get(position).getType());
        }

        // Without brandAd, page 0 gets type "2" and every later page gets type "3", whatever
        // titleArr holds.
        if (position == 0){
            return HomeBrandFragment.newInstance("2");
        }else{
            return HomeBrandFragment.newInstance("3");
        }
    }

    @Override
    public int getCount() {
        // With neither list set, titleArr.length throws, so one of the two constructors must
        // receive a non-null argument.
        if (brandAd != null){
            return brandAd.size();
        }
        return titleArr.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (brandAd != null){
            return brandAd.get(position).getName();
        }
        return titleArr[position];
    }
}
