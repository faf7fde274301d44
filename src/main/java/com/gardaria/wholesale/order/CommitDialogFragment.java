/*
 * Shows a title-less confirmation dialog whose text comes from the string passed to newInstance. A
 * cancel button dismisses it, and a commit button forwards to a listener the caller sets. The
 * string travels in the fragment arguments under "CONTENT". onCreateDialog builds the dialog,
 * binds the views, fills the text and wires the clicks, in that order.
 */
package com.gardaria.wholesale.order;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.listener.OnCommitConfirmListener;

/**
 * Description: 提交订单后置对话框显示
 */
public class CommitDialogFragment extends DialogFragment implements View.OnClickListener {

    @Bind(R.id.tv_orderNum)
    TextView tv_orderNum;

    @Bind(R.id.tv_cancel)
    TextView tv_cancel;

    @Bind(R.id.tv_commit)
    TextView tv_commit;

    private OnCommitConfirmListener onConfirmListener;

    public static CommitDialogFragment newInstance(String content) {
        CommitDialogFragment fragment = new CommitDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CONTENT", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CommitDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_commit_dialog);
        // ColorDrawable(0) is a fully transparent color, so only the layout's own background is
        // visible around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Binding must come before initData and setListener, because both dereference the bound
        // views.
        ButterKnife.bind(this, dialog);
        initData();
        setListener();
        return dialog;
    }


    private void initData() {
        if (getArguments() != null) {
            tv_orderNum.setText(getArguments().getString("CONTENT"));
        }
    }

    private void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            // The commit button does not dismiss the dialog; closing it after confirming is up to
            // the listener, and with no listener set the click does nothing.
            case R.id.tv_commit:
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                break;
        }
    }

    /**
     * The listener is kept only in this field, not in the arguments.
     */
    public void setOnConfirmListener(OnCommitConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
