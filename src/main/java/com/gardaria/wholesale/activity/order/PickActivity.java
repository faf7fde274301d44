/*
 * Lets the user choose a pickup point. It reads an id and a province from the launching bundle and
 * requests the matching points from the API. It then hands the points, together with the bundle,
 * to a PickAdapter shown in the list view. A spinner stays visible until the request returns, and
 * an error code shows the server's message as a toast.
 */
package com.gardaria.wholesale.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.bean.member.SystemPickMsg;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.adapter.logisticsmode.PickAdapter;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class PickActivity extends ViewActivity {
    private ListView pick_list;
    private Bundle bundle;
    private String pick_id, province;
    private FrameLayout refresh_frame_view, no_order_frame_view;
    private TextView refresh_text_btn;
    private AVLoadingIndicatorView loading_normal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick);
        AnimationEvent(this);
        bundle = getIn();
        // finId must run first because the request callbacks use loading_normal and pick_list.
        // action must also run before getSystemPick so that pick_id and province are set.
        finId();
        action();
        getSystemPick();
    }

    private void finId() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title.setText("选择提货点");
        iv_back.setOnClickListener(v -> finish());
        no_order_frame_view = (FrameLayout) findViewById(R.id.no_order_frame_view);
        loading_normal = (AVLoadingIndicatorView) findViewById(R.id.loading_normal);
        refresh_frame_view = (FrameLayout) findViewById(R.id.refresh_frame_view);
        refresh_text_btn = (TextView) findViewById(R.id.refresh_text_btn);
        pick_list = (ListView) findViewById(R.id.pick_list_activity);
    }

    private void action() {
        // Either key may be absent, which leaves the field null before it is sent to the request.
        pick_id = bundle.getString("INTENT_ID");
        province = bundle.getString("PROVINCE");
    }

    private void getSystemPick() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getSystemPick(pick_id, province, new RequestCallBack<SystemPickMsg>() {
            @Override
            public void onSuccess(SystemPickMsg bean) {
                loading_normal.setVisibility(View.GONE);
                // msgcode 0 means success. Any other code only shows domsg and leaves the list as
                // it was.
                if (bean.getMsgcode() == 0) {
                    // The bundle is passed on so the adapter receives the same extras this screen
                    // was launched with.
                    PickAdapter adapter = new PickAdapter(PickActivity.this, bean.getData(), bundle);
                    pick_list.setAdapter(adapter);
                } else {
                    showToast(bean.getDomsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed request only hides the spinner. Nothing is shown to the user and no
                // retry is made.
                loading_normal.setVisibility(View.GONE);
            }
        });
    }
}
