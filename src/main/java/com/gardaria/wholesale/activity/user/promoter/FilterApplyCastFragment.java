/*
 * Filter panel for withdrawal records. It combines a grid of state items with start and end date
 * fields. The state list arrives through newInstance arguments and is marked in place, so the grid
 * adapter redraws from the same list. changeState records the position that reset returns to, and
 * grid taps change only the current selection. Confirm hands both date strings and the selected
 * position to the registered OnConfirmListener.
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
import com.gardaria.wholesale.bean.promoter.StateItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FilterApplyCastFragment extends MyBaseFragment implements View.OnClickListener, FilterTypeAdapter.OnSelectListener {

    @Bind(R.id.grid_filter_apply)
    GridView mGridView;
    @Bind(R.id.ll_start_time)
    LinearLayout ll_start_time;
    @Bind(R.id.ll_end_time)
    LinearLayout ll_end_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_reset_filter)
    TextView tv_reset;
    @Bind(R.id.tv_confirm_filter)
    TextView tv_confirm;
    private DatePickerDialog datePickerDialog;
    /**
     * Holds SET_START or SET_END. The shared date dialog reads it when a date is set, to decide
     * which field to fill.
     */
    private int pickType;
    private final int SET_START = 0, SET_END = 1;
    private Activity activity;
    private List<StateItem> stateList = new ArrayList<>();
    private FilterTypeAdapter typeAdapter;

    public static FilterApplyCastFragment newInstance(ArrayList<StateItem> stateList) {

        FilterApplyCastFragment fragment = new FilterApplyCastFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("stateList", stateList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_apply_cash;
    }

    @Override
    protected void initData() {
        activity = getActivity();
        stateList = getArguments().getParcelableArrayList("stateList");
        // The list must have at least one entry, because the first one is always marked selected
        // here. This matches selectPosition's default of 0.
        stateList.get(0).setSelect(true);
        typeAdapter = new FilterTypeAdapter(activity, stateList);
        typeAdapter.setSelectListener(this);
        mGridView.setAdapter(typeAdapter);
    }

    @Override
    protected void setListener() {
        tv_reset.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        ll_start_time.setOnClickListener(this);
        ll_end_time.setOnClickListener(this);
    }

    /**
     * 点击重置时，让筛选状态回到刚加载时的状态
     */
    private int originalPosition;

    /**
     * Records the position that resetFilter goes back to, then selects it. Before initData runs,
     * only originalPosition is recorded, because setCurrentState returns early without an adapter.
     */
    public void changeState(int position) {
        originalPosition = position;
        setCurrentState(position);
    }

    /**
     * 记录完成筛选时的状态
     */
    private int selectPosition;

    /**
     * Marks exactly one entry selected. For example, position 2 in a list of four clears entries
     * 0, 1 and 3. A position outside the list clears all entries but is still kept as
     * selectPosition.
     */
    private void setCurrentState(int position) {
        if (typeAdapter == null) {
            return;
        }
        selectPosition = position;
        for (int i = 0; i < stateList.size(); i++) {
            if (position == i) {
                stateList.get(i).setSelect(true);
            } else {
                stateList.get(i).setSelect(false);
            }
        }
        typeAdapter.notifyDataSetChanged();
    }

    private void initDataPicker() {
        // The dialog is created once, opening on the current date, and is reused for both fields.
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DATE);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    if (pickType == SET_START) {
                        // monthOfYear is zero-based, so 1 is added. For example, monthOfYear 0 and
                        // dayOfMonth 7 give "01" and "07".
                        tv_start_time.setText(String.format("%02d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                    } else if (pickType == SET_END) {
                        tv_end_time.setText(String.format("%02d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                    }
                }
            }, year, month, day);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_start_time:
                initDataPicker();
                // pickType is set before show, so the shared listener fills the field that was
                // tapped.
                pickType = SET_START;
                datePickerDialog.show();
                break;
            case R.id.ll_end_time:
                initDataPicker();
                pickType = SET_END;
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
     * 完成筛选，执行过滤操作
     */
    private void confirmFilter() {
        // Both strings are empty if no date was picked or after a reset. They are passed on as
        // shown, without checking their order.
        String start_time = tv_start_time.getText().toString();
        String end_time = tv_end_time.getText().toString();
        // Without a registered listener, confirm does nothing.
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm(start_time, end_time, selectPosition);
        }
    }

    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(String start_time, String end_time, int position);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * 重置筛选条件
     */
    private void resetFilter() {
        tv_end_time.setText("");
        tv_start_time.setText("");
        // Goes back to the position last given to changeState, or 0 if it was never called.
        changeState(originalPosition);
    }

    @Override
    public void onSelect(int position) {
        // A grid tap changes only selectPosition, not originalPosition, so reset still returns to
        // the loaded state.
        setCurrentState(position);
    }
}
