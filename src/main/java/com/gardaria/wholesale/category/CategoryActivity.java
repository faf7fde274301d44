/*
 * Hosts a two-page category screen: a header with two text tabs and a back image sits above a
 * ViewPager. The pager's first page lists categories for the key passed in the launching intent,
 * and its second page holds a combination view. initData fills the tab labels, reads the key and
 * builds the pages. setListener wires the three header views to onClick, which either closes the
 * screen or restyles the tabs and moves the pager. Both methods use the bound view fields, so they
 * rely on binding having run first.
 */
package com.gardaria.wholesale.category;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class CategoryActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.classify_text_fragment)
    TextView classify_text;
    @Bind(R.id.screen_text_fragment)
    TextView screen_text;
    @Bind(R.id.back_image_fragment)
    ImageView back_image;
    @Bind(R.id.viewpager_classify)
    ViewPager mViewPager;

    /**
     * Page list shared with MyPagerAdapter. The index is the pager position, so 0 is the category
     * list and 1 is the combination page that onClick jumps to.
     */
    private List<Fragment> fragments = new ArrayList<>();;
    private String categoryKey;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initData() {
        classify_text.setText("分 类");
        screen_text.setText("筛 选");
        if (getIntent() != null) {
            // With no "key" extra, getStringExtra yields null, and that null is passed on to the
            // list fragment.
            categoryKey =  getIntent().getStringExtra("key");
        }
        initViewPager();
    }

    private void initViewPager() {
        CategoryListFragment categoryFragment =  CategoryListFragment.newInstance(categoryKey);
        CombinationFragment combinationFragment =  CombinationFragment.newInstance(false);
        fragments.add(categoryFragment);
        fragments.add(combinationFragment);

        // The adapter reads fragments each time it is asked, so both pages are added before it is
        // set.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    }

    /**
     * getItem returns the stored instances, so every request for a position gets the same fragment
     * object that initViewPager created.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter{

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
    }

    @Override
    protected void setListener() {
        back_image.setOnClickListener(this);
        classify_text.setOnClickListener(this);
        screen_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab click gives the pressed tab the filled primary background and white text. It
        // clears the other tab's background with resource 0, gives it dark text, then shows the
        // matching page; for example, tapping the filter tab selects pager item 1.
        switch (v.getId()){
            case R.id.back_image_fragment:
                finish();
                break;
            case R.id.classify_text_fragment:
                classify_text.setBackgroundResource(R.drawable.frame_primay_18_left);
                classify_text.setTextColor(ContextCompat.getColor(CategoryActivity.this,R.color.white));
                screen_text.setBackgroundResource(0);
                screen_text.setTextColor(ContextCompat.getColor(CategoryActivity.this,R.color.black_word));
                mViewPager.setCurrentItem(0);
                break;
            case R.id.screen_text_fragment:
                classify_text.setBackgroundResource(0);
                classify_text.setTextColor(ContextCompat.getColor(CategoryActivity.this,R.color.black_word));
                screen_text.setBackgroundResource(R.drawable.frame_primay_18_right);
                screen_text.setTextColor(ContextCompat.getColor(CategoryActivity.this,R.color.white));
                mViewPager.setCurrentItem(1);
                break;
        }
    }
}
