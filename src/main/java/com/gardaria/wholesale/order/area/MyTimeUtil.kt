/*
 * Date helpers. showPickDate opens a dialog set to today and returns the chosen date as a
 * zero-padded yyyy-MM-dd string, the same format getWeekNum parses into a weekday number.
 * hideDatePickerDay hides every spinner after the month spinner.
 */
package com.gardaria.wholesale.order.area

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.NumberPicker

import java.text.SimpleDateFormat
import java.util.Calendar

object MyTimeUtil {

    fun showPickDate(context: Context?, onSetListener: (String) -> Unit) {
        //获取日历对象
        val calendar = Calendar.getInstance()
        //初始值是系统年月日
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The listener runs when the user confirms a date and then passes the formatted string to
        // onSetListener.
        DatePickerDialog(context, object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month_: Int, day_of_month: Int) {
                //月份0~11 所以+1
                val monthStr = (month_ + 1).toString()
                val dayStr = day_of_month.toString()

                // Zero-padding keeps a fixed yyyy-MM-dd width: month_ 2 with day 5 gives "03" and
                // "05", and month_ 11 gives "12".
                val monthWithZero = if (month_ + 1 < 10) "0${month_ + 1}" else monthStr
                val dayWithZero = if (day_of_month < 10) "0${day_of_month}" else dayStr

                val dateStr = "$year-$monthWithZero-$dayWithZero"
                onSetListener(dateStr)
            }
        }, year, month, day).show()
    }

    /**
     * 隐藏DatePickerDialog的日，仅显示年月
     *
     * @param customDialog DatePickerDialog
     */
    private fun hideDatePickerDay(customDialog: DatePickerDialog) {
        val datePicker = customDialog.datePicker
        val mSpinners = (datePicker.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        var isMonthFound = false
        // Children before the month spinner stay visible. When the order is year, month, day, only
        // the day spinner ends up hidden.
        for (j in 0 until mSpinners.childCount) {
            val view = mSpinners.getChildAt(j)
            val className = view.javaClass.name
            //月份已找到，则隐藏其后的选择器
            if (isMonthFound) {
                view.visibility = View.GONE
            } else if (view is NumberPicker) {
                //最大值为11的是月份
                isMonthFound = view.maxValue == 11
            }
        }
    }

    /**
     *  判断日期是星期几
     *  星期幾
     *  @param str yyyy-MM-dd 格式的日期
     *  @return 周一至周日为1~7，否则为0
     */
    @SuppressLint("SimpleDateFormat")
    fun getWeekNum(str: String): Int {
        try {
            // SimpleDateFormat is lenient by default, so a day of 31 in a 30-day month rolls into
            // the next month instead of failing.
            val date = SimpleDateFormat("yyyy-MM-dd").parse(str)
            val calendar = Calendar.getInstance()
            calendar.time = date
            // The week is set to start on Sunday so the weekday is computed in every locale.
            calendar.firstDayOfWeek = Calendar.SUNDAY
            if (calendar.firstDayOfWeek == Calendar.SUNDAY) {
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting 1 gives 1 to 6
                // for Monday to Saturday, and Sunday's 0 becomes 7, so Wednesday (4) returns 3.
                var week = calendar.get(Calendar.DAY_OF_WEEK) - 1
                if (week == 0) {
                    week = 7
                }
                return week
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached when parsing throws, so text that is not a date returns 0.
        return 0
    }


}
