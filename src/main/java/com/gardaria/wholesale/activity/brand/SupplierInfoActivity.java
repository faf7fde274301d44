/*
 * Shows a supplier's details and contact rows, fetched from the API with a brand id and supplier
 * id taken from the launching intent. initData reads the ids and starts the request, and on
 * success setSupplierInfo copies each contact field into its LineItemText row. The three phone
 * rows pass their current text to handleCall, which either dials at once or asks for the call
 * permission first, saving the number in callNum so onRequestPermissionsResult can dial it later.
 * The top-right image opens an overlay panel, which a tap on the info area or the back key closes.
 */
package com.gardaria.wholesale.activity.brand;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.order.SupplierContact;
import com.gardaria.wholesale.listener.OnClickListener;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

@Deprecated
public class SupplierInfoActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.backImg)
    ImageView backImg;
    @Bind(R.id.titleText)
    TextView titleText;
    @Bind(R.id.rightImg)
    ImageView rightImg;
    @Bind(R.id.popComplainRoot)
    LinearLayout popComplainRoot;
    @Bind(R.id.infoLinear)
    LinearLayout infoLinear;
    @Bind(R.id.supplierIcon)
    ImageView supplierIcon;
    @Bind(R.id.supplierName)
    TextView supplierName;
    @Bind(R.id.supplierGoods)
    TextView supplierGoods;
    @Bind(R.id.supplierIntroduction)
    TextView supplierIntroduction;
    @Bind(R.id.companyAddress)
    TextView companyAddress;
    @Bind(R.id.workTime)
    TextView workTime;

    @Bind(R.id.loadingView)
    AVLoadingIndicatorView loadingView;
    @Bind(R.id.saleBeforePhone)
    LineItemText saleBeforePhone;
    @Bind(R.id.saleBeforeWechat)
    LineItemText saleBeforeWechat;
    @Bind(R.id.saleBeforeQQ)
    LineItemText saleBeforeQQ;
    @Bind(R.id.saleBeforeEmail)
    LineItemText saleBeforeEmail;
    @Bind(R.id.saleAfterPhone)
    LineItemText saleAfterPhone;
    @Bind(R.id.saleAfterWechat)
    LineItemText saleAfterWechat;
    @Bind(R.id.saleAfterQQ)
    LineItemText saleAfterQQ;
    @Bind(R.id.saleAfterEmail)
    LineItemText saleAfterEmail;
    @Bind(R.id.complainPhone)
    LineItemText complainPhone;
    @Bind(R.id.complainWechat)
    LineItemText complainWechat;
    @Bind(R.id.complainEmail)
    LineItemText complainEmail;
    @Bind(R.id.complainQQ)
    LineItemText complainQQ;

    /**
     * Set only when a permission request is made, and read only when that request's result
     * arrives, so it holds the number for the pending call.
     */
    private String callNum;
    /**
     * Stays null if the intent has no bundle, and is then still passed to the contact request.
     */
    private String brandId;
    private String supplier_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_info;
    }

    @Override
    protected void initData() {
        titleText.setText("店铺详情");
        rightImg.setImageResource(R.drawable.soutu_detail_more);
        // Both ids come from a bundle stored under one extra key, not from separate extras on the
        // intent.
        Bundle bundle = getIntent().getBundleExtra("INTENT_KEY");
        if (bundle != null) {
            brandId = bundle.getString("BRAND_ID");
            supplier_id = bundle.getString("supplier_id");
        }
        // The request starts only after the ids are read above, since it captures brandId and
        // supplier_id when it is called.
        getSupplierContact();
    }

    @Override
    protected void setListener() {
        backImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
        infoLinear.setOnClickListener(this);
        // Each listener reads its row's text at click time, so it dials whatever setSupplierInfo
        // last wrote, or nothing if the request has not finished.
        complainPhone.setOnCallListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCall(complainPhone.getItemText());
            }
        });
        saleAfterPhone.setOnCallListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCall(saleAfterPhone.getItemText());
            }
        });
        saleBeforePhone.setOnCallListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCall(saleBeforePhone.getItemText());
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the three view ids registered in setListener reach this method; the phone rows use
        // their own listeners instead.
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.rightImg:
                popComplainRoot.setVisibility(View.VISIBLE);
                break;
            case R.id.infoLinear:
                popComplainRoot.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // isShown is true only while the panel and all its parents are visible; in that case back
        // closes the panel instead of leaving the screen.
        if (popComplainRoot.isShown()) {
            popComplainRoot.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public void handleCall(String num) {
        // getItemText already trims, so a row holding only spaces is empty here and makes no call.
        if (TextUtils.isEmpty(num)) {
            return;
        }
        if (checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The request answers later, in onRequestPermissionsResult; storing the number
            // straight after is fine because that result cannot arrive within this call.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 57);
            callNum = num;
        } else {
            callPhone(num);
        }
    }

    private void callPhone(String num) {
        // For a number such as 12345转678, split yields 12345 and 678, and only 12345 is dialed.
        if (num.contains("转")) {
            // only the part before the extension marker is dialed
            String[] array = num.split("转");
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + array[0]));
            // This branch checks the permission again and silently returns if it was revoked.
            if (ActivityCompat.checkSelfPermission(SupplierInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        } else {
            Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
            startActivity(intentCall);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code matches the one used in handleCall, so only that call request leads to
        // dialing callNum.
        if (requestCode == 57) {
            // Android returns empty result arrays when a request is cancelled, so the length check
            // keeps the index read from failing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone(callNum);
            } else {
                showToast("请开启打电话权限");
            }
        }
        // Every result, whatever its code, is also passed to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void getSupplierContact() {
        // Whichever callback runs hides the indicator again, so it never stays up after the
        // request ends.
        loadingView.setVisibility(View.VISIBLE);
        ApiService.getInstance().getSupplierContact(brandId, supplier_id, new RequestCallBack<SupplierContact>() {
            @Override
            public void onSuccess(SupplierContact supplierContact) {
                loadingView.setVisibility(View.GONE);
                // Only a msgcode of 0 fills the screen; any other code shows the server's domsg
                // text and leaves the rows as they were.
                if (supplierContact.getMsgcode() == 0) {
                    setSupplierInfo(supplierContact.getData());
                } else {
                    showToast(supplierContact.getDomsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                loadingView.setVisibility(View.GONE);
                showToast("网络不给力!");
            }
        });
    }

    /**
     * The values go into the rows untrimmed; trimming happens only when a phone row is read for a
     * call.
     */
    private void setSupplierInfo(SupplierContact.SupplierContactData data) {
        workTime.setText(data.getWork_time());
        supplierName.setText(data.getCompany_name());
        companyAddress.setText(data.getCompany_address());
        saleBeforePhone.setItemText(data.getPhone());
        saleBeforeQQ.setItemText(data.getQq_number());
        saleBeforeWechat.setItemText(data.getWeixin_number());
        saleBeforeEmail.setItemText(data.getEmail());
        saleAfterPhone.setItemText(data.getPhone_after());
        saleAfterEmail.setItemText(data.getEmail_after());
        saleAfterQQ.setItemText(data.getQq_number_after());
        saleAfterWechat.setItemText(data.getWeixin_number_after());
        complainPhone.setItemText(data.getPhone_suggest());
        complainQQ.setItemText(data.getQq_number_suggest());
        complainWechat.setItemText(data.getWeixin_number_suggest());
        complainEmail.setItemText(data.getEmail_suggest());
    }
}
