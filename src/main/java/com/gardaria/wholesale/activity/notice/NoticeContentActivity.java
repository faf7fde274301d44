/*
 * Shows one notice's title, content and time, loaded by its ID from the "NOTICE_INFO" intent
 * extra. onCreate binds the views, sets the heading, reads the ID and then requests the details.
 * The content scroll view is made visible only once a response actually carries notice info. The
 * toolbar up arrow closes the screen.
 */
package com.gardaria.wholesale.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.DengActivity;
import com.gardaria.wholesale.bean.member.NoticeInfoMsg;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class NoticeContentActivity extends DengActivity {
    private TextView title_text;
    private AVLoadingIndicatorView loading_normal;
    private NestedScrollView content_scroll;
    private TextView name_text;
    private TextView content_text;
    private TextView time_text;
    private String noticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_content);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.arrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        finId();
        action();
        // The ID must be stored before getNoticeInfo runs, because that request sends noticeId.
        noticeId = getIn();
        getNoticeInfo();

    }

    private String getIn() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that value is passed on as is.
        String noticeId = intent.getStringExtra("NOTICE_INFO");
        return noticeId;
    }

    private void finId() {
        title_text = findViewById(R.id.title_text_activity);
        loading_normal = findViewById(R.id.loading_normal);
        content_scroll = findViewById(R.id.content_scroll_activity);
        name_text = findViewById(R.id.name_text_activity);
        content_text = findViewById(R.id.content_text_activity);
        time_text = findViewById(R.id.time_text_activity);
    }


    private void action() {
        title_text.setText("消息详情");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow set in onCreate; finish() closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void getNoticeInfo() {
        // The spinner stays up for the request, and both callbacks hide it.
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getNoticeInfo(noticeId, new RequestCallBack<NoticeInfoMsg>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(NoticeInfoMsg noticeInfoMsg) {
                loading_normal.setVisibility(View.GONE);
                if (noticeInfoMsg.getMsgcode() == 0) {
                    // With no data object, the method returns and the content stays unpopulated.
                    if (noticeInfoMsg.getData() == null) {
                        return;
                    }
                    NoticeInfoMsg.NoticeInfoData.NoticeInfo noticeMsg = noticeInfoMsg.getData().getInfo();
                    if (noticeMsg != null) {
                        // This is the only place the content area is made visible, so it is shown
                        // only when the info object is present.
                        content_scroll.setVisibility(View.VISIBLE);
                        name_text.setText(noticeMsg.getTitle());
                        content_text.setText(noticeMsg.getContent());
                        time_text.setText(noticeMsg.getTime());
                    }
                } else if (noticeInfoMsg.getMsgcode() == 8100001) {
                    // For this code no content is shown; User.LoginView is opened instead.
                    User.LoginView(NoticeContentActivity.this);
                } else if (!TextUtils.isEmpty(noticeInfoMsg.getDomsg())) {
                    // Any other code shows the server's message, if it is non-empty, in a
                    // snackbar.
                    showSnack(loading_normal, noticeInfoMsg.getDomsg());
                }
            }
        });
    }
}
