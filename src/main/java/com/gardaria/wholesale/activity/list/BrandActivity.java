/*
 * Shows one brand's page. It reads the brand id from the launching intent, fetches brand info
 * through ApiService, and fills the header texts and logo from the parsed BrandInfo. onCreate must
 * call finId, then action (which copies the intent extras into bundle), before brandid is read
 * from that bundle and getBrandInfo runs. On a successful response, setBrandInfo puts an "全部"
 * entry whose id joins every brand id at the front of the list, marks the requested brand as
 * selected, and hands the list to a pager hosting AllGoodsFragment. The supplier id mmpid taken
 * from the response is what both contact entries later route with.
 */
package com.gardaria.wholesale.activity.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.list.fragment.AllGoodsFragment;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.bean.category.BrandItem;
import com.gardaria.wholesale.bean.home.BrandInfo;
import com.gardaria.wholesale.cart.ShoppingCartActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.CircleNetworkImageView;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class BrandActivity extends ViewActivity implements View.OnClickListener {
	/**
	 * brandid comes from the intent extra; mmpid stays null until a brand info response succeeds,
	 * so a contact click before then passes null.
	 */
	private String brandid, mmpid;
	private CoordinatorLayout cly_content_brand;
	private ImageView back_image, shop_image;
	private CircleNetworkImageView head_image;
	private ViewPager viewpager;
	private ViewPagerAdapter viewPagerAdapter;
	private LinearLayout about_brands, contact_service_brand, search_linear;
	private TextView name_text, sales_text, total_text, address_text;
	public EditText et_search;
	public ImageView clear_search;
	public AVLoadingIndicatorView loading_normal;
	/**
	 * Holds copies of the two intent extras; action() builds it, and onCreate and the pager
	 * adapter read from it.
	 */
	private Bundle bundle;

	//@formatter:off
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand);
		setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
		finId();
		action();
		// Must come after action(), because bundle is still null until action assigns it.
		brandid = bundle.getString("COMMODITY_KEY");
		getBrandInfo();
	}
	//@formatter:on

	private void finId() {
		cly_content_brand = (CoordinatorLayout)findViewById(R.id.cly_content_brand);
		viewpager = (ViewPager)findViewById(R.id.viewpager_activity);
		back_image = (ImageView)findViewById(R.id.back_image_activity);
		search_linear = (LinearLayout)findViewById(R.id.search_linear_activity);
		shop_image = (ImageView)findViewById(R.id.shop_image_activity);
		head_image = (CircleNetworkImageView)findViewById(R.id.head_image_activity);
		name_text = (TextView)findViewById(R.id.name_text_activity);
		sales_text = (TextView)findViewById(R.id.sales_text_activity);
		total_text = (TextView)findViewById(R.id.total_text_activity);
		address_text = (TextView)findViewById(R.id.address_text_activity);
		contact_service_brand = (LinearLayout)findViewById(R.id.contact_service_brand);
		about_brands = (LinearLayout)findViewById(R.id.about_brands);
		loading_normal = (AVLoadingIndicatorView)findViewById(R.id.loading_normal);
		et_search = (EditText)findViewById(R.id.et_search_brand);
		clear_search = (ImageView)findViewById(R.id.iv_cleanText_brand);

	}

	private void action() {
		// Assigned first so that onCreate can read the brand id from bundle once action returns.
		bundle = getInt();
		back_image.setOnClickListener(this);
		shop_image.setOnClickListener(this);
		// An alpha of 125 out of 255 leaves the search bar background roughly half transparent.
		search_linear.getBackground().setAlpha(125);
		about_brands.setOnClickListener(this);
		contact_service_brand.setOnClickListener(this);
		clear_search.setOnClickListener(this);
		// When the dealer-clerk flag is "1" the about-brand entry is hidden; any other value shows
		// it.
		if (User.getIsDealerClerk(this).equals("1")) {
			about_brands.setVisibility(View.GONE);
		} else {
			about_brands.setVisibility(View.VISIBLE);
		}
	}

	private Bundle getInt() {
		Bundle bundle = new Bundle();
		bundle.putString("COMMODITY_KEY_SEARCH", getIntent().getStringExtra("COMMODITY_KEY_SEARCH"));
		bundle.putString("COMMODITY_KEY", getIntent().getStringExtra("COMMODITY_KEY"));
		return bundle;
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_image_activity: {
				finish();
                break;
			}

			case R.id.shop_image_activity: {
				Intent intent = new Intent(this, ShoppingCartActivity.class);
				startActivity(intent);
                break;
			}

			// Both entries open the same contact-service page, keyed only on the supplier id
			// mmpid.
			case R.id.about_brands:
			case R.id.contact_service_brand: {
				PageRouting.INSTANCE.toContactServiceBySupplierId(this,mmpid,null,null);
                break;
			}

		}
	}

	/**
	 * Shows the loading indicator, requests info for brandid, and hides the indicator again on
	 * both the success and the failure path.
	 */
	private void getBrandInfo() {
		loading_normal.setVisibility(View.VISIBLE);
		ApiService.getInstance().getBrandInfo(brandid, new RequestCallBack<String>() {

			@Override
			public void onSuccess(final String response) {
				loading_normal.setVisibility(View.GONE);
				int msgcode;
				try {
					JSONObject json = new JSONObject(response);
					msgcode = json.optInt("msgcode");
					String msg = json.optString("domsg");
					JSONObject jsonData = json.optJSONObject("data");

					// Only msgcode 0 is parsed into BrandInfo; any other code shows domsg in a
					// snackbar when it is non-empty and stays silent otherwise. A JSONException is
					// only printed.
					if (msgcode == 0) {
						BrandInfo mBrandInfo = MyApplication.gson.fromJson(jsonData.toString(), BrandInfo.class);
						setBrandInfo(mBrandInfo);
					} else if (!TextUtils.isEmpty(msg)) {
						showSnack(loading_normal, msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable throwable) {
				loading_normal.setVisibility(View.GONE);
				ApiService.log("brand/info", throwable.toString());
				showToast("网络不给力!");
			}
		});
	}

	private void setBrandInfo(BrandInfo mBrandInfo) {
		ArrayList<BrandItem> bi = mBrandInfo.getBrand();
		sales_text.setText("销量: " + mBrandInfo.getSellcount());
		total_text.setText("商品: " + mBrandInfo.getGoodsPriceCount());
		name_text.setText(mBrandInfo.getMmcomname());
		ImageLoaderUtil.show(this, mBrandInfo.getGbimage(), head_image);
		mmpid = mBrandInfo.getMmpid();
		// Builds a comma-joined id list; for example, brands with ids 3, 7 and 9 give "3,7,9".
		String id = "";
		for (int i = 0; i < bi.size(); i++) {
			if (i == 0) {
				id = bi.get(i).getGbid();
			} else {
				id += "," + bi.get(i).getGbid();
			}
			// Marks the brand this page was opened for, so the list carries that selection into
			// the fragment.
			if (bi.get(i).getGbid().equals(brandid)) {
				bi.get(i).setSelect(true);
			}
		}
		// This entry goes to index 0. Its id is the joined list, so choosing it covers every
		// brand.
		BrandItem brandItem = new BrandItem();
		brandItem.setGbid(id);
		brandItem.setGbname("全部");
		bi.add(0, brandItem);
		viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), bi);
		viewpager.setAdapter(viewPagerAdapter);
		viewpager.setOffscreenPageLimit(1);
	}

	private class ViewPagerAdapter extends FragmentStatePagerAdapter {
		private ArrayList<BrandItem> brandList;

		public ViewPagerAdapter(FragmentManager fm, ArrayList<BrandItem> brandList) {
			super(fm);
			this.brandList = brandList;
		}

		@Override
		public int getCount() {
			// Reports a single page, so the pager only ever creates position 0.
			return 1;
		}

		@Override
		public Fragment getItem(int position) {
			// The page receives the search key extra, the opened brand id, and the full list,
			// including the "全部" entry.
			return AllGoodsFragment.newInstance(bundle.getString("COMMODITY_KEY_SEARCH"), brandid,
					brandList);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When request code 305 comes back with RESULT_OK, the brand info is fetched again and the
		// pager is rebuilt.
		if (305 == requestCode && resultCode == RESULT_OK)
			getBrandInfo();
	}

}
