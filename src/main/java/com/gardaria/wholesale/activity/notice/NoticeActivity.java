/*
 * Shows the signed-in user's notices as a paged list in an XRecyclerView, fetched page by page
 * from ApiService. Pull-to-refresh resets to page 1 and replaces the list, while load-more moves
 * to the next page until it reaches the total page count from the last response's PageInfo. The
 * fields page, isRefresh and pageInfo are shared between the loading listener and the network
 * callbacks, and isRefresh decides whether a result replaces or extends the list. Deleting a row
 * through the adapter calls the delete API and, on success, reloads from page 1.
 */
package com.gardaria.wholesale.activity.notice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.bean.member.NoticeItem;
import com.gardaria.wholesale.bean.member.NoticeList;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity extends ViewActivity {
    private XRecyclerView mRecyclerView;
    private TextView title_text;
    private AVLoadingIndicatorView loading_normal;
    private NoticeListAdapter noticeListAdapter;
    private PageInfo pageInfo;

    /**
     * 1-based number of the page last requested; each request asks for page_size items.
     */
    private int page = 1;
    private int page_size = 10;
    private List<NoticeItem> noticeList = new ArrayList<>();
    /**
     * Set just before each fetch. The callback reads it to choose replace or append, and to decide
     * whether a failed request rolls page back.
     */
    private boolean isRefresh;
    private RelativeLayout rl_no_data_view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        AnimationEvent(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.arrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Order matters: views must be bound before initData uses them, and the adapter must exist
        // before setListener calls refresh(), which starts the first load.
        finId();
        initData();
        setListener();
    }

    private void setListener() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                getNoticeList();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // Example: with total_pages 3, once page 3 has loaded, page == 3 and no more
                // requests are made. Before the first response, pageInfo is null, so the page is
                // simply advanced.
                if (pageInfo != null && page == pageInfo.getTotal_pages()) {
                    mRecyclerView.setNoMore(true);
                } else {
                    page++;
                    getNoticeList();
                }
            }
        });
        // Starts the first page load through the refresh path when the screen opens.
        mRecyclerView.refresh();
    }

    private void finId() {
        title_text = findViewById(R.id.title_text_activity);
        loading_normal = findViewById(R.id.loading_normal);
        mRecyclerView = findViewById(R.id.notice_list_activity);
        rl_no_data_view = findViewById(R.id.rl_no_data_view);
    }

    private void initData() {
        title_text.setText("消息中心");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the activity's own noticeList, which addAll then fills.
        noticeListAdapter = new NoticeListAdapter(this, noticeList);
        mRecyclerView.setAdapter(noticeListAdapter);
        noticeListAdapter.setOnDeleteListener(new NoticeListAdapter.OnNoticeDeleteListener() {
            @Override
            public void onDelete(String noticeID) {
                deleteNotice(noticeID);
            }
        });

    }

    private void deleteNotice(String id) {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().deleteNotice(id, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(String s) {
                loading_normal.setVisibility(View.GONE);

                try {
                    JSONObject obj = new JSONObject(s);
                    int msgcode = obj.optInt("msgcode");
                    String domsg = obj.optString("domsg");
                    if (msgcode == 0) {
                        showSnack(loading_normal, "操作成功");
                        // Rather than removing the row locally, reloads page 1 in refresh mode so
                        // the list matches the server after the delete.
                        isRefresh = true;
                        page = 1;
                        loading_normal.setVisibility(View.VISIBLE);
                        getNoticeList();
                    } else if (!TextUtils.isEmpty(domsg)) {
                        showSnack(loading_normal, domsg);
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged; the spinner is already hidden
                    // at this point.
                    e.printStackTrace();
                }

            }
        });

    }

    private void getNoticeList() {
        ApiService.getInstance().getNoticeList(page, page_size, new RequestCallBack<NoticeList>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                showToast("网络不给力!");
                // A failed load-more undoes the page++ from onLoadMore, so the next load-more asks
                // for the same page again. A failed refresh leaves page at 1.
                if (!isRefresh) {
                    page--;
                }
                // Both completion calls are made so that whichever indicator is running, refresh
                // or load-more, is stopped.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onSuccess(NoticeList noticeListDate) {
                loading_normal.setVisibility(View.GONE);

                if (noticeListDate.msgcode == 0) {
                    pageInfo = noticeListDate.getPage();
                    ArrayList<NoticeItem> noticeItems = noticeListDate.getData();
                    // The empty-state view is shown only when the first page comes back with no
                    // items. An empty later page keeps the existing rows visible.
                    if (page == 1 && noticeItems.size() == 0) {
                        rl_no_data_view.setVisibility(View.VISIBLE);
                    } else {
                        rl_no_data_view.setVisibility(View.GONE);
                    }
                    if (isRefresh) {
                        // Refreshes use the two-argument addAll with true, and load-more uses the
                        // one-argument form.
                        noticeListAdapter.addAll(noticeItems, true);
                    } else {
                        noticeListAdapter.addAll(noticeItems);
                    }
                } else if (noticeListDate.msgcode == 8100001) {
                    // For this code the list is left unchanged and User.LoginView is opened
                    // instead.
                    User.LoginView(NoticeActivity.this);
                } else if (!TextUtils.isEmpty(noticeListDate.domsg)) {
                    showSnack(loading_normal, noticeListDate.domsg);
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });

    }
}
