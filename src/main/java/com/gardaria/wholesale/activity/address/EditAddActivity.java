/*
 * Lets the user create a new delivery address, or edit or delete an existing one, depending on
 * whether an AddressData arrives in the intent extra "DATA". onCreate looks up the views, makes
 * this activity their click listener, then fills the form from that extra; a non-null addressId
 * afterwards marks edit mode. Province, city and region come from a picker screen started for
 * result, and are passed back through the static arrays in Address, which this class resets before
 * picking and clears in onDestroy. Add, edit and delete go through ApiService callbacks that hide
 * the loading indicator and, on a zero msgcode, return RESULT_OK and finish.
 */
package com.gardaria.wholesale.activity.address;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.DengActivity;
import com.gardaria.wholesale.bean.member.AddressData;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.Address;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAddActivity extends DengActivity implements View.OnClickListener {
    private TextView title_text;
    private ImageView back_image;
    private TextView right_text;
    private EditText consignee_edit;
    private EditText phone_edit;
    private EditText email_edit;
    private LinearLayout address_linear;
    private TextView address_text;
    private EditText street_edit;
    private LinearLayout default_linear;
    private ImageView default_image;
    private Button save_btn;
    /**
     * Current state of the default-address toggle. It is kept in step with the icon in
     * default_image and sent as is_default on save.
     */
    private boolean Default=false;

    private AddressData addressData;
    /**
     * Region names of the address passed in for editing. Save falls back to them while
     * Address.name is null, meaning no picker selection was started on this screen.
     */
    private String Province,City,Region;
    /**
     * Server id of the address being edited. It stays null in add mode, which is how the save
     * branch chooses between addressEdit and addressAdd, and it is the id deleteAddress sends.
     */
    private String addressId;
    private AVLoadingIndicatorView loading_normal;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_add);
        finId();
        action();
        // Runs after finId because it writes into the views that finId looks up.
        getTransParams();
    }

    private void getTransParams(){
        if(getIntent()!=null){
            addressData =getIntent().getParcelableExtra("DATA");
            // Without a DATA extra the form stays empty, the title reads as add, and addressId
            // stays null.
            if(addressData !=null){
                if(addressData.is_default()){
                    default_image.setImageResource(R.drawable.order_install_sel);
                    Default=true;
                }else{
                    default_image.setImageResource(R.drawable.order_install);
                    Default=false;
                }
                consignee_edit.setText(addressData.getConsignee());
                phone_edit.setText(addressData.getMobile());
                email_edit.setText(addressData.getEmail());
                // The region parts and the street are stored separately. The three parts are shown
                // space-joined, the same format onActivityResult builds from a picker selection.
                AddressInfo addressInfo =addressData.getAddress();
                Province=addressInfo.getProvince();
                City=addressInfo.getCity();
                Region=addressInfo.getRegion();
                address_text.setText(Province+" "+City+" "+Region);
                street_edit.setText(addressInfo.getAddress());
                // Giving right_text a label is what enables the delete action in onClick. In add
                // mode no text is set here.
                right_text.setText(getResources().getString(R.string.delete));
                title_text.setText(getResources().getString(R.string.address_edit_title));
                addressId=addressData.getId();
            }else{
                title_text.setText(getResources().getString(R.string.address_add_title));
            }
        }else{
            title_text.setText(getResources().getString(R.string.address_add_title));
        }
    }

    private void finId() {
        title_text= (TextView) findViewById(R.id.title_text);
        back_image= (ImageView) findViewById(R.id.back_image);
        right_text= (TextView) findViewById(R.id.right_text);
        right_text.setVisibility(View.VISIBLE);
        consignee_edit=(EditText)findViewById(R.id.consignee_edit_activity);
        phone_edit=(EditText)findViewById(R.id.phone_edit_activity);
        email_edit=(EditText)findViewById(R.id.email_edit_activity);
        address_linear=(LinearLayout)findViewById(R.id.address_linear_activity);
        address_text=(TextView)findViewById(R.id.address_text_activity);
        street_edit=(EditText)findViewById(R.id.street_edit_activity);
        default_linear=(LinearLayout)findViewById(R.id.default_linear_activity);
        default_image=(ImageView)findViewById(R.id.default_image_activity);
        save_btn=(Button)findViewById(R.id.save_btn_activity);
        loading_normal = (AVLoadingIndicatorView) findViewById(R.id.loading_normal);
    }

    private void action() {
        back_image.setOnClickListener(this);
        right_text.setOnClickListener(this);
        address_linear.setOnClickListener(this);
        default_linear.setOnClickListener(this);
        save_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_image:
                EditAddActivity.this.finish();
                break;
            case R.id.right_text:
                // The delete dialog is only offered when right_text's text is not equal to the
                // empty string. Its confirm button calls deleteAddress with addressId.
                if(!right_text.getText().equals("")){
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否删除此地址")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteAddress(addressId);
                                }
                            })
                            .setNegativeButton("否",null)
                            .show();
                }
                break;
            case R.id.address_linear_activity:
                // Fresh three-slot arrays replace any earlier selection before the picker starts.
                // onActivityResult reads the chosen names back from Address.name, and save takes
                // slots 0 to 2 as province, city and region.
                Address.name=null;
                Address.name=new String[3];
                Address.id=null;
                Address.id=new int[3];
                Intent intent_address=new Intent(this, AddListActivity.class);
                intent_address.putExtra("ADDRESS_KEY",0);
                // Request code 811 is the one onActivityResult checks for.
                startActivityForResult(intent_address,811);
                break;
            case R.id.default_linear_activity:
                if(Default){
                    Default=false;
                    default_image.setImageResource(R.drawable.order_install);
                }else{
                    Default=true;
                    default_image.setImageResource(R.drawable.order_install_sel);
                }
                break;
            case R.id.save_btn_activity:
                // Saving is refused unless the User flag for editing delivery addresses is exactly
                // the string "true". deleteAddress repeats the same check.
                if (!User.getIsCanEditDeliveraddress(this).equals("true")) {
                    showToast("不允许编辑");
                    return;
                }
                String province,city,region;
                // Address.name is null until the picker is opened on this screen, and again after
                // onDestroy, so the original names are used then. Once the picker has been opened,
                // its slots are used even if it returned nothing. A null province then stops the
                // save at the check below.
                if(Address.name==null){
                    province=Province;
                    city=City;
                    region=Region;
                }else{
                    province=Address.name[0];
                    city=Address.name[1];
                    region=Address.name[2];
                }
                String consignee=consignee_edit.getText().toString();
                String mobile=phone_edit.getText().toString();
                String email=email_edit.getText().toString();
                String address=street_edit.getText().toString();
                if(TextUtils.isEmpty(consignee)){
                    showToast("请填写收货人");
                    return;
                }
                if(TextUtils.isEmpty(mobile)){
                    showToast("请填写手机号");
                    return;
                }

                // Only the province is checked, so city and region may still be empty or null.
                if(TextUtils.isEmpty(province)){
                    showToast("请选择省市区");
                    return;
                }

                if(TextUtils.isEmpty(address)){
                    showToast("请填写详细地址");
                    return;
                }

                if(addressId!=null){
                    editAddress(addressId, consignee, mobile, address,  province, city, region, email, Default);
                }else{
                    addressAdd(consignee, mobile, address,  province, city, region, email, Default);
                }
                break;
        }
    }

    //删除地址
    private void deleteAddress(final String id) {
        if (!User.getIsCanEditDeliveraddress(this).equals("true")) {
            showSnack(loading_normal, "不允许删除");
            return;
        }
        // The indicator is shown before the request and hidden in both callbacks. On failure a
        // network message appears and the screen stays open.
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().deleteAddress(id, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable tr) {
                loading_normal.setVisibility(View.GONE);
                showSnack(loading_normal, "网络不给力!");
            }

            @Override
            public void onSuccess(String response) {
                requestSuccess(response);

            }
        });
    }

    /**
     * Shared response handler for delete and add, reading msgcode and domsg from the JSON body.
     * Code 0 reports RESULT_OK to the caller and closes. 8100001 opens the login view while this
     * screen stays open. Any other code shows domsg if it is not empty. A body that is not JSON is
     * only printed.
     */
    private void requestSuccess(String response) {
        loading_normal.setVisibility(View.GONE);
        try {
            JSONObject jo = new JSONObject(response);
            int msgcode = jo.optInt("msgcode");
            String domsg = jo.optString("domsg");
            if (msgcode == 0) {
                setResult(Activity.RESULT_OK,new Intent());
                finish();
            } else if (msgcode == 8100001) {
                User.LoginView(EditAddActivity.this);
            } else {
                if (!TextUtils.isEmpty(domsg))
                    showSnack(loading_normal, domsg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //添加地址
    private void addressAdd(String consignee,String mobile,String address,
                            String province, String city, String region,String email, boolean is_default){
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance()
                .addressAdd(consignee, mobile,  address,  province, city, region, email, is_default, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(Throwable tr) {
                        loading_normal.setVisibility(View.GONE);
                        showSnack(loading_normal, "网络不给力!");
                    }

                    @Override
                    public void onSuccess(String response) {
                        requestSuccess(response);
                    }

                });
    }

    /**
     * 编辑地址
     */
    private void editAddress(String addressId, String consignee,String mobile,String address,
                             String province, String city, String region,String email,boolean is_default) {

        if (!User.getIsCanEditDeliveraddress(this).equals("true")) {
            showSnack(loading_normal,"不允许修改");
        }

        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().addressEdit(addressId, consignee, mobile,  address,  province, city, region, email, is_default, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable tr) {
                loading_normal.setVisibility(View.GONE);
                showSnack(loading_normal, "网络不给力!");
            }

            @Override
            public void onSuccess(String response) {
                // Unlike requestSuccess, this handler toasts on success, closes the screen after
                // sending the user to login for 8100001, and shows other messages as a toast
                // rather than a snackbar.
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jo = new JSONObject(response);
                    int msgcode = jo.optInt("msgcode");
                    String domsg = jo.optString("domsg");
                    if (msgcode == 0) {
                        showToast("修改成功");
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        EditAddActivity.this.finish();
                    } else if (msgcode == 8100001) {
                        User.LoginView(EditAddActivity.this);
                        EditAddActivity.this.finish();
                    } else {
                        if (!TextUtils.isEmpty(domsg))
                            showToast(domsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the picker's request code with RESULT_OK. Cancelling the picker leaves the
        // shown region text as it was.
        if(811==requestCode&& Activity.RESULT_OK==resultCode){
            Address.layer=0;
            String weidu=null;
            // Joins the non-null names with single spaces and skips gaps, so {"A", null, "C"}
            // gives "A C". If every slot is null, the text is set to null.
            for(int i=0;i<Address.name.length;i++){
                if(Address.name[i]==null){
                    continue;
                }
                if(weidu==null){
                    weidu=Address.name[i];
                }else{
                    weidu+=" "+Address.name[i];
                }
            }
            address_text.setText(weidu);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared static state means the next address screen starts with Address.name
        // null and falls back to its own passed-in names.
        Address.layer=0;
        Address.name=null;
        Address.id=null;
    }
}
