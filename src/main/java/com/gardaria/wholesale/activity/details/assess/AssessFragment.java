/*
 * Shows a paged list of reviews for one series id and goods id pair in a lazily loaded fragment,
 * and lets the user mark a review as useful. onCreate reads the two ids from the arguments.
 * onCreateView marks the fragment prepared and calls lazyLoad, which binds the views, adds a
 * footer and requests page num. Each successful response turns its entries into Bundles held by
 * the inner adapter, either creating the adapter or appending to it, and advances num only when a
 * full page came back. Scrolling to rest on the footer starts a thread that waits 500 ms and posts
 * to mHandler, which then requests the next page, and the shared load flag gates both this trigger
 * and lazyLoad.
 */
package com.gardaria.wholesale.activity.details.assess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.api.assesslist.JsonAssessList;
import com.gardaria.wholesale.api.assesslist.List;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;
import com.gardaria.wholesale.utils.CircleNetworkImageView;
import com.gardaria.wholesale.utils.animation.Animationing;
import com.gardaria.wholesale.utils.fragment.DengFragment;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AssessFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AssessFragment extends DengFragment implements Runnable, AbsListView.OnScrollListener, View.OnClickListener {

    /**
     * Bundle keys under which newInstance stores the series id and goods id that onCreate reads
     * back.
     */
    private static final String GOOSS_SERIESID = "GOOSS_SERIESID";
    private static final String GOOdDSID = "GOOdDSID";
    private View view;
    private Activity activity;
    private ListView assess_list;
    private ProgressBar internet_progress;
    private AssessAdapter assessAdapter;
    /**
     * Index of the next page to request. It starts at 0 and is incremented only after a page
     * returns at least the server's page size, so a full first page moves it from 0 to 1.
     */
    private int num = 0;
    /**
     * Gate for loading more: true while another page may exist and no scroll-triggered request is
     * pending. lazyLoad also requires it.
     */
    private boolean load = true;
    private View loadding_item;
    private TextView load_text;
    private String goodsId, goodsSeriesId;
    private FrameLayout no_order_frame_view, refresh_frame_view;
    private TextView no_data_text_view, refresh_text_btn;
    /**
     * Set in onCreateView so that lazyLoad only touches views after the layout exists.
     */
    private boolean isPrepared;
    /**
     * A Handler built with the no-argument constructor uses the looper of the thread that
     * constructs the fragment. run() posts what 0 here so that the next page request starts on
     * that thread rather than on the worker thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                assessList(goodsSeriesId, goodsId, num);
            }
        }
    };

    /**
     * param1 is the series id and param2 the goods id. They are stored as fragment arguments so
     * they are still available when the fragment is re-created.
     */
    public static AssessFragment newInstance(String param1, String param2) {
        AssessFragment fragment = new AssessFragment();
        Bundle args = new Bundle();
        args.putString(GOOSS_SERIESID, param1);
        args.putString(GOOdDSID, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public AssessFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Without arguments both ids stay null, and null is what every list request then sends.
        if (getArguments() != null) {
            goodsSeriesId = getArguments().getString(GOOSS_SERIESID);
            goodsId = getArguments().getString(GOOdDSID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_assess, container, false);
        // Must be set before lazyLoad runs, because its first check requires it.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Looks up the child views of the inflated layout, so it needs view to be set by onCreateView
     * first.
     */
    private void finId() {
        assess_list = view.findViewById(R.id.assess_list_frament);
        internet_progress = view.findViewById(R.id.internet_progress);
        no_order_frame_view = view.findViewById(R.id.no_order_frame_view);
        no_data_text_view = view.findViewById(R.id.no_data_text_view);
        refresh_frame_view = view.findViewById(R.id.refresh_frame_view);
        refresh_text_btn = view.findViewById(R.id.refresh_text_btn);
    }

    private void action() {
        refresh_text_btn.setOnClickListener(this);

        // The footer must be inflated before addFooterView. load_text, created here, is written by
        // every later response handler.
        newLoadding();
        // The footer counts as an item of the ListView, so the last-position check in
        // onScrollStateChanged fires when the footer itself becomes visible.
        assess_list.addFooterView(loadding_item);
        assess_list.setOnScrollListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_text_btn:
                // Retry path after a failure or code 2000001 showed the refresh frame. It hides
                // the frame, shows progress and requests the same page num again, since num was
                // not advanced.
                refresh_frame_view.setVisibility(View.GONE);
                Animationing.showProgress(activity, true, internet_progress, assess_list);
                assessList(goodsSeriesId, goodsId, num);
                break;
        }
    }

    /**
     * Marks a review useful by its id and, on success, updates the adapter row at position.
     * position keeps pointing at the same row because pages are only appended at the end.
     */
    private void setLike(final String REVIEW_ID, final int position) {
        new Servicer("review.Userful", REVIEW_ID) {
            @Override
            public void onMySuccess(String string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String msgCode = jsonObject.getString("msgcode");
                    String msgTest = jsonObject.getString("domsg");
                    // The server message is shown whenever it is non-empty, whatever the code.
                    if (!TextUtils.isEmpty(msgTest)) {
                        Toast.makeText(getActivity(), msgTest, Toast.LENGTH_SHORT).show();
                    }
                    // On code "0" the returned count replaces the row's stored count, and
                    // ASSESS_LIKE "1" makes getView draw the selected icon.
                    if (msgCode.equals("0")) {
                        JSONObject dataOb = jsonObject.getJSONObject("data");
                        String UsefulCount = dataOb.getString("UsefulCount");

                        Bundle bundle = assessAdapter.assess.get(position);
                        bundle.putString("ASSESS_USEFUL_COUNT", UsefulCount);
                        bundle.putString("ASSESS_LIKE", "1");
                        assessAdapter.assess.set(position, bundle);
                        assessAdapter.notifyDataSetChanged();
                    } else if (msgCode.equals("8100001")) {
                        if (User.LoginMess(activity) != null) {
                            new AutoLogin() {
                                @Override
                                public void onAutoSuccess() {
                                    setLike(REVIEW_ID, position);
                                }
                            }.getAutoLogin(activity);
                        } else {
                            User.LoginView(activity);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyFailure(Throwable throwable) {
                Toast.makeText(activity, "网络不给力！！！", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Requests one page of reviews, sending Page as a decimal string. A normal list is recognised
     * by msgcode being null.
     */
    private void assessList(final String goodsSeriesId, final String goodsId, final int Page) {
        new Servicer() {
            @Override
            public void onMySuccess(String string) {
                Animationing.showProgress(activity, false, internet_progress, assess_list);
                JsonAssessList jsonAssessList = MyApplication.gson.fromJson(string, JsonAssessList.class);
                String msgCode = jsonAssessList.getMsgcode();
                if (msgCode == null) {
                    // An empty page with an existing adapter is just the end of the list, so only
                    // the footer text changes. On the first page, where no adapter exists yet, the
                    // empty-data frame is shown instead.
                    if (jsonAssessList.getList().size() == 0) {
                        if (assessAdapter != null) {
                            load_text.setText("没有更多了");
                        } else {
                            Animationing.showProgress(activity, true, no_order_frame_view, assess_list);
                            no_data_text_view.setText("暂无评价");
                        }
                    } else {
                        no_order_frame_view.setVisibility(View.GONE);
                        ArrayList<Bundle> assess = new ArrayList<>();
                        // Every bundle sets all keys, including ASSESS_LIKE as "", so getView
                        // never calls equals on a null value.
                        for (int i = 0; i < jsonAssessList.getList().size(); i++) {
                            List list = (List) jsonAssessList.getList().get(i);
                            Bundle bundle = new Bundle();
                            bundle.putString("ASSESS_HEAD", list.getMemberImage());
                            bundle.putString("ASSESS_NAME", list.getMemberName());
                            bundle.putString("ASSESS_DATE", list.getRateTime().getText());
                            bundle.putString("ASSESS_ASSESS", list.getRateContent());
                            bundle.putString("ASSESS_ID", list.getId());
                            bundle.putString("ASSESS_USEFUL_COUNT", list.getUsefulCount());
                            bundle.putString("ASSESS_LIKE", "");
                            assess.add(bundle);
                        }
                        assess_list.setDividerHeight(0);
                        // The first data creates and attaches the adapter. Later pages append each
                        // bundle at the current end, and each insert notifies the list.
                        if (assessAdapter == null) {
                            assessAdapter = new AssessAdapter(assess);
                            assess_list.setAdapter(assessAdapter);
                        } else {
                            for (Bundle bundle : assess) {
                                assessAdapter.insert(bundle, assessAdapter.getCount());
                            }
                        }

                        // With a page size of 10, 10 items means more may follow, so load becomes
                        // true and num goes from 0 to 1. 7 items marks the last page, so load
                        // stays false and num is unchanged.
                        if (jsonAssessList.getList().size() < jsonAssessList.Page.getPageSize()) {
                            load_text.setText("没有更多了");
                            load = false;
                        } else {
                            load_text.setText("上拉加载");
                            load = true;
                            num++;
                        }
                    }
                } else if (msgCode.equals("2000001")) {
                    Animationing.showProgress(activity, true, refresh_frame_view, assess_list);
                } else if (msgCode.equals("8100001")) {
                    if (User.LoginMess(activity) != null) {
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                assessList(goodsSeriesId, goodsId, Page);
                            }
                        }.getAutoLogin(activity);
                    } else {
                        User.LoginView(activity);
                    }
                }
            }

            @Override
            public void onMyFailure(Throwable throwable) {
                // A network failure hides the progress and offers the refresh frame. num and load
                // are left as they are, so a retry asks for the same page.
                Animationing.showProgress(activity, false, internet_progress, assess_list);
                Animationing.showProgress(activity, true, refresh_frame_view, assess_list);
            }
        }.AssessList("review.List", goodsSeriesId, goodsId, Page + "");
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the base class. When all three hold, this binds the views, adds the
        // footer, shows progress and loads page num.
        if (isPrepared && isVisible && load) {
            finId();
            action();
            Animationing.showProgress(activity, true, internet_progress, assess_list);
            assessList(goodsSeriesId, goodsId, num);
        }
    }

    @Override
    public void run() {
        try {
            // Runs on the thread started by onScrollStateChanged. The 500 ms sleep delays the next
            // request, and sending what 0 moves the request itself onto mHandler's thread. If the
            // sleep is interrupted, no message is sent and load stays false.
            Thread.currentThread().sleep(500);
            Message msg = new Message();
            msg.what = 0;
            mHandler.sendMessage(msg);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling stops with the last item, the footer, visible while load is
        // true. load is cleared at once so that later idle events start no second request before
        // the response decides whether more pages exist.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && load) {
            load = false;
            load_text.setText("正在加载...");
            new Thread(this).start();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    private void newLoadding() {
        loadding_item = View.inflate(activity, R.layout.loadding_view_item, null);
        load_text = loadding_item.findViewById(R.id.loadding_text_view);
        // The footer shows the no-more text until a full page switches it to the pull-up text.
        load_text.setText("没有更多了");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 305 together with RESULT_OK reloads page num with the progress shown.
        if (305 == requestCode && resultCode == Activity.RESULT_OK) {
            Animationing.showProgress(activity, true, internet_progress, assess_list);
            assessList(goodsSeriesId, goodsId, num);
        }
    }

    /**
     * Adapter over the review bundles. setLike and assessList in the enclosing fragment change its
     * assess list and then notify it.
     */
    private class AssessAdapter extends BaseAdapter {
        private ArrayList<Bundle> assess;
        private ViewHolder mViewHolder;

        AssessAdapter(ArrayList<Bundle> assess) {
            this.assess = assess;
        }

        public void insert(Bundle data, int position) {
            insert(assess, data, position);
        }

        /**
         * Adds at the given index and notifies at once. position must lie between 0 and the
         * current size, or ArrayList throws.
         */
        public <T> void insert(ArrayList<T> al, T data, int position) {
            al.add(position, data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return assess.size();
        }

        @Override
        public Object getItem(int i) {
            // getView reads rows straight from assess by position, so it does not use this lookup.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A recycled row takes its holder from the view tag, while a new row is inflated and
            // its child lookups are cached in a fresh holder.
            if (view == null) {
                mViewHolder = new ViewHolder();
                view = LayoutInflater.from(activity).inflate(R.layout.assess_assess_list_item, viewGroup, false);
                mViewHolder.head_image = (CircleNetworkImageView) view.findViewById(R.id.head_image_list_item);
                mViewHolder.name_text = (TextView) view.findViewById(R.id.name_text_list_item);
                mViewHolder.anonymous_text = (TextView) view.findViewById(R.id.anonymous_text_list_item);
                mViewHolder.date_text = (TextView) view.findViewById(R.id.date_text_list_item);
                mViewHolder.assess_text = (TextView) view.findViewById(R.id.assess_text_list_item);
                mViewHolder.like_text = (ImageView) view.findViewById(R.id.like_text_list_item);
                mViewHolder.useful_text = (TextView) view.findViewById(R.id.useful_text_list_item);
                view.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) view.getTag();
            }
            final Bundle bundle = assess.get(position);
            ImageLoaderUtil.show(activity, bundle.getString("ASSESS_HEAD"), mViewHolder.head_image);
            mViewHolder.name_text.setText(bundle.getString("ASSESS_NAME"));
            mViewHolder.date_text.setText(bundle.getString("ASSESS_DATE"));
            mViewHolder.assess_text.setText(bundle.getString("ASSESS_ASSESS"));
            mViewHolder.useful_text.setText(bundle.getString("ASSESS_USEFUL_COUNT"));

            if (bundle.getString("ASSESS_LIKE").equals("1")) {
                mViewHolder.like_text.setImageResource(R.mipmap.like_sel);
            } else {
                mViewHolder.like_text.setImageResource(R.mipmap.like);
            }

            // A new listener is set on every bind and captures this row's bundle and position, so
            // a recycled view always likes the review it currently shows.
            mViewHolder.like_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setLike(bundle.getString("ASSESS_ID"), position);
                }
            });
            return view;
        }

        /**
         * Holds the child views of one row, stored as the row view's tag.
         */
        private class ViewHolder {
            public TextView anonymous_text;
            public TextView date_text;
            public TextView assess_text;
            public TextView name_text;
            public CircleNetworkImageView head_image;
            public ImageView like_text;
            public TextView useful_text;
        }
    }

}
