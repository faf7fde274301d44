/*
 * Shows an order's discount list in a bottom panel over a dimmed backdrop. newInstance stores the
 * list in the fragment arguments and onCreate reads it back. onCreateView inflates the layout,
 * finds the views in finId and then wires and animates them in action, which relies on those views
 * already being set. A tap on the backdrop or on the cancel text calls finish, which starts the
 * Animationing out-transitions and then has a new thread send message 0 so that mHandler pops the
 * fragment manager's back stack.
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
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.goods.GoodsActivity;
import com.gardaria.wholesale.utils.adapter.order.ActivityAdapter;
import com.gardaria.wholesale.utils.animation.Animationing;

import java.util.ArrayList;

/**
 * 优惠详情
 */
public class ActivityFragment extends Fragment implements View.OnClickListener {
    private View view;

    // 动画
    private Animationing animation;

    // context
    private Activity activity;

    // key
    private static final String BUNDLES = "BUNDLES";

    // 订单中的优惠
    private ArrayList<GoodsActivity> activityList;

    // 背景buju
    private FrameLayout background_frame;
    // 对话linear
    private LinearLayout activity_linaer;
    // 取消text
    private TextView cancel_text;
    // 优惠list
    private ListView activity_list;

    /**
     * The list is stored as a Parcelable array list under BUNDLES, so GoodsActivity must implement
     * Parcelable, and the list is restored with the arguments when the framework re-creates the
     * fragment.
     */
    public static ActivityFragment newInstance(ArrayList<GoodsActivity> activityList) {
        ActivityFragment f = new ActivityFragment();
        Bundle bundles = new Bundle();
        bundles.putParcelableArrayList(BUNDLES, activityList);
        f.setArguments(bundles);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this.getActivity();
        // With no arguments, activityList stays null, and action hands that null to
        // ActivityAdapter.
        if (this.getArguments() != null) {
            activityList = this.getArguments().getParcelableArrayList(BUNDLES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_activity, container, false);
        finId();
        action();
        return view;
    }

    private void finId() {
        background_frame = (FrameLayout) view.findViewById(R.id.background_frame_fragment);
        activity_linaer = (LinearLayout) view.findViewById(R.id.activity_linaer_fragment);
        cancel_text = (TextView) view.findViewById(R.id.cancel_text_fragment);
        activity_list = (ListView) view.findViewById(R.id.activity_list_fragment);
    }

    private void action() {
        // 设置半透明
        background_frame.getBackground().setAlpha(160);
        // Backdrop clicks go to onClick, so tapping outside the panel closes the fragment.
        background_frame.setOnClickListener(this);
        // 背景动画
        animation = new Animationing();
        animation.FadeIn(activity,background_frame);

        ActivityAdapter activityAdapter = new ActivityAdapter(activity,activityList);
        activity_list.setAdapter(activityAdapter);

        animation.BottomIn(activity,activity_linaer);
        // 设置不透明
        activity_linaer.getBackground().setAlpha(255);
        cancel_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The backdrop and the cancel text both close the fragment the same way; other ids do
        // nothing.
        switch (view.getId()){
            case R.id.background_frame_fragment:
            case R.id.cancel_text_fragment:
                finish();
                break;
        }
    }

    /**
     * The no-argument constructor binds the handler to the looper of the thread that constructs
     * the fragment. Only what=0 is handled, and it pops the manager's top back-stack entry.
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
     * Both animations start first. The worker thread only sends what=0, so popBackStack runs on
     * the handler's thread and not on the new thread.
     */
    public void finish() {
        animation.BottomOut(activity,activity_linaer);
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
