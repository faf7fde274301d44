/*
 * Plays one Aliyun VOD video inside a fragment. The token data given to newInstance is read back
 * in onCreate, and initData builds an AliPlayer, wires its listeners to the bound views and
 * prepares it from a vid and play auth. Player callbacks update playerState and the buffered and
 * current positions, and a one-second Handler loop redraws the time labels and seek bar from them.
 * Start and pause follow the fragment lifecycle and the play button, but take effect only after
 * the prepared callback sets hasPrepare. A touch on the root toggles the controls, a delayed
 * runnable hides them again while playing, and the full-screen button requests a new orientation.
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
import com.aliyun.player.source.VidAuth;
import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.after.AliVideoPlayToken;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.TimeUtil;

import java.io.File;

/**
 * 阿里云视频播放Fragment
 */

public class VideoPlayFragment extends MyBaseFragment implements View.OnTouchListener, View.OnClickListener {

    /**
     * Read from the VIDEO_DATA argument in onCreate. If it is null, initData only shows a toast
     * and aliyunPlayer stays null, which the pause, resume and destroy paths check for.
     */
    private AliVideoPlayToken.AliVideoPlayTokenData videoData;

    /**
     * Set by the generated view binder; the player draws onto it through the holder callback
     * registered in initVodPlayer.
     */
    @Bind(R.id.surfaceView)
    SurfaceView mSurfaceView;
    //封面
    @Bind(R.id.showView)
    ImageView showView;
    //播放视频
    @Bind(R.id.playVideo)
    ImageView playVideo;
    //当前进度
    @Bind(R.id.currentProgress)
    TextView currentProgress;
    //总的进度
    @Bind(R.id.totalProgress)
    TextView totalProgress;
    //全屏播放
    @Bind(R.id.fullPlay)
    ImageView fullPlay;
    //进度条
    @Bind(R.id.seekBar)
    SeekBar seekBar;

    @Bind(R.id.rl_video_root)
    RelativeLayout videoRoot;

    @Bind(R.id.playMenu)
    LinearLayout playMenu;

    /**
     * Toggled only by fullDisPlay, so it records the orientation last requested there, not the
     * orientation currently on screen.
     */
    private boolean isFull = false;
    /**
     * Delay in milliseconds before handleHintMenu's runnable hides the controls, that is 3 seconds
     * after the last touch release, seek or play click.
     */
    private final int hintTime = 3000;
    private Runnable hintRunnable;
    /**
     * Set only by the prepared callback; until then videoResume and videoPause do nothing.
     */
    private boolean hasPrepare;
    private boolean isSelect = true;
    private String TAG = "VideoPlayFragment";

    /**
     * Stores the data under the same VIDEO_DATA key that onCreate reads, so it comes back with the
     * arguments bundle when the fragment is re-created.
     */
    public static VideoPlayFragment newInstance(AliVideoPlayToken.AliVideoPlayTokenData videoData) {
        VideoPlayFragment videoPlayFragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        args.putParcelable("VIDEO_DATA", videoData);
        videoPlayFragment.setArguments(args);
        return videoPlayFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoData = getArguments().getParcelable("VIDEO_DATA");
    }

    @Override

    protected int getLayoutId() {
        return R.layout.fragment_video_play;
    }

    /**
     * With no token data, no player or listeners are set up, and a play click reaches clickPlayBtn
     * with playerState still 0, which matches none of its cases.
     */
    @Override
    protected void initData() {
        if (videoData == null) showToast("获取播放凭证失败");
        else initVodPlayer();
    }

    /**
     * inSeek holds back progress redraws from a seek-bar release until the seek-complete or
     * completion callback, so the bar is not reset to a stale position. The two positions are the
     * last values pushed by the info listener.
     */
    private boolean inSeek = false;
    private long bufferingPosition = 0;
    private long currentPosition = 0;

    /**
     * 初始化视频播放器
     */
    private void initVodPlayer() {

        // The cover stays visible until rendering starts. With no video meta there is neither a
        // cover nor a data source, so the player is created but never prepared.
        if (videoData.getVideoMeta() != null) {
            ImageLoaderUtil.showWithNoHolder(getActivity(), videoData.getVideoMeta().getCoverURL(), showView);
        }
        //创建aliyunPlay
        aliyunPlayer = AliPlayerFactory.createAliPlayer(getActivity());

        // 设置自定义的安全目录
        String downloadDir = Environment.getExternalStorageDirectory() + "/DengDealer/download";
        File file = new File(downloadDir);
        if (!file.exists()) file.mkdir();
        CacheConfig cacheConfig = new CacheConfig();
        // 开启缓存功能
        cacheConfig.mEnable = true;
        // 能够缓存的单个文件最大时长
        cacheConfig.mMaxDurationS = 3600;
        // 缓存目录的位置
        cacheConfig.mDir = downloadDir;
        // 缓存占用最大空间(MB)
        cacheConfig.mMaxSizeMB = 300;
        aliyunPlayer.setCacheConfig(cacheConfig);
        // Once this runs, start and pause calls go through, and the play button and surface become
        // visible.
        aliyunPlayer.setOnPreparedListener(() -> {
            hasPrepare = true;
            playVideo.setVisibility(View.VISIBLE);
            mSurfaceView.setVisibility(View.VISIBLE);
        });
        //从播放中获取的时间信息
        aliyunPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Values are only cached here; they reach the labels and seek bar on the next
                // showVideoProgressInfo run.
                if (infoBean.getCode() == InfoCode.BufferedPosition) {
                    bufferingPosition = infoBean.getExtraValue();
                } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    currentPosition = infoBean.getExtraValue();
                }
            }
        });
        // First frame drawn: hides the cover and starts the progress loop, because
        // showVideoProgressInfo always reschedules itself through startUpdateTimer.
        aliyunPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                showView.setVisibility(View.GONE);
                showVideoProgressInfo();
            }
        });

        aliyunPlayer.setOnErrorListener(errorInfo -> showToast("播放失败，原因：" + errorInfo.getMsg() + ",错误码" + errorInfo.getCode()));
        // stopUpdateTimer must come after showVideoProgressInfo, since that call schedules another
        // tick. In the other order the loop would keep running after playback ended.
        aliyunPlayer.setOnCompletionListener(() -> {
            playVideo.setImageResource(R.drawable.details_video_play);
            inSeek = false;
            showVideoProgressInfo();
            stopUpdateTimer();
        });
        aliyunPlayer.setOnSeekCompleteListener(() -> inSeek = false);
        // playerState keeps the raw state code from the player and is compared with the int fields
        // below in clickPlayBtn, onTouch and the hide runnable.
        aliyunPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                playerState = newState;
                Log.d("onStateChanged", "" + playerState);
            }
        });

        // The player is given the surface when it is created and drops it when it is destroyed, so
        // rendering follows the SurfaceView's surface lifecycle.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.d(TAG, "surfaceCreated");
                aliyunPlayer.setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.d(TAG, "surfaceChanged");
                aliyunPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d(TAG, "surfaceDestroyed");
                aliyunPlayer.setSurface(null);
            }
        });
        // This local shadows the field, hence this.videoData for the play auth: the vid comes from
        // the meta and the auth from the outer token.
        AliVideoPlayToken.VideoMetaData videoData = this.videoData.getVideoMeta();
        if (videoData != null) {
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(videoData.getVideoId());
            vidAuth.setPlayAuth(this.videoData.getPlayAuth());
            aliyunPlayer.setDataSource(vidAuth);
            aliyunPlayer.prepare();
        }
    }

    /**
     * While inSeek is true the labels and bar stay as the user left them, but the timer is
     * rescheduled either way. Example: a duration of 125000 sets max to 125000, and a current
     * position of 60000 puts the thumb at 48%.
     */
    private void showVideoProgressInfo() {
        if (!inSeek) {
            long duration = aliyunPlayer.getDuration();
            String current = TimeUtil.formatTime(currentPosition);
            String total = TimeUtil.formatTime(duration);
            currentProgress.setText(current);
            totalProgress.setText(total);
            seekBar.setMax((int) duration);
            seekBar.setSecondaryProgress((int) bufferingPosition);
            seekBar.setProgress((int) currentPosition);
        }
        startUpdateTimer();
    }

    /**
     * Created in initVodPlayer and null before that. playerState starts at 0, which equals none of
     * the int fields below.
     */
    private AliPlayer aliyunPlayer;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;
    private int playerState;

    @Override
    protected void setListener() {
        // A seek is issued only when the thumb is released, not while it is dragged, and each
        // release restarts the hide countdown.
        videoRoot.setOnTouchListener(this);
        fullPlay.setOnClickListener(this);
        playVideo.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.d("seek", "onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("seek", "onStopTrackingTouch");
                if (aliyunPlayer != null) {
                    // inSeek stays true until the seek-complete or completion callback clears it,
                    // pausing bar updates in the meantime.
                    aliyunPlayer.seekTo(seekBar.getProgress());
                    inSeek = true;
                }

                handleHintMenu();
            }
        });

    }

    //处理进度的handler
    @SuppressLint("HandlerLeak")
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };

    private void startUpdateTimer() {
        // Removes any pending tick first, so repeated calls leave at most one in the queue.
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
    }

    /**
     * prepared, paused and stopped all resume, started pauses, and completion rewinds to 0 before
     * starting. Any other state, including the initial 0, only restarts the hide timer.
     */
    public void clickPlayBtn() {
        if (playerState == prepared) {
            videoResume();
        } else if (playerState == paused) {
            videoResume();
        } else if (playerState == started) {
            videoPause();
        } else if (playerState == stopped) {
            videoResume();
        } else if (playerState == completion) {
            aliyunPlayer.seekTo(0);
            // Also restarts the progress timer that the completion callback stopped.
            showVideoProgressInfo();
            videoResume();
        }

        handleHintMenu();
    }

    /**
     * If preparation finishes after onResume, hasPrepare was still false here, so playback waits
     * for a play click.
     */
    @Override
    public void onResume() {
        super.onResume();
        videoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        videoPause();
    }

    /**
     * Releases the player, then cancels the pending progress tick before dropping the handler.
     */
    @Override
    public void onDestroy() {
        videoDestroy();

        stopUpdateTimer();
        progressUpdateTimer = null;
        Log.d("surface", "video onDestroy");
        super.onDestroy();
    }


    private void videoPause() {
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

    //视频释放
    private void videoDestroy() {
        if (aliyunPlayer != null) {
            aliyunPlayer.stop();
            aliyunPlayer.release();
        }
    }

    private Handler hintMenuHandler = new Handler();

    /**
     * true resumes and false pauses, both behind the same hasPrepare guard.
     */
    private void handlePageChange(boolean isSelect) {
        this.isSelect = isSelect;
        if (this.isSelect) videoResume();
        else videoPause();
    }

    /**
     * On press, hidden controls are shown, while shown controls are hidden only during playback,
     * so they stay up when paused. A release schedules the auto-hide. Returning true consumes the
     * press, which is what lets the root view receive the matching release.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!playMenu.isShown()) {
                playMenu.setVisibility(View.VISIBLE);
                playVideo.setVisibility(View.VISIBLE);
            } else {
                if (aliyunPlayer != null && playerState == started) {
                    playMenu.setVisibility(View.GONE);
                    playVideo.setVisibility(View.GONE);
                }
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            handleHintMenu();
        }

        return true;
    }

    //点击后按钮隐藏
    private void handleHintMenu() {
        if (hintRunnable != null) hintMenuHandler.removeCallbacks(hintRunnable);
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
        // Orientation is read from the current resources, not from newConfig. Portrait clears
        // window full-screen and shows the system bars; landscape sets full-screen and hides the
        // navigation and status bars.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {//如果是竖屏
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //显示状态栏
            mSurfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            ViewGroup.LayoutParams params = mSurfaceView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //否则是横屏
            mSurfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            ViewGroup.LayoutParams params = mSurfaceView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fullPlay:
                fullDisPlay();
                break;
            case R.id.playVideo:
                clickPlayBtn();
                break;
        }
    }

    /**
     * Flips isFull, then requests the matching orientation. The rotation reaches
     * onConfigurationChanged only if the activity handles orientation changes itself.
     */
    private void fullDisPlay() {
        isFull = !isFull;
        if (isFull) {
            fullPlay.setImageResource(R.drawable.details_video_expand);
            this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            fullPlay.setImageResource(R.drawable.details_video_expand_sel);
            this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
