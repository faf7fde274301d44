/*
 * Lets the user pick a province, then a city, then a district by stacking one instance of this
 * screen per level, each fetching the child areas of the id passed in ADDRESS_KEY. The static
 * Address holder is shared by every instance: Address.layer picks the title and the slot in
 * Address.name and Address.id where a tap stores its choice. A tap below the last level advances
 * the layer and opens the next instance for result, while a tap on the last level returns OK. Each
 * instance then passes OK or cancel up the stack and steps the layer back as it closes.
 */
package com.gardaria.wholesale.activity.address;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.base.NoFontScaleAppCompatActivity;
import com.gardaria.wholesale.bean.member.AreaData;
import com.gardaria.wholesale.bean.member.AreaList;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.Address;
import com.gardaria.wholesale.utils.tools.ToastUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddListActivity extends NoFontScaleAppCompatActivity implements View.OnClickListener {

    private ListView address_list;
    private AddressAdapter addressAdapter;
    private ImageView iv_back;
    private TextView tv_title;
    private AVLoadingIndicatorView loading_normal;
    /**
     * Picks the endpoint: "PROMOTER" and "ATTEST" have their own area requests, and anything else,
     * null included, uses the general one. It is forwarded to each deeper picker, so the whole
     * chain queries the same endpoint.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_list);

        finId();
        action();

        // Must be read before the request below, because getProvinceList chooses its endpoint from
        // it.
        type=getIntent().getStringExtra("TYPE");
        getProvinceList(getInt());
    }

    /**
     * All three branches share the same callbacks: a failure only hides the indicator and leaves
     * the list empty with no message, and a success goes through handleResponse.
     */
    private void getProvinceList(int i) {
        loading_normal.setVisibility(View.VISIBLE);
        if (type!=null&& type.equals("PROMOTER")) {
            ApiService.getInstance().getPromoterAreaList(i, new RequestCallBack<String>() {
                @Override
                public void onFailure(Throwable throwable) {
                    loading_normal.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(String response) {
                    handleResponse(response);
                }
            });

        } else if(type!=null&& type.equals("ATTEST")){
            ApiService.getInstance().getAttestAreaList(i, new RequestCallBack<String>() {
                @Override
                public void onFailure(Throwable throwable) {
                    loading_normal.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(String response) {
                    handleResponse(response);
                }
            });
        }else{
            ApiService.getInstance().getAreaList(i, new RequestCallBack<String>() {
                @Override
                public void onFailure(Throwable throwable) {
                    loading_normal.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(String response) {
                    handleResponse(response);
                }
            });
        }

    }

    private void handleResponse(String response) {
        loading_normal.setVisibility(View.GONE);
        // The reply is parsed only as far as AreaList, and msgcode decides what happens: 0 fills
        // the list, 8100001 opens login and closes this picker, and any other code shows domsg.
        AreaList areaList = MyApplication.gson.fromJson(response,AreaList.class);
        ArrayList<AreaData> data = areaList.getData();
        if (areaList.getMsgcode()==0){
            // A success with a null data array ends quietly, with no message and an empty list.
            if (data==null){
                return;
            }
            if (data.size()==0){
                ToastUtil.show("暂无数据");
                // An empty list keeps Address.layer as it is; the parent undoes the step taken by
                // the tap that opened this screen when this screen is closed.
                return;
            }
            // Each area becomes a map under the keys ADDRESS_ID, ADDRESS_NAME and ADDRESS_TOPID;
            // the row click below reads only the id and name.
            List<Map<String, String>> address = new ArrayList<>();
            for (int i = 0; i < areaList.getData().size(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put("ADDRESS_ID", data.get(i).getId());
                map.put("ADDRESS_NAME", data.get(i).getName());
                map.put("ADDRESS_TOPID", data.get(i).getTopid());
                address.add(map);
            }
            // A new adapter is built on each successful reply rather than refreshing an existing
            // one.
            addressAdapter = new AddressAdapter(address);
            address_list.setAdapter(addressAdapter);
            address_list.setDividerHeight(1);
        }else if(areaList.getMsgcode()==8100001){
            User.LoginView(AddListActivity.this);
            finish();
        }else{
            ToastUtil.show(areaList.getDomsg());
        }
    }

    /**
     * 获取传过来的参数
     */
    private int getInt() {
        // Area id chosen one level up, or -1 when the extra is missing, as it is for the first
        // screen unless its caller sets it.
        return getIntent().getIntExtra("ADDRESS_KEY", -1);
    }

    private void finId() {
        address_list = (ListView) findViewById(R.id.address_list_activity);
        loading_normal = (AVLoadingIndicatorView) findViewById(R.id.loading_normal);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back.setOnClickListener(this);
    }

    private void action() {
        // Title follows the shared layer: 0 province, 1 city, 2 district; any other value leaves
        // the title from the layout.
        switch (Address.layer) {
            case 0:
                tv_title.setText("选择省");
                break;
            case 1:
                tv_title.setText("选择市");
                break;
            case 2:
                tv_title.setText("选择区");
                break;
        }
    }

    /**
     * Clicks are handled on each row's text view rather than through the ListView, so getItem and
     * getItemId return placeholders.
     */
    private class AddressAdapter extends BaseAdapter {
        private List<Map<String, String>> address;
        private ViewHolder mViewHolder;

        AddressAdapter(List<Map<String, String>> address) {
            this.address = address;
        }


        @Override
        public int getCount() {
            return address.size();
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
            // Reuses the holder stored in the recycled view's tag; the mViewHolder field only
            // points at whichever row was bound last.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(AddListActivity.this).inflate(R.layout.address_list_item, parent, false);
                mViewHolder.address_text = (TextView) convertView.findViewById(R.id.address_text_list_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            final Map<String, String> map = address.get(position);
            mViewHolder.address_text.setText(map.get("ADDRESS_NAME"));
            // A new listener is attached on every bind, capturing this row's map so a recycled
            // view always acts on its current area.
            mViewHolder.address_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    //判断是省 市 区的状态
                    if (Address.layer < 2) {
                        //用于处理返回方法
                        String ID = map.get("ADDRESS_ID");
                        String NAME = map.get("ADDRESS_NAME");
                        // Stores the choice at the current layer before advancing it, so each
                        // level fills its own slot in the shared arrays.
                        Address.name[Address.layer] = NAME;
                        if (!TextUtils.isEmpty(ID)) {
                            Address.id[Address.layer] = Integer.parseInt(ID);
                        } else {
                            Address.id[Address.layer] = 0;
                        }
                        // Example: at layer 0 a tap on a province with id "12" sets id[0] to 12,
                        // moves layer to 1, and the next screen opens titled for cities and
                        // requests the children of 12.
                        Address.layer++;
                        intent.setComponent(new ComponentName(AddListActivity.this, AddListActivity.class));
                        // Sends the id already stored above, so an empty ID is passed as 0.
                        intent.putExtra("ADDRESS_KEY", Address.id[Address.layer - 1]);
                        intent.putExtra("ADDRESS_NAME_ID", NAME);
                        if (type!=null){
                            intent.putExtra("TYPE",type);
                        }
                        // Request code 811 is what onActivityResult checks to pass a completed
                        // pick back up.
                        startActivityForResult(intent, 811);
                    } else {
                        //用于处理返回方法
                        String ID = map.get("ADDRESS_ID");
                        String NAME = map.get("ADDRESS_NAME");
                        // Last level: the district is stored at index 2 and the layer is not
                        // advanced; the result intent carries no extras, so callers read the pick
                        // from Address.
                        Address.name[Address.layer] = NAME;
                        if (!TextUtils.isEmpty(ID)) {
                            Address.id[Address.layer] = Integer.parseInt(ID);
                        } else {
                            Address.id[Address.layer] = 0;
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
            return convertView;
        }

        private class ViewHolder {
            public TextView address_text;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing without setResult leaves Android's default RESULT_CANCELED, so the parent
            // treats it like the back key.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //用户返回直接 返回前面的状态
        if (811 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK, data);
            Address.layer--;
            finish();

        } else if (resultCode == RESULT_CANCELED) {
            //当前状态拦截返回
            Address.layer--;
            // A cancelled child also unwinds this level, so one back press from a deep picker
            // closes the whole chain.
            setResult(RESULT_CANCELED, data);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //当前状态点击手机自带返回按键 直接返回
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            // The layer is not touched here; the parent that opened this screen decrements it when
            // it receives the cancel.
            setResult(RESULT_CANCELED, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
