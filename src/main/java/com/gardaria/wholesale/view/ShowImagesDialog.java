/*
 * Pages through a list of image URLs full screen, with one zoomable photo view per URL and an
 * "n/total" counter. The constructor builds every page up front in initData and hands the views,
 * with their index titles, to a ShowImagesAdapter on the pager. onCreate later attaches the layout
 * and sizes the window to the display. An optional start index chooses the first page shown.
 */
package com.gardaria.wholesale.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShowImagesDialog extends Dialog{
	private Context mContext;
	private View mView;
	private ShowImagesViewPager mViewPager;
	private TextView mIndexText;

	private View loading_normal;

	private List<View> mViews;
	private List<String> mTitles;
	private ShowImagesAdapter mAdapter;
	private List<String> mImgUrls;

	/**
	 * -1 means no start page was given.
	 */
	private int index=-1;

	public ShowImagesDialog(@NonNull Context context, List<String> imgUrls) {
		super(context, R.style.transparentBgDialog);
		mContext=context;
		mImgUrls=imgUrls;
		initView();
		// initView creates the lists that initData fills, so the order of these calls matters.
		initData();
	}

	public ShowImagesDialog(@NonNull Context context, List<String> imgUrls,int index) {
		super(context, R.style.transparentBgDialog);
		mContext=context;
		mImgUrls=imgUrls;
		this.index=index;
		initView();
		initData();
	}

	private void initView() {
		mView = View.inflate(mContext, R.layout.dialog_images_brower,null);
		mViewPager = (ShowImagesViewPager)mView.findViewById(R.id.vp_images);
		mIndexText = (TextView)mView.findViewById(R.id.tv_image_index);

		loading_normal=mView.findViewById(R.id.loading_normal);

		mTitles = new ArrayList<>();
		mViews = new ArrayList<>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mView);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
		wlp.x=0;
		wlp.y=0;

		//获取屏幕宽高
		wlp.height = DisplayUtil.getDisplayHeight(getContext());
		wlp.width = DisplayUtil.getDisplayWidth(getContext());
		wlp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(wlp);
	}

	private void initData(){
		// An empty list yields no pages.
		for (int i = 0; i < mImgUrls.size(); i++) {
			PhotoView photoView=new PhotoView(mContext);
			photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			ImageLoaderUtil.show(mContext,mImgUrls.get(i),photoView);

			photoView.setOnPhotoTapListener((view, x, y) -> dismiss());

			photoView.setOnViewTapListener((view, x, y) -> dismiss());


			mViews.add(photoView);
			// Titles are the zero-based positions as text: "0", "1", and so on.
			mTitles.add(i+"");
		}
		mAdapter = new ShowImagesAdapter(mViews, mTitles);
		mViewPager.setAdapter(mAdapter);
		// A limit equal to the page count keeps every page attached rather than letting the pager
		// release distant ones.
		mViewPager.setOffscreenPageLimit(mViews.size());
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int index) {
				// The counter is one-based: page index 2 of 5 shows 3/5.
				mIndexText.setText((index + 1)+"/"+mImgUrls.size());
			}
		});
		// With a start index, the counter is filled by onPageSelected when the page changes.
		// Without one, it is set to 1/total only when there is more than one image, so a single
		// image shows no count.
		if(index!=-1){
			mViewPager.setCurrentItem(index);
		}else{
			if(mImgUrls.size()>1){
				mIndexText.setText((1)+"/"+mImgUrls.size());
			}
		}

	}
}
