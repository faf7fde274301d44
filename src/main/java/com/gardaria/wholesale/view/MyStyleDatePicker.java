/*
 * Implements a dialog that picks a start date and then an end date with a single DatePicker,
 * reporting each to an OnDateSetListener with a flag telling which one it is. Clicking the start
 * title highlights it and turns the confirm view into "下一步" (next). Pressing it reports the picked
 * date as the start, highlights the end title and jumps the picker to EndData. Pressing "确定"
 * (confirm) then reports the end date and dismisses, but only if the start step was confirmed
 * earlier. StartData and EndData are set by the caller and only move the picker.
 */
package com.gardaria.wholesale.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.gardaria.wholesale.R;

import java.lang.reflect.Field;

public class MyStyleDatePicker extends AlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener, View.OnClickListener {


	/**
	 * Keys under which the picker's date is saved to, and restored from, the instance state
	 * Bundle.
	 */
	private static final String YEAR = "year";
	private static final String MONTH = "month";
	private static final String DAY = "day";
	private DatePicker mDatePicker;

	/**
	 * May be null, in which case tryNotifyDateSet reports nothing.
	 */
	private final OnDateSetListener mCallBack;
	private Context mContext;
	private TextView tv_cancel,tv_queding,tv_datatitle_start,tv_datatitle_end;
	private int isClickWanCount = 0;



	public interface OnDateSetListener {
		void onDateSet(int year, int monthOfYear, int dayOfMonth,boolean isStart);
	}

	public MyStyleDatePicker(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
		this(context, 0, callBack, year, monthOfYear, dayOfMonth);
	}

	public MyStyleDatePicker(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
		// hidDay is fixed to true on this path, so the day column stays visible.
		this(context, 0, listener, year, monthOfYear, dayOfMonth,true);
	}

	public MyStyleDatePicker(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth, boolean hidDay) {
		super(context, theme);
		mCallBack = callBack;
		mContext = getContext();
		/* 去掉dialog的图标 */
		setIcon(0);
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.my_style_date_picker_layout, null);
		tv_datatitle_start = (TextView) view.findViewById(R.id.tv_datatitle_start);
		tv_datatitle_end = (TextView) view.findViewById(R.id.tv_datatitle_end);
		tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		tv_queding = (TextView) view.findViewById(R.id.tv_queding);

		tv_cancel.setOnClickListener(this); //取消
		tv_queding.setOnClickListener(this); //确定
		tv_datatitle_start.setOnClickListener(this);
		tv_datatitle_end.setOnClickListener(this);
		/* 把自定义好的布局设置到dialog中 */
		setView(view);

		mDatePicker = (DatePicker) view.findViewById(R.id.datePicker);
		// Passing this as the listener routes each change to onDateChanged.
		mDatePicker.init(year, monthOfYear, dayOfMonth, this);
		// The day column is hidden only when hidDay is false.
		if (!hidDay) {
			hidDay(mDatePicker);
		}


		hideDatePickerHeader(mDatePicker);

	}

	/**
	 * Re-initializes the picker with the picked date and the same listener. No callback fires
	 * here; dates reach the caller only through tryNotifyDateSet.
	 */
	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// 更新日期
		view.init(year, monthOfYear, dayOfMonth, this);
	}

	/**
	 * Each holds year-month-day text split on "-". When it is empty, the title clicks leave the
	 * picker where it is. The middle part goes unchanged to DatePicker.updateDate, which counts
	 * months from 0.
	 */
	private String StartData = "";
	private String EndData = "";

	public void setStartData(String startData) {
		StartData = startData;
		Log.d("flag", "------------------------------当前的起始时间为"+StartData);

	}

	public void setEndData(String endData) {
		EndData = endData;
		Log.d("flag", "------------------------------当前的结束时间为"+EndData);

	}
	/**
	 * isClickStart records a confirmed Next step and isClickEnd a confirm press. Both reset only
	 * when the dialog closes after both have happened.
	 */
	private boolean isClickStart;
	private boolean isClickEnd;
	@Override
	public void onClick(View view) {
		// The confirm view's own text marks the step: "下一步" while the start date is being chosen,
		// "确定" for the end date.
		switch (view.getId()){
			case R.id.tv_cancel:
				this.dismiss();
				break;
			case R.id.tv_queding:
				if(tv_queding.getText().toString().equals("下一步")){
					tv_queding.setText("确定");
					//取消起始日期的高亮，高亮结束日期

					int greyColor_d9 = getContext().getResources().getColor(R.color.grey_d9);  //灰色
					int color_f7374f = getContext().getResources().getColor(R.color.colorPrimary);

					tv_datatitle_start.setTextColor(greyColor_d9);
					tv_datatitle_start.setBackgroundColor(Color.WHITE);

					tv_datatitle_end.setTextColor(Color.WHITE);
					tv_datatitle_end.setBackgroundColor(color_f7374f);

					isClickStart=true;
					// The start date is reported before the picker jumps to EndData, so the
					// callback gets the user's choice rather than the stored end date.
					tryNotifyDateSet(true);
					//让DatePicker跳到结束日期
					if(!EndData.equals("")){
						String[] EndDateSplit = EndData.split("-");
						updateStartDate(Integer.parseInt(EndDateSplit[0]),Integer.parseInt(EndDateSplit[1]),Integer.parseInt(EndDateSplit[2]));
					}

				}else if(tv_queding.getText().toString().equals("确定")){
					isClickEnd=true;
					// Opening on the end title and confirming at once leaves isClickStart false,
					// so a toast shows and the dialog stays open.
					if(isClickStart&&isClickEnd){
						isClickStart = false;
						isClickEnd = false;
						this.dismiss();
					}
					else {
						Toast.makeText(mContext, "起始日期尚未选择，请选择起始日期。", Toast.LENGTH_SHORT).show();
					}

					// This runs whether or not the dialog closed, so the end date is reported even
					// after the toast.
					tryNotifyDateSet(false);
				}

				break;
			case R.id.tv_datatitle_start:  //起始时间点击事件
				//让DatePicker跳到起始日期
				if(!StartData.equals("")){
					String[] StartDateSplit = StartData.split("-");
					updateStartDate(Integer.parseInt(StartDateSplit[0]),Integer.parseInt(StartDateSplit[1]),Integer.parseInt(StartDateSplit[2]));
				}
				//高亮起始日期
				int greyColor_d9 = getContext().getResources().getColor(R.color.grey_d9);  //灰色
				int color_f7374f = getContext().getResources().getColor(R.color.colorPrimary);

				tv_datatitle_start.setTextColor(Color.WHITE);
				tv_datatitle_start.setBackgroundColor(color_f7374f);

				tv_datatitle_end.setTextColor(greyColor_d9);
				tv_datatitle_end.setBackgroundColor(Color.WHITE);

				// Puts the two views back into the two-step flow: cancel, then Next.
				tv_cancel.setText("取消");
				tv_queding.setText("下一步");




				break;
			case R.id.tv_datatitle_end:  //结束时间点击事件
				//让DatePicker跳到结束日期
				if(!EndData.equals("")){
					String[] EndDateSplit = EndData.split("-");
					updateStartDate(Integer.parseInt(EndDateSplit[0]),Integer.parseInt(EndDateSplit[1]),Integer.parseInt(EndDateSplit[2]));
				}

				//取消起始日期的高亮，高亮结束日期
				int greyColor_d91 = getContext().getResources().getColor(R.color.grey_d9);  //灰色
				int color_f7374f1 = getContext().getResources().getColor(R.color.colorPrimary);

				tv_datatitle_start.setTextColor(greyColor_d91);
				tv_datatitle_start.setBackgroundColor(Color.WHITE);

				tv_datatitle_end.setTextColor(Color.WHITE);
				tv_datatitle_end.setBackgroundColor(color_f7374f1);
				// Choosing the end title skips Next, so isClickStart keeps its earlier value.
				tv_cancel.setText("取消");
				tv_queding.setText("确定");

				break;
		}
	}

	/**
	 * 隐藏DatePicker的头
	 */
	private void hideDatePickerHeader(DatePicker mDatePicker2) {
		// Compares the id of the first child of the picker's first child with platform ids looked
		// up by name. getIdentifier returns 0 for a name it does not know.
		ViewGroup rootView = (ViewGroup) mDatePicker2.getChildAt(0);
		if (rootView == null) {
			return;
		}
		View headerView = rootView.getChildAt(0);
		if (headerView == null) {
			return;
		}
		int headerId = this.getContext().getResources().getIdentifier(
				"day_picker_selector_layout", "id", "android");
		if (headerId == headerView.getId()) {
			//去除头部并让内容自适应宽度
			headerView.setVisibility(View.GONE);
			// With the selector header gone, the root, its second child and that child's first
			// child are set to wrap content, so the calendar is no longer stretched.
			ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
			rootParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			rootView.setLayoutParams(rootParams);
			ViewGroup animator = (ViewGroup) rootView.getChildAt(1);
			ViewGroup.LayoutParams animatorParams = animator.getLayoutParams();
			animatorParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			animator.setLayoutParams(animatorParams);
			View child = animator.getChildAt(0);
			ViewGroup.LayoutParams childParams = child.getLayoutParams();
			childParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			child.setLayoutParams(childParams);
		} else {
			headerId = this.getContext().getResources().getIdentifier(
					"date_picker_header", "id", "android");
			if (headerId == headerView.getId()) {
				//去掉头部
				headerView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 隐藏datapicker那一列
	 * @param datePicker
	 */
	private void hidDay(DatePicker datePicker) {
		// getDeclaredFields lists only fields declared on the picker's runtime class, not
		// inherited ones. The day spinner is hidden only when that class itself declares
		// mDaySpinner.
		Field[] fields = datePicker.getClass().getDeclaredFields();
		for (Field field : fields) {
			if ("mDaySpinner".equals(field.getName())) {
				// Allows the read even when the field is private.
				field.setAccessible(true);
				Object dayPicker = new Object();
				try {
					dayPicker = field.get(datePicker);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				((View) dayPicker).setVisibility(View.GONE);//把day隐藏
			}
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The positive dialog button reports the current date as an end date.
		if (which == BUTTON_POSITIVE) {
			tryNotifyDateSet(false);
		}
	}

	public DatePicker getDatePicker(){
		return mDatePicker;
	}

	public void updateStartDate(int year, int month, int day){
		mDatePicker.updateDate(year, month, day);
	}

	private void tryNotifyDateSet(boolean isStart) {
		if (mCallBack != null) {
			// Clearing focus first lets a spinner whose text is being edited commit it before
			// year, month and day are read.
			mDatePicker.clearFocus();
			mCallBack.onDateSet(mDatePicker.getYear(),
					mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),isStart);
		}
	}

	public void setTitleName(String name){

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public Bundle onSaveInstanceState() {
		Bundle state = super.onSaveInstanceState();
		// Adds the picker's current date to the dialog's own saved state, using the keys above.
		state.putInt(YEAR, mDatePicker.getYear());
		state.putInt(MONTH, mDatePicker.getMonth());
		state.putInt(DAY, mDatePicker.getDayOfMonth());
		return state;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		int year = savedInstanceState.getInt(YEAR);
		int month = savedInstanceState.getInt(MONTH);
		int day = savedInstanceState.getInt(DAY);
		// Using init rather than updateDate also re-attaches this as the change listener.
		mDatePicker.init(year, month, day, this);
	}
}
