/*
 * Shows the freight rules for the id passed in INTENT_ID as a grid. The request runs in onResume,
 * so it repeats each time the screen returns to the foreground. It also runs when result code
 * RESULT_OK arrives for request 305. Each request shows the spinner until it ends. A successful
 * response installs a new adapter, and a non-zero msgcode shows the server message as a toast.
 */
package com.gardaria.wholesale.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.bean.order.FreightRuleMsg;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.adapter.freightrule.FreightRuleAdapter;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class PostageActivity extends ViewActivity implements View.OnClickListener {
    private TextView tv_title;
    private ImageView iv_back;
    public GridViewInScroll postage_grid;
    private AVLoadingIndicatorView loading_normal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postage);
        AnimationEvent(this);
        finId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The id comes from the launch extras every time, so each re-fetch uses the same id.
        Bundle bundle = getIn();
        String id = bundle.getString("INTENT_ID");
        getFreightRule(id);
    }

    private void finId() {
        postage_grid = (GridViewInScroll) findViewById(R.id.postage_grid_activity);
        loading_normal = (AVLoadingIndicatorView) findViewById(R.id.loading_normal);
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        iv_back = (ImageView) this.findViewById(R.id.iv_back);
        tv_title.setText("运费标准");
        iv_back.setOnClickListener(PostageActivity.this);
    }

    private void getFreightRule(String id) {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getFreightRule(id, new RequestCallBack<FreightRuleMsg>() {
            @Override
            public void onSuccess(FreightRuleMsg freightRuleMsg) {
                loading_normal.setVisibility(View.GONE);
                if (freightRuleMsg.getMsgcode() == 0) {
                    // A new adapter is built on every success, so the grid shows only the latest
                    // response.
                    FreightRuleAdapter freightRuleAdapter = new FreightRuleAdapter(PostageActivity.this, freightRuleMsg.getData());
                    postage_grid.setAdapter(freightRuleAdapter);
                } else {
                    showToast(freightRuleMsg.getDomsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure only hides the spinner, so any grid from an earlier load stays as it
                // was.
                loading_normal.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so other ids fall through without
        // effect.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers results before onResume, and onResume fetches as well. An OK result for
        // 305 therefore sends two requests in a row.
        if (305 == requestCode && resultCode == RESULT_OK) {
            Bundle bundle = getIn();
            String id = bundle.getString("INTENT_ID");
            getFreightRule(id);
        }
    }
}
