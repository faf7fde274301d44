/*
 * Shows the member's account page: a header with nickname and avatar, order-status shortcuts, a
 * fixed grid of seven shortcut entries and a grid of action buttons whose set comes from the
 * server. initData registers on RxBus and builds both grids; each onResume or un-hide calls
 * getUserInfo. getUserInfo fills the header, prompts and extra lists, and turns optional server
 * entries into Type-tagged bundles that changeButton merges into actionBundles. Every member
 * response, success or failure, also triggers getEshopData, and a successful one ends by fetching
 * the unread message count. Taps on action buttons reach onItemClick, which dispatches on the
 * bundle's Type, and RxBus string events refresh the count or open customer service.
 */
package com.gardaria.wholesale.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.AfterSaleServiceActivity;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.complain.AfterSaleComplainActivity;
import com.gardaria.wholesale.activity.main.user.IntegralDetailActivity;
import com.gardaria.wholesale.activity.order.my.MyOrderActivity;
import com.gardaria.wholesale.activity.user.PersonalSettingsActivity;
import com.gardaria.wholesale.activity.user.SetActivity;
import com.gardaria.wholesale.activity.user.WebViewActivity;
import com.gardaria.wholesale.activity.user.busmanager.BusinessManagerActivity;
import com.gardaria.wholesale.activity.user.withdraw.WithdrawAttestActivity;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.member.MemberInfo;
import com.gardaria.wholesale.bean.member.Preheat;
import com.gardaria.wholesale.bean.member.RankSpace;
import com.gardaria.wholesale.bean.pavilion.PavilionTips;
import com.gardaria.wholesale.data.EshopMsg;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.home.adapter.EshopUrlAdapter;
import com.gardaria.wholesale.order.CheckOrderActivity;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.CircleNetworkImageView;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.adapter.user.UserAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.view.WarnPop;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.lxj.xpopup.XPopup;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MemberActionAdapter.OnItemClick so the action grid reports each tap with the tapped
 * bundle. It implements View.OnClickListener for the header and order views registered in
 * setListener.
 */
@SuppressLint("NonConstantResourceId")
public class MemberInfoFragment extends MyBaseFragment implements View.OnClickListener, MemberActionAdapter.OnItemClick {

    /**
     * Each Bind field is assigned by MemberInfoFragment$$ViewBinder.bind and cleared by its
     * unbind. The id in the annotation must match the one used there.
     */
    @Bind(R.id.setIcon)
    ImageView setIcon;
    @Bind(R.id.userComplain)
    TextView userComplain;
    /**
     * Host activity captured in initData. Every navigation, popup and dialog below uses it, so it
     * must be set before the adapters are built and before any click arrives.
     */
    private Activity activity;
    @Bind(R.id.set_linear_fragment)
    LinearLayout set_linear;
    @Bind(R.id.head_image_fragment)
    CircleNetworkImageView head_image;
    @Bind(R.id.name_text_fragment)
    TextView name_text;
    @Bind(R.id.order_linear_fragment)
    LinearLayout order_linear;
    @Bind(R.id.payment_linear_fragment)
    LinearLayout payment_linear;
    @Bind(R.id.deliver_linear_fragment)
    LinearLayout deliver_linear;
    @Bind(R.id.receipt_linear_fragment)
    LinearLayout receipt_linear;
    @Bind(R.id.assess_linear_fragment)
    LinearLayout assess_linear;
    @Bind(R.id.user_grid_fragment)
    GridViewInScroll user_grid;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;

    @Bind(R.id.rv_member_action)
    RecyclerView mRecyclerView;
    @Bind(R.id.rv_promoter_action)
    RecyclerView rv_promoter_action;
    @Bind(R.id.afterSaleLinear)
    LinearLayout afterSaleLinear;
    @Bind(R.id.saleRankRv)
    RecyclerView saleRankRv;
    @Bind(R.id.mySelfRv)
    RecyclerView mySelfRv;
    /**
     * Adapter over actionBundles. changeButton edits that list and then calls notifyDataSetChanged
     * on this adapter, so it must already exist when a server response is handled.
     */
    private MemberActionAdapter memberActionAdapter;
    private UserAdapter userAdapter;

    /**
     * Parallel arrays: initFixAction pairs mess[i] with image[i], so both must keep the same
     * length and order. Both hold seven entries; an image array shorter than mess would throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] mess = {"商品收藏", "消息中心", "购物车", "地址管理", "认证中心", "物流管理", "现金券"};
    private int[] image = {R.mipmap.mine_collect, R.mipmap.mine_news, R.mipmap.mine_shopping, R.mipmap.mine_address,
            R.mipmap.mine_certification, R.mipmap.mine_logistics_managemen, R.drawable.mine_cash};
    /**
     * preheadValue and checkValue come from the preheat and audit entries of the last member
     * response and gate the Prehead and CheckOrder taps. messageTip comes from the e-shop response
     * and decides what the EshopUrl tap does.
     */
    private String preheadValue, checkValue, messageTip;
    /**
     * Becomes true once the customer-service entry has been added to the fixed grid, so later
     * refreshes never add it again for the life of this fragment.
     */
    private boolean hasAddCustomerservice;
    /**
     * Server-driven buttons shown in mRecyclerView, each holding Type, Name and IMAGE_URL.
     * changeButton adds a bundle only when no bundle with its Type exists, so each Type appears at
     * most once.
     */
    private List<Bundle> actionBundles = new ArrayList<>();
    private ArrayList<EshopMsg.EshopData.EshopListBean> urlList;
    /**
     * The bundle last built for the message button (Type 8); getPushUnReadCount writes MSG_COUNT
     * into it. On refreshes after the first, changeButton copies its fields into the Type 8 bundle
     * already in the list and does not add it. From then on msgBul is a different object from the
     * one actionBundles holds.
     */
    private Bundle msgBul;
    /**
     * Both prompts are built on first need and then reused, so later refreshes reshow the same
     * instance.
     */
    private WarnPop pwdSetPop;
    private WarnPop pavilionSetPop;

    // Action button types
    private final int Prehead = 0;
    /**
     * These values must equal the literal Type numbers put into bundles in getUserInfo,
     * setEshopMsg and addMemberPoint, because onItemClick switches on them. For example, preheat
     * uses 0, the e-shop button 2 and audit 4.
     */
    private final int Integral = 1;
    private final int EshopUrl = 2;
    private final int WithDraw = 3;
    private final int CheckOrder = 4;
    private final int BusinessManager = 5;
    private final int BOOK_ORDER = 6;
    private final int MAINTAIN = 7;
    private final int MY_MSG = 8;
    private final int SORT_MANAGER = 9;
    private final int SEND_COUPON = 10;
    private final int ABOUT_DENG = 11;
    private final int FRANCHISEES_SYSTEM = 12;
    private final int PAVILION = 13;
    private final int MY_TRACK = 14;
    /**
     * Backing list for the fixed grid, filled once by initFixAction with one bundle per label.
     */
    private ArrayList<Bundle> bundles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_info;
    }

    @Override
    protected void initData() {
        // Registers before any request is made so the RxSubscribe methods below receive events;
        // onDestroy undoes this.
        RxBus.getDefault().register(this);
        // Captured before initFixAction and initRecyclerView because both adapters are created
        // with it.
        activity = getActivity();
        initFixAction();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads member data each time the fragment resumes, without showing the loading
        // indicator.
        getUserInfo(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment again does not call onResume, so the same refresh is made here
        // when hidden becomes false.
        if (!hidden) {
            getUserInfo(false);
        }
    }

    private void initFixAction() {
        // Builds one bundle per fixed entry with the label under NAME and a drawable or mipmap id
        // under VALUE. For example, i = 2 pairs the third label with R.mipmap.mine_shopping.
        for (int i = 0; i < mess.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("NAME", mess[i]);
            bundle.putInt("VALUE", image[i]);
            bundles.add(bundle);
        }
        userAdapter = new UserAdapter(activity, bundles);
        user_grid.setAdapter(userAdapter);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no RxBus event reaches the fragment after it
        // is destroyed.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initPromoterRecycler(List<Preheat> promoterActionsActions) {
        // A null list leaves any adapter from an earlier refresh in place. Otherwise a new
        // four-column adapter replaces the previous one on every refresh.
        if (promoterActionsActions == null) return;
        rv_promoter_action.setLayoutManager(new GridLayoutManager(activity, 4));
        PromoterActionAdapter promoterActionAdapter = new PromoterActionAdapter(activity, promoterActionsActions);
        rv_promoter_action.setAdapter(promoterActionAdapter);
    }

    private void initRecyclerView() {
        // Four buttons per row. The adapter is given actionBundles itself, so later changes to
        // that list only need notifyDataSetChanged.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        memberActionAdapter = new MemberActionAdapter(activity, actionBundles);
        memberActionAdapter.setOnItemClick(this);
        mRecyclerView.setAdapter(memberActionAdapter);
    }

    @Override
    protected void setListener() {
        // Only these nine views get this listener, and onClick needs a case for each id or the tap
        // does nothing.
        setIcon.setOnClickListener(this);
        userComplain.setOnClickListener(this);
        set_linear.setOnClickListener(this);
        order_linear.setOnClickListener(this);
        payment_linear.setOnClickListener(this);
        deliver_linear.setOnClickListener(this);
        receipt_linear.setOnClickListener(this);
        assess_linear.setOnClickListener(this);
        afterSaleLinear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The four order-status shortcuts open the same order screen and differ only by the Type
        // extra. A tap on the whole order row sends no extra.
        switch (view.getId()) {
            case R.id.setIcon:
                intent.setComponent(new ComponentName(activity, SetActivity.class));
                // Started through the activity rather than the fragment, with request code 320,
                // the code that onActivityResult below checks for.
                activity.startActivityForResult(intent, 320);
                break;
            case R.id.userComplain:
                intent.setComponent(new ComponentName(activity, AfterSaleComplainActivity.class));
                activity.startActivity(intent);
                break;
            case R.id.set_linear_fragment:
                intent.setComponent(new ComponentName(activity, PersonalSettingsActivity.class));
                // Started from the fragment with request code 318; onActivityResult below takes no
                // action for this code.
                startActivityForResult(intent, 318);
                break;
            case R.id.order_linear_fragment:
                intent.setComponent(new ComponentName(activity, MyOrderActivity.class));
                startActivity(intent);
                break;
            case R.id.payment_linear_fragment:
                intent.setComponent(new ComponentName(activity, MyOrderActivity.class));
                intent.putExtra("Type", "ToBeProcessed");
                startActivity(intent);
                break;
            case R.id.deliver_linear_fragment:
                intent.setComponent(new ComponentName(activity, MyOrderActivity.class));
                intent.putExtra("Type", "ToBeShipped");
                startActivity(intent);
                break;
            case R.id.receipt_linear_fragment:
                intent.setComponent(new ComponentName(activity, MyOrderActivity.class));
                intent.putExtra("Type", "Shipped");
                startActivity(intent);
                break;
            case R.id.assess_linear_fragment:
                intent.setComponent(new ComponentName(activity, MyOrderActivity.class));
                intent.putExtra("Type", "TheReceiptOfGoods");
                startActivity(intent);
                break;
            case R.id.afterSaleLinear:
                intent.setComponent(new ComponentName(activity, AfterSaleServiceActivity.class));
                startActivity(intent);
                break;
        }
    }

    private void getEshopData() {
        // Called after every member-info response, success or failure, so the e-shop button is
        // refreshed together with the rest of the page.
        ApiService.getInstance().getEshopData(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int msgCode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    // msgcode 0 parses the whole response into EshopMsg. 8100001 sends the user to
                    // login and finishes the activity, and any other code shows domsg as a toast.
                    // A body that is not JSON is only printed.
                    if (msgCode == 0) {
                        EshopMsg eshopMsg = new Gson().fromJson(response, EshopMsg.class);
                        setEshopMsg(eshopMsg);
                    } else if (msgCode == 8100001) {
                        //跳转登录
                        User.LoginView(activity);
                        activity.finish();
                    } else {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures are only logged with the endpoint name; the e-shop button keeps
                // whatever state it had.
                ApiService.log("multipled/eshopconfig", t.toString());
            }
        });
    }


    private void setEshopMsg(EshopMsg eshopMsg) {
        // A null message or a null data leaves everything unchanged. A missing button still
        // updates messageTip and urlList, which the EshopUrl tap reads.
        if (eshopMsg == null)
            return;
        if (eshopMsg.getData() == null)
            return;
        EshopMsg.EshopData.ButtonBean button = eshopMsg.getData().getButton();
        messageTip = eshopMsg.getData().getMessage();
        urlList = eshopMsg.getData().getList();
        if (button == null)
            return;
        Bundle bundle = new Bundle();
        // Type 2 matches EshopUrl in onItemClick. IMAGE_URL is put only when non-empty, so a
        // button without an image carries none. When the button already exists, changeButton
        // copies that absent image as null over the previous one.
        bundle.putInt("Type", 2);
        if (!TextUtils.isEmpty(button.getImage())) {
            bundle.putString("IMAGE_URL", button.getImage());
        }
        bundle.putString("Name", button.getTitle());
        // The e-shop button is placed at index 3, or at the end when fewer than three buttons
        // exist.
        changeButton(bundle, 3);
    }

    /**
     * Merges a button into actionBundles by Type. Every existing bundle with the same Type gets
     * the new Name and IMAGE_URL copied in, other keys such as MSG_COUNT stay, and if none matched
     * the bundle is appended. Example: a second refresh with Type 9 renames the existing sort
     * button instead of adding another.
     */
    public void changeButton(Bundle actionBundle) {
        boolean isRefresh = false;
        for (int i = 0; i < actionBundles.size(); i++) {
            Bundle bundle = actionBundles.get(i);
            if (bundle.getInt("Type") == actionBundle.getInt("Type")) {
                bundle.putString("Name", actionBundle.getString("Name"));
                bundle.putString("IMAGE_URL", actionBundle.getString("IMAGE_URL"));
                isRefresh = true;
            }
        }
        if (!isRefresh) {
            actionBundles.add(actionBundle);
        }
        memberActionAdapter.notifyDataSetChanged();
    }

    /**
     * Positional variant of changeButton. A bundle whose "Type" already exists only has its "Name"
     * and "IMAGE_URL" overwritten in place, so the position is ignored. A new bundle is inserted
     * at the position, or appended at the end when the position is beyond the current list size.
     */
    public void changeButton(Bundle actionBundle, int position) {
        boolean isRefresh = false;
        for (int i = 0; i < actionBundles.size(); i++) {
            Bundle bundle = actionBundles.get(i);
            if (bundle.getInt("Type") == actionBundle.getInt("Type")) {
                bundle.putString("Name", actionBundle.getString("Name"));
                bundle.putString("IMAGE_URL", actionBundle.getString("IMAGE_URL"));
                isRefresh = true;
            }
        }
        // Adding at an index beyond the size would throw, so out-of-range positions are
        // appended at the end instead.
        if (!isRefresh) {
            actionBundles.add(Math.min(position, actionBundles.size()), actionBundle);
        }
        memberActionAdapter.notifyDataSetChanged();
    }

    private void getUserInfo(boolean isShowLoading) {
        //避免重复加载
        if (loading_normal.isShown()) {
            return;
        }
        if (isShowLoading) {
            loading_normal.setVisibility(View.VISIBLE);
        }
        ApiService.getInstance().getMemberInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // The e-shop request starts before this response is parsed. Its reply arrives on
                // its own and goes through setEshopMsg.
                getEshopData();
                if (isShowLoading) {
                    loading_normal.setVisibility(View.GONE);
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int msgcode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    // Same code handling as getEshopData: 0 fills the page, 8100001 goes to login
                    // and finishes the activity, and anything else shows domsg.
                    if (msgcode == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // optJSONObject returns null when "data" is absent, in which case
                        // there is nothing to show.
                        if (data == null) {
                            return;
                        }
                        // Parses only the data object, using the shared Gson instance.
                        MemberInfo.MemberData memberData = MyApplication.gson.fromJson(data.toString(), MemberInfo.MemberData.class);
                        name_text.setText(memberData.getNickname());
                        //余额密码设置提示
                        handleBalancePwdTips(memberData.getTo_set_balance_pwd());
                        //亭台创建提示
                        handlePavilionTips(memberData.getPavilion());
                        //设置等级空间
                        initRandSpace(memberData.getCustomerposition());
                        User.isDealerClerk(activity, memberData.getIsDealerClerk());
                        User.is_certification(activity, memberData.getIs_certification());
                        User.isCanEditDeliveraddress(activity, memberData.isCanEditDeliveraddress());
                        User.isShowDealerClerkSystem(activity, memberData.getIsShowDealerClerkSystem());
                        String headImage = memberData.getHead_image();
                        ImageLoaderUtil.show(activity, headImage, head_image);
                        //业务员体系
                        initPromoterRecycler(memberData.getDealer_clerk_system());
                        //9.分货排序
                        Preheat sortmanager = memberData.getSortmanager();
                        // The optional buttons below follow two rules: some are added only when
                        // they have a non-empty name, others only when they have a non-null image.
                        // When the server stops sending an entry, its bundle from an earlier
                        // refresh stays in actionBundles, since nothing here removes bundles.
                        if (sortmanager != null && !TextUtils.isEmpty(sortmanager.getName())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Type", 9);
                            bundle.putString("IMAGE_URL", sortmanager.getImage());
                            bundle.putString("Name", sortmanager.getName());
                            changeButton(bundle);
                        }
                        //我的消息
                        Preheat mymessage = memberData.getMymessage();
                        if (mymessage != null && !TextUtils.isEmpty(mymessage.getName())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Type", 8);
                            bundle.putString("IMAGE_URL", mymessage.getImage());
                            bundle.putString("Name", mymessage.getName());
                            // Kept so getPushUnReadCount can attach the unread count to this
                            // button later.
                            msgBul = bundle;
                            changeButton(bundle);
                        }
                        //维护
                        Preheat maintenance = memberData.getMaintenance();
                        if (maintenance != null && !TextUtils.isEmpty(maintenance.getName())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Type", 7);
                            bundle.putString("IMAGE_URL", maintenance.getImage());
                            bundle.putString("Name", maintenance.getName());
                            changeButton(bundle);
                        }
                        //现金提现
                        if (memberData.getWithdraw_cer_button() != null) {
                            if (memberData.getWithdraw_cer_button().getImage() != null) {
                                Preheat withdrawCerButton = memberData.getWithdraw_cer_button();
                                Bundle withdraw = new Bundle();
                                withdraw.putInt("Type", 3);
                                withdraw.putString("IMAGE_URL", withdrawCerButton.getImage());
                                withdraw.putString("Name", withdrawCerButton.getName());
                                changeButton(withdraw);
                            }
                        }
                        //等待处理
                        if (memberData.getPreheat() != null) {
                            if (memberData.getPreheat().getImage() != null) {
                                Preheat preheat = memberData.getPreheat();
                                Bundle bundles = new Bundle();
                                bundles.putInt("Type", 0);
                                bundles.putString("IMAGE_URL", preheat.getImage());
                                bundles.putString("Name", preheat.getName());
                                // Passed as the Type extra of the order screen when the Prehead
                                // button is tapped.
                                preheadValue = preheat.getValue();
                                changeButton(bundles);
                            }
                        }
                        //审核订单
                        if (memberData.getAudit() != null) {
                            if (memberData.getAudit().getImage() != null) {
                                Preheat audit = memberData.getAudit();
                                Bundle bundles = new Bundle();
                                bundles.putInt("Type", 4);
                                bundles.putString("IMAGE_URL", audit.getImage());
                                bundles.putString("Name", audit.getName());
                                // Only its presence matters: the CheckOrder tap requires it but
                                // does not pass it on.
                                checkValue = audit.getValue();
                                changeButton(bundles);
                            }
                        }
                        //关于页面
                        Preheat aboutDeng = memberData.getAbout_deng();
                        if (aboutDeng != null && !TextUtils.isEmpty(aboutDeng.getName())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Type", 11);
                            bundle.putString("IMAGE_URL", aboutDeng.getImage());
                            bundle.putString("Name", aboutDeng.getName());
                            changeButton(bundle);
                        }
                        //商务经理
                        if (memberData.getBusinessmanager() != null) {
                            if (memberData.getBusinessmanager().getImage() != null) {
                                Preheat businessManager = memberData.getBusinessmanager();
                                Bundle bundles = new Bundle();
                                bundles.putInt("Type", 5);
                                bundles.putString("IMAGE_URL", businessManager.getImage());
                                bundles.putString("Name", businessManager.getName());
                                changeButton(bundles);
                            }
                        }
                        //客服信息
                        if (memberData.getCustomerservice() != null) {
                            if (memberData.getCustomerservice().getImage() != null) {
                                Preheat customerService = memberData.getCustomerservice();
                                Bundle bundles = new Bundle();
                                // Uses the fixed grid's NAME key and a URL key rather than the
                                // action-button keys, because this entry goes to userAdapter. It
                                // is inserted at index 0 at most once per fragment instance.
                                bundles.putString("NAME", customerService.getName());
                                bundles.putString("URL", customerService.getImage());
                                if (!hasAddCustomerservice) {
                                    hasAddCustomerservice = true;
                                    userAdapter.addNew(0, bundles);
                                }
                            }
                        }
                        //预选单
                        Preheat yuxuandan = memberData.getYuxuandan();
                        if (yuxuandan != null && !TextUtils.isEmpty(yuxuandan.getName())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Type", 6);
                            bundle.putString("IMAGE_URL", yuxuandan.getImage());
                            bundle.putString("Name", yuxuandan.getName());
                            changeButton(bundle);
                        }
                        //发放优惠券
                        Preheat send_coupon_btn = memberData.getSend_coupon_btn();
                        if (send_coupon_btn != null && !TextUtils.isEmpty(send_coupon_btn.getName())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Type", 10);
                            bundle.putString("IMAGE_URL", send_coupon_btn.getImage());
                            bundle.putString("Name", send_coupon_btn.getName());
                            changeButton(bundle);
                        }
                        //加盟商体系
                        Preheat franchisees_system_btn = memberData.getFranchisees_system_btn();
                        if (franchisees_system_btn != null && !TextUtils.isEmpty(franchisees_system_btn.getName())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Type", 12);
                            bundle.putString("IMAGE_URL", franchisees_system_btn.getImage());
                            bundle.putString("Name", franchisees_system_btn.getName());
                            changeButton(bundle);
                        }
                        //亭台
                        Preheat pavilion_btn = memberData.getPavilion_btn();
                        if (pavilion_btn != null && !TextUtils.isEmpty(pavilion_btn.getName())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Type", 13);
                            bundle.putString("IMAGE_URL", pavilion_btn.getImage());
                            bundle.putString("Name", pavilion_btn.getName());
                            changeButton(bundle);
                        }
                        //我的足迹
                        Preheat my_track_btn = memberData.getMy_track_btn();
                        if (my_track_btn != null && !TextUtils.isEmpty(my_track_btn.getName())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Type", 14);
                            bundle.putString("IMAGE_URL", my_track_btn.getImage());
                            bundle.putString("Name", my_track_btn.getName());
                            changeButton(bundle);
                        }
                        // The unread count is requested only after a code 0 response has had the
                        // chance to create msgBul. getPushUnReadCount does nothing while msgBul is
                        // still null.
                        initMyselfData(memberData.getMyself_data());
                        getPushUnReadCount();
                    } else if (msgcode == 8100001) {
                        //跳转登录
                        User.LoginView(activity);
                        activity.finish();
                    } else {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the indicator is hidden if this call showed it, a network toast
                // appears, and the e-shop data is still requested.
                if (isShowLoading) {
                    loading_normal.setVisibility(View.GONE);
                }
                showToast("网络不给力!");
                ApiService.log("member/info", t.toString());
                getEshopData();
            }
        });

    }

    private void handleBalancePwdTips(int toSet) {
        // Only a value of 1 prompts. The popup is built and shown through XPopup the first time.
        // Later refreshes with the flag still 1 call show on the same instance, so the prompt
        // reappears on each resume until the server sends another value.
        if (toSet == 1) {
            if (pwdSetPop == null) {
                pwdSetPop = new WarnPop(activity);
                pwdSetPop.setTitle("余额支付功能上线");
                pwdSetPop.setContent("为确保支付订单时顺利使用余额支付 请尽快完成支付密码设置");
                pwdSetPop.setCancelStr("稍后提醒");
                pwdSetPop.setConfirmStr("去设置");
                pwdSetPop.setOnConfirm(() -> {
                    PageRouting.INSTANCE.toBalancePayPwdSet(activity);
                    return null;
                });
                new XPopup.Builder(activity).asCustom(this.pwdSetPop).show();
            } else {
                this.pwdSetPop.show();
            }
        }
    }

    private void handlePavilionTips(PavilionTips pavilionTips) {
        // Objects.equals accepts a null to_set, which then counts like any value other than "1".
        // The message text is taken only when the popup is first built, so later refreshes reshow
        // the first text.
        if (pavilionTips == null || !Objects.equals(pavilionTips.getTo_set(), "1")) {
            return;
        }
        if (pavilionSetPop == null) {
            pavilionSetPop = new WarnPop(activity);
            pavilionSetPop.setTitle("温馨提示");
            pavilionSetPop.setContent(pavilionTips.getMsg());
            pavilionSetPop.setCancelStr("取消");
            pavilionSetPop.setConfirmStr("创建");
            pavilionSetPop.setOnConfirm(() -> {
                PageRouting.INSTANCE.toPavilionCreate(activity, null);
                return null;
            });
            new XPopup.Builder(activity).asCustom(this.pavilionSetPop).show();
        } else {
            this.pavilionSetPop.show();
        }
    }


    @Deprecated
    private void addMemberPoint(MemberInfo.MemberData memberData) {

        // Builds the points button as Type 1, matching Integral. It carries a local drawable under
        // IMAGE_RES instead of an IMAGE_URL, and the points value followed by a suffix as its
        // name.
        String member_point = memberData.getMember_point();
        Bundle integrationBundle = new Bundle();
        integrationBundle.putInt("Type", 1);
        integrationBundle.putInt("IMAGE_RES", R.drawable.yi_shop_integral);
        integrationBundle.putString("Name", member_point + "积分");
        changeButton(integrationBundle);
        memberActionAdapter.refreshButton(integrationBundle);
    }

    private void initMyselfData(List<RankSpace> mySelfData) {
        // Null or empty data returns before visibility is touched, so the list keeps whatever
        // state an earlier refresh left.
        if (mySelfData == null || mySelfData.isEmpty()) {
            return;
        }
        mySelfRv.setVisibility(View.VISIBLE);
        mySelfRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mySelfRv.setAdapter(new MySelfDataAdapter(getActivity(), mySelfData));
    }

    private void getPushUnReadCount() {
        ApiService.getInstance().getPushMsgCount(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt yields 0 when data is missing or cannot be read as a number, so the
                    // button then gets a count of 0.
                    int misCount = jsonObject.optInt("data");
                    // Skipped until a member load has built the message button. Failures below are
                    // ignored, and the previous count stays.
                    if (msgBul != null && memberActionAdapter != null) {
                        msgBul.putInt("MSG_COUNT", misCount);
                        memberActionAdapter.refreshButton(msgBul);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void initRandSpace(List<RankSpace> rankSpaceList) {
        // Like initMyselfData, a null or empty list returns early and leaves the earlier
        // visibility and adapter as they were.
        if (rankSpaceList == null || rankSpaceList.isEmpty()) {
            return;
        }
        saleRankRv.setVisibility(View.VISIBLE);
        // A single horizontal row, unlike the four-column grids elsewhere on the page.
        saleRankRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        saleRankRv.setAdapter(new RankSpaceAdapter(getActivity(), rankSpaceList));
    }

    @Override
    public void onItemClick(Bundle bundle) {
        // The Type comes from bundles built in getUserInfo, setEshopMsg or addMemberPoint; a Type
        // with no case here does nothing.
        int type = bundle.getInt("Type");
        Intent intent = new Intent();
        switch (type) {
            case Prehead:
                // Needs a value from the last preheat entry; without one the tap is ignored.
                if (TextUtils.isEmpty(preheadValue)) {
                    return;
                }
                intent.setComponent(new ComponentName(activity, MyOrderActivity.class));
                intent.putExtra("Type", preheadValue);
                startActivity(intent);
                break;
            case Integral:
                intent.setComponent(new ComponentName(activity, IntegralDetailActivity.class));
                startActivity(intent);
                break;
            case EshopUrl:
                // A non-empty messageTip from the e-shop response blocks the links and is shown in
                // a Snackbar instead. Otherwise one link opens directly in WebViewActivity,
                // several open the chooser dialog, and an empty list does nothing.
                if (!TextUtils.isEmpty(messageTip)) {
                    Snackbar.make(loading_normal, messageTip, Snackbar.LENGTH_SHORT).show();
                    return;
                }
                if (urlList == null) {
                    return;
                }
                if (urlList.size() == 1) {
                    Intent eshopIntent = new Intent();
                    String name = urlList.get(0).getName();
                    eshopIntent.setComponent(new ComponentName(activity, WebViewActivity.class));
                    eshopIntent.putExtra("TITLE", "" + name);
                    eshopIntent.putExtra("URL", urlList.get(0).getUrl());
                    startActivity(eshopIntent);
                } else if (urlList.size() > 1) {
                    showUrlDialog();
                }
                break;
            case WithDraw:
                intent.setComponent(new ComponentName(activity, WithdrawAttestActivity.class));
                intent.putExtra("Type", 3);
                startActivity(intent);
                break;
            case CheckOrder:
                if (checkValue == null) {
                    return;
                }
                intent.setComponent(new ComponentName(activity, CheckOrderActivity.class));
                startActivity(intent);
                break;
            case BusinessManager:
                intent.setComponent(new ComponentName(activity, BusinessManagerActivity.class));
                // Forwards the button's own label as the screen's Name extra.
                intent.putExtra("Name", bundle.getString("Name"));
                startActivity(intent);
                break;
            case BOOK_ORDER:
                PageRouting.INSTANCE.toBookOrderList(activity);
                break;
            case MAINTAIN:
                PageRouting.INSTANCE.toMaintainManager(activity);
                break;
            case MY_MSG:
                PageRouting.INSTANCE.toMsgList(activity, bundle.getString("Name"));
                break;
            case SORT_MANAGER:
                PageRouting.INSTANCE.toSortManager(activity);
                break;
            case SEND_COUPON:
                PageRouting.INSTANCE.toCouponBagManager(activity);
                break;
            case ABOUT_DENG:
                PageRouting.INSTANCE.toAboutDeng(activity);
                break;
            case FRANCHISEES_SYSTEM:
                PageRouting.INSTANCE.toFranchiseeSystem(activity);
                break;
            case PAVILION:
                PageRouting.INSTANCE.toPavilionInfo(activity);
                break;
            case MY_TRACK:
                PageRouting.INSTANCE.toMyTrack(activity);
                break;
        }
    }

    private void showUrlDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = LayoutInflater.from(activity).inflate(R.layout.popup_eshop_url, null);
        builder.setView(v);
        ListView listView = v.findViewById(R.id.lv_eshopUrl);
        // The list shows the entries of urlList, and a tapped row index is looked up in that same
        // field when the tap happens.
        EshopUrlAdapter eshopUrlAdapter = new EshopUrlAdapter(activity, urlList);
        listView.setAdapter(eshopUrlAdapter);
        final AlertDialog dialog = builder.create();
        // Both a touch outside and the back key close the dialog without opening a link.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // Attached after show. Tapping row id opens that entry's URL with its name as title, then
        // closes the dialog.
        eshopUrlAdapter.setOnItemClickListenr(new EshopUrlAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                String name = urlList.get(id).getName();
                Intent intentWebView = new Intent();
                intentWebView.setClass(activity, WebViewActivity.class);
                intentWebView.putExtra("TITLE", name);
                intentWebView.putExtra("URL", urlList.get(id).getUrl());
                activity.startActivity(intentWebView);
                dialog.dismiss();
            }
        });
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveMsg(String message) {
        if (message.equals("REFRESH_USER")) {

        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveCusService(String message) {
        // Posting this string on RxBus opens the customer-service web view, handled on the main
        // thread.
        if (message.equals("REQUEST_CUSTOMER_SERVICE")) {
            PageRouting.INSTANCE.toImWebView(activity, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK: a successful result for request 320 sends the user to login
        // and finishes the host activity.
        if (320 == requestCode && -1 == resultCode) {
            User.LoginView(activity);
            activity.finish();
        }
    }

    /**
     * 更新未读消息数量监听事件
     * @param message String
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void updateUnReadCount(String message) {
        // Posting this string on RxBus makes the fragment fetch the unread count again and update
        // the message button.
        if (message.equals("REFRESH_INFO_COUNT")) {
            getPushUnReadCount();
        }
    }
}
