/*
 * Lets the user choose a logistics option, loaded from the server for a province, in a bottom
 * panel over a dimmed backdrop. newInstance nests the caller's bundle and onCreate unwraps it.
 * onCreateView finds the views and calls action, which fades the backdrop in and requests options
 * for the bundle's PROVINCE string. The panel slides in only when the reply has msgcode 0, and the
 * same bundle is passed on to LogisticsModeAdapter. Tapping the backdrop calls finish, which
 * animates out and pops the back stack through mHandler. The new text opens
 * LogisticsInformationActivity through the host activity.
 */
package com.gardaria.wholesale.activity.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.logistics.LogisticsInformationActivity;
import com.gardaria.wholesale.bean.member.SystemLogistics;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.adapter.logisticsmode.LogisticsModeAdapter;
import com.gardaria.wholesale.utils.animation.Animationing;
import com.gardaria.wholesale.utils.dialog.Dialog;
import com.gardaria.wholesale.utils.fragment.NotFragment;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

/**
 * 查看物流
 */
public class LogisticsFragment extends NotFragment implements View.OnClickListener {
    private View view;

    // 动画
    private Animationing animation;

    /**
     * Holds the caller's bundle. action reads PROVINCE from it, so it must be non-null when the
     * view is created, and the success callback passes it on to the adapter.
     */
    public Bundle bundle;

    // 暂无订单
    private FrameLayout no_order_frame_view;
    // 进度p
    private AVLoadingIndicatorView loading_normal;
    // 重新刷新
    private FrameLayout refresh_frame_view;
    // 重新刷新按钮
    private TextView refresh_text_btn;

    // key
    private static final String BUNDLE = "BUNDLE";
    // context
    private Activity activity;

    private Dialog dialog;

    // 背景buju
    private FrameLayout background_frame;
    // 对话linear
    private LinearLayout dialog_linear;
    // list
    private ListView logistics_list;
    // 新建
    private TextView new_text;

    /**
     * The caller's bundle is nested whole under BUNDLE, so PROVINCE and any other keys stay inside
     * it.
     */
    public static LogisticsFragment newInstance(Bundle bundle) {
        LogisticsFragment f = new LogisticsFragment();
        Bundle bundles = new Bundle();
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
        view = inflater.inflate(R.layout.fragment_logistics, container, false);
        finId();
        action();
        return view;
    }

    private void finId() {
        no_order_frame_view = (FrameLayout) view.findViewById(R.id.no_order_frame_view);
        loading_normal = (AVLoadingIndicatorView) view.findViewById(R.id.loading_progress_view);
        refresh_frame_view = (FrameLayout) view.findViewById(R.id.refresh_frame_view);
        refresh_text_btn = (TextView) view.findViewById(R.id.refresh_text_btn);
        background_frame = (FrameLayout) view.findViewById(R.id.background_frame_fragment);
        dialog_linear = (LinearLayout) view.findViewById(R.id.dialog_linear_fragment);
        logistics_list = (ListView) view.findViewById(R.id.logistics_list_fragment);
        new_text = (TextView) view.findViewById(R.id.new_text_fragment);
    }

    private void action() {
        // 设置半透明
        background_frame.getBackground().setAlpha(160);
        background_frame.setOnClickListener(this);
        // 背景动画
        animation = new Animationing();
        animation.FadeIn(activity,background_frame);

        new_text.setOnClickListener(this);
        // Bundle.getString returns null when PROVINCE is missing, and that null is then passed on
        // as the province.
        getSystemLogistics(bundle.getString("PROVINCE"));
    }

    /**
     * The loading indicator is shown before the request and hidden again in both callbacks.
     */
    private void getSystemLogistics(String province) {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getSystemLogistics(province, new RequestCallBack<SystemLogistics>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(SystemLogistics data) {
                loading_normal.setVisibility(View.GONE);
                // msgcode 0 is the only case that fills the list and slides the panel in. Any
                // other code shows the server's domsg through the inherited showToast and leaves
                // the panel hidden.
                if (data.getMsgcode() == 0) {
                    LogisticsModeAdapter logisticsModeAdapter = new LogisticsModeAdapter(null, activity, data.getData(),bundle);
                    logistics_list.setAdapter(logisticsModeAdapter);
                    logistics_list.setDividerHeight(1);
                    animation.BottomIn(activity,dialog_linear);
                    // Alpha is set to full 255 for the panel, against 160 for the backdrop.
                    dialog_linear.getBackground().setAlpha(255);
                } else {
                    showToast(activity, data.getDomsg());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the backdrop closes this fragment; the new text leaves it open while the other
        // activity starts.
        switch (view.getId()){
            case R.id.background_frame_fragment:
                finish();
                break;
            case R.id.new_text_fragment:
                // TYPE 112 goes in its own Bundle under INTENT_KEY. Because the host activity
                // issues request code 1136, the result is delivered to the activity's
                // onActivityResult, not to this fragment's.
                Bundle b = new Bundle();
                b.putInt("TYPE",112);
                Intent intent = new Intent(activity, LogisticsInformationActivity.class);
                intent.putExtra("INTENT_KEY",b);
                getActivity().startActivityForResult(intent,1136);
                break;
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
     * Both out-transitions start before the thread. BottomOut also runs when the request failed
     * and the panel never came in. The thread only sends what=0, so the back-stack pop runs on the
     * handler's thread.
     */
    public void finish() {
        animation.BottomOut(activity,dialog_linear);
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
