/*
 * Builds and shows modal dialogs for an activity: a two-button confirmation, a one-button notice,
 * a camera-or-album picker, a single delete option, a contact panel and a shipping-details form.
 * Each show method builds or inflates its view, shows the dialog, then wires click handlers. Those
 * handlers read the matching public listener field when clicked, so a listener set any time before
 * the click is used. One instance shares all listener fields across every dialog it shows, and a
 * null listener makes most buttons simply dismiss.
 */
package com.gardaria.wholesale.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.tools.DisplayUtil;

/**
 * 对话框工具类
 */
public class Dialog {
    //是否确定的对话框按钮监听事件

    public PositiveListener positiveListener;
    public NegativeListener negativeListener;

    /**
     * Uses the platform AlertDialog, with textView1 as the positive label and textView2 as the
     * negative one. Because setCancelable(false) is set, the back button cannot close it, so the
     * user must press one of the two buttons.
     */
    public void setDetermine( Activity activity, String title, String message, String textView1, String textView2){
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(textView1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses before calling the listener, so the callback runs after the dialog has
                // started closing. The same order is used for the negative button.
                dialog.dismiss();
                if (positiveListener!=null){
                    positiveListener.onPositive();
                }
            }
        });

        builder.setNegativeButton(textView2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (negativeListener!=null){
                    negativeListener.onNegative();
                }
            }
        });
        builder.create().show();
    }


    //确定按钮监听事件
    public interface PositiveListener{
        void onPositive();
    }
    public void setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public interface NegativeListener{
        void onNegative();
    }
    public void setNegativeListener(NegativeListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    //知道了对话框按钮监听事件
    public KnowListener knowListener;

    /**
     * Inflates a custom layout and hides its cancel view, so the only visible button is the
     * confirm view, whose text is fixed.
     */
    public void setAlertDialogError(Activity activity, String dialogTitle, String dialogText){
        android.support.v7.app.AlertDialog.Builder builder=new android.support.v7.app.AlertDialog.Builder(activity);
        builder.setCancelable(false);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_view,null);
        builder.setView(inflate);
        TextView view0=inflate.findViewById(R.id.dialog_title);
        TextView view1=inflate.findViewById(R.id.dialog_text);
        TextView view2=inflate.findViewById(R.id.dialog_confirm);
        TextView view3=inflate.findViewById(R.id.dialog_cancel);
        view3.setVisibility(View.GONE);
        view0.setText(dialogTitle);
        view1.setText(dialogText);
        view2.setText("知道了");
        // builder.show() both creates and displays the dialog, and the returned instance is what
        // the click handler later dismisses.
        final android.support.v7.app.AlertDialog dialog=builder.show();
        WindowManager.LayoutParams p=dialog.getWindow().getAttributes();
        // Integer arithmetic multiplies before dividing, so a 1080-pixel display gives 1080*4/5 =
        // 864. Writing 4/5 first would truncate to 0.
        p.width= DisplayUtil.getDisplayWidth(activity)*4/5;
        dialog.getWindow().setAttributes(p);
        // Together with setCancelable(false), this leaves the confirm view as the only way to
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (knowListener!=null){
                    knowListener.onKnow();
                }
            }
        });
    }

    //知道了对话框按钮监听事件
    public interface KnowListener{
        void onKnow();
    }
    public void setKnowListener(KnowListener knowListener) {
        this.knowListener = knowListener;
    }

    //图片场景对话框按钮监听事件
    public CameraListener cameraListener;
    public AlbumListener albumListener;

    /**
     * Not marked non-cancelable, so back or an outside touch closes the picker without calling
     * either listener.
     */
    public void setImageScene(Activity activity){
        android.support.v7.app.AlertDialog.Builder builder=new android.support.v7.app.AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.image_scene, null);
        builder.setView(view);
        TextView textView1=(TextView)view.findViewById(R.id.camera_dialog_view);
        TextView textView2=(TextView)view.findViewById(R.id.album_dialog_view);
        final android.support.v7.app.AlertDialog dialog=builder.show();
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike setDetermine, the listener is called before dismiss, so the dialog is
                // still showing while the callback runs.
                if (cameraListener!=null){
                    cameraListener.onCamera();
                }
                dialog.dismiss();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (albumListener!=null){
                    albumListener.onAlbum();
                }
                dialog.dismiss();
            }
        });
    }

    //相机对话框按钮监听事件
    public interface CameraListener{
        void onCamera();
    }
    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    //相册对话框按钮监听事件
    public interface AlbumListener{
        void onAlbum();
    }
    public void setAlbumListener(AlbumListener albumListener) {
        this.albumListener = albumListener;
    }

    //图片长按监听对话框按钮监听事件
    public DeleteListener deleteListener;


    /**
     * Shows one delete option. Cancelling by back or an outside touch calls no listener.
     */
    public void setImageLongOnClickListener(Activity activity) {
        android.support.v7.app.AlertDialog.Builder builder=new android.support.v7.app.AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.image_onclick, null);
        builder.setView(view);
        TextView text = (TextView)view.findViewById(R.id.delete_dialog_view);
        final android.support.v7.app.AlertDialog dialog=builder.show();
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener!=null){
                    deleteListener.onDelete();
                }
                dialog.dismiss();
            }
        });
    }

    //删除对话框按钮监听事件
    public interface DeleteListener{
        void onDelete();
    }
    /**
     * Despite its name, this overload stores the delete listener. The overload taking
     * DialTelephoneListener stores the dial listener, and Java picks between them by the
     * argument's static type.
     */
    public void setTelCallListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    //客服专线对话框按钮监听事件
    public DialTelephoneListener dialTelephoneListener;

    /**
     * Shows phone, vx and qq exactly as passed. phone is final so the click handler can pass that
     * same value to the dial listener.
     */
    public void setService(Activity activity, final String phone, String vx, String qq) {
        android.support.v7.app.AlertDialog.Builder builder=new android.support.v7.app.AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.service_title_dialog, null);
        builder.setView(view);
        TextView textView1=(TextView)view.findViewById(R.id.phone_text_view);
        TextView textView2=(TextView)view.findViewById(R.id.wechat_text_view);
        TextView textView3=(TextView)view.findViewById(R.id.qq_text_view);
        ImageView imageView=(ImageView)view.findViewById(R.id.close_iamge_view);
        textView1.setText(phone);
        textView2.setText(vx);
        textView3.setText(qq);
        // Tapping the phone number does not dismiss the dialog. Only the close image, back, or an
        // outside touch closes it.
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialTelephoneListener!=null){
                    dialTelephoneListener.onDial(phone);
                }
            }
        });
        final android.support.v7.app.AlertDialog dialog=builder.show();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //拨打电话对话框按钮监听事件
    public interface DialTelephoneListener{
        void onDial(String phone);
    }
    public void setTelCallListener(DialTelephoneListener dialTelephoneListener) {
        this.dialTelephoneListener = dialTelephoneListener;
    }

    //新建地址对话框按钮监听事件
    public LogisticsListener logisticsListener;

    /**
     * Opens a form with three fields. The fields are pre-filled only when all three arguments are
     * non-null. If, for example, areaCode is null, none of them is set and all keep the layout's
     * initial contents.
     */
    public void NewLogistics(final Activity activity, String shipping_name, String areaCode,String shipping_address) {
        android.support.v7.app.AlertDialog.Builder builder=new android.support.v7.app.AlertDialog.Builder(activity);
        builder.setCancelable(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.logistics_dialog_view, null);
        builder.setView(view);
        final EditText editText1=(EditText)view.findViewById(R.id.name_edit_view);
        final EditText editText2=(EditText)view.findViewById(R.id.phone_edit_view);
        final EditText editText3=(EditText)view.findViewById(R.id.address_edit_view);
        if (shipping_name!=null&&areaCode!=null&&shipping_address!=null){
            editText1.setText(shipping_name);
            editText2.setText(areaCode);
            editText3.setText(shipping_address);
        }
        TextView textView1=(TextView)view.findViewById(R.id.save_text_view);
        TextView textView2=(TextView)view.findViewById(R.id.cancel_text_view);
        final android.support.v7.app.AlertDialog dialog=builder.show();
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current field contents at click time and shadows the method parameters
                // of the same names.
                String shipping_name = editText1.getText().toString();
                String areaCode = editText2.getText().toString();
                String shipping_address = editText3.getText().toString();
                // Any empty field shows a toast and keeps the dialog open. The check is
                // equals(""), so a field holding only spaces passes.
                if (shipping_name.equals("")||areaCode.equals("")||shipping_address.equals("")){
                    Toast.makeText(activity,"完整输入您的物流信息",Toast.LENGTH_SHORT).show();
                }else {
                    // Dismiss sits inside the listener check, so with no listener set a complete
                    // form stays open after save.
                    if (logisticsListener!=null){
                        logisticsListener.onLogistics(shipping_name,areaCode,shipping_address);
                        dialog.dismiss();
                    }
                }
            }
        });
        // Combined with setCancelable(false), only the save or cancel views can close this form.
        dialog.setCanceledOnTouchOutside(false);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the form without notifying the listener, so entered text is
                // discarded.
                dialog.dismiss();
            }
        });
    }

    //物流对话框按钮监听事件
    public interface LogisticsListener{
        /**
         * The arguments arrive in field order: name, the second field's text (typed in the phone
         * edit view), then the address.
         */
        void onLogistics(String shipping_name,String areaCode,String shipping_address);
    }
    public void setLogisticsListener(LogisticsListener logisticsListener) {
        this.logisticsListener = logisticsListener;
    }

}
