/*
 * Runs one screen that either creates an account record or edits an existing one; the record holds
 * a login, a gain ratio, a delivery address, a domain and a lock state. The mode depends on
 * whether an "ID" extra is present. initData sets the mode and loads the ratio limits. When
 * editing, it also loads the stored record into the form and into the shared franchiseItem. On
 * save, form values are checked and copied into franchiseItem; a selected lock state first needs
 * confirmation in a dialog, then addPromoter or updatePromoter sends the record. The address
 * picker returns its result through the static Address arrays, which selectProvince resets and
 * onDestroy clears.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.address.AddListActivity;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.member.AddressData;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.bean.promoter.FranchiseItem;
import com.gardaria.wholesale.bean.promoter.FranchiseeInfo;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.Address;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPromoterActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.tv_save_info)
    TextView tv_save;
    @Bind(R.id.ll_normal_state)
    LinearLayout ll_normal;
    @Bind(R.id.ll_lock_state)
    LinearLayout ll_lock;
    @Bind(R.id.iv_lock)
    ImageView iv_lock;
    @Bind(R.id.iv_normal)
    ImageView iv_normal;
    @Bind(R.id.tv_normal)
    TextView tv_normal;
    @Bind(R.id.tv_lock)
    TextView tv_lock;
    @Bind(R.id.et_rem)
    EditText et_rem;
    @Bind(R.id.et_tel)
    EditText et_tel;
    @Bind(R.id.et_again_pwd)
    EditText et_again_pwd;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.et_account)
    EditText et_account;
    @Bind(R.id.et_nick_name)
    EditText et_nick_name;
    @Bind(R.id.et_gain_ratio)
    EditText et_gain_radio;
    @Bind(R.id.et_mobile)
    EditText et_mobile;
    @Bind(R.id.ll_change_state)
    LinearLayout ll_change_state;
    @Bind(R.id.show_confirm_pwd)
    ImageView show_confirm_pwd;
    @Bind(R.id.show_pwd)
    ImageView show_pwd;
    @Bind(R.id.ll_input_pwd)
    LinearLayout ll_input_pwd;
    @Bind(R.id.tv_promoter_tips)
    TextView tv_promoter_tips;

    @Bind(R.id.ll_domain_name)
    LinearLayout ll_domain_name;
    @Bind(R.id.tv_domain_name)
    TextView tv_domain_name;
    @Bind(R.id.iv_set_arrow)
    ImageView iv_set_arrow;
    @Bind(R.id.tv_domain_suffix)
    TextView tv_domain_suffix;
    @Bind(R.id.ll_set_address)
    LinearLayout ll_set_address;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_receiver)
    EditText et_receiver;
    @Bind(R.id.et_address_detail)
    EditText et_address_detail;

    /**
     * True only when the launching intent carried a non-empty "ID". It decides the title, whether
     * the password section shows, which save path runs and whether the address picker is gated.
     */
    private boolean isEdit;
    /**
     * SET_LOCK and SET_NORMAL match the islock values 1 and 0 that are written next to each
     * setSelectState call.
     */
    private final int SET_LOCK = 1;
    private final int SET_NORMAL = 0;
    /**
     * Both save paths fill and send this object. It starts empty so add mode has something to
     * fill. Edit mode replaces it with the loaded record, so fields the form does not touch keep
     * their loaded values.
     */
    private FranchiseItem franchiseItem = new FranchiseItem();
    /**
     * Set only from the loaded record. The lock confirmation text uses it.
     */
    private String promoterAccount;
    /**
     * Both dialogs are built on first use and reused afterwards.
     */
    private AlertDialog tipsDialog;
    private AlertDialog domainDialog;
    private String franchiseeId;
    /**
     * province, city and region are filled only by a picker result in onActivityResult. They stay
     * null until an address is picked on this screen.
     */
    private String province;
    private String city;
    private String region;
    /**
     * Stays false until a loaded record reports is_edit_address "1". Only edit mode reads it.
     */
    private boolean canChangeAddress;
    /**
     * These are the two input types that the eye icons switch between. onClick compares them with
     * ==, so a tap does nothing to a field whose input type is neither value.
     */
    private final int visibleType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    private final int invisibleType = InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;

    @Override
    protected void initData() {
        // Any non-empty ID switches to edit mode. A missing or empty extra means a new record.
        franchiseeId = getIntent().getStringExtra("ID");
        if (!TextUtils.isEmpty(franchiseeId)) {
            isEdit = true;
        }

        if (isEdit) {
            tv_title.setText("修改信息");
            // Editing hides the password inputs and makes the account field non-focusable, so the
            // login and password are not changed from this screen. The lock toggle and tips appear
            // only in this mode.
            ll_input_pwd.setVisibility(View.GONE);
            ll_change_state.setVisibility(View.VISIBLE);
            tv_promoter_tips.setVisibility(View.VISIBLE);
            et_account.setFocusable(false);
            getFranchiseeInfo(franchiseeId);
        } else {
            tv_title.setText("添加分销商");
        }

        // Runs in both modes. In edit mode it runs alongside the record load, and each callback
        // hides loading_normal when it finishes.
        getFranchisesConfig();
    }

    /**
     * 分销商加点配置
     */
    private void getFranchisesConfig() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getFranchisesConfig(new RequestCallBack<String>() {

            @Override
            public void onFailure(Throwable ex) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("franchises/config", ex.toString());
            }

            @Override
            public void onSuccess(String response) {
                // The indicator is hidden before parsing, so it clears even when the body is not
                // valid JSON.
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int msgcode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    JSONObject data = jsonObject.optJSONObject("data");
                    // optInt yields 0 when msgcode is absent, so only a non-zero code counts as an
                    // error and shows domsg.
                    if (msgcode == 0) {
                        String maxRatio = data.optString("max_ratio");
                        String minRatio = data.optString("min_ratio");
                        // Only the hint changes, and only when max_ratio is non-empty. For
                        // example, min_ratio "5" and max_ratio "20" give the hint 请输入加点比例(5%至20%).
                        if (!TextUtils.isEmpty(maxRatio)) {
                            et_gain_radio.setHint("请输入加点比例(" + minRatio + "%至" + maxRatio + "%)");
                        }
                    } else {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取分销商信息
     */
    private void getFranchiseeInfo(String franchiseeId) {
        // Returns without sending a request when the id is empty.
        if (TextUtils.isEmpty(franchiseeId)) {
            return;
        }
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getFranchisesInfo(franchiseeId, new RequestCallBack<FranchiseeInfo>() {
            @Override
            public void onFailure(Throwable ex) {
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
                ApiService.log("franchises/infosc", ex.toString());
            }

            @Override
            public void onSuccess(FranchiseeInfo bean) {
                loading_normal.setVisibility(View.GONE);
                if (bean.msgcode == 0) {
                    // Replaces the blank franchiseItem, so later saves start from the server's
                    // record rather than an empty object.
                    franchiseItem = bean.getData();
                    if (franchiseItem == null) {
                        return;
                    }
                    et_rem.setText(franchiseItem.getRem());
                    promoterAccount = franchiseItem.getUsername();
                    et_account.setText(promoterAccount);
                    et_nick_name.setText(franchiseItem.getNickname());
                    et_tel.setText(franchiseItem.getTel());
                    et_mobile.setText(franchiseItem.getMobile());
                    et_gain_radio.setText(franchiseItem.getGain_ratio());
                    AddressData deliver_address = franchiseItem.getDeliver_address();
                    if (deliver_address != null) {
                        et_receiver.setText(deliver_address.getConsignee());
                        et_phone.setText(deliver_address.getMobile());

                        AddressInfo address = deliver_address.getAddress();
                        if (address != null) {
                            et_address_detail.setText(address.getAddress());
                            // The loaded address parts are joined with no separator. A fresh pick
                            // in onActivityResult joins them with spaces instead.
                            tv_address.setText(address.getProvince() + address.getCity() + address.getRegion());
                        }
                    }

                    // Any value other than "1" blocks address changes: the notice dialog shows at
                    // once and the three address inputs lose focusability. onClick then keeps the
                    // picker closed as well.
                    if ("1".equals(franchiseItem.getIs_edit_address())) {
                        canChangeAddress = true;
                    } else {
                        showAddressDialog();
                        canChangeAddress = false;
                        et_phone.setFocusable(false);
                        et_receiver.setFocusable(false);
                        et_address_detail.setFocusable(false);
                    }

                    // A stored domain hides the arrow. onClick opens the domain dialog only while
                    // the arrow is shown, so a loaded domain cannot be changed here.
                    if (!TextUtils.isEmpty(franchiseItem.domain)) {
                        iv_set_arrow.setVisibility(View.GONE);
                        tv_domain_name.setText(franchiseItem.domain);
                        tv_domain_suffix.setVisibility(View.VISIBLE);
                    } else {
                        iv_set_arrow.setVisibility(View.VISIBLE);
                        tv_domain_suffix.setVisibility(View.INVISIBLE);
                    }

                    // Any islock other than 1 becomes 0, so from here on the record holds 0 or 1,
                    // matching what the state rows write.
                    if (franchiseItem.islock == 1) {
                        setSelectState(SET_LOCK);
                        franchiseItem.setIslock(1);
                    } else {
                        setSelectState(SET_NORMAL);
                        franchiseItem.setIslock(0);
                    }
                } else {
                    showToast(bean.domsg);
                }
            }
        });
    }

    /**
     * Builds a new notice dialog on every call. It is shown on load and again on each tap of the
     * address row while address changes are blocked.
     */
    private void showAddressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("请注意，当前收货地址不允许修改!");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        ll_normal.setOnClickListener(this);
        ll_lock.setOnClickListener(this);
        show_pwd.setOnClickListener(this);
        ll_set_address.setOnClickListener(this);
        ll_domain_name.setOnClickListener(this);
        show_confirm_pwd.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A state row updates both the highlighted pair and franchiseItem.islock. islock later
            // decides whether saving needs the lock confirmation.
            case R.id.ll_normal_state:
                setSelectState(SET_NORMAL);
                franchiseItem.setIslock(0);
                break;
            case R.id.ll_lock_state:
                setSelectState(SET_LOCK);
                franchiseItem.setIslock(1);
                break;
            case R.id.tv_save_info:
                if (isEdit) {
                    commitUpdateSave();
                } else {
                    commitAddSave();
                }
                break;
            case R.id.show_pwd:
                // A hidden field becomes visible and gets the look_password_sel icon. A visible
                // field becomes hidden and gets the look_password icon.
                if (et_pwd.getInputType() == visibleType) {
                    show_pwd.setImageResource(R.mipmap.look_password);
                    et_pwd.setInputType(invisibleType);
                } else {
                    if (et_pwd.getInputType() == invisibleType) {
                        et_pwd.setInputType(visibleType);
                        show_pwd.setImageResource(R.mipmap.look_password_sel);
                    }
                }
                break;
            case R.id.show_confirm_pwd:
                // Same toggle for the confirmation field, with its own icon.
                if (et_again_pwd.getInputType() == visibleType) {
                    show_confirm_pwd.setImageResource(R.mipmap.look_password);
                    et_again_pwd.setInputType(invisibleType);
                } else {
                    if (et_again_pwd.getInputType() == invisibleType) {
                        et_again_pwd.setInputType(visibleType);
                        show_confirm_pwd.setImageResource(R.mipmap.look_password_sel);
                    }
                }
                break;
            case R.id.ll_set_address:
                // In add mode the picker always opens. In edit mode it opens only when the loaded
                // record allowed address changes.
                if (isEdit) {
                    if (canChangeAddress) {
                        selectProvince();
                    } else {
                        showAddressDialog();
                    }
                } else {
                    selectProvince();
                }

                break;
            case R.id.ll_domain_name:
                // isShown also requires every parent to be visible. The arrow is hidden only when
                // a loaded record has a domain, so a domain typed on this screen can still be
                // reopened and changed.
                if (iv_set_arrow.isShown()) {
                    showDomainTips();
                }
                break;
            default:
                break;
        }
    }

    private void selectProvince() {
        // Fresh three-slot arrays replace any earlier pick. Slots the picker leaves unfilled stay
        // null and are skipped when the result is joined.
        Address.name = null;
        Address.name = new String[3];
        Address.id = null;
        Address.id = new int[3];
        Intent intent = new Intent(this, AddListActivity.class);
        intent.putExtra("ADDRESS_KEY", 0);
        intent.putExtra("TYPE", "PROMOTER");
        // onActivityResult matches this request code, so the two must change together.
        startActivityForResult(intent, 811);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker request is handled. A cancelled pick leaves the
        // address text and the province, city and region fields as they were.
        if (811 == requestCode && RESULT_OK == resultCode) {
            //销毁选择地址的联动列表
            Address.layer = 0;
            String address = null;
            // Joins the filled slots in order with single spaces; for example, {"A","B",null}
            // gives "A B". If every slot is null, the text is set to null, which the TextView
            // shows as empty.
            for (int i = 0; i < Address.name.length; i++) {
                if (Address.name[i] != null) {
                    if (address == null) {
                        address = Address.name[i];
                    } else {
                        address += " " + Address.name[i];
                    }
                }
            }
            tv_address.setText(address);
            if (Address.name != null) {
                // Slots map by position: 0 is province, 1 is city, 2 is region. A null slot sets
                // the matching field to null.
                province = Address.name[0];
                city = Address.name[1];
                region = Address.name[2];
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_promoter;
    }

    @Override
    protected void onDestroy() {
        // Clears the static picker state so a later screen does not start from this screen's
        // selection.
        super.onDestroy();
        //销毁选择地址的联动列表
        Address.layer = 0;
        Address.name = null;
        Address.id = null;
    }

    private void showDomainTips() {
        // The dialog is created once. Reopening it shows the same view, so the text field still
        // holds the last entry.
        if (domainDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_domain_tips, null);

            // show() comes before setContentView, which replaces the builder's default content
            // with the custom layout.
            domainDialog = builder.show();
            domainDialog.setContentView(view);

            final EditText et_domain_name = (EditText) view.findViewById(R.id.et_domain_name);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_determine = (TextView) view.findViewById(R.id.tv_determine);

            // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in the custom view receive the soft
            // keyboard. The soft input mode asks for the keyboard to be shown when the dialog
            // opens.
            domainDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            domainDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    domainDialog.dismiss();
                }
            });

            tv_determine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm accepts any text, including empty. An empty name hides the suffix
                    // again, and commitAddSave then rejects the save.
                    domainDialog.dismiss();
                    String domainName = et_domain_name.getText().toString();
                    tv_domain_name.setText(domainName);
                    if (!TextUtils.isEmpty(domainName)) {
                        tv_domain_suffix.setVisibility(View.VISIBLE);
                    } else {
                        tv_domain_suffix.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
        domainDialog.show();
    }

    private void commitUpdateSave() {
        String nick_name = et_nick_name.getText().toString();
        String gain_ratio = et_gain_radio.getText().toString();
        String mobile = et_mobile.getText().toString();
        String tel = et_tel.getText().toString();
        String rem = et_rem.getText().toString();
        String domain = tv_domain_name.getText().toString();
        // These fields are copied even when empty, so clearing one puts an empty value into the
        // record. The domain is overwritten only when non-empty.
        franchiseItem.nickname = nick_name;
        franchiseItem.tel = tel;
        franchiseItem.rem = rem;
        franchiseItem.gain_ratio = gain_ratio;
        franchiseItem.mobile = mobile;
        if (!TextUtils.isEmpty(domain)) {
            franchiseItem.domain = domain;
        }

        String phone = et_phone.getText().toString();
        String receiver = et_receiver.getText().toString();
        String address = et_address_detail.getText().toString();
        // Address values are copied only when changes are allowed, and each only when non-empty,
        // so an emptied input keeps the loaded value. Province, city and region change only after
        // a new pick on this screen.
        if (canChangeAddress) {
            if (!TextUtils.isEmpty(province)) {
                franchiseItem.province = province;
            }

            if (!TextUtils.isEmpty(city)) {
                franchiseItem.city = city;
            }

            if (!TextUtils.isEmpty(region)) {
                franchiseItem.region = region;
            }
            if (!TextUtils.isEmpty(phone)) {
                franchiseItem.phone = phone;
            }
            if (!TextUtils.isEmpty(receiver)) {
                franchiseItem.consignee = receiver;
            }
            if (!TextUtils.isEmpty(address)) {
                franchiseItem.address = address;
            }
        }


        // A locked state needs confirmation first; the confirm button in showLockTips calls
        // updatePromoter.
        if (franchiseItem.islock == 1) {
            showLockTips();
        } else {
            updatePromoter();
        }
    }

    /**
     * 修改分销商
     */
    private void updatePromoter() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().updateFranchisee(franchiseeId, franchiseItem, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable ex) {
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
                ApiService.log("franchises/updatesc", ex.toString());
            }

            @Override
            public void onSuccess(String response) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int msgcode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    if (msgcode == 0) {
                        showToast("操作成功");
                        // RESULT_OK is returned to the caller only on msgcode 0. Any other code
                        // keeps the screen open and shows the server's message.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void commitAddSave() {
        String account = et_account.getText().toString();
        String nick_name = et_nick_name.getText().toString();
        String gain_ratio = et_gain_radio.getText().toString();
        String confirm_pwd = et_again_pwd.getText().toString();
        String pwd = et_pwd.getText().toString();
        String mobile = et_mobile.getText().toString();
        String tel = et_tel.getText().toString();
        String rem = et_rem.getText().toString();
        String domain = tv_domain_name.getText().toString();

        String addressInfo = tv_address.getText().toString();
        String phone = et_phone.getText().toString();
        String receiver = et_receiver.getText().toString();
        String address = et_address_detail.getText().toString();

        // Checks run in a fixed order and stop at the first failure, so each tap shows at most one
        // message. Nickname, tel and rem are optional. The region check reads the tv_address text,
        // so it passes whenever that text is non-empty.
        if (TextUtils.isEmpty(domain)) {
            showToast("请填写二级域名");
            return;
        } else if (TextUtils.isEmpty(account)) {
            showToast("请填写账号");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("请填写密码");
            return;
        } else if (!pwd.equals(confirm_pwd)) {
            showToast("两次密码不一致");
            return;
        } else if (TextUtils.isEmpty(gain_ratio)) {
            showToast("请填写提成比例");
            return;
        } else if (TextUtils.isEmpty(mobile)) {
            showToast("请填写手机号码");
            return;
        } else if (TextUtils.isEmpty(receiver)) {
            showToast("请填写收货人姓名");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            showToast("请填写收货人电话");
            return;
        } else if (TextUtils.isEmpty(addressInfo)) {
            showToast("请选择省市区");
           return;
        } else if (TextUtils.isEmpty(address)) {
            showToast("请填写详细地址");
            return;
        }

        franchiseItem.nickname = nick_name;
        franchiseItem.username = account;
        franchiseItem.tel = tel;
        franchiseItem.rem = rem;
        franchiseItem.gain_ratio = gain_ratio;
        franchiseItem.password = pwd;
        franchiseItem.mobile = mobile;

        franchiseItem.consignee = receiver;
        franchiseItem.phone = phone;
        // These come from the last picker result, not from the tv_address text checked above.
        franchiseItem.province = province;
        franchiseItem.city = city;
        franchiseItem.region = region;
        franchiseItem.address = address;
        franchiseItem.domain = domain;

        if (franchiseItem.islock == 1) {
            showLockTips();
        } else {
            addPromoter();
        }
    }

    /**
     * 新增分销商
     */
    private void addPromoter() {
        loading_normal.setVisibility(View.VISIBLE);
        // Sends franchiseItem without an id. Success and failure are handled as in updatePromoter.
        ApiService.getInstance().addFranchises(franchiseItem, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable ex) {
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
                ApiService.log("franchises/addsc", ex.toString());
            }

            @Override
            public void onSuccess(String response) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int msgcode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    if (msgcode == 0) {
                        showToast("操作成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Any type other than SET_LOCK selects the normal pair. Exactly one icon-and-text pair ends up
     * selected.
     */
    private void setSelectState(int type) {
        if (type == SET_LOCK) {
            iv_lock.setSelected(true);
            tv_lock.setSelected(true);
            iv_normal.setSelected(false);
            tv_normal.setSelected(false);
        } else {
            iv_normal.setSelected(true);
            tv_normal.setSelected(true);
            iv_lock.setSelected(false);
            tv_lock.setSelected(false);
        }
    }

    private void showLockTips() {
        // Built once, so the message embeds promoterAccount as it was at first display and is not
        // refreshed on later opens.
        if (tipsDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_tips, null);

            tipsDialog = builder.show();
            tipsDialog.setContentView(view);

            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_determine = (TextView) view.findViewById(R.id.tv_determine);

            TextView tv_content = (TextView) view.findViewById(R.id.tv_dialog_content);
            tv_content.setText("将要锁定（分销商账号：" + promoterAccount + "）,锁定后该账号为限制登录，请谨慎操作，如误操作请点击取消按钮。");

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipsDialog.dismiss();
                }
            });

            tv_determine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm dismisses the dialog, then sends through the path that matches the
                    // current mode. Cancel sends nothing and leaves the form unchanged.
                    tipsDialog.dismiss();
                    if (isEdit) {
                        updatePromoter();
                    } else {
                        addPromoter();
                    }
                }
            });
        }
        tipsDialog.show();
    }
}
