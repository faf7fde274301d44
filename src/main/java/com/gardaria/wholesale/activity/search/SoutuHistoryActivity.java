/*
 * Lists past image searches in an expandable list with an edit mode for picking and deleting
 * entries. initData sets up the title bar, joins RxBus and starts the first load; every successful
 * load replaces the adapter. isEdit switches between browse and edit: the "编辑" action enters edit
 * mode, and the back arrow, the back key or a deletion leave it through resetState. Deletion sends
 * the adapter's selected items and reloads on success, and the screen finishes on "REMOVE_HISTORY"
 * or "GO_HOME".
 */
package com.gardaria.wholesale.activity.search;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.search.SearchHistoryBean;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import org.json.JSONException;
import org.json.JSONObject;

public class SoutuHistoryActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_action)
    TextView tv_action;
    @Bind(R.id.historyExpandList)
    ExpandableListView historyExpandList;
    @Bind(R.id.loadingView)
    AVLoadingIndicatorView loadingView;
    @Bind(R.id.searchEmpty)
    LinearLayout searchEmpty;
    @Bind(R.id.searchTips)
    TextView searchTips;
    @Bind(R.id.historyEditLinear)
    LinearLayout historyEditLinear;
    @Bind(R.id.chooseAllLinear)
    LinearLayout chooseAllLinear;
    @Bind(R.id.deleteHistory)
    TextView deleteHistory;
    /**
     * Null until the first successful load, so edit, select-all and delete each check it before
     * use.
     */
    private HistoryExpandAdapter expandAdapter;
    private boolean isEdit;
    /**
     * Flipped on each select-all tap and not cleared by resetState or a reload.
     */
    private boolean isSelectAll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_soutu_history;
    }

    @Override
    protected void initData() {
        RxBus.getDefault().register(this);
        tv_title.setText("识图历史");
        tv_action.setText("编辑");
        tv_action.setTextColor(getResources().getColor(R.color.black_33));
        tv_action.setVisibility(View.VISIBLE);
        // Null removes the default expand arrows from the groups.
        historyExpandList.setGroupIndicator(null);
        getSearchHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveMsg(String msg) {
        if ("REMOVE_HISTORY".equals(msg) || "GO_HOME".equals(msg)) {
            finish();
        }
    }

    private void getSearchHistory() {
        loadingView.setVisibility(View.VISIBLE);
        ApiService.getInstance().getSearchHistory(new RequestCallBack<SearchHistoryBean>() {
            @Override
            public void onSuccess(SearchHistoryBean data) {
                loadingView.setVisibility(View.GONE);
                // Code 0 shows the list, 8100001 is handed to User.LoginView, and any other code
                // shows the server's domsg.
                int msgcode = data.getMsgcode();
                if (msgcode == 0) {
                    // An empty list shows the empty state; the adapter is replaced either way, so
                    // entries from an earlier load go.
                    expandAdapter = new HistoryExpandAdapter(SoutuHistoryActivity.this, data.getData());
                    historyExpandList.setAdapter(expandAdapter);
                    if (data.getData().isEmpty()) {
                        searchEmpty.setVisibility(View.VISIBLE);
                        searchTips.setVisibility(View.GONE);
                    } else {
                        searchEmpty.setVisibility(View.GONE);
                        searchTips.setVisibility(View.VISIBLE);
                        // Only the first group opens; the rest stay collapsed until tapped.
                        historyExpandList.expandGroup(0);
                    }
                } else if (msgcode == 8100001) {
                    User.LoginView(SoutuHistoryActivity.this);
                } else {
                    showToast(data.getDomsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                loadingView.setVisibility(View.GONE);
                showToast("服务器出错!");
            }
        });
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        tv_action.setOnClickListener(this);
        deleteHistory.setOnClickListener(this);
        chooseAllLinear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // In edit mode the back arrow only leaves edit mode, matching onBackPressed.
                if (isEdit) {
                    resetState();
                } else {
                    finish();
                }
                break;
            case R.id.tv_action:
                // The action text is hidden once edit mode starts, so this guard only blocks a
                // repeat entry.
                if (!isEdit) {
                    isEdit = true;
                    tv_action.setVisibility(View.GONE);
                    historyEditLinear.setVisibility(View.VISIBLE);
                    iv_back.setImageResource(R.mipmap.soutu_detail_close);
                    if (expandAdapter != null) {
                        expandAdapter.setEdit(true);
                    }
                }
                break;
            case R.id.chooseAllLinear:
                // Two taps give true then false; the adapter is told the new state only when it
                // exists.
                isSelectAll = !isSelectAll;
                chooseAllLinear.setSelected(isSelectAll);
                if (expandAdapter != null) {
                    expandAdapter.selectAll(isSelectAll);
                }
                break;
            case R.id.deleteHistory:
                // Edit mode ends before the request, while the selection is still read from the
                // adapter afterwards.
                resetState();
                deleteImgHistory();
                break;
        }
    }

    private void deleteImgHistory() {
        // With no adapter there has been no load and nothing to delete.
        if (expandAdapter == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        ApiService.getInstance().deleteSearchHistory(expandAdapter.getSelectItems(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                loadingView.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int msgcode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    if (msgcode == 0) {
                        showToast("删除成功");
                        // The reload builds a fresh adapter, so deleted entries vanish from the
                        // list.
                        getSearchHistory();
                    } else {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                loadingView.setVisibility(View.GONE);
                showToast("服务器出错!");
            }
        });
    }

    /**
     * Puts the title bar, edit row and adapter back into browse mode.
     */
    private void resetState() {
        isEdit = false;
        tv_action.setVisibility(View.VISIBLE);
        historyEditLinear.setVisibility(View.GONE);
        iv_back.setImageResource(R.mipmap.arrow);
        if (expandAdapter != null) {
            expandAdapter.setEdit(isEdit);
        }
    }

    /**
     * Back leaves edit mode first; only a second press closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (isEdit) {
            resetState();
        } else {
            super.onBackPressed();
        }
    }
}
