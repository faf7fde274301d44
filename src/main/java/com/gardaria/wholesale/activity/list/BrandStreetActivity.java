/*
 * Lists brand manufacturers page by page, with a keyword search header and a loading footer.
 * getBrand asks Servicer for one page, turns each Manufactor into a Bundle of display strings, and
 * then either creates StreetAdapter or appends to it. The fields num (the next page) and load
 * (more pages may exist) are shared by the search box, the scroll listener, the refresh button and
 * the response handler. Scrolling to the last row while load is true clears load and starts a
 * thread that waits 500 ms and posts message 0 to mHandler, which calls getBrand. A search resets
 * num and drops the adapter, so the next response starts a fresh list.
 */
package com.gardaria.wholesale.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.brand.BrandInfoActivity;
import com.gardaria.wholesale.activity.main.shopping.GoodsCartActivity;
import com.gardaria.wholesale.api.brand.JsonBrandStreet;
import com.gardaria.wholesale.api.brand.Manufactor;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;
import com.gardaria.wholesale.utils.animation.Animationing;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.ware.Verification;

import java.util.ArrayList;

@Deprecated
public class BrandStreetActivity extends ViewActivity implements View.OnClickListener, AbsListView.OnScrollListener, Runnable {
	private ImageView back_image, shop_image;
	private ListView street_list;
	private TextView title_text, load_text, refresh_text_btn;

	private StreetAdapter streetAdapter;

	private View loadding_item, search;
	private EditText search_edit;

	/**
	 * Null until the user submits a search; every page request passes it unchanged.
	 */
	private String keyword = null;
	private FrameLayout no_order_frame_view, refresh_frame_view;
	private ProgressBar internet_progress;

	/* 当前页数 */
	private int num = 0;
	/* 判断加载更多 */
	private boolean load = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_street);
		setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
		finId();
		action();
		// 第一次加载
		Animationing.showProgress(this, true, internet_progress, street_list);
		getBrand(keyword, num);
	}

	private void finId() {
		back_image = (ImageView)findViewById(R.id.back_image_activity);
		title_text = (TextView)findViewById(R.id.title_text_activity);
		shop_image = (ImageView)findViewById(R.id.shop_image_activity);
		street_list = (ListView)findViewById(R.id.street_list_activity);
		no_order_frame_view = (FrameLayout)findViewById(R.id.no_order_frame_view);
		internet_progress = (ProgressBar)findViewById(R.id.internet_progress);
		refresh_frame_view = (FrameLayout)findViewById(R.id.refresh_frame_view);
		refresh_text_btn = (TextView)findViewById(R.id.refresh_text_btn);
	}

	private void action() {
		back_image.setOnClickListener(this);
		shop_image.setOnClickListener(this);
		title_text.setText("品牌街");
		// The header and footer are attached while the list has no adapter yet; getBrand sets the
		// adapter only after the first response.
		search = Search();
		newLoadding();
		// Replaces the not_pull text set in newLoadding, so the footer reads as loading during the
		// first request.
		load_text.setText(getResources().getString(R.string.loading_pull));
		street_list.addHeaderView(search);
		street_list.addFooterView(loadding_item);
		street_list.setDividerHeight(0);
		street_list.setOnScrollListener(this);
		refresh_text_btn.setOnClickListener(this);
	}

	private View Search() {
		View search_view = View.inflate(this, R.layout.search_brand_view, null);
		search_edit = (EditText)search_view.findViewById(R.id.search_edit_view);
		search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				Animationing.stopKeyboard(BrandStreetActivity.this);
				// A submitted search restarts paging at page 0 with the new keyword. Nulling the
				// adapter makes the next success create a new list instead of appending. Returning
				// true consumes the action.
				num = 0;
				keyword = search_edit.getText().toString();
				streetAdapter = null;
				getBrand(keyword, num);
				return true;
			}
		});
		return search_view;
	}

	private void newLoadding() {
		loadding_item = View.inflate(this, R.layout.loadding_view_item, null);
		load_text = (TextView)loadding_item.findViewById(R.id.loadding_text_view);
		load_text.setText(getResources().getString(R.string.not_pull));
	}

	/**
	 * Created on the activity's thread; message 0 from run() requests the next page there, using
	 * the current keyword and num.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				getBrand(keyword, num);
			}
		}
	};

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.back_image_activity: {
				finish();
                break;
			}
			case R.id.shop_image_activity: {
				// The cart opens only when Verification.Test returns false.
				if (!Verification.Test(this)) {
					setIntent(this, GoodsCartActivity.class, null, "SLIDE_RIGHT", 0);
				}
                break;
			}
			// Repeats the same keyword and page after a failure has put the refresh view over the
			// list.
			case R.id.refresh_text_btn: {
				refresh_frame_view.setVisibility(View.GONE);
				Animationing.showProgress(this, true, internet_progress, street_list);
				getBrand(keyword, num);
                break;
			}
		}
	}

	private void getBrand(final String searchKey, final int page) {
		new Servicer() {
			@Override
			public void onMySuccess(String json) {
				Animationing.showProgress(BrandStreetActivity.this, false, internet_progress, street_list);
				JsonBrandStreet brand = MyApplication.gson.fromJson(json, JsonBrandStreet.class);
				int msgcode = brand.getMsgcode();
				if (msgcode == 0) {
					// On an empty page with no adapter yet, an empty adapter is set and the footer
					// says nothing was found. With an existing adapter the footer just says there
					// is no more. load is left as it was, which after a scroll-triggered request
					// is false.
					if (brand.getList().size() == 0) {
						if (streetAdapter == null) {
							ArrayList<Bundle> streets_size = new ArrayList<>();
							streetAdapter = new StreetAdapter(streets_size);
							street_list.setAdapter(streetAdapter);
							load_text.setText("没有相关信息");
						} else {
							load_text.setText(getResources().getString(R.string.not_pull));
						}
						return;
					}
					ArrayList<Bundle> streets = new ArrayList<>();
					for (int i = 0; i < brand.getList().size(); i++) {
						Manufactor manufactor = (Manufactor) brand.getList().get(i);
						Bundle bundle = new Bundle();
						bundle.putString("BRAND_STREET_LOGO", manufactor.getBrandImage());
						bundle.putString("BRAND_STREET_NAME", manufactor.getBrandName());
						bundle.putString("BRAND_STREET_PHONE", manufactor.getPhone());
						// The address joins province, city, region and street with no separators,
						// and is stored only when the manufactor has an address.
						if (manufactor.getAddress() != null) {
							String address = manufactor.getAddress().getProvince() + manufactor.getAddress().getCity() + manufactor.getAddress().getRegion() + manufactor.getAddress().getAddress();
							bundle.putString("BRAND_STREET_ADDRESS", address);
						}
						bundle.putString("BRAND_STREET_GOODS", manufactor.getMainGoods());
						bundle.putString("BRAND_STREET_ID", manufactor.getBrandId());
						bundle.putString("BRAND_STREET_COMPANY", manufactor.getComName());
						streets.add(bundle);
					}
					// The first page creates the adapter. Later pages append each bundle at the
					// end through insert, which notifies the list after each item.
					if (streetAdapter == null) {
						streetAdapter = new StreetAdapter(streets);
						street_list.setAdapter(streetAdapter);
					} else {
						for (Bundle bundle : streets) {
							streetAdapter.insert(bundle, streetAdapter.getCount());
						}
					}

					// A short page ends paging. For example, with a page size of 10, a page of 7
					// rows sets load to false, while a page of 10 keeps load true and advances num
					// to the next page.
					if (brand.getList().size() < brand.Page.getPageSize()) {
						load_text.setText(getResources().getString(R.string.not_pull));
						load = false;
					} else {
						load_text.setText(getResources().getString(R.string.title_pull));
						load = true;
						num++;
					}
				} else if (msgcode == 2000001) {
					// Code 2000001 shows the refresh view over the list.
					Animationing.showProgress(BrandStreetActivity.this, true, refresh_frame_view, street_list);
				} else if (msgcode == 8100001) {
					// For code 8100001, when a stored login exists the app logs in again
					// automatically and repeats the same request; otherwise it opens the login
					// screen.
					if (User.LoginMess(BrandStreetActivity.this) != null) {
						new AutoLogin() {
							@Override
							public void onAutoSuccess() {
								getBrand(searchKey, page);
							}
						}.getAutoLogin(BrandStreetActivity.this);
					} else {
						User.LoginView(BrandStreetActivity.this);
					}
				}
			}

			@Override
			public void onMyFailure(Throwable throwable) {
				Animationing.showProgress(BrandStreetActivity.this, false, internet_progress, street_list);
				// A failure swaps the progress bar for the refresh view. num is unchanged, so
				// refresh asks for the same page again.
				Animationing.showProgress(BrandStreetActivity.this, true, refresh_frame_view, street_list);
			}
		}.getBrandStreet("goodsbrand.ManufactorList", searchKey, page);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When request code 305 returns RESULT_OK, the page at the current num is requested again.
		if (305 == requestCode && resultCode == RESULT_OK) {
			Animationing.showProgress(this, true, internet_progress, street_list);
			getBrand(keyword, num); // 刷新页面
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires only when scrolling stops with the last row, the footer, visible. Clearing load
		// first blocks repeat triggers until a full page sets it again.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
			if (load) {
				load = false;
				load_text.setText(getResources().getString(R.string.loading_pull));
				new Thread(this).start();
			}

		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void run() {
		try {
			Thread.currentThread();
			// Runs on the worker thread; the sleep delays the request by half a second, and the
			// handler moves the call back to the activity's thread.
			Thread.sleep(500);
			Message msg = new Message();
			msg.what = 0;
			mHandler.sendMessage(msg);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private class StreetAdapter extends BaseAdapter {
		private ArrayList<Bundle> streets;
		private ViewHolder mViewHolder;

		StreetAdapter(ArrayList<Bundle> streets) {
			this.streets = streets;
		}

		/**
		 * Inserts into the adapter's own list at the given index.
		 */
		public void insert(Bundle object, int index) {
			insert(streets, object, index);
		}

		public <T> void insert(ArrayList<T> list, T item, int location) {
			list.add(location, item);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return streets.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null, and getItemId returns 0; getView reads rows from streets directly.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates and caches the child views on first use; recycled rows reuse the holder
			// stored in the tag.
			if (convertView == null) {
				mViewHolder = new ViewHolder();
				convertView = LayoutInflater.from(BrandStreetActivity.this).inflate(R.layout.brand_street_list_item, parent, false);
				mViewHolder.click_linear = (LinearLayout)convertView.findViewById(R.id.click_linear_list_item);
				mViewHolder.logo_image = (ImageView)convertView.findViewById(R.id.logo_image_list_item);
				mViewHolder.name_text = (TextView)convertView.findViewById(R.id.name_text_list_item);
				mViewHolder.phone_text = (TextView)convertView.findViewById(R.id.phone_text_list_item);
				mViewHolder.company_text = (TextView)convertView.findViewById(R.id.company_text_list_item);
				mViewHolder.goods_text = (TextView)convertView.findViewById(R.id.goods_text_list_item);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder)convertView.getTag();
			}
			final Bundle bundle = streets.get(position);
			ImageLoaderUtil.show(BrandStreetActivity.this, bundle.getString("BRAND_STREET_LOGO"), mViewHolder.logo_image);
			mViewHolder.name_text.setText(bundle.getString("BRAND_STREET_NAME"));
			mViewHolder.phone_text.setText(bundle.getString("BRAND_STREET_PHONE"));
			mViewHolder.company_text.setText(bundle.getString("BRAND_STREET_COMPANY"));
			mViewHolder.goods_text.setText(bundle.getString("BRAND_STREET_GOODS"));
			// A new listener on each bind captures this row's bundle, so a tap opens that row's
			// brand id even on a recycled view.
			mViewHolder.click_linear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!Verification.Test(BrandStreetActivity.this)) {
						// Opens BrandInfoActivity in "brand" search mode with the row's brand id,
						// but only when Verification.Test returns false.
						Intent intent = new Intent(BrandStreetActivity.this, BrandInfoActivity.class);
						intent.putExtra("COMMODITY_KEY_SEARCH", "brand");
						intent.putExtra("COMMODITY_KEY", bundle.getString("BRAND_STREET_ID"));
						startActivity(intent);
						overridePendingTransition(R.anim.activity_open, 0);
					}

				}
			});
			return convertView;
		}

		private class ViewHolder {
			public TextView company_text, name_text, phone_text, goods_text;
			public ImageView logo_image;
			public LinearLayout click_linear;
		}
	}
}
