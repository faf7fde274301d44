/*
 * Shows a confirm-receipt screen that asks for the login password and, if it matches, posts a
 * receipt for one order item to the server. The order id and item id are passed in as arguments,
 * and the input field gets focus with the keyboard shown once the view is built. Tapping the
 * confirm text checks the password and then calls the receipt request, while tapping the dimmed
 * background just closes the screen. On a zero reply code it hides the keyboard, notifies the
 * registered listener and pops itself off the back stack.
 */
package com.gardaria.wholesale.activity.order.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.animation.Animationing;
import com.gardaria.wholesale.utils.fragment.NotFragment;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认收货
 */
public class ReceiptFragment extends NotFragment implements View.OnClickListener {

    /**
     * Argument keys, written by newInstance and read back in onCreate.
     */
    private static final String ORDER_ID = "ORDER_ID";
    private static final String ID = "ID";
    private EditText receipt_edit;
    private TextView receipt_text;
    private FrameLayout background_frame;
    private Activity activity;
    private ProgressDialog progrossDialog;
    private String orderId;
    private View view;
    private String order_goods_id;
    /**
     * Optional callback, run only after the server accepts the receipt. A null value is skipped.
     */
    public ConfirmListener mListener;

    /**
     * Takes its values through arguments, so they are restored if the system re-creates the
     * fragment.
     */
    public static ReceiptFragment newInstance(String orderId, String goodsId) {
        ReceiptFragment fragment = new ReceiptFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID, orderId);
        bundle.putString(ID, goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Created here rather than in onCreateView, so one dialog serves every request for the
        // life of the fragment.
        progrossDialog = new ProgressDialog(activity);
        if (getArguments() != null) {
            // The item id is what ConfirmReceipt sends. orderId is stored but not used by the code
            // shown.
            order_goods_id = getArguments().getString(ID);
            orderId = getArguments().getString(ORDER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_receipt, container, false);
        // Views must be found before action() touches them, or action() would dereference null
        // fields.
        finId();
        action();
        return view;
    }

    private void finId() {
        background_frame = view.findViewById(R.id.background_frame_fragment);
        receipt_edit = view.findViewById(R.id.receipt_edit_fragment);
        receipt_text = view.findViewById(R.id.receipt_text_fragment);
    }

    private void action() {
        // setAlpha takes 0 to 255, so 113 leaves the backdrop partly see-through.
        background_frame.getBackground().setAlpha(113);
        background_frame.setOnClickListener(this);
        receipt_text.setOnClickListener(this);


        receipt_edit.setFocusable(true);
        receipt_edit.setFocusableInTouchMode(true);
        receipt_edit.requestFocus();

        // 延迟弹出软键盘
        Timer timer = new Timer();
        // Runs 100 ms later on the Timer's own thread, which gives the field time to take focus
        // before the keyboard is asked for.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputMgr = (InputMethodManager) receipt_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMgr.showSoftInput(receipt_edit, 0);
            }
        }, 100);
    }

    /**
     * Shows the progress dialog, and both callbacks dismiss it first, so it never stays up after a
     * reply or an error.
     */
    private void ConfirmReceipt() {
        progrossDialog.show();

        ApiService.getInstance().orderReceipt(order_goods_id, new RequestCallBack <String>() {

            @Override
            public void onFailure(Throwable throwable) {
                progrossDialog.dismiss();
                showToast(activity, "网络不给力!");
                ApiService.log("order/tobereceipt", throwable.toString());
            }

            @Override
            public void onSuccess(String message) {
                progrossDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(message);
                    // optInt returns 0 when msgcode is missing, so a reply without it takes the
                    // success branch.
                    int code = object.optInt("msgcode");
                    String domsg = object.optString("domsg");
                    if (code == 0) {
                        Animationing.stopKeyboard(activity);
                        showToast(activity, "操作成功");
                        if (mListener != null) {
                            mListener.onConfirm();
                        }
                        // The field is cleared before the pop, so no typed password is left in the
                        // view.
                        receipt_edit.setText("");
                        getFragmentManager().popBackStack();
                    } else {
                        showToast(activity, domsg);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged. The dialog is already gone and the screen
                    // stays open.
                    e.printStackTrace();
                }
            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.background_frame_fragment:
                getFragmentManager().popBackStack();
                break;
            case R.id.receipt_text_fragment:
                String password = receipt_edit.getText().toString();
                String loginPassword = User.getPassword(activity);
                // The password is compared only when one is stored. If the stored value is empty,
                // the request goes ahead without any check.
                if (!TextUtils.isEmpty(loginPassword) && !loginPassword.equals(password)) {
                    showToast(activity, "请输入正确的登录密码");
                } else {
                    ConfirmReceipt();
                }
                break;
        }
    }

    /**
     * Implemented by whoever opened this screen, to react to a confirmed receipt, for example by
     * reloading a list.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.mListener = confirmListener;
    }
}
