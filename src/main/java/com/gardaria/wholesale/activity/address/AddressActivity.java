/*
 * Shows the user's delivery addresses, reloading them from the server on each resume and after the
 * edit or add screens return. Adding is gated by a user flag read through User and by the server's
 * maximum count from the last successful reply. When opened with isConfirmOrder set, tapping an
 * address returns its id to the caller and the default-address row is hidden. Otherwise a tap
 * opens the edit screen with the full address. A failed load shows a retry panel whose button
 * fetches the list again.
 */
package com.gardaria.wholesale.activity.address;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.bean.member.AddressData;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.bean.member.AddressMsg;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.ListViewInScroll;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.List;

/**
 * 收货管理地址
 */

public class AddressActivity extends ViewActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListViewInScroll address_list;
    private List<AddressData> addressList;
    private AddressAdapter addressAdapter;
    private Button add_btn;
    private AVLoadingIndicatorView loading_normal;
    private FrameLayout refresh_frame_view;
    private TextView refresh_text_btn;
    /**
     * Maximum number of addresses from the last successful reply; 0, its value before any load,
     * means no limit is enforced.
     */
    private int masLen;

    /**
     * Set once from the isConfirmOrder extra; it switches item taps from editing to returning an
     * id and hides each row's default section.
     */
    private boolean isConfirmOrder = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        AnimationEvent(AddressActivity.this);


        finId();
        action();
    }

    @Override
    protected void onResume() {
        // Fetching here covers the first display as well as every return to this screen.
        super.onResume();
        //重新获取数据
        getAddressList();
    }

    private void finId() {
        loading_normal = (AVLoadingIndicatorView) findViewById(R.id.loading_normal);
        refresh_frame_view = (FrameLayout) findViewById(R.id.refresh_frame_view);
        refresh_text_btn = (TextView) findViewById(R.id.refresh_text_btn);
        address_list = (ListViewInScroll) findViewById(R.id.address_list_activity);
        add_btn = (Button) findViewById(R.id.add_btn_activity);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title.setText("收货地址管理");
        iv_back.setOnClickListener((view -> finish()));
    }

    private void action() {
        add_btn.setOnClickListener(this);
        address_list.setOnItemClickListener(this);

        // The extra defaults to false, so callers that omit it get the management mode.
        if (this.getIntent().getBooleanExtra("isConfirmOrder",false)){
            isConfirmOrder=true;
        }
        refresh_text_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One intent is built for both buttons but only the add branch uses it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.add_btn_activity:
                // Any value other than the string "true" blocks adding.
                if (!User.getIsCanEditDeliveraddress(this).equals("true")) {
                    showToast("暂不允许添加");
                    return;
                }
                // Example: with maxlen 5 and five loaded addresses the add is refused; with maxlen
                // 0, or before the list has loaded, the check is skipped.
                if (masLen!=0 && addressList!=null && addressList.size()>=masLen){
                    showToast("已达上限,不能再新增");
                    return;
                }
                intent.setComponent(new ComponentName(AddressActivity.this, EditAddActivity.class));
                // The add screen's return reloads the list under 811 whatever result it reports.
                startActivityForResult(intent, 811);
                break;
            case R.id.refresh_text_btn:
                // The retry panel is hidden before fetching; a new failure shows it again.
                refresh_frame_view.setVisibility(View.GONE);
                getAddressList();
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressData address = addressList.get(position);
        // In confirm-order mode only the address id is sent back, and the screen closes.
        if (isConfirmOrder){
            //从确认订单页面过来
            Intent intent = new Intent();
            intent.putExtra("ID", address.getId());
            setResult(RESULT_OK, intent);
            finish();
        }else {
            Intent intent = new Intent(AddressActivity.this, EditAddActivity.class);
            // The whole AddressData goes as the DATA extra, which putExtra accepts only as a
            // Serializable or Parcelable.
            intent.putExtra("DATA", address);
            startActivityForResult(intent, 356);
        }

    }

    /**
     * 从头下载信息
     */
    private void getAddressList() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getAddressList(new RequestCallBack<AddressMsg>() {
            @Override
            public void onFailure(Throwable throwable) {
                // On failure the loading indicator is hidden and the retry panel is shown.
                loading_normal.setVisibility(View.GONE);
                refresh_frame_view.setVisibility(View.VISIBLE);
                showSnack(loading_normal,"网络不给力!");
                ApiService.log("member/addrlist",throwable.toString());
            }

            @Override
            public void onSuccess(AddressMsg addressMsg) {
                loading_normal.setVisibility(View.GONE);
                // A success replaces the list and limit together and binds a fresh adapter;
                // 8100001 opens login but keeps this screen open, and other codes show domsg only
                // when it is not empty.
                if (addressMsg.getMsgcode()==0){
                    addressList = addressMsg.getData();
                    masLen=addressMsg.getMaxlen();
                    addressAdapter = new AddressAdapter();
                    address_list.setAdapter(addressAdapter);
                }else if(addressMsg.getMsgcode()==8100001){
                    User.LoginView(AddressActivity.this);
                }else{
                    if (!TextUtils.isEmpty(addressMsg.getDomsg())){
                        showSnack(loading_normal,addressMsg.getDomsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads after an edit returning OK (356), after any return from the add screen (811),
        // and after request 305 returning OK; other results change nothing.
        super.onActivityResult(requestCode, resultCode, data);
        //编辑后点击确定，重新加载数据
        if (356 == requestCode && RESULT_OK == resultCode) {
            //更新数据
            getAddressList();
        } else if (811 == requestCode) {
            //添加地址成功重新加载
            getAddressList();
        } else if (305 == requestCode && resultCode == RESULT_OK) {
            getAddressList();
        }
    }

    /**
     *
     * 当前收获地址列表适配器
     */

    private class AddressAdapter extends BaseAdapter {
        private ViewHolder mViewHolder;

        @Override
        public int getCount() {
            // addressList is null until the first successful load, so the list shows no rows until
            // then.
            return addressList == null ? 0 : addressList.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(AddressActivity.this).inflate(R.layout.address_management_list_item, parent, false);
                mViewHolder.name_text = (TextView) convertView.findViewById(R.id.name_text_list_item);
                mViewHolder.phone_text = (TextView) convertView.findViewById(R.id.phone_text_list_item);
                mViewHolder.email_liear = (LinearLayout) convertView.findViewById(R.id.email_liear_list_item);
                mViewHolder.email_text = (TextView) convertView.findViewById(R.id.email_text_list_item);
                mViewHolder.address_text = (TextView) convertView.findViewById(R.id.address_text_list_item);
                mViewHolder.default_text = (TextView) convertView.findViewById(R.id.default_text_list_item);
                mViewHolder.default_linear = (LinearLayout) convertView.findViewById(R.id.default_linear_list_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            AddressData address = addressList.get(position);

            mViewHolder.name_text.setText(address.getConsignee());
            mViewHolder.phone_text.setText(address.getMobile());
            if (!TextUtils.isEmpty(address.getEmail())){
                mViewHolder.email_liear.setVisibility(View.VISIBLE);
                mViewHolder.email_text.setText(address.getEmail());
            }else{
                mViewHolder.email_liear.setVisibility(View.GONE);
            }
            // The address line joins province, city, town, region and street detail with no
            // separators.
            AddressInfo addressInfo = address.getAddress();

            mViewHolder.address_text.setText(addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getTown() +
                    addressInfo.getRegion() + addressInfo.getAddress());
            if (address.is_default()) {
                mViewHolder.default_text.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the badge's space, so rows line up whether or not they are the
                // default.
                mViewHolder.default_text.setVisibility(View.INVISIBLE);
            }
            if (isConfirmOrder){
                // In confirm-order mode the default section is hidden; recycled rows reset it on
                // every bind, so both branches are needed.
                mViewHolder.default_linear.setVisibility(View.GONE);
            }else {
                mViewHolder.default_linear.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        private class ViewHolder {
            public LinearLayout email_liear;
            public TextView name_text;
            public TextView phone_text;
            public TextView email_text;
            public TextView address_text;
            public LinearLayout default_linear;
            public TextView default_text;

        }
    }
}
