/*
 * Writes a state item's name onto a view and colors it by the item's enum string. There are two
 * overloads: a TextView gets a color resolved through ContextCompat, and a FormLinearView is given
 * the color resource id. The string constants are the keys both overloads compare against.
 */
package com.gardaria.wholesale.activity.maintain

import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.im.EnumItem
import com.gardaria.wholesale.view.maintain.FormLinearView

object StateUtil {
    val success = "success"
    val fail = "fail"
    val complete = "complete"
    val payment = "payment"
    val cancel = "cancel"
    val auditFail = "auditFail"
    val take = "take"
    val create = "create"
    val auditSuccess = "auditSuccess"
    /**
     * auditSuccess and every unmatched enum, including take and create, get colorPrimary; complete
     * gets black_66, payment and success get green_ff, and cancel and auditFail get red_fb.
     */
    fun fitStateColor(enumItem: EnumItem,target:TextView){
        target.text = enumItem.name
        when(enumItem.enum){
            // This gives the same color as the else branch.
            auditSuccess->{
                target.setTextColor(ContextCompat.getColor(target.context,R.color.colorPrimary))
            }
            complete->{
                target.setTextColor(ContextCompat.getColor(target.context,R.color.black_66))
            }
            payment,success->{
                target.setTextColor(ContextCompat.getColor(target.context,R.color.green_ff))
            }
            cancel,auditFail->{
                target.setTextColor(ContextCompat.getColor(target.context,R.color.red_fb))
            }
            else->{
                target.setTextColor(ContextCompat.getColor(target.context,R.color.colorPrimary))
            }
        }
    }

    /**
     * Same mapping as the TextView overload, except that fail is matched here and gets red_fb.
     */
    fun fitStateColor(enumItem: EnumItem,target:FormLinearView){
        target.contentText = enumItem.name
        when(enumItem.enum){
            auditSuccess->{
                // A resource id is assigned, not a resolved color, so FormLinearView resolves it
                // itself.
                target.contentTextColor = R.color.colorPrimary
            }
            complete->{
                target.contentTextColor = R.color.black_66
            }
            payment,success->{
                target.contentTextColor = R.color.green_ff
            }
            fail->{
                target.contentTextColor = R.color.red_fb
            }
            cancel,auditFail->{
                target.contentTextColor = R.color.red_fb
            }
            else->{
                target.contentTextColor = R.color.colorPrimary
            }
        }
    }
}
