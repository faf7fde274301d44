/*
 * Shows a list of reason evidence items in a full-screen dialog that can be swiped from item to
 * item. Both constructors inflate the layout and build one page per item before the dialog is
 * shown, so onCreate only attaches the prebuilt view and stretches the window. Items of type 0
 * become zoomable photo pages that close the dialog on tap. Every other type becomes a video page:
 * its play icon opens playback by the item's value, and the area around the icon closes the
 * dialog. A page-change listener keeps the "n/total" counter in step with the pager.
 */
package com.gardaria.wholesale.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.bean.after.ReasonEvidence;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShowReasonEvidenceDialog extends Dialog {
    private View mView;
    private Context mContext;
    private ShowImagesViewPager mViewPager;
    private List<View> mViews;
    private List<String> mTitles;
    private ShowImagesAdapter mAdapter;

    private TextView mIndexText;
    private List<ReasonEvidence> evidenceList;
    /**
     * A value of -1 means no starting page was requested; any other value is passed to the pager
     * as the first page to show.
     */
    private int index=-1;

    public ShowReasonEvidenceDialog(@NonNull Context context, List<ReasonEvidence> evidenceList) {
        super(context, R.style.transparentBgDialog);
        this.mContext = context;
        this.evidenceList = evidenceList;
        // initView must run before initData, because initData fills the pager and the two lists
        // that initView creates.
        initView();
        initData();
    }

    public ShowReasonEvidenceDialog(@NonNull Context context, List<ReasonEvidence> evidenceList, int index) {
        super(context, R.style.transparentBgDialog);
        this.mContext = context;
        this.evidenceList = evidenceList;
        this.index=index;
        initView();
        initData();
    }


    private void initView() {
        mView = View.inflate(mContext, R.layout.dialog_images_brower_reason_evidence, null);
        mViewPager = mView.findViewById(R.id.vp_images);
        mIndexText = mView.findViewById(R.id.tv_image_index);
        mTitles = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mView was inflated in the constructor, so its pages already exist when it becomes the
        // content.
        setContentView(mView);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The window takes the full display height and width instead of wrapping its content, and
        // is centred with no offset.
        lp.height = DisplayUtil.getDisplayHeight(getContext());
        lp.width = DisplayUtil.getDisplayWidth(getContext());
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        for (int i = 0; i < evidenceList.size(); i++) {
            final ReasonEvidence mReasonEvidence=evidenceList.get(i);
            // Type 0 is handled as an image and every other type as a video.
            if (mReasonEvidence.getType() == 0) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_picture_big_show, null);
                PhotoView photoView = (PhotoView) view.findViewById(R.id.ukPhotoView);
                ImageLoaderUtil.show(mContext, mReasonEvidence.getValue(), photoView);

                // Both listeners dismiss, so a tap on the image or elsewhere in the photo view
                // closes the dialog.
                photoView.setOnPhotoTapListener((view1, x, y) -> dismiss());
                photoView.setOnViewTapListener((view1, v, v1) -> dismiss());
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // The PhotoView itself, not its inflated parent layout, becomes the page.
                mViews.add(photoView);
            }else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_play, null);
                ImageView videoPlayIcon=view.findViewById(R.id.videoPlayIcon);
                View playIconRoot=view.findViewById(R.id.playIconRoot);

                // The item's value is passed as the video id to open playback.
                videoPlayIcon.setOnClickListener(view1 -> PageRouting.INSTANCE.toPlayVideoById(mContext,mReasonEvidence.getValue()));

                playIconRoot.setOnClickListener(view1 -> dismiss());

                mViews.add(view);
            }

            // Each title is the zero-based position as text, one per page, so the titles list and
            // the views list stay the same length.
            mTitles.add("" + i);
        }

        mAdapter = new ShowImagesAdapter(mViews, mTitles);
        mViewPager.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so pages already built are kept instead of
        // being torn down while swiping.
        mViewPager.setOffscreenPageLimit(mViews.size());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The position is zero-based, so page 0 shows as "1/total"; with 3 items the last
                // page shows "3/3".
                mIndexText.setText((i + 1) + "/" + evidenceList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A requested index selects that page, and the counter text is left to the page-change
        // listener.
        if (index != -1) {
            mViewPager.setCurrentItem(index);
        } else {
            // Without a starting index, the counter is set only when there are two or more items;
            // with one or none it keeps the text from the layout.
            if (evidenceList.size() > 1) {
                mIndexText.setText("1/" + evidenceList.size());
            }
        }
    }
}
