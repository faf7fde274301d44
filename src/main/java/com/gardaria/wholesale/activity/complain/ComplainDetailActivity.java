/*
 * Shows the details of one complaint. initData reads the complaint id from the intent extra "ID"
 * and requests that complaint from ApiService. When the reply succeeds with message code 0,
 * setComplaintInfo fills the text views and turns on the reply section and the image grids only
 * when there is data for them. The loading indicator is shown while the request is running and
 * hidden on both failure and success. The back button is the only click this screen handles, and
 * it closes the screen.
 */
package com.gardaria.wholesale.activity.complain;

import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.complain.ComplainInfoMsg;
import com.gardaria.wholesale.bean.complain.ComplainList;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ComplainDetailActivity extends MyBaseActivity implements View.OnClickListener {
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.loadingView)
    AVLoadingIndicatorView loadingView;
    @Bind(R.id.timeText)
    TextView timeText;
    @Bind(R.id.typeText)
    TextView typeText;
    @Bind(R.id.complainContent)
    TextView complainContent;
    @Bind(R.id.complainImgRv)
    RecyclerView complainImgRv;
    @Bind(R.id.replyTips)
    TextView replyTips;
    @Bind(R.id.replyContent)
    TextView replyContent;
    @Bind(R.id.replyTime)
    TextView replyTime;
    @Bind(R.id.replyImgRv)
    RecyclerView replyImgRv;
    @Bind(R.id.goodsImgRv)
    RecyclerView goodsImgRv;
    @Bind(R.id.tipsText)
    TextView tipsText;
    @Bind(R.id.replyCard)
    CardView replyCard;
    /**
     * Set in initData from the "ID" extra and used as the key of the request. getStringExtra gives
     * null if the starting intent has no such extra.
     */
    private String complainId;
    /**
     * Filled with one image per goods entry, and only in the "Goods" branch of setComplaintInfo.
     * The goods image grid displays this list.
     */
    private List<String> goodsImgList = new ArrayList<>();

    @Override
    protected void initData() {
        titleText.setText("投诉建议");
        // ComplainHistoryAdapter puts the complaint id under this same key when it opens this
        // screen.
        complainId = getIntent().getStringExtra("ID");
        getComplainInfo();
    }

    private void getComplainInfo() {
        // The indicator is hidden again in both callbacks, so it goes away whether or not the
        // request succeeds.
        loadingView.setVisibility(View.VISIBLE);
        ApiService.getInstance().getComplaintInfo(complainId, new RequestCallBack<ComplainInfoMsg>() {
            @Override
            public void onFailure(Throwable t) {
                loadingView.setVisibility(View.GONE);
                showToast("服务器出错!");
            }

            @Override
            public void onSuccess(ComplainInfoMsg result) {
                loadingView.setVisibility(View.GONE);
                // The code decides the outcome: 0 fills the screen, 8100001 hands over to
                // User.LoginView, and any other value shows the server's own message as a toast.
                int msgCode = result.getMsgcode();
                if (msgCode == 0) {
                    setComplaintInfo(result.getData());
                } else if (msgCode == 8100001) {
                    User.LoginView(ComplainDetailActivity.this);
                } else {
                    showToast(result.getDomsg());
                }
            }
        });
    }

    private void setComplaintInfo(ComplainList.ComplainInfo complainInfo) {
        // The type string picks the list used to label the complaint. For example, "Goods" with
        // two items numbered A1 and B2 sets the label to the goods prefix followed by
        // StringUtil.listToString of [A1, B2]. A value that matches none of the three branches
        // gets the generic "other" label.
        String typeColde = complainInfo.getType().getEnumX();
        // Unlike the other branches, this loop also collects each item's image into goodsImgList,
        // which the goods grid at the end of this method uses.
        if ("Goods".equals(typeColde)) {
            List<String> numberList = new ArrayList<>();
            for (int i = 0; i < complainInfo.getGoods().size(); i++) {
                String number = complainInfo.getGoods().get(i).getBusnumber();
                String img = complainInfo.getGoods().get(i).getImage();
                numberList.add(number);
                goodsImgList.add(img);
            }
            typeText.setText("商品型号：" + StringUtil.listToString(numberList));
        } else if ("Order".equals(typeColde)) {
            List<String> numberList = new ArrayList<>();
            for (int i = 0; i < complainInfo.getOrder().size(); i++) {
                numberList.add(complainInfo.getOrder().get(i).getOrdernumber());
            }
            typeText.setText("订单编号：" + StringUtil.listToString(numberList));
        } else if ("Brand".equals(typeColde)) {
            List<String> numberList = new ArrayList<>();
            for (int i = 0; i < complainInfo.getBrand().size(); i++) {
                numberList.add(complainInfo.getBrand().get(i).getName());
            }
            typeText.setText("品牌名称：" + StringUtil.listToString(numberList));
        } else {
            typeText.setText("投诉类型：其他");
        }
        timeText.setText("投诉时间：" + complainInfo.getCreatetime());
        complainContent.setText(complainInfo.getContent());
        // The reply heading, card, text and time are set only when a reply is present. Otherwise
        // they keep whatever state the layout gave them.
        if (!TextUtils.isEmpty(complainInfo.getReply())) {
            replyTips.setVisibility(View.VISIBLE);
            replyCard.setVisibility(View.VISIBLE);
            replyContent.setText(complainInfo.getReply());
            replyTime.setText("回复时间：" + complainInfo.getUpdatetime());
        }
        // The complaint's own images are shown in a grid of five columns. tipsText is made visible
        // together with this grid.
        if (!complainInfo.getImage().isEmpty()) {
            tipsText.setVisibility(View.VISIBLE);
            complainImgRv.setVisibility(View.VISIBLE);
            complainImgRv.setLayoutManager(new GridLayoutManager(this, 5));
            complainImgRv.setAdapter(new ComplainImgAdapter(this, complainInfo.getImage()));
        }
        // The reply images use the same five-column grid and the same adapter, but the tips text
        // does not appear for them.
        if (!complainInfo.getReplyimage().isEmpty()) {
            replyImgRv.setVisibility(View.VISIBLE);
            replyImgRv.setLayoutManager(new GridLayoutManager(this, 5));
            replyImgRv.setAdapter(new ComplainImgAdapter(this, complainInfo.getReplyimage()));
        }
        // The check is on getGoods(), but the adapter displays goodsImgList, which is filled only
        // when the type is "Goods". The grid has four columns.
        if (!complainInfo.getGoods().isEmpty()) {
            goodsImgRv.setVisibility(View.VISIBLE);
            goodsImgRv.setLayoutManager(new GridLayoutManager(this, 4));
            goodsImgRv.setAdapter(new ComplainGoodsImgAdapter(this, goodsImgList));
        }
    }

    @Override
    protected void setListener() {
        backImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back image is the only view this listener is attached to, and tapping it closes the
        // screen.
        if (v.getId() == R.id.back_img) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain_detail;
    }
}
