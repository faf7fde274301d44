/*
 * Shows one image from a URL full screen in a zoomable photo view and closes on a tap. The
 * constructor inflates the layout and starts the image load before the dialog is shown. onCreate
 * then attaches that view and sizes the window to the display.
 */
package com.gardaria.wholesale.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.lxj.xpopup.photoview.PhotoView;

public class ShowBigImageDialog extends Dialog{
	private Context mContext;
	private View mView;
	private AVLoadingIndicatorView loading;
	private PhotoView photoView;
	private ImageView failImg;
	private String url;

	public ShowBigImageDialog(@NonNull Context context, String url) {
		super(context, R.style.transparentBgDialog);
		mContext=context;
		this.url=url;
		initView();
		// initView must run first, because initData loads into photoView and sets its listeners.
		initData();
	}

	private void initView() {
		mView=View.inflate(mContext, R.layout.dialog_big_image_brower,null);
		photoView=(PhotoView)mView.findViewById(R.id.photoView);
		loading=(AVLoadingIndicatorView)mView.findViewById(R.id.loading_normal);
		failImg=(ImageView)mView.findViewById(R.id.failImg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mView);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
		// Zero offsets, centered gravity and the display's width and height make the window cover
		// the screen.
		wlp.x=0;
		wlp.y=0;

		wlp.height = DisplayUtil.getDisplayHeight(getContext());
		wlp.width = DisplayUtil.getDisplayWidth(getContext());
		wlp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(wlp);
	}

	private void initData(){
		ImageLoaderUtil.show(mContext,url,photoView);


		// A tap on the image and a tap elsewhere in the view both dismiss.
		photoView.setOnPhotoTapListener((view, x, y) -> dismiss());

		photoView.setOnViewTapListener((view, x, y) -> dismiss());

	}
}
