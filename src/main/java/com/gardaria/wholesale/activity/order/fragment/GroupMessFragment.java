/*
 * Shows a group-buy details panel over a dimmed backdrop. newInstance nests the caller's bundle
 * under BUNDLE and onCreate unwraps it. onCreateView inflates the layout, runs finId and then
 * action, which fades the backdrop in and slides the panel up from the bottom. finish starts the
 * matching out-transitions and has a new thread send message 0, so mHandler pops the fragment
 * manager's back stack.
 */
package com.gardaria.wholesale.activity.order.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.animation.Animationing;

/**
 * 团购详情
 */
public class GroupMessFragment extends Fragment implements View.OnClickListener {
    private View view;

    // 动画
    private Animationing animation;

    /**
     * Holds the caller's bundle as passed to newInstance; it is null when the fragment has no
     * arguments.
     */
    private Bundle bundle;

    // key
    private static final String BUNDLE = "BUNDLE";
    // context
    private Activity activity;

    // 背景buju
    private FrameLayout background_frame;
    // 对话linear
    private LinearLayout group_linaer;

    public static GroupMessFragment newInstance(Bundle bundle) {
        GroupMessFragment f = new GroupMessFragment();
        Bundle bundles = new Bundle();
        // The whole bundle is nested as one value, so its keys stay inside it and are not merged
        // into the arguments.
        bundles.putBundle(BUNDLE, bundle);
        f.setArguments(bundles);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this.getActivity();
        if (this.getArguments() != null) {
            bundle = this.getArguments().getBundle(BUNDLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_group_mess, container, false);
        finId();
        action();
        return view;
    }

    private void finId() {
        background_frame = (FrameLayout) view.findViewById(R.id.background_frame_fragment);
        group_linaer = (LinearLayout) view.findViewById(R.id.group_linaer_fragment);
    }

    private void action() {
        // 设置半透明
        background_frame.getBackground().setAlpha(160);
        background_frame.setOnClickListener(this);
        // 背景动画
        animation = new Animationing();
        animation.FadeIn(activity,background_frame);

        // The panel is set fully opaque at 255 while the backdrop keeps alpha 160, so only the
        // area around the panel looks dimmed.
        animation.BottomIn(activity,group_linaer);
        // 设置不透明
        group_linaer.getBackground().setAlpha(255);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; what=0 pops the top
     * back-stack entry.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    getFragmentManager().popBackStack();
                    break;
            }
        }
    };

    /**
     * The animations are started before the thread, and the thread only sends what=0 to mHandler,
     * so the fragment removal runs on the handler's thread.
     */
    public void finish() {
        animation.BottomOut(activity,group_linaer);
        animation.FadeOut(activity,background_frame);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message m = new Message();
                m.what = 0;
                mHandler.sendMessage(m);
            }
        }).start();
    }
}
