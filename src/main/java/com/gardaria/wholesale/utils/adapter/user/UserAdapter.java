/*
 * Backs the user page's grid of shortcut tiles. Each Bundle gives a caption under NAME and either
 * a drawable resource id under VALUE or an image URL under URL. A tap maps the exact caption text
 * to a destination Activity; a caption that matches none of them posts a REQUEST_CUSTOMER_SERVICE
 * event on the default RxBus. The certification destination is gated by Verification.isNeedTest
 * and by the DealersInfo passed in through setDealerInfo, which is read at tap time. Every other
 * destination is gated by Verification.hasDoTest.
 */
package com.gardaria.wholesale.utils.adapter.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.address.AddressActivity;
import com.gardaria.wholesale.activity.login.PerfectUesrMessActivity;
import com.gardaria.wholesale.activity.logistics.LogisticsInformationActivity;
import com.gardaria.wholesale.activity.notice.NoticeActivity;
import com.gardaria.wholesale.activity.user.CashCouponActivity;
import com.gardaria.wholesale.cart.ShoppingCartActivity;
import com.gardaria.wholesale.data.DealersInfo;
import com.gardaria.wholesale.goods.FavoritesActivity;
import com.gardaria.wholesale.order.CheckOrderActivity;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.ware.Verification;
import com.threshold.rxbus2.RxBus;

import java.util.ArrayList;

/**
 * 用户界面的adapter
 */
public class UserAdapter extends ViewAdapter {
    public Activity activity;
    public ArrayList<Bundle> bundles;
    public ViewHolder mViewHolder;

    public UserAdapter(Activity activity, ArrayList<Bundle> bundles) {
        this.activity = activity;
        this.bundles = bundles;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return bundles.size();
    }

    /**
     * Inserts the tile at index i, shifts later tiles right, and refreshes the grid. i must lie in
     * 0..size, or ArrayList.add throws IndexOutOfBoundsException.
     */
    public void addNew(int i, Bundle bundle) {
        bundles.add(i, bundle);
        notifyDataSetChanged();
    }

    /**
     * Set from outside through setDealerInfo and read only inside the click handler. When it is
     * null, the certification tile goes through setIntent with no extras instead of the audit
     * check.
     */
    private DealersInfo dealersInfo;

    public void setDealerInfo(DealersInfo dealersInfo) {
        this.dealersInfo = dealersInfo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.message_user_grid_item, parent, false);

            mViewHolder.click_frame = (FrameLayout) convertView.findViewById(R.id.click_frame_item);
            mViewHolder.message_image = (ImageView) convertView.findViewById(R.id.message_image_item);
            mViewHolder.message_text = (TextView) convertView.findViewById(R.id.message_text_item);
            mViewHolder.tv_news_count = (TextView) convertView.findViewById(R.id.tv_news_count);
            convertView.setTag(mViewHolder);
        } else mViewHolder = (ViewHolder) convertView.getTag();
        final Bundle bundle = bundles.get(position);
        // getInt returns 0 when VALUE is absent, so 0 means "no local drawable" and selects the
        // URL branch. For example, a Bundle with only NAME and URL loads the remote image.
        int imageResourceId = bundle.getInt("VALUE");
        mViewHolder.message_text.setText(bundle.getString("NAME"));
        if (imageResourceId != 0) {
            mViewHolder.message_image.setImageResource(imageResourceId);
        } else {
            ImageLoaderUtil.show(activity, bundle.getString("URL"), mViewHolder.message_image);
        }
        // Final copy of the row view, so the anonymous listener can anchor its Snackbars on this
        // row.
        final View finalConvertView = convertView;
        mViewHolder.click_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = bundle.getString("NAME");
                // Switching on a null String throws NullPointerException, so a tile without NAME
                // does nothing when tapped.
                if (name == null)
                    return;
                Class aClass = null;
                // Matches the caption text exactly. Any other caption leaves aClass null and only
                // posts the RxBus event, so nothing after the switch runs for it.
                switch (name) {
                    //订单审核
                    case "订单审核":
                        aClass = CheckOrderActivity.class;
                        break;
                    //地址管理
                    case "地址管理":
                        aClass = AddressActivity.class;
                        break;
                    //购物车
                    case "购物车":
                        aClass = ShoppingCartActivity.class;
                        break;
                    //商品收藏
                    case "商品收藏":
                        aClass = FavoritesActivity.class;
                        break;
                    //物流管理
                    case "物流管理":
                        aClass = LogisticsInformationActivity.class;
                        break;
                    //消息中心
                    case "消息中心":
                        aClass = NoticeActivity.class;
                        break;
                    //现金券
                    case "现金券":
                        aClass = CashCouponActivity.class;
                        break;
                    //认证中心
                    case "认证中心":
                        aClass = PerfectUesrMessActivity.class;
                        break;
                    //联系客服
                    default:
                        RxBus.getDefault().post("REQUEST_CUSTOMER_SERVICE");
                        break;
                }
                // 跳转的为认证时，先判断是否可认证，在判断本地有无数据，随后在判断是否认证成功。
                if (aClass != null) {
                    // Certification path. If no check is needed, a Snackbar says so. If a check is
                    // needed and DealersInfo has data, an audit type of "Success" shows a
                    // Snackbar; anything else opens the form with the DealersInfo attached. If
                    // there is no data yet, setIntent is called with no extras. A Snackbar
                    // duration of 0 is Snackbar.LENGTH_LONG.
                    if (aClass == PerfectUesrMessActivity.class) {
                        if (!Verification.isNeedTest())
                            Snackbar.make(finalConvertView, "不需要认证", 0).show();
                        else {
                            if (dealersInfo != null && dealersInfo.getData() != null) {
                                // getAuditType must not return null here, since equals is called
                                // on it. The comparison with "Success" is case-sensitive.
                                if (dealersInfo.getData().getAuditType().equals("Success"))
                                    Snackbar.make(finalConvertView, "已验证", 0).show();
                                else {
                                    Intent intent = new Intent(activity, PerfectUesrMessActivity.class);
                                    // DealersInfo travels as an Intent extra, so it is passed as a
                                    // Serializable or Parcelable value.
                                    intent.putExtra("Dealers_Info", dealersInfo);
                                    activity.startActivity(intent);
                                }
                            } else {
                                setIntent(activity, aClass, null, "SLIDE_RIGHT", 0);
                            }
                        }
                    } else {
                        // Every other destination opens through setIntent with SLIDE_RIGHT only
                        // while Verification.hasDoTest returns false. When it returns true, the
                        // Snackbar is shown instead and no screen opens.
                        if (!Verification.hasDoTest())
                            setIntent(activity, aClass, null, "SLIDE_RIGHT", 0);
                        else
                            Snackbar.make(finalConvertView, "需先完成认证", 0).show();
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter instance. Each one is stored in its
     * row's tag.
     */
    private static class ViewHolder {
        public FrameLayout click_frame;
        public ImageView message_image;
        public TextView message_text;
        public TextView tv_news_count;
    }
}
