/*
 * Binds editable logistics rows held as EnumItem beans. Carrier name and tracking number are
 * written straight into each row's bean, so the host reads the current values from allData without
 * any save step. The carrier picker is reached through an Intent that carries the row index. Scan
 * requests go through the host Activity's permission callback.
 */
package com.gardaria.wholesale.activity.aftersale

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.ActivityCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.EnumItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

/**
 * Return logistics rows: carrier (picked in LogisticsSelectActivity, which posts the choice back
 * with this row's position) and tracking number (typed or scanned). A scan asks the host for the
 * camera with request 120; the host then opens BarCodeActivity for scanPosition.
 */
class AfterServiceLogisticsAdapter(context: Context?, beans: MutableList<EnumItem>?) :
    SolidRVBaseAdapter<EnumItem>(context, beans) {

    /**
     * Row whose scan button was tapped last.
     */
    var scanPosition = 0

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_after_service_logistics
    }

    override fun onBindDataToView(holder: SolidRVBaseAdapter<EnumItem>.SolidCommonViewHolder?, bean: EnumItem?, position: Int) {
        if (holder == null || bean == null) return
        val nameText = holder.itemView.findViewById<TextView>(R.id.logisticsName)
        nameText.text = bean.name
        nameText.setOnClickListener {
            val intent = Intent(mContext, LogisticsSelectActivity::class.java)
            // GroupPosition is the row index the picker is expected to send back;
            // AddLogisticsActivity.receiveSelect uses it to index allData.
            intent.putExtra("GroupPosition", position)
            mContext.startActivity(intent)
        }
        val numEdit = holder.itemView.findViewById<EditText>(R.id.logisticsNum)
        // The watcher of a recycled row is dropped before the text is set, so it never writes
        // into another row's bean.
        (numEdit.tag as? TextWatcher)?.let { numEdit.removeTextChangedListener(it) }
        numEdit.setText(bean.transNum)
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit stores the trimmed text, so a number typed with surrounding spaces is
                // submitted without them.
                bean.transNum = s.toString().trim()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        numEdit.addTextChangedListener(watcher)
        // The watcher is kept on the view so the next bind of this recycled EditText can find it
        // and remove it.
        numEdit.tag = watcher
        holder.itemView.findViewById<ImageView>(R.id.scanCode).setOnClickListener {
            // The row is recorded before asking for permission because the grant arrives later in
            // the host's onRequestPermissionsResult, which reads scanPosition.
            scanPosition = position
            // The context must be an Activity, or this cast throws.
            ActivityCompat.requestPermissions(mContext as Activity, arrayOf(Manifest.permission.CAMERA), 120)
        }
        // The first row always stays; later rows can be removed.
        val delete = holder.itemView.findViewById<ImageView>(R.id.deleteLogistics)
        delete.visibility = if (position == 0) View.GONE else View.VISIBLE
        delete.setOnClickListener {
            allData.removeAt(position)
            // Rebinding every row refreshes the positions captured by the click listeners and
            // watchers.
            notifyDataSetChanged()
        }
    }
}
