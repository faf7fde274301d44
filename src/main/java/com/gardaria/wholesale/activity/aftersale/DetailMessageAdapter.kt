/*
 * Binds after-sale conversation entries to item_detail_message rows, each with a header label, a
 * time, a text body and a horizontal strip of evidence media. The bean's pictures and videos are
 * merged into one ReasonEvidence list, which is handed to ReasonEvidenceAdapter. The body scrolls
 * inside its own TextView, and a touch listener stops the parent from taking the gesture while
 * long text is being dragged.
 */
package com.gardaria.wholesale.activity.aftersale

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.AfterServiceDetail
import com.gardaria.wholesale.bean.after.ReasonEvidence
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class DetailMessageAdapter(context: Context?, beans: List<AfterServiceDetail.Messeage>?) : SolidRVBaseAdapter<AfterServiceDetail.Messeage>(context, beans) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: AfterServiceDetail.Messeage?, position: Int) {
        if (holder != null && bean != null) {
            // A manufactor value of 1 selects one header label; every other value, including 0,
            // gets the other label.
            if (bean.manufactor == 1) {
                holder.itemView.findViewById<TextView>(R.id.evidenceTips).text = "客服回复"
            } else {
                holder.itemView.findViewById<TextView>(R.id.evidenceTips).text = "凭证/描述"
            }
            // Type 0 marks a picture and type 1 a video; pictures are added first, so 2 pictures
            // and 1 video give the types [0, 0, 1].
            val list = ArrayList<ReasonEvidence>()
            bean.picture.forEach {
                list.add(ReasonEvidence(0, it))
            }
            bean.video.forEach {
                list.add(ReasonEvidence(1, it))
            }
            holder.itemView.findViewById<RecyclerView>(R.id.reasonImgRv).layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            holder.itemView.findViewById<RecyclerView>(R.id.reasonImgRv).adapter =
                    ReasonEvidenceAdapter(mContext, list)
            holder.itemView.findViewById<TextView>(R.id.replyTime).text = bean.time
            holder.itemView.findViewById<TextView>(R.id.reasonDetail).text = bean.text
            holder.itemView.findViewById<TextView>(R.id.reasonDetail).movementMethod = ScrollingMovementMethod.getInstance()
            // Long text scrolls inside the view, so keep the parent from intercepting the gesture
            holder.itemView.findViewById<TextView>(R.id.reasonDetail).setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Texts under 100 characters return at once and leave the parent free to
                    // intercept; an 80-character text never blocks it, while a 150-character one
                    // does.
                    if (bean.text.length < 100) return false
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    if (event.action == MotionEvent.ACTION_MOVE) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Lifting the finger hands interception back to the parent for later
                        // gestures.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    // Returning false lets the TextView still handle the event, so its
                    // ScrollingMovementMethod can scroll the text.
                    return false
                }

            })
        }
    }

    override fun getItemLayoutID(viewType: Int): Int = R.layout.item_detail_message
}
