/*
 * Shows a brand's supplier page, with a header filled from a brand-info request and below it a
 * goods list fragment filtered by brand. initData reads the brand id and search keyword from the
 * intent, hides the contact button for dealer clerks and starts the request. On success,
 * setBrandInfo fills the header, records the supplier id and complaint target, and installs
 * AllGoodsFragment with the brand list plus a leading all-brands entry. The more button opens a
 * small popup offering the cart and a brand complaint; tapping the root, choosing an item or
 * pressing back dismisses it.
 */
package com.gardaria.wholesale.activity.brand;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.complain.ComplainCommitActivity;
import com.gardaria.wholesale.activity.list.fragment.AllGoodsFragment;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.category.BrandItem;
import com.gardaria.wholesale.bean.home.BrandInfo;
import com.gardaria.wholesale.cart.ShoppingCartActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌主页
 */

public class BrandInfoActivity extends MyBaseActivity implements View.OnClickListener {
    @Bind(R.id.contactBrand)
    TextView contactBrand;
    @Bind(R.id.brandBack)
    ImageView brandBack;
    @Bind(R.id.moreAction)
    ImageView moreAction;
    @Bind(R.id.knowMore)
    TextView knowMore;
    @Bind(R.id.brandIcon)
    ImageView brandIcon;
    @Bind(R.id.popComplainRoot)
    LinearLayout popComplainRoot;
    @Bind(R.id.brandInfoRoot)
    RelativeLayout brandInfoRoot;
    @Bind(R.id.loading_normal)
    public AVLoadingIndicatorView loading_normal;
    @Bind(R.id.goodsCount)
    TextView goodsCount;
    @Bind(R.id.supplierName)
    TextView supplierName;
    @Bind(R.id.companyDetail)
    TextView companyDetail;
    @Bind(R.id.introduceLinear)
    LinearLayout introduceLinear;
    @Bind(R.id.popCarLinear)
    LinearLayout popCarLinear;
    @Bind(R.id.popComplainLinear)
    LinearLayout popComplainLinear;


    /**
     * brandid comes from extra COMMODITY_KEY and marks which brand in the list starts selected.
     * keySearch comes from COMMODITY_KEY_SEARCH and is handed unchanged to the fragment.
     */
    private String brandid, keySearch;

    private String mmpid;//供应商id
    /**
     * Id and name of the first brand in the loaded list. Both stay null until the request
     * succeeds, and the complaint popup item does nothing while the id is null.
     */
    private String complainBrandId,complainBrandName;

    @Bind(R.id.brandEdit)
    public EditText brandEdit;
    @Bind(R.id.brandSearchClear)
    public ImageView brandSearchClear;


    @Override
    protected void initData() {
        brandid = getIntent().getStringExtra("COMMODITY_KEY");
        keySearch = getIntent().getStringExtra("COMMODITY_KEY_SEARCH");
        // The contact button is hidden only when the clerk flag is exactly "1".
        if (User.getIsDealerClerk(this).equals("1")) {
            contactBrand.setVisibility(View.GONE);
        } else {
            contactBrand.setVisibility(View.VISIBLE);
        }
        getBrandInfo();
    }

    @Override
    protected void setListener() {
        brandBack.setOnClickListener(this);
        contactBrand.setOnClickListener(this);
        knowMore.setOnClickListener(this);
        moreAction.setOnClickListener(this);
        brandInfoRoot.setOnClickListener(this);
        popCarLinear.setOnClickListener(this);
        popComplainLinear.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.brandBack:
                finish();
                break;

            // Both views open customer service for the supplier. mmpid is only set in
            // setBrandInfo, so a tap before the info arrives passes null.
            case R.id.knowMore:
            case R.id.contactBrand:
                //跳转至客服页面
                PageRouting.INSTANCE.toContactServiceBySupplierId(this, mmpid, null, null);
                break;
            case R.id.moreAction:
                popComplainRoot.setVisibility(View.VISIBLE);
                break;

            case R.id.brandInfoRoot:
                popComplainRoot.setVisibility(View.GONE);
                break;

            case R.id.popCarLinear:
                //购物车-弹框
                popComplainRoot.setVisibility(View.GONE);
                Intent shopping_cart = new Intent(BrandInfoActivity.this, ShoppingCartActivity.class);
                startActivity(shopping_cart);
                break;
            case R.id.popComplainLinear:
                //投诉品牌-弹框
                popComplainRoot.setVisibility(View.GONE);
                // The popup is closed first, so a tap before the brand list has loaded just
                // dismisses it.
                if(complainBrandId==null){
                    return;
                }
                Intent intent_popComplain = new Intent();
                intent_popComplain.setClass(BrandInfoActivity.this, ComplainCommitActivity.class);
                intent_popComplain.putExtra("Type","Brand");
                intent_popComplain.putExtra("ID",complainBrandId);
                intent_popComplain.putExtra("COMPLAIN_TITLE","品牌名称："+complainBrandName);
                startActivity(intent_popComplain);
                break;
            default:
                break;
        }
    }


    /**
     * 品牌详情
     */
    private void getBrandInfo() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getBrandInfo(brandid, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                // Failures are logged under the "brand/info" tag before the user sees a network
                // message.
                ApiService.log("brand/info", e.toString());
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(String response) {
                loading_normal.setVisibility(View.GONE);
                JSONObject jb = null;
                try {
                    jb = new JSONObject(response);
                    int msgcode = jb.optInt("msgcode");
                    String domsg = jb.optString("domsg");
                    JSONObject data = jb.optJSONObject("data");
                    // Only a zero msgcode counts as success. The data object is then mapped to
                    // BrandInfo with the app-wide Gson instance.
                    if (msgcode == 0) {
                        BrandInfo brandInfo = MyApplication.gson.fromJson(data.toString(), BrandInfo.class);
                        setBrandInfo(brandInfo);
                    } else {
                        if (!TextUtils.isEmpty(domsg))
                            showSnack(loading_normal, domsg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 赋值及设置category-fragment
     */
    private void setBrandInfo(BrandInfo brandInfo) {

        ArrayList<BrandItem> brandList = brandInfo.getBrand();
        supplierName.setText(brandInfo.getMmcomname());
        // The introduction block is only made visible when there is text and is never hidden here,
        // so otherwise its visibility is whatever the layout sets. The brand icon below follows
        // the same rule.
        if (!TextUtils.isEmpty(brandInfo.getIntroduce())) {
            introduceLinear.setVisibility(View.VISIBLE);
            companyDetail.setText(brandInfo.getIntroduce());
        }
        goodsCount.setText("商品数:" + brandInfo.getGoodsPriceCount());
        if (!TextUtils.isEmpty(brandInfo.getGbimage())) {
            brandIcon.setVisibility(View.VISIBLE);
            ImageLoaderUtil.show(this, brandInfo.getGbimage(), brandIcon);
        }

        mmpid = brandInfo.getMmpid();
        String ids = "";
        // Builds a comma-joined list of every brand id while marking the requested one. With
        // brands "3" and "7" and brandid "7", ids becomes "3,7", item "7" is selected, and brand
        // "3" becomes the complaint target.
        for (int i = 0; i < brandList.size(); i++) {
            if (i == 0) {
                ids = brandList.get(i).getGbid();
                complainBrandId=ids;
                complainBrandName=brandList.get(i).getGbname();
            } else {
                ids += "," + brandList.get(i).getGbid();
            }
            if (brandList.get(i).getGbid().equals(brandid)) {
                brandList.get(i).setSelect(true);
            }
        }
        // The prepended entry carries all the brand ids joined together, giving the fragment an
        // all-brands choice at index 0 ahead of the individual brands.
        BrandItem proBrand = new BrandItem();
        proBrand.setGbid(ids);
        proBrand.setGbname("全部");
        brandList.add(0, proBrand);
        AllGoodsFragment fragment = com.gardaria.wholesale.activity.list.fragment.AllGoodsFragment.newInstance(keySearch, brandid, brandList);
        // commitAllowingStateLoss lets the fragment be installed even if the response arrives
        // after the activity has saved its state. In that case the transaction may not survive a
        // state restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.brandInfoFrame, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the popup if it is showing, and only leaves the screen when it is not.
        if (popComplainRoot.isShown()) {
            popComplainRoot.setVisibility(View.GONE);
        } else super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_info;
    }
}
