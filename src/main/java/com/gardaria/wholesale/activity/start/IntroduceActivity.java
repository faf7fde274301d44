/*
 * Shows a three-page swipeable introduction on first run, then hands off to StartActivity.
 * onCreate checks a shared-preferences flag and jumps straight to StartActivity if it was ever
 * written. Otherwise a ViewPager pages through the introduce images, one PlaceholderFragment each,
 * while a page listener moves the highlight across three indicator dots. Only the last image shows
 * the enter button; tapping it writes the flag, opens StartActivity and finishes the host, so the
 * next launch takes the early exit.
 */
package com.gardaria.wholesale.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.NoFontScaleAppCompatActivity;

/**
 * 启动欢迎页面
 */
public class IntroduceActivity extends NoFontScaleAppCompatActivity {
	/**
	 * The {@link android.support.v4.view.PagerAdapter} that provides a fragment for each introduce page.
	 */
	private SectionsPagerAdapter mSectionsPagerAdapter;

	private ViewPager mViewPager;
	/**
	 * 创建引导页控件
	 */
	private TextView item1, item2, item3;
	/**
	 * 创建引导页面数组
	 */
	private int[] introduce = {R.mipmap.one,R.mipmap.two,R.mipmap.three};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT the activity closes before
		// any view is set up, so the introduction is not shown again over a resumed task.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		//判断加载过的标记
		SharedPreferences finish_start = getApplicationContext().getSharedPreferences(getResources().getString(R.string.start_file), MODE_PRIVATE);
		// The preferences file and the key use the same string resource; any stored value counts
		// as already introduced, and null means the last page's enter button was never pressed.
		String str = finish_start.getString(getResources().getString(R.string.start_file),null);
		if (str!=null){
			startActivity(new Intent(this, StartActivity.class));
			finish(); //结束本Activity
			return;
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏
		setContentView(R.layout.activity_introduce);
		// 进行FragmentPagerAdapter绑定
		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		mViewPager = (ViewPager) findViewById(R.id.container);
		mViewPager.setAdapter(mSectionsPagerAdapter);
		//查找资源id
		finId();
		//图片移动监听器
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Positions 0 and 1 mark their own dot with the circular drawable and grey the
				// others; on position 2, the last page, all three dots are hidden so only the
				// image and its button remain.
				switch (position) {
					case 0:
						item1.setBackgroundResource(R.drawable.circular);
						item2.setBackgroundResource(R.drawable.circular_grey);
						item3.setBackgroundResource(R.drawable.circular_grey);
						item1.setVisibility(View.VISIBLE);
						item2.setVisibility(View.VISIBLE);
						item3.setVisibility(View.VISIBLE);
						break;
					case 1:
						item1.setBackgroundResource(R.drawable.circular_grey);
						item2.setBackgroundResource(R.drawable.circular);
						item3.setBackgroundResource(R.drawable.circular_grey);
						item1.setVisibility(View.VISIBLE);
						item2.setVisibility(View.VISIBLE);
						item3.setVisibility(View.VISIBLE);
						break;
					case 2:
						item1.setVisibility(View.GONE);
						item2.setVisibility(View.GONE);
						item3.setVisibility(View.GONE);
						break;
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * 查找资源id
	 */
	private void finId() {
		item1 = (TextView) findViewById(R.id.item_1);
		item2 = (TextView) findViewById(R.id.item_2);
		item3 = (TextView) findViewById(R.id.item_3);
	}

	public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// getItem is only asked for positions 0 to getCount()-1, so the index stays inside the
			// array; the fragment receives the image resource itself, not the position.
			return PlaceholderFragment.newInstance(introduce[position]);
		}

		@Override
		public int getCount() {
			return introduce.length;
		}
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		/**
		 * The fragment argument holding the image resource of the page.
		 */
		private static final String INTRODUCE = "INTRODUCE";

		private int item;
		private Activity activity;

		public PlaceholderFragment() {
		}

		/**
		 * Returns a new instance of this fragment for the given image resource.
		 */
		public static PlaceholderFragment newInstance(int position) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			// Keeping the resource in the argument bundle lets it survive when the system
			// recreates the fragment through its empty constructor.
			args.putInt(INTRODUCE, position);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The host activity is kept for the click handler, which uses it for the preferences
			// context, the StartActivity intent and finish().
			activity = getActivity();
			if (getArguments() != null) {
				item = getArguments().getInt(INTRODUCE);
			}
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_introduce, container, false);
			ImageView introduce_item = (ImageView) rootView.findViewById(R.id.introduce_item);
			ImageButton open_btn = (ImageButton) rootView.findViewById(R.id.open_btn);
			// The page is chosen by comparing the stored resource id, not the pager position; the
			// third image, or any unmatched id, gets the visible enter button.
			if (item == R.mipmap.one){
				open_btn.setVisibility(View.GONE);
				introduce_item.setBackgroundResource(R.mipmap.one);
			}else if (item == R.mipmap.two){
				introduce_item.setBackgroundResource(R.mipmap.two);
				open_btn.setVisibility(View.GONE);
			} else {
				introduce_item.setBackgroundResource(R.mipmap.three);
				open_btn.setVisibility(View.VISIBLE);
				//进入应用
				open_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//设置加载内容,表示已经不是第一次采用本应用
						SharedPreferences finish_start = activity.getApplicationContext().getSharedPreferences(getResources().getString(R.string.start_file), MODE_PRIVATE);
						SharedPreferences.Editor editor = finish_start.edit();
						editor.putString(getResources().getString(R.string.start_file), getResources().getString(R.string.start_ok));
						editor.apply();
						Intent intent = new Intent(activity, StartActivity.class);
						startActivity(intent);
						activity.finish();
					}
				});
			}
			return rootView;
		}
	}
}
