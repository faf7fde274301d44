/*
 * Hosts a two-page ViewPager: a category list on page 0 and a combination page on page 1, switched
 * by two text tabs. initData labels the tabs, makes this fragment their click handler and builds
 * the page list. The adapter serves pages from that list. When the pager creates or restores a
 * page, the adapter writes the live instance back into the list and into the typed fields. onClick
 * restyles the tabs and moves the pager to the matching page.
 */
package com.gardaria.wholesale.category;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeAssortFragment extends MyBaseFragment implements View.OnClickListener {

    @Bind(R.id.viewpager_classify)
    ViewPager mViewPager;

    /**
     * Pages in pager order. Index 0 must hold a CategoryListFragment and index 1 a
     * CombinationFragment, because instantiateItem casts by position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Bind(R.id.classify_text_fragment)
    TextView classify_text;
    @Bind(R.id.screen_text_fragment)
    TextView screen_text;

    private CategoryListFragment categoryFragment;

    public static HomeAssortFragment newInstance() {
        HomeAssortFragment fragment = new HomeAssortFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        classify_text.setText("分 类");
        screen_text.setText("筛 选");
        classify_text.setOnClickListener(this);
        screen_text.setOnClickListener(this);

        // The pager adapter is created only after both pages are in the list, so getCount is 2
        // from the first layout.
        initViewPager();
    }

    private void initViewPager() {
        categoryFragment = CategoryListFragment.newInstance("");
        combinationFragment = CombinationFragment.newInstance(false);

        fragments.add(categoryFragment);
        fragments.add(combinationFragment);

        // The child fragment manager ties the pages to this fragment rather than to the activity.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
    }

    class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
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
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter may hand back a fragment restored from saved state instead
            // of calling getItem. Storing that instance keeps the list and the fields pointing at
            // the page actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            if (position == 0) {
                categoryFragment = (CategoryListFragment) fragment;
            } else if (position == 1) {
                combinationFragment = (CombinationFragment) fragment;
            }
            return fragment;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View view) {
        // The tapped tab gets its rounded primary background and white text, and the other tab
        // loses its background and turns black. The pager then moves to index 0 for the classify
        // tab or index 1 for the screen tab.
        switch (view.getId()) {
            case R.id.classify_text_fragment:
                classify_text.setBackgroundResource(R.drawable.frame_primay_18_left);
                classify_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                // A resource id of 0 removes the background drawable.
                screen_text.setBackgroundResource(0);
                screen_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_word));
                mViewPager.setCurrentItem(0);
                break;
            case R.id.screen_text_fragment:
                classify_text.setBackgroundResource(0);
                classify_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_word));
                screen_text.setBackgroundResource(R.drawable.frame_primay_18_right);
                screen_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Set in initViewPager and replaced in instantiateItem whenever the pager supplies a different
     * instance.
     */
    public CombinationFragment combinationFragment;

    @Override
    protected int getLayoutId() {
        // This layout must contain the three ids the binder looks up.
        return R.layout.fragment_home_assort;
    }
}
