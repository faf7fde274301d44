/*
 * Displays one gallery image as a fragment page and opens a full-screen viewer when the image is
 * tapped. newInstance packs the image URL, its index, the whole URL list and a video flag into the
 * arguments, and onCreate unpacks them into fields. onCreateView then inflates the layout, finds
 * the views and starts loading the image. The click handler wraps the list, index and flag in a
 * bundle and passes it to ShowImageActivity under INTENT_KEY.
 */
package com.gardaria.wholesale.activity.details.commodity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.imageshow.ShowImageActivity;
import com.gardaria.wholesale.utils.fragment.DengFragment;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

@SuppressWarnings("all")
public class ShowFragment extends DengFragment {
    private static final String SHOW_URL = "SHOW_URL";
    private static final String BROWSE_INT = "BROWSE_INT";
    private static final String IMAGE_URLS = "IMAGE_URLS";

    private Activity activity;
    private View view;
    private String url;
    private boolean isPrepared;
    private boolean load = true;    // 数据懒加载
    private ArrayList<String> imageUrls;
    private int position;
    private ImageView show_image, sample_image;
    private boolean hasVideo;

    public static ShowFragment newInstance(int position, String url, ArrayList<String> imageUrls, boolean hasVideo) {
        ShowFragment fragment = new ShowFragment();
        Bundle args = new Bundle();
        args.putInt(BROWSE_INT, position);
        args.putString(SHOW_URL, url);
        args.putStringArrayList(IMAGE_URLS, imageUrls);
        // The video flag uses a literal key rather than a constant, so onCreate and the click
        // handler must spell VIDEO_DATA the same way.
        args.putBoolean("VIDEO_DATA", hasVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (getArguments() != null) {
            url = getArguments().getString(SHOW_URL);
            imageUrls = getArguments().getStringArrayList(IMAGE_URLS);
            position = getArguments().getInt(BROWSE_INT);
            hasVideo = getArguments().getBoolean("VIDEO_DATA");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_show, container, false);
        isPrepared = true;
        finId();
        action();
        return view;
    }

    private void finId() {
        show_image = (ImageView) view.findViewById(R.id.show_image_fragment);
        sample_image = (ImageView) view.findViewById(R.id.sample_image_fragment);
    }

    private void action() {
        // Image loading starts as soon as the view is built, independent of lazyLoad, which does
        // nothing in this class.
        ImageLoaderUtil.show(activity, url, show_image);

        show_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShowImageActivity receives these values only through the keys LIST, NUMBER and
                // VIDEO_DATA inside the bundle stored under INTENT_KEY, so both sides must use the
                // same strings.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("LIST", imageUrls);
                bundle.putInt("NUMBER", position);
                bundle.putBoolean("VIDEO_DATA", hasVideo);
                Intent intent = new Intent(activity, ShowImageActivity.class);
                intent.putExtra("INTENT_KEY", bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }
}
