/*
 * Plays one video inside the goods-detail pager, with a cover image, seek bar, time labels,
 * play/pause button and a landscape toggle. newInstance stores the VideoData in the arguments, and
 * onCreate unpacks the vid, cover and STS credentials from it. initData shows the cover, then
 * builds the player, whose listeners write shared fields (playerState, currentPosition,
 * bufferingPosition, inSeek, isCompleted) that the UI methods read. When the first frame renders,
 * the cover is hidden and a one-second refresh loop starts through progressUpdateTimer. Taps, page
 * changes and bus events go through videoPause and videoResume, which do nothing until preparation
 * has finished.
 */
package com.gardaria.wholesale.activity.imageshow.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.VidSts;
import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.goods.VideoData;
import com.gardaria.wholesale.bean.goods.VideoToken;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.goods.GoodsDetailFragment;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.gardaria.wholesale.utils.tools.TimeUtil;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.io.File;
import java.util.Objects;

public class ShowVideoFragment extends MyBaseFragment implements View.OnTouchListener, View.OnClickListener {

    @Bind(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @Bind(R.id.rl_video_root)
    RelativeLayout videoRoot;
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    @Bind(R.id.playVideo)
    ImageView playVideo;
    @Bind(R.id.currentProgress)
    TextView currentProgress;
    @Bind(R.id.totalProgress)
    TextView totalProgress;
    @Bind(R.id.fullPlay)
    ImageView fullPlay;
    @Bind(R.id.playMenu)
    LinearLayout playMenu;
    @Bind(R.id.showView)
    ImageView showView;

    /**
     * Toggled only by fullDisplay; it picks the requested orientation and decides whether the
     * parent scroll view swallows touches.
     */
    private boolean isFull = false;
    private VideoData videoData;
    /**
     * Set by the prepared listener and never cleared here; it gates videoPause and videoResume so
     * taps before preparation have no effect.
     */
    private boolean hasPrepare;
    /**
     * Milliseconds the play menu stays visible before handleHintMenu hides it.
     */
    private final int hintTime = 3000;
    /**
     * True while pager page 0 is selected; handleBack reads it to decide whether to hide the
     * surface.
     */
    private boolean isSelect = true;
    private Runnable hintRunnable;
    private VideoToken videoToken;
    private String vid, img;
    private VidSts mVidSts;
    private String TAG = "ShowVideoFragment";
    /**
     * True from a user seek until the seek-complete callback; while set, showVideoProgressInfo
     * leaves the bar and labels untouched so the thumb does not jump back to a stale position.
     */
    private boolean inSeek = false;
    private boolean isCompleted = false;
    private AliPlayer aliyunPlayer;
    /**
     * Last value from onStateChanged, compared with the int fields below; it starts at 0, which
     * matches none of them, so clickPlayBtn does nothing before the first state callback.
     */
    private int playerState;
    /**
     * Both positions come from info events and are used directly as seek bar values, on the same
     * scale as getDuration, which becomes the bar's max.
     */
    private long bufferingPosition = 0l;
    private long currentPosition = 0l;

    /**
     * Values compared with playerState; only prepared, started, paused and stopped are read in
     * this class.
     */
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    /**
     * Passing the data through arguments lets the fragment be recreated with it; the "VIDEO_DATA"
     * key must match the one read in onCreate.
     */
    public static ShowVideoFragment newInstance(VideoData videoData) {
        ShowVideoFragment fragment = new ShowVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("VIDEO_DATA", videoData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getDefault().register(this);
        // setToken calls getCredentials on videoToken, so the fragment must be built through
        // newInstance with non-null data that carries a token.
        videoData = getArguments().getParcelable("VIDEO_DATA");
        if (videoData != null) {
            vid = videoData.getVid();
            img = videoData.getConverImg();
            videoToken = videoData.getvToken();
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_video;
    }

    @Override
    protected void initData() {
        // The cover stays on screen until the rendering-start listener hides it.
        ImageLoaderUtil.showWithNoHolder(img, showView);
        initVodPlayer();
    }

    private void initVodPlayer() {
        aliyunPlayer = AliPlayerFactory.createAliPlayer(getActivity());
        String sdDir = Environment.getExternalStorageDirectory() + "/DengDealer/download";
        File downloadDirectory = new File(sdDir);
        if (!downloadDirectory.exists()) {
            downloadDirectory.mkdir();
        }
        //设置缓存配置信息
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长，单位秒
        cacheConfig.mMaxDurationS = 3600;
        //能够缓存的最大文件大小，单位MB
        cacheConfig.mMaxSizeMB = 300;
        //缓存路径（需程序自己管理）
        cacheConfig.mDir = sdDir;
        aliyunPlayer.setLoop(true);
        aliyunPlayer.setCacheConfig(cacheConfig);
        // Marks the player usable and reveals the play button and surface; playback only begins
        // once videoResume calls start.
        aliyunPlayer.setOnPreparedListener(() -> {
            hasPrepare = true;
            playVideo.setVisibility(View.VISIBLE);
            mSurfaceView.setVisibility(View.VISIBLE);
        });
        aliyunPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Both position codes carry their value in getExtraValue; any other info code is
                // ignored.
                if (infoBean.getCode() == InfoCode.BufferedPosition) {
                    bufferingPosition = infoBean.getExtraValue();
                } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    currentPosition = infoBean.getExtraValue();
                }
            }
        });
        aliyunPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Hides the cover on the first frame and makes the first progress refresh, which
                // also starts the one-second loop.
                showView.setVisibility(View.GONE);
                showVideoProgressInfo();
            }
        });
        // 播放错误监听
        aliyunPlayer.setOnErrorListener(errorInfo -> {
            showToast("播放失败，原因：" + errorInfo.getMsg() + ",错误码" + errorInfo.getCode());
        });
        // 播放完成监听
        aliyunPlayer.setOnCompletionListener(() -> {
            playVideo.setImageResource(R.drawable.details_video_play);
            isCompleted = true;
            inSeek = false;
            showVideoProgressInfo();
            stopUpdateTimer();
        });
        // 拖动完成监听
        aliyunPlayer.setOnSeekCompleteListener(() -> {
            // Clearing the flag lets the next scheduled tick redraw the bar at the new position.
            inSeek = false;

        });

        aliyunPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                playerState = newState;
            }
        });

        // 将SurfaceView的Surface交给播放器渲染
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.d(TAG, "surfaceCreated");
                aliyunPlayer.setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.d(TAG, "surfaceChanged");
                // Lets the player adapt its output to the new surface size, for example after the
                // orientation switch in onConfigurationChanged.
                aliyunPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d(TAG, "surfaceDestroyed");
                aliyunPlayer.setSurface(null);
            }
        });
        setToken();

    }

    /**
     * Builds the STS source from the vid and the temporary credentials, then calls prepare; the
     * prepared listener fires once the player is ready.
     */
    private void setToken() {
        mVidSts = new VidSts();
        VideoToken.CredentialsBean credentialsBean = videoToken.getCredentials();
        // 点播的视频id
        mVidSts.setVid(vid);
        // 密钥id
        mVidSts.setAccessKeyId(credentialsBean.getAccessKeyId());
        // 密钥
        mVidSts.setAccessKeySecret(credentialsBean.getAccessKeySecret());
        // 临时token
        mVidSts.setSecurityToken(credentialsBean.getSecurityToken());
        //设置数据源，并准备
        aliyunPlayer.setDataSource(mVidSts);
        aliyunPlayer.setLoop(true);
        aliyunPlayer.prepare();
    }

    /**
     * Reads the duration and positions and writes them to the labels and seek bar, narrowing the
     * longs to int. For example, a duration of 95000 with a position of 30000 puts the thumb at
     * about 32% of the bar. startUpdateTimer runs even while inSeek is set, so the loop keeps
     * going through a seek.
     */
    private void showVideoProgressInfo() {
        if (!inSeek) {
            long duration = aliyunPlayer.getDuration();
            String currentTime = TimeUtil.formatTime(currentPosition);
            String topTime = TimeUtil.formatTime(duration);
            currentProgress.setText(currentTime);
            totalProgress.setText(topTime);
            seekBar.setMax((int) duration);
            seekBar.setSecondaryProgress((int) bufferingPosition);
            seekBar.setProgress((int) currentPosition);
        }
        startUpdateTimer();
    }

    @Override
    protected void setListener() {
        videoRoot.setOnTouchListener(this);
        fullPlay.setOnClickListener(this);
        playVideo.setOnClickListener(this);
        //视频切换监听
        if (getActivity() instanceof GoodsDetailActivity)
            ((GoodsDetailActivity) getActivity()).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Page 0 counts as this video's page: swiping to position 2 pauses it, and
                    // coming back to 0 resumes it once prepared.
                    if (position != 0) {
                        handlePageChange(false);
                    } else
                        handlePageChange(true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.d("seek", "onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("seek", "onStopTrackingTouch");
                // After completion, inSeek stays false so the next tick redraws at once; otherwise
                // refreshes wait for the seek-complete callback. handleHintMenu then restarts the
                // hide countdown.
                if (aliyunPlayer != null) {
                    aliyunPlayer.seekTo(seekBar.getProgress());
                    if (isCompleted) {
                        inSeek = false;
                    } else {
                        inSeek = true;
                    }
                }
                handleHintMenu();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };

    private void startUpdateTimer() {
        // Removing before sending keeps at most one tick pending, so start calls from several
        // places do not multiply the loop.
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
    }

    /**
     * Cancels any pending auto-hide first. prepared, paused and stopped resume, started pauses,
     * and any other state does nothing. The countdown is then rescheduled.
     */
    public void clickPlayBtn() {
        if (hintRunnable != null) {
            hintMenuHandler.removeCallbacks(hintRunnable);
        }
        if (playerState == prepared) {
            videoResume();
        } else if (playerState == paused) {
            videoResume();
        } else if (playerState == started) {
            videoPause();
        } else if (playerState == stopped) {
            videoResume();
        }
        handleHintMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume does not restart playback, so after returning only the play button, a page
        // change or a "Resume" event starts it again.
        videoPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        videoPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus before releasing the player, so no later event reaches it. It
        // then cancels pending ticks and drops the handler.
        RxBus.getDefault().unregister(this);
        videoDestroy();
        stopUpdateTimer();
        // From here on, startUpdateTimer would dereference null, so nothing may call
        // showVideoProgressInfo after this point.
        progressUpdateTimer = null;
        Log.d("surface", "video onDestroy");
        super.onDestroy();
    }

    private void videoPause() {
        // Before preparation both this method and videoResume are no-ops, including the icon
        // change.
        if (aliyunPlayer != null && hasPrepare) {
            aliyunPlayer.pause();
            playVideo.setImageResource(R.drawable.details_video_play);
        }
    }

    private void videoResume() {
        if (aliyunPlayer != null && hasPrepare) {
            aliyunPlayer.start();
            playVideo.setImageResource(R.drawable.details_video_pause);
        }
    }

    private void videoDestroy() {
        if (aliyunPlayer != null) {
            aliyunPlayer.stop();
            aliyunPlayer.release();
        }
    }

    /**
     * Records the selection for handleBack, then resumes or pauses; selecting page 0 therefore
     * starts playback without a tap once the player is prepared.
     */
    private void handlePageChange(boolean isSelect) {
        this.isSelect = isSelect;
        if (this.isSelect) {
            videoResume();
        } else {
            videoPause();
        }
    }

    /**
     * On a down event, a hidden menu is shown; a visible one is hidden only while playing, so
     * paused controls stay up. Returning true consumes the gesture, which is what lets the root
     * receive the up event that restarts the hide countdown.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!playMenu.isShown()) {
                playMenu.setVisibility(View.VISIBLE);
                playVideo.setVisibility(View.VISIBLE);
            } else {
                if (aliyunPlayer != null) {
                    if (playerState == started) {
                        playMenu.setVisibility(View.GONE);
                        playVideo.setVisibility(View.GONE);
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            handleHintMenu();
        }
        return true;
    }

    /**
     * Created at construction, so its posts run on that thread's looper.
     */
    private Handler hintMenuHandler = new Handler();

    /**
     * Replaces any pending hide with a new one hintTime ms out. For example, a touch at 0 s
     * followed by a seek at 2 s hides at 5 s, not 3 s. The runnable checks playerState when it
     * runs, so a video paused by then keeps its menu.
     */
    private void handleHintMenu() {
        if (hintRunnable != null) {
            hintMenuHandler.removeCallbacks(hintRunnable);
        }
        hintRunnable = () -> {
            if (aliyunPlayer != null && playerState == started) {
                playMenu.setVisibility(View.GONE);
                playVideo.setVisibility(View.GONE);
            }
        };
        hintMenuHandler.postDelayed(hintRunnable, hintTime);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In portrait, the status bar returns and the surface height is set to the display width,
        // so a 1080-pixel-wide screen gives a 1080-pixel-tall, full-width surface. In landscape,
        // the surface fills both dimensions. Both branches call forbidScroll.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mSurfaceView.setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
            ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
            layoutParams.height = DisplayUtil.getDisplayWidth(getActivity());
            layoutParams.width = -1;
            forbidScroll();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mSurfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            forbidScroll();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playVideo:
                clickPlayBtn();
                break;
            case R.id.fullPlay:
                fullDisplay();
                break;
            default:
                break;
        }
    }

    /**
     * Only flips the state, icon and requested orientation; the layout change itself happens in
     * onConfigurationChanged.
     */
    private void fullDisplay() {
        isFull = !isFull;
        if (isFull) {
            fullPlay.setImageResource(R.drawable.details_video_expand);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {
            fullPlay.setImageResource(R.drawable.details_video_expand_sel);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Scrolls the parent to the top and installs a listener that consumes touches while isFull is
     * true. Because the listener reads the field at touch time, later toggles take effect without
     * reinstalling it.
     */
    private void forbidScroll() {
        if (getParentFragment() instanceof GoodsDetailFragment) {
            ((GoodsDetailFragment) getParentFragment()).mScrollView.smoothScrollTo(0, 0);
            ((GoodsDetailFragment) getParentFragment()).mScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return isFull;
                }
            });
        }
    }

    /**
     * Both subscribers receive every String event on the main thread. requireNonNull throws if the
     * fragment is no longer attached to an activity.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void handleBack(String messageEvent) {
        if ("BACK".equals(messageEvent)) {
            if (!isSelect) {
                mSurfaceView.setVisibility(View.GONE);
            }
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    /**
     * Routes through handlePageChange, so isSelect is updated too; any other string is ignored.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void handlePagerChange(String messageEvent) {
        if ("Stop".equals(messageEvent)) {
            handlePageChange(false);
        } else if ("Resume".equals(messageEvent)) {
            handlePageChange(true);
        }
    }
}
