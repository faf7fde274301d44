/*
 * Shows a swipeable gallery of image URLs, one ShowImageFragment page per URL. The URL list and
 * start page come from the Bundle returned by getIn(), or from the launching Intent's extras when
 * that is null. action() then builds the pages and selects the start page. The list is static so
 * pages can remove entries and send the remainder back, and it is cleared on destroy.
 */
package com.gardaria.wholesale.activity.imageshow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.imageshow.fragment.ShowImageFragment;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.utils.adapter.discount.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * 图片浏览
 */


public class ShowImageActivity extends ViewActivity {

    private Bundle bundle;//传入的参数

    private ViewPager mViewPager;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Static so that ShowImageFragment reads and shrinks this same list during a long-press
     * delete.
     */
    public static ArrayList<String> imageUrls;//图片地址集合

    private int position;

    private boolean hasVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);

        //设置动画切换
        AnimationEvent(ShowImageActivity.this);
        bundle = getIn();

        if (bundle != null) {
            imageUrls = bundle.getStringArrayList("LIST");
        } else {
            getExtras();
        }
        action();
    }

    /**
     * 接收到数据
     */
    private void getExtras() {
        Intent intent = getIntent();

        imageUrls = intent.getStringArrayListExtra("BROWSE_IAMGEA_LIST");

        // Falls back to -1 when the extra is absent.
        position = intent.getIntExtra("BROWSE_INT", -1);
    }

    /**
     * 事件
     */
    private void action() {

        ArrayList<Fragment> fragments = new ArrayList<>();

        // Pages allow long-press deletion unless the Bundle path sets CLICK to false; on the
        // Intent path this stays true.
        boolean click = true;
        if (bundle != null) {
            click = bundle.getBoolean("CLICK");
            position = bundle.getInt("NUMBER");
            hasVideo = bundle.getBoolean("VIDEO_DATA");
        }

        for (int i = 0; i < imageUrls.size(); i++) {
            fragments.add(ShowImageFragment.newInstance(imageUrls.get(i), click));
        }

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, null);

        // Using the image count as the offscreen limit keeps every page alive rather than
        // recreating pages while swiping.
        mViewPager = (ViewPager) findViewById(R.id.container);
        //设置缓存页面的个数
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(viewPagerAdapter);

        // With video data the start index shifts down by one, so NUMBER 3 opens page 2.
        if (hasVideo) {
            mViewPager.setCurrentItem(position - 1);
        } else {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageUrls = null;
    }
}
