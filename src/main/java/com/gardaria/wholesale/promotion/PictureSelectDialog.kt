/*
 * Shows a bottom-anchored, full-width dialog with album, camera and cancel choices. The caller
 * assigns the fromAlbum and fromCamera callbacks as properties before showing it. Each choice
 * button invokes its callback, if one is set, and then dismisses the dialog. Cancel only
 * dismisses. The dialog is built on the platform android.app.DialogFragment.
 */
package com.gardaria.wholesale.promotion

import android.app.Dialog
import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.gardaria.wholesale.R

class PictureSelectDialog : DialogFragment(), View.OnClickListener {
    /**
     * Either callback may stay null; its button then only closes the dialog.
     */
    var fromCamera: OnConfirmListener? = null
    var fromAlbum: OnConfirmListener? = null

    lateinit var albumBtn: TextView
    lateinit var cameraBtn: TextView
    lateinit var cancelBtn: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = Dialog(activity, R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_picture_select)
        // A tap outside the content also closes the dialog, without calling either callback.
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window!!
        val lp = window.attributes
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The window is pinned to the bottom edge, spans the full width and is only as tall as its
        // content.
        window.attributes = lp.apply {
            gravity = Gravity.BOTTOM//底部
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        albumBtn = dialog.findViewById(R.id.albumBtn)
        cameraBtn = dialog.findViewById(R.id.cameraBtn)
        cancelBtn = dialog.findViewById(R.id.cancelBtn)

        initData()
        setListener()
        return dialog
    }

    private fun setListener() {
        albumBtn.setOnClickListener(this)
        cameraBtn.setOnClickListener(this)
        cancelBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.albumBtn -> {
                // The callback runs before dismiss, while the dialog is still attached.
                fromAlbum?.onConfirm();
                dismiss()
            }

            R.id.cameraBtn -> {
                fromCamera?.onConfirm();
                dismiss()
            }

            R.id.cancelBtn -> {
                dismiss()

            }
        }
    }

    private fun initData() {
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
