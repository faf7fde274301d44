/*
 * Shows a picture the user searched with, lets them mark a region of it, and lists matching
 * categories and goods underneath. initData either takes a ready result from the intent or fetches
 * one by history id. Every result, whether from the intent or from getSearchListImage, goes
 * through setSoutuData, which loads the picture into the crop view the first time, fills both
 * lists and slides the bottom panel in. Changing the crop region, the category or the sort tab
 * updates the shared fields cateId, region and sortOrder and fetches again. handleImgSize fits the
 * bitmap to the screen and keeps the factor in bitmapScale, which turns crop points back into
 * bitmap pixels.
 */
package com.gardaria.wholesale.activity.search;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.search.SoutuDataBean;
import com.gardaria.wholesale.goods.GoodsAdapter;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.CircleNetworkImageView;
import com.gardaria.wholesale.utils.glide.GlideApp;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.gardaria.wholesale.view.crop.view.CropImageView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜图
 */

public class SearchCropActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.cropImage)
    CropImageView cropImage;
    @Bind(R.id.noFitImg)
    ImageView noFitImg;
    @Bind(R.id.loadingView)
    AVLoadingIndicatorView loadingView;
    @Bind(R.id.stuDragLayout)
    StuDragLayout stuDragLayout;
    @Bind(R.id.closeDrag)
    ImageView closeDrag;
    @Bind(R.id.smallCrop)
    CircleNetworkImageView smallCrop;
    @Bind(R.id.stuTips)
    TextView stuTips;
    @Bind(R.id.defText)
    TextView defText;
    @Bind(R.id.saleText)
    TextView saleText;
    @Bind(R.id.hotText)
    TextView hotText;
    @Bind(R.id.cateListRv)
    RecyclerView cateListRv;
    @Bind(R.id.dragRv)
    RecyclerView goodsListRv;
    @Bind(R.id.cropDragLayout)
    CropDragLayout cropDragLayout;
    @Bind(R.id.frameCropRoot)
    FrameLayout frameCropRoot;
    @Bind(R.id.cropBg)
    ImageView cropBg;

    /**
     * Set once the bottom panel has been shown. It also stops setSoutuData from reloading the
     * picture and re-registering the crop listener for later results.
     */
    private boolean hasShowDrag;
    /**
     * Sent with every search. It starts as the intent's ID extra and is then replaced by each
     * result's encryption id.
     */
    private String historyId;
    /**
     * Written by handleImgSize. The crop listener divides each point by it to map screen
     * coordinates back to bitmap pixels.
     */
    private float bitmapScale;//显示图片的缩放比例
    /**
     * Usable screen height minus the third of the display height reserved for the bottom panel.
     */
    private int cropShowHeight;//裁剪的显示高度
    private CateListAdapter cateListAdapter;
    private GoodsAdapter goodsAdapter;
    private String cateId;//分类id
    /**
     * Four floats joined by commas, in bitmap pixels. Example: points 100,50,300,250 at scale 0.5
     * give 200.0,100.0,600.0,500.0.
     */
    private String region;//裁剪的区域
    /**
     * Null until first set. The default tab and the crop listener set it to empty, and the other
     * tabs set hot or sell_desc.
     */
    private String sortOrder;//排序
    private RecyclerView.OnScrollListener onScrollListener;
    /**
     * Left edge and adapter position of the first visible category item. They are saved on scroll
     * and reapplied when the list is refilled.
     */
    private int lastOffset;
    private int lastPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_crop;
    }

    @Override
    protected void setListener() {
        // closeDrag ends the activity, and the three sort tabs share onClick.
        closeDrag.setOnClickListener(v -> finish());
        defText.setOnClickListener(this);
        hotText.setOnClickListener(this);
        saleText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Example: on a display 1920 pixels tall the panel keeps at least 640, and if
        // getMostShowHeight returns 1800 the crop area gets 1160.
        int imgMaxHeight = DisplayUtil.getDisplayHeight(this) / 3;//拖拽底部最小高度
        cropShowHeight = DisplayUtil.getMostShowHeight(this) - imgMaxHeight;
        stuDragLayout.setMinimumHeight(imgMaxHeight);
        // Marks the default tab before any search, while sortOrder is still null rather than the
        // empty string the tab itself sets.
        defText.setSelected(true);
        //若来自搜图的数据直接使用,否则重新刷新列表
        SoutuDataBean soutuDataBean = getIntent().getParcelableExtra("DATA");
        // A result passed in skips the first request. Otherwise the spinner stays visible until
        // the request callback hides it, on success or on failure.
        if (soutuDataBean != null) {
            setSoutuData(soutuDataBean);
        } else {
            historyId = getIntent().getStringExtra("ID");
            loadingView.setVisibility(View.VISIBLE);
            getSearchListImage();
        }
    }

    private void initCrop(String imgPath) {
        // Without a path, neither the thumbnail, the crop picture nor the crop listener is set up.
        if (TextUtils.isEmpty(imgPath)) return;
        // Glide decodes the image asynchronously. The same bitmap becomes the round thumbnail and,
        // after fitting, the crop picture.
        GlideApp.with(this).asBitmap().load(imgPath).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                smallCrop.setImageBitmap(resource);
                handleImgSize(resource);
            }
        });
        // Each finished crop resets the sort to default and searches again with the new region,
        // keeping cateId.
        cropImage.setCropListener(points -> {
            defText.setSelected(true);
            hotText.setSelected(false);
            saleText.setSelected(false);
            sortOrder = "";
            region = (points[0] / bitmapScale)
                    + "," + (points[1] / bitmapScale)
                    + "," + (points[2] / bitmapScale)
                    + "," + (points[3] / bitmapScale);
            getSearchListImage();
        });
    }

    //对图片按比例缩放
    private void handleImgSize(Bitmap bitmap) {
        int displayHeight = DisplayUtil.getMostShowHeight(this);
        int displayWidth = DisplayUtil.getDisplayWidth(this);
        Bitmap dstBmp;
        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        // When both sides are at most 200 pixels, the picture is shown as-is with the crop view
        // hidden, so no region can be drawn and bitmapScale is not updated.
        if (bitmapHeight <= 200 && bitmapWidth <= 200) {//图片太小不裁剪
            showToastLong("图片规格过小不支持裁剪");
            noFitImg.setImageBitmap(bitmap);
            noFitImg.setVisibility(View.VISIBLE);
            cropImage.setVisibility(View.GONE);
            cropDragLayout.setVisibility(View.VISIBLE);
            return;
        }
        //获取等比缩放比例
        if (bitmapWidth >= displayWidth && bitmapHeight < displayHeight) {
            bitmapScale = (float) displayWidth / bitmapWidth;
            int resizeHeight = (int) (bitmapScale * bitmapHeight);
            dstBmp = DisplayUtil.resizeBitmap(bitmap, displayWidth, resizeHeight);
        } else if (bitmapHeight >= displayHeight && bitmapWidth < displayWidth) {
            bitmapScale = (float) displayHeight / bitmapHeight;
            int resizeWidth = (int) (bitmapScale * bitmapWidth);
            dstBmp = DisplayUtil.resizeBitmap(bitmap, resizeWidth, displayHeight);
        } else if (bitmapHeight > displayHeight && bitmapWidth > displayWidth) {
            float heightScale = (float) displayHeight / bitmapHeight;
            float widthScale = (float) displayWidth / bitmapWidth;
            // Both sides exceed the screen; the smaller ratio is taken. With a 1080x1800 screen and
            // a 2160x2700 bitmap, the ratios are 0.5 and about 0.667, so 0.5 wins and the result
            // is 1080x1350: the width fits, the height stays inside the screen.
            bitmapScale = heightScale < widthScale ? heightScale : widthScale;
            int resizeWidth = (int) (bitmapWidth * bitmapScale);
            int resizeHeight = (int) (bitmapHeight * bitmapScale);
            dstBmp = DisplayUtil.resizeBitmap(bitmap, resizeWidth, resizeHeight);
        } else {
            if (bitmapWidth >= bitmapHeight) {
                bitmapScale = (float) displayWidth / bitmapWidth;
                int resizeHeight = (int) (bitmapScale * bitmapHeight);
                dstBmp = DisplayUtil.resizeBitmap(bitmap, displayWidth, resizeHeight);
            } else {
                // A portrait bitmap is compared with the screen's height-to-width ratio. If it is
                // relatively taller it is fitted by height, otherwise by width. Example: a
                // 1080x1800 screen (about 1.667) and a 400x800 bitmap (2.0) give scale 2.25 and a
                // 900x1800 result.
                float heightWidthScale = (float) displayHeight / displayWidth;
                float height = (float) bitmapHeight / bitmapWidth;
                if (heightWidthScale < height) {
                    bitmapScale = (float) displayHeight / bitmapHeight;
                    int resizeWidth = (int) (bitmapScale * bitmapWidth);
                    dstBmp = DisplayUtil.resizeBitmap(bitmap, resizeWidth, displayHeight);
                } else {
                    bitmapScale = (float) displayWidth / bitmapWidth;
                    int resizeHeight = (int) (bitmapScale * bitmapHeight);
                    dstBmp = DisplayUtil.resizeBitmap(bitmap, displayWidth, resizeHeight);
                }
            }
        }
        // A short result is given the full crop height and centred vertically. Taller results keep
        // the layout's own height.
        if (dstBmp.getHeight() <= cropShowHeight) {
            ViewGroup.LayoutParams layoutParams = cropDragLayout.getLayoutParams();
            layoutParams.height = cropShowHeight;
            cropDragLayout.setLayoutParams(layoutParams);
            cropDragLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        }
        noFitImg.setVisibility(View.GONE);
        cropImage.setImageBitmap(dstBmp);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        cropDragLayout.startAnimation(animation);
        cropDragLayout.setVisibility(View.VISIBLE);
    }

    //显示动画
    private void showStuDrag() {
        // Runs at most once per activity, so later results refresh the lists without replaying the
        // slide-in.
        if (hasShowDrag) return;
        hasShowDrag = true;
        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.anim_buttom_in);
        stuDragLayout.startAnimation(inAnim);
        stuDragLayout.setVisibility(View.VISIBLE);
        //监听底部布局动画结束,开启Crop灰色化
        Animation bgAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // The grey overlay over the crop fades in only after the panel has finished sliding in.
        inAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cropBg.startAnimation(bgAnim);
                cropBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //下方布局数据显示
    private void setSoutuData(SoutuDataBean soutuData) {
        if (soutuData == null) return;
        // The picture and crop listener are set up only before the panel first appears, so
        // category or sort searches never reload the image.
        if (!hasShowDrag) {
            initCrop(soutuData.getImagepath());
        }
        //搜图分类
        cateListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        historyId = soutuData.getEncryptionid();
        List<SoutuDataBean.CateBean> catelist = soutuData.getCatelist();
        // Marks the category whose id equals the result's cateid, which is assumed to be non-null.
        for (int i = 0; i < catelist.size(); i++) {
            if (soutuData.getCateid().equals(catelist.get(i).getId())) {
                catelist.get(i).setHasSelect(true);
            }
        }
        if (cateListAdapter == null) {
            cateListAdapter = new CateListAdapter(this, catelist);
            cateListRv.setAdapter(cateListAdapter);
        } else {
            cateListAdapter.addAll(catelist, true);
        }
        // Set again on each result. Picking a category keeps region and sortOrder and searches
        // again.
        cateListAdapter.setOnCateSelectListener(id -> {
            cateId = id;
            getSearchListImage();
        });
        // Registered only once, so repeated results do not stack extra scroll listeners.
        if (onScrollListener == null) {
            onScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //记录首个可见项的位置和偏移
                    LinearLayoutManager layoutManager = (LinearLayoutManager) cateListRv.getLayoutManager();
                    View topView = layoutManager.getChildAt(0);
                    if (topView != null) {
                        lastOffset = topView.getLeft();
                        lastPosition = layoutManager.getPosition(topView);
                    }
                }
            };
            cateListRv.addOnScrollListener(onScrollListener);
        }
        // Position 0 is not restored, because a fresh layout manager already starts there.
        if (lastPosition > 0) {
            ((LinearLayoutManager) cateListRv.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
        //搜索商品
        String tipsText;
        // Assumes getItems() is non-null. An empty list shows both a toast and the "not found"
        // tip.
        if (soutuData.getItems().isEmpty()) {
            tipsText = "未找到相似商品";
            showToast(tipsText);
        } else {
            tipsText = "为您找到以下相似商品";
        }
        stuTips.setText(tipsText);
        // Goods appear in a two-column grid.
        goodsListRv.setLayoutManager(new GridLayoutManager(this, 2));
        // The first result creates the adapter, and later results reuse it through addAll with
        // true.
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsAdapter(this, soutuData.getItems());
            goodsListRv.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.addAll(soutuData.getItems(), true);
        }
        // Called last, so the panel first appears only after both lists have their data.
        showStuDrag();
    }

    private void getSearchListImage() {
        // Sends the four shared fields as they stand, so cateId, region and sortOrder may still be
        // null on early requests.
        ApiService.getInstance().getSearchListImage(cateId, historyId, region, sortOrder, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                loadingView.setVisibility(View.GONE);
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(String s) {
                loadingView.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int msgCode = jsonObject.optInt("msgcode");
                    String msg = jsonObject.optString("domsg");
                    // msgcode 0 counts as success and the data object is parsed with Gson. Any
                    // other code only shows the server's domsg text.
                    if (msgCode == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        SoutuDataBean dataBean = new Gson().fromJson(data.toString(), SoutuDataBean.class);
                        setSoutuData(dataBean);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab sets sortOrder, marks itself as the only selected tab, and searches again with
        // the current region and category.
        switch (v.getId()) {
            case R.id.defText:
                sortOrder = "";
                defText.setSelected(true);
                saleText.setSelected(false);
                hotText.setSelected(false);
                getSearchListImage();
                break;
            case R.id.hotText:
                sortOrder = "hot";
                hotText.setSelected(true);
                defText.setSelected(false);
                saleText.setSelected(false);
                getSearchListImage();
                break;
            case R.id.saleText:
                sortOrder = "sell_desc";
                saleText.setSelected(true);
                defText.setSelected(false);
                hotText.setSelected(false);
                getSearchListImage();
                break;
            default:
                break;
        }
    }
}
