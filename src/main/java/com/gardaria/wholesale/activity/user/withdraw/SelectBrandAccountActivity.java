/*
 * Shows one level of a cascading bank account picker, chosen by the Type extra: provinces, cities,
 * banks or branches. The Value extra carries the earlier picks as a comma-joined string, which
 * becomes the filters of one getYpBank request whose strings fill the list through the adapter.
 * Tapping a row opens the next level with request code 105 until the last level returns its value,
 * and each earlier screen then passes that result up and finishes.
 */
package com.gardaria.wholesale.activity.user.withdraw;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.member.BankAccountList;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SelectBrandAccountActivity extends MyBaseActivity implements View.OnClickListener {
    @Bind(R.id.rv_select_brand_account)
    RecyclerView mRecyclerView;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private SelectBrandAdapter selectBrandAdapter;
    /**
     * Starts empty and is handed to the adapter when it is built; rows arrive later through the
     * adapter in handleData.
     */
    private List<String> dataList = new ArrayList<>();
    private String selectType; //类型
    private String selectValue; //值


    @Override
    protected void initData() {
        // Must run before setRecyclerView, because the adapter copies selectType and selectValue
        // when it is built and would otherwise get nulls.
        handleIntentParams();
        setRecyclerView();
    }

    private void setRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectBrandAdapter = new SelectBrandAdapter(this, dataList, selectType, selectValue);
        mRecyclerView.setAdapter(selectBrandAdapter);
    }


    /**
     * 处理传递过来的数据
     */
    private void handleIntentParams() {
        //获取传递过来的参数
        selectType = getIntent().getStringExtra("Type");
        selectValue = getIntent().getStringExtra("Value");
        //设置标题
        if ("Select_Province".equals(selectType)) { //选择省
            tv_title.setText("选择省");
            getProvinceList();
        } else if ("Select_City".equals(selectType)) { //选择市
            tv_title.setText("选择市");
            getCityList(selectValue);
        } else if ("Select_Brand".equals(selectType)) { //选择开户行
            tv_title.setText("选择开户行");
            getBankList(selectValue);
        } else { //选择银行
            // Any other Type lands here, including the Select_Brand_Branch the adapter sends and a
            // missing Type.
            tv_title.setText("选择银行");
            getBankBranchList(selectValue);
        }
    }

    /**
     * 获取省列表
     */
    private void getProvinceList() {
        loading_normal.setVisibility(View.VISIBLE);

        // All three filters are empty at the top level; the result goes through handleData, which
        // also hides the spinner.
        ApiService.getInstance().getYpBank("", "", "", new RequestCallBack<BankAccountList>() {
            @Override
            public void onSuccess(BankAccountList bean) {
                //处理请求到的数据
                handleData(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 解析结果
     */
    private void handleData(BankAccountList bean) {
        loading_normal.setVisibility(View.GONE);

        // A msgcode of 0 appends the returned strings as rows; any other code shows the server's
        // domsg in a snackbar anchored to the title and leaves the list as it was.
        if (bean.msgcode == 0) {
            selectBrandAdapter.addAll(bean.getData());
        } else {
            showSnack(tv_title,bean.domsg);
        }
    }

    /**
     * 获取市列表
     */
    private void getCityList(String selectValue) {
        loading_normal.setVisibility(View.VISIBLE);

        // The single pick from the previous screen is the only filter here.
        ApiService.getInstance().getYpBank(selectValue, "", "", new RequestCallBack<BankAccountList>() {
            @Override
            public void onSuccess(BankAccountList bean) {
                //处理请求到的数据
                handleData(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取银行列表
     */
    private void getBankList(String selectValue) {
        if (selectValue == null) return;
        // Value is expected as two comma-separated parts: A,B gives p=A and c=B, while any other
        // count leaves both null and sends them as null.
        String[] split = selectValue.split(",");
        String p = null;
        String c = null;
        if (split.length == 2) {
            p = split[0];
            c = split[1];
        }
        loading_normal.setVisibility(View.VISIBLE);

        ApiService.getInstance().getYpBank(p, c, "", new RequestCallBack<BankAccountList>() {
            @Override
            public void onSuccess(BankAccountList bean) {
                //处理请求到的数据
                handleData(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取开户银行列表
     */
    private void getBankBranchList(String selectValue) {
        if (selectValue == null) return;
        // Same pattern with three parts: A,B,C gives p=A, c=B and b=C; any other count sends
        // nulls.
        String[] split = selectValue.split(",");
        String p = null;
        String c = null;
        String b = null;
        if (split.length == 3) {
            p = split[0];
            c = split[1];
            b = split[2];
        }
        loading_normal.setVisibility(View.VISIBLE);

        ApiService.getInstance().getYpBank(p, c, b, new RequestCallBack<BankAccountList>() {
            @Override
            public void onSuccess(BankAccountList bean) {
                //处理请求到的数据
                handleData(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_brand_account;
    }

    @Override
    protected void setListener() {
        // Only the back arrow is listened to here; row taps are handled in the adapter.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 is the code the adapter uses for every next-level screen, so a RESULT_OK from it
        // carries the full selection, which is forwarded unchanged before this level closes too,
        // unwinding the chain to the first caller.
        if (105 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
