/*
 * Presents a bottom-anchored dialog listing the addresses passed to newInstance, with buttons to
 * cancel or to pick another place through AddListActivity. The list travels through the fragment
 * arguments under "LIST" and is read back in onCreate; onCreateDialog then builds the window,
 * binds views and wires the adapter and clicks. A choice made in the list, or a place picked in
 * AddListActivity and read from the shared Address arrays, is reported to the
 * OnChangeAddressListener. That listener has to be set before the dialog is created, because the
 * adapter receives it only once, at construction.
 */
package com.gardaria.wholesale.goods;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.address.AddListActivity;
import com.gardaria.wholesale.bean.member.AddressData;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.listener.OnChangeAddressListener;
import com.gardaria.wholesale.utils.Address;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * 功能：地址选择
 */
public class AddressFreightFragment extends DialogFragment implements View.OnClickListener {
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.rv_address_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_choose_other)
    TextView tv_choose_other;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    private FragmentActivity activity;
    private OnChangeAddressListener onAddressChange;
    private ArrayList<AddressData> addressList;

    /**
     * Keeping the list in the arguments bundle rather than in a field lets it come back when the
     * system recreates the fragment; the addresses must be Parcelable for putParcelableArrayList.
     */
    public static AddressFreightFragment newInstance(ArrayList<AddressData> addressList) {
        AddressFreightFragment fragment = new AddressFreightFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("LIST", addressList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Without arguments addressList stays null, and that null is what initData hands to the
        // adapter.
        if (getArguments() != null) {
            addressList = getArguments().getParcelableArrayList("LIST");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CommonDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_address_dialog);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is the display height from DisplayUtil less DisplayUtil.dip2px of 166: with a
        // reported height of 1920 and a conversion result of 498 the dialog is 1422 tall, leaving
        // a band above it.
        params.height = DisplayUtil.getDisplayHeight(getContext()) - DisplayUtil.dip2px(getContext(), 166);
        window.setAttributes(params);
        //注解
        ButterKnife.bind(this, dialog);
        // initData and setListener use the bound fields, so they must run after ButterKnife.bind;
        // called earlier they would meet null views.
        initData();
        setListener();
        return dialog;
    }

    /**
     * 强提示
     *
     * @param msg
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Snackbar
     *
     * @param message
     */
    public void showSnack(View mView, String message) {
        Snackbar.make(mView, message, Snackbar.LENGTH_SHORT).show();
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // onAddressChange is read here only once; a listener set after this point is not seen by
        // the adapter.
        AddressFreightAdapter adapter = new AddressFreightAdapter(activity, addressList, onAddressChange);
        mRecyclerView.setAdapter(adapter);
    }

    private void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_choose_other.setOnClickListener(this);
    }

    /**
     * 设置地址选择监听
     */
    public void setOnAddressListener(OnChangeAddressListener onChangeAddressListener) {
        this.onAddressChange = onChangeAddressListener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_choose_other: {
                // Address.name and Address.id are replaced by fresh three-slot arrays so
                // AddListActivity starts with empty slots, and onActivityResult reads only what
                // that activity fills in.
                Address.name = null;
                Address.name = new String[3];
                Address.id = null;
                Address.id = new int[3];
                Intent intent = new Intent(activity, AddListActivity.class);
                intent.putExtra("ADDRESS_KEY", 0);
                // Started from the fragment so the result comes back to this fragment's
                // onActivityResult under request code 811.
                startActivityForResult(intent, 811);
            }
            break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 811:
                String _pro = null;
                // Any other result code, such as a cancel, leaves the listener uncalled.
                if (resultCode == activity.RESULT_OK) {
                    Address.layer = 0;
                    // Joins the non-null slots with single spaces: slots "A", null, "C" give "A
                    // C".
                    for (int i = 0; i < Address.name.length; i++) {
                        if (Address.name[i] != null) {
                            if (_pro == null) {
                                _pro = Address.name[i];
                            } else {
                                _pro += (" " + Address.name[i]);
                            }

                        }
                    }
                    if (onAddressChange != null) {
                        // Province, city and region come from slots 0 to 2, as in the other
                        // pickers; the picked place has no street line.
                        AddressData data1 = new AddressData();
                        AddressInfo info = new AddressInfo();
                        info.setProvince(Address.name[0]);
                        info.setCity(Address.name[1]);
                        info.setRegion(Address.name[2]);
                        info.setAddress("");
                        data1.setAddress(info);
                        onAddressChange.onChangeAddress(data1);
                    }
                }
                break;
        }
    }
}
