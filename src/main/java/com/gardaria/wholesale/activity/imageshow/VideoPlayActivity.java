/*
 * Reads a video id from the intent and fetches a play token for it from one of two ApiService
 * calls. On msgcode 0 it puts a VideoPlayFragment built from the token's data into videoContainer.
 * Both calls share one callback, so errors and re-login are handled the same way for each.
 */
package com.gardaria.wholesale.activity.imageshow;

import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.imageshow.fragment.VideoPlayFragment;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.after.AliVideoPlayToken;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;

/**
 * 视频播放：按视频id（Value）取播放凭证，交给VideoPlayFragment播放。
 * 评论视频（isCommentVideo）走comment/videoauth，其余（售后凭证视频）走aftersalesservice/videotoken。
 */
public class VideoPlayActivity extends MyBaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initData() {
        String vid = getIntent().getStringExtra("Value");
        // An empty or missing id closes the screen without making any request.
        if (TextUtils.isEmpty(vid)) {
            showToast("视频不存在");
            finish();
            return;
        }
        showXPopupLoading();
        RequestCallBack<AliVideoPlayToken> callBack = new RequestCallBack<AliVideoPlayToken>() {
            @Override
            public void onFailure(Throwable e) {
                dismissXPopLoading();
                showToast("获取播放凭证失败");
            }

            @Override
            public void onSuccess(AliVideoPlayToken token) {
                dismissXPopLoading();
                // The popup is already gone, so a null token simply leaves the screen blank.
                if (token == null) return;
                if (token.getMsgcode() == 0) {
                    // commitAllowingStateLoss lets the fragment be placed even when the response
                    // arrives after the activity has saved its state, instead of throwing.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.videoContainer, VideoPlayFragment.newInstance(token.getData()))
                            .commitAllowingStateLoss();
                } else if (token.getMsgcode() == 8100001) {
                    reLogin();
                } else {
                    showToast(token.getDomsg());
                }
            }
        };
        // Without the isCommentVideo extra, the after-sales token call is used.
        if (getIntent().getBooleanExtra("isCommentVideo", false)) {
            ApiService.getInstance().getCommentVideoAuth(vid, callBack);
        } else {
            ApiService.getInstance().getAfterSalesVideoToken(vid, callBack);
        }
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> finish());
    }
}
