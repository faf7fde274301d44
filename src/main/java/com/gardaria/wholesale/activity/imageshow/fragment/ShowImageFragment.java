/*
 * Displays one zoomable image page for the gallery and lets a long press delete it. newInstance
 * stores the URL and the delete flag as fragment arguments, and onCreate reads them back.
 * onCreateView then inflates the layout, finds the PhotoView and only afterwards calls action(),
 * because loading and wiring need show_photo to be set.
 */
package com.gardaria.wholesale.activity.imageshow.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.imageshow.ShowImageActivity;
import com.gardaria.wholesale.utils.fragment.NotFragment;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 显示图片的Fragment
 */


public class ShowImageFragment extends NotFragment {

    private static final String IMAGE_URL = "IMAGE_URL";//图片地址

    private static final String CLICK = "CLICK";//是否可以删除详情图片

    private Activity activity;

    private String imageUrl;//图片路径

    private boolean click;

    private View rootView;

    private PhotoView show_photo;


    /**
     * Use this instead of the constructor so the URL and flag travel in the arguments Bundle.
     */
    public static ShowImageFragment newInstance(String url, boolean click) {
        ShowImageFragment fragment = new ShowImageFragment();
        Bundle bundle = new Bundle();

        bundle.putString(IMAGE_URL, url);
        bundle.putBoolean(CLICK, click);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held for loading the image and for setting the result and finishing later.
        activity = getActivity();
        if (getArguments() != null) {
            imageUrl = getArguments().getString(IMAGE_URL);
            click = getArguments().getBoolean(CLICK);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_show_image, container, false);

        finId();

        action();

        return rootView;
    }

    private void finId() {
        show_photo = (PhotoView) rootView.findViewById(R.id.show_photo_fragment);
    }

    private void action() {
        ImageLoaderUtil.show(activity, imageUrl, show_photo);
        // A single tap on the photo closes the whole gallery.
        show_photo.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v2) {
                activity.finish();
            }
        });
        // Long-press deletion is wired only when the CLICK argument is true.
        if (click) {
            show_photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //图片集合不为空
                    if (ShowImageActivity.imageUrls != null) {
                        // Scans the shared static list for this page's URL. On a match it removes
                        // that entry and returns RESULT_OK with the shortened list under
                        // BROWSE_IAMGEA_LIST and the removed path under BROWSE_DEL, then closes
                        // the gallery. For example, the list [a, b, c] on page b returns [a, c]
                        // and b.
                        for (int i = 0; i < ShowImageActivity.imageUrls.size(); i++) {
                            if (imageUrl.equals(ShowImageActivity.imageUrls.get(i))) {
                                ShowImageActivity.imageUrls.remove(i);

                                Intent intent = new Intent();
                                //要删除之后的集合
                                intent.putStringArrayListExtra("BROWSE_IAMGEA_LIST", ShowImageActivity.imageUrls);
                                //要删除的路径
                                intent.putExtra("BROWSE_DEL", imageUrl);

                                activity.setResult(Activity.RESULT_OK, intent);

                                activity.finish();
                            }
                        }
                    }
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
        }
    }
}
