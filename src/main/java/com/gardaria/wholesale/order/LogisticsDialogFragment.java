/*
 * Shows a full-width dialog at the bottom of the screen listing the logistics options the server
 * returns for a province. The caller's bundle is nested in the arguments and unwrapped in
 * onCreate. It is read for "PROVINCE" when the dialog is built, then passed whole to the list
 * adapter. A progress bar is shown during the request. A non-zero msgcode ends in a toast of the
 * server message.
 */
package com.gardaria.wholesale.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.logistics.LogisticsInformationActivity;
import com.gardaria.wholesale.bean.member.SystemLogistics;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.adapter.logisticsmode.LogisticsModeAdapter;

/**
 * Description: 物流
 */
public class LogisticsDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String BUNDLE = "BUNDLE";
    /**
     * The caller's bundle, left null when the fragment has no arguments.
     */
    private Bundle bundle;

    @Bind(R.id.pb_loading)
    ProgressBar pb_loading;

    @Bind(R.id.logistics_list_fragment)
    ListView logistics_list;

    @Bind(R.id.new_text_fragment)
    TextView new_text;

    @Bind(R.id.tv_cancel)
    TextView tv_cancel;

    private FragmentActivity activity;

    public static LogisticsDialogFragment newInstance(Bundle bundle) {

        LogisticsDialogFragment fragment = new LogisticsDialogFragment();
        Bundle args = new Bundle();
        args.putBundle(BUNDLE, bundle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateDialog, so activity and bundle are set by the time initData
        // reads them.
        activity = getActivity();
        if (getArguments() != null) {
            bundle = getArguments().getBundle(BUNDLE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CommonDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_logistics_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog span the
        // screen width along its bottom edge, only as tall as its content.
        wl.gravity = Gravity.BOTTOM;

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // Views must be bound before initData and setListener touch the progress bar and buttons.
        ButterKnife.bind(this, dialog);
        initData();
        setListener();
        return dialog;
    }

    private void initData() {
        String province = bundle.getString("PROVINCE");
        getSystemLogistics(province);
    }

    private void setListener() {
        tv_cancel.setOnClickListener(this);
        new_text.setOnClickListener(this);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void showSnack(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }


    private void getSystemLogistics(String address) {
        // A null province skips the request, so the list gets no adapter.
        if (address == null) return;
        pb_loading.setVisibility(View.VISIBLE);
        ApiService.getInstance().getSystemLogistics(address, new RequestCallBack<SystemLogistics>() {
            @Override
            public void onFailure(Throwable e) {
                pb_loading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(SystemLogistics result) {
                pb_loading.setVisibility(View.GONE);
                // A msgcode of 0 means the data is shown; any other value shows domsg as a toast.
                if (result.getMsgcode() == 0) {
                    LogisticsModeAdapter mode = new LogisticsModeAdapter(LogisticsDialogFragment.this, activity, result.getData(), bundle);
                    logistics_list.setAdapter(mode);
                    // Divider height is in pixels, so rows are separated by a one-pixel line.
                    logistics_list.setDividerHeight(1);
                } else {
                    showToast(result.getDomsg());
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.new_text_fragment:
                // This local bundle shadows the field; it holds only TYPE and is nested under
                // INTENT_KEY in the intent.
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 112);
                Intent intent = new Intent(activity, LogisticsInformationActivity.class);
                intent.putExtra("INTENT_KEY", bundle);
                // Starting through getActivity() with request code 1136 delivers the result to the
                // host activity's onActivityResult, not to this fragment's. The dialog is then
                // dismissed right after the launch.
                getActivity().startActivityForResult(intent, 1136);
                dismiss();
                break;
        }
    }
}
