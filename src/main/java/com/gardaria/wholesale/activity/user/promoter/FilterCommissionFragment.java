/*
 * Shows a commission filter panel with a grid of selectable states and four date fields that bound
 * the freezing and unfreezing times, plus reset and confirm actions. newInstance packs the state
 * list into the arguments. initData reads it back, marks the first entry selected and hands the
 * same list to a FilterTypeAdapter, whose taps return through onSelect. Selection changes by
 * flipping isSelect on the shared items and then notifying the adapter. One date picker dialog
 * serves all four fields, with pickType choosing which text view receives the date, and confirm
 * sends the texts and selected index to the listener.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.promoter.CommissionParams;
import com.gardaria.wholesale.bean.promoter.StateItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FilterCommissionFragment extends MyBaseFragment implements View.OnClickListener, FilterTypeAdapter.OnSelectListener {
    @Bind(R.id.grid_filter_commission)
    GridView mGridView;
    @Bind(R.id.ll_freeze_start_time)
    LinearLayout ll_freeze_start_time;
    @Bind(R.id.ll_freeze_end_time)
    LinearLayout ll_freeze_end_time;
    @Bind(R.id.tv_freeze_start_time)
    TextView tv_freeze_start_time;
    @Bind(R.id.tv_freeze_end_time)
    TextView tv_freeze_end_time;

    @Bind(R.id.ll_unfreeze_start_time)
    LinearLayout ll_unfreeze_start_time;
    @Bind(R.id.ll_unfreeze_end_time)
    LinearLayout ll_unfreeze_end_time;
    @Bind(R.id.tv_unfreeze_start)
    TextView tv_unfreeze_start;
    @Bind(R.id.tv_unfreeze_end)
    TextView tv_unfreeze_end;

    @Bind(R.id.tv_reset_filter)
    TextView tv_reset;
    @Bind(R.id.tv_confirm_filter)
    TextView tv_confirm;

    private FilterTypeAdapter typeAdapter;

    private List<StateItem> stateList = new ArrayList<>();
    /**
     * originalPosition is the index set from outside through changeState and restored by reset.
     * selectPosition is the index currently chosen and reported on confirm; it stays 0 until
     * something is selected.
     */
    private int originalPosition,selectPosition;


    private DatePickerDialog datePickerDialog;


    // Which date field the shared picker dialog currently fills
    private final int FREEZE_SET_START = 0, FREEZE_SET_END = 1, UNFREEZE_SET_START = 2, UNFREEZE_SET_END = 3;
    private int pickType;

    private Activity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_commision;
    }

    @Override
    protected void initData() {
        activity = getActivity();

        // Requires a non-empty list under the key "stateList", as newInstance stores it. Entry 0
        // starts selected, which matches selectPosition's initial 0.
        stateList = getArguments().getParcelableArrayList("stateList");
        stateList.get(0).setSelect(true);
        typeAdapter = new FilterTypeAdapter(activity, stateList);
        typeAdapter.setSelectListener(this);
        mGridView.setAdapter(typeAdapter);
    }

    @Override
    protected void setListener() {
        tv_reset.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        ll_freeze_start_time.setOnClickListener(this);
        ll_freeze_end_time.setOnClickListener(this);
        ll_unfreeze_start_time.setOnClickListener(this);
        ll_unfreeze_end_time.setOnClickListener(this);
    }

    /**
     * Records position as the one reset returns to, then selects it. If the adapter is not built
     * yet, only the record is kept.
     */
    public void changeState(int position) {

        originalPosition = position;
        setCurrentState(position);
    }

    private void setCurrentState(int position) {
        if (typeAdapter == null)
            return;
        selectPosition=position;
        // Exactly one item ends up selected when position is in range, while an index outside
        // 0..size-1 clears every item. For example, position 2 in a four-item list sets items 0, 1
        // and 3 false and item 2 true.
        for (int i = 0; i < stateList.size(); i++) {
            if (position == i) {
                stateList.get(i).setSelect(true);
            } else {
                stateList.get(i).setSelect(false);
            }
        }
        typeAdapter.notifyDataSetChanged();
    }

    public static FilterCommissionFragment newInstance(ArrayList<StateItem> tempStateList) {
        FilterCommissionFragment fragment = new FilterCommissionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("stateList", tempStateList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the dialog once, starting at the current date from the device calendar. Later calls
     * keep the existing dialog and its listener.
     */
    private void initDataPicker() {
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {


                    if (pickType == FREEZE_SET_START) {
                        // DatePicker months are zero-based, hence month + 1: a picked month of 0
                        // and day 5 become "-01-05" after the year. The final else covers
                        // UNFREEZE_SET_END, the only other value onClick assigns.
                        tv_freeze_start_time.setText(String.format("%02d-%02d-%02d", year, month + 1, day));
                    } else if (pickType == FREEZE_SET_END) {
                        tv_freeze_end_time.setText(String.format("%02d-%02d-%02d", year, month + 1, day));
                    } else if (pickType == UNFREEZE_SET_START) {
                        tv_unfreeze_start.setText(String.format("%02d-%02d-%02d", year, month + 1, day));
                    } else {
                        tv_unfreeze_end.setText(String.format("%02d-%02d-%02d", year, month + 1, day));
                    }
                }
            }, year, month, day);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Each date row ensures the dialog exists and sets pickType before show, so the
            // callback writes into the field of the row that was tapped.
            case R.id.ll_unfreeze_end_time:
                initDataPicker();
                pickType = UNFREEZE_SET_END;
                datePickerDialog.show();
                break;
            case R.id.ll_unfreeze_start_time:
                initDataPicker();
                pickType = UNFREEZE_SET_START;
                datePickerDialog.show();
                break;

            case R.id.ll_freeze_end_time:
                initDataPicker();
                pickType = FREEZE_SET_END;
                datePickerDialog.show();
                break;
            case R.id.ll_freeze_start_time:

                initDataPicker();
                pickType = FREEZE_SET_START;
                datePickerDialog.show();
                break;
            case R.id.tv_confirm_filter:
                confirmFilter();
                break;

            case R.id.tv_reset_filter:
                resetFilter();
                break;
        }
    }

    /**
     * Texts are passed as shown, so a field never picked, or cleared by reset, arrives as an empty
     * string. With no listener set, confirming does nothing.
     */
    private void confirmFilter() {
        CommissionParams params = new CommissionParams();
        params.freezing_time_start = tv_freeze_start_time.getText().toString();
        params.freezing_time_finish = tv_freeze_end_time.getText().toString();
        params.unfreezing_time_start = tv_unfreeze_start.getText().toString();
        params.unfreezing_time_finish = tv_unfreeze_end.getText().toString();

        if (onConfirmListener != null) {
            onConfirmListener.onConfirm(params,selectPosition);
        }
    }

    public interface OnConfirmListener {
        void onConfirm(CommissionParams params,int selectPosition);
    }

    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Goes back to the selection last given through changeState, which is 0 if changeState was
     * never called.
     */
    private void resetFilter() {
        tv_freeze_end_time.setText("");
        tv_freeze_start_time.setText("");
        tv_unfreeze_end.setText("");
        tv_unfreeze_start.setText("");
        changeState(originalPosition);
    }


    /**
     * Grid taps change only the current selection and leave originalPosition as it was, so reset
     * can still undo them.
     */
    @Override
    public void onSelect(int position) {
        setCurrentState(position);

    }
}
