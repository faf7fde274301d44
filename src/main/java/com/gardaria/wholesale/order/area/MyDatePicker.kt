/*
 * A date picker dialog that hides one of its three spinners once it is shown. It checks the first
 * three NumberPickers in order 0, 1, 2 and hides the first one whose maximum is between 28 and 31,
 * the range a day-of-month spinner has.
 */
package com.gardaria.wholesale.order.area

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.NumberPicker
import android.view.ViewGroup

class MyDatePicker(context: Context?, listener: DatePickerDialog.OnDateSetListener?, year: Int, month: Int, dayOfMonth: Int) : DatePickerDialog(context, listener, year, month, dayOfMonth) {

    //获取有几天，隐藏几天，有几月隐藏几月
    override fun show() {
        super.show()
        val datePicker = getDatePicker()
        // The casts assume the picker's first child holds a ViewGroup whose first three children
        // are NumberPickers. Any other layout makes a cast throw.
        val dayPicker = (((datePicker.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0)) as NumberPicker
        val mothPicker = (((datePicker.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1)) as NumberPicker
        val yearPicker = (((datePicker.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2)) as NumberPicker
        val dayValue = dayPicker.maxValue
        val mothValue = mothPicker.maxValue
        val yearValue = yearPicker.maxValue

        // In a 30-day month the day spinner's maximum is 30, so it is hidden. A month spinner's
        // maximum of 11 falls outside the range. The else-if chain hides at most one spinner.
        if (28 <= dayValue && 31 >= dayValue) {
            dayPicker.visibility = View.GONE
        } else if (28 <= mothValue && 31 >= mothValue) {
            mothPicker.visibility = View.GONE
        } else if (28 <= yearValue && 31 >= yearValue) {
            yearPicker.visibility = View.GONE
        }
    }

}
