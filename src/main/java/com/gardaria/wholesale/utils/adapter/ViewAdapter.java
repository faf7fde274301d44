/*
 * Base BaseAdapter with no rows of its own (count 0, no items or views) that gives subclasses
 * shared helpers to open activities, close them and show snackbars. The launch helpers follow one
 * convention: an optional Bundle rides under the extra "INTENT_KEY", a request_code of 0 means a
 * plain startActivity, and any other value uses startActivityForResult so the caller can get a
 * result back. On API 22 (LOLLIPOP_MR1) and above, transition options are passed with the launch.
 * Below it, the R.anim.activity_open enter animation is applied afterwards.
 */
package com.gardaria.wholesale.utils.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardaria.wholesale.R;

public class ViewAdapter extends BaseAdapter {

    /*
        带返回值跳转，看代码根据request_code选择是否
    */
    public void setIntent(Activity activity, Class tClass, Bundle bundle,String key, int request_code){
        // No ActivityOptions are passed, so the platform's default launch animation applies on
        // every API level.
        Intent intent=new Intent(activity, tClass);
        // The receiving activity reads this bundle with getBundleExtra("INTENT_KEY"); with a null
        // bundle no extra is added.
        if (bundle!=null){
            intent.putExtra("INTENT_KEY",bundle);
        }
        // By the platform's rules, only a non-negative request code is delivered back to
        // onActivityResult.
        if (request_code!=0){
            activity.startActivityForResult(intent,request_code);
        }else{
            activity.startActivity(intent);
        }
    }

    /**
     * Same launch as setIntent, plus an optional transition name stored under "EXTRA_TRANSITION"
     * for the target activity to read.
     */
    public void setIntentOld(Activity activity,Class intentClass,Bundle bundle,String transitionName,int request_code){
        final Intent intent=new Intent(activity,intentClass);
        if (bundle!=null){
            intent.putExtra("INTENT_KEY",bundle);
        }
        if (transitionName!=null){
            intent.putExtra("EXTRA_TRANSITION", transitionName);
        }

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1){
            // No shared elements are given, so only the window enter and exit transitions of the
            // two activities run.
            final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
            if (request_code!=0){
                activity.startActivityForResult(intent,request_code,options.toBundle());
            }else{
                activity.startActivity(intent,options.toBundle());
            }

        }else {
            if (request_code!=0){
                activity.startActivityForResult(intent,request_code);
            }else{
                activity.startActivity(intent);
            }
            // This must follow the start call to affect that launch; the 0 means the outgoing
            // activity gets no exit animation.
            activity.overridePendingTransition(R.anim.activity_open,0);
        }

    }

    public void ItemOnClick(Activity activity, Class intentClass, View view, Bundle bundle, int request_code){
        Intent i=new Intent(activity,intentClass);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1){
            Pair<View, String> p1 = new Pair<>(view, ViewCompat.getTransitionName(view));
            // The new activity scales up from the clicked view's centre with zero starting size,
            // so a 200x100 view starts from (100,50). Integer division rounds down, so a width of
            // 201 also gives 100.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                    (int) view.getWidth() / 2, (int) view.getHeight() / 2, 0, 0);
            // The bundle is attached under "INTENT_KEY" on every API level.
            if (bundle!=null){
                i.putExtra("INTENT_KEY", bundle);
            }
            if (request_code!=0){
                activity.startActivityForResult(i,request_code,options.toBundle());
            }else {
                activity.startActivity(i,options.toBundle());
            }

        }else {
            if (bundle!=null){
                i.putExtra("INTENT_KEY", bundle);
            }
            if (request_code!=0){
                activity.startActivityForResult(i,request_code);
            }else {
                activity.startActivity(i);
            }
            activity.overridePendingTransition(R.anim.activity_open,0);
        }

    }



    /**
     * From API 22 on, finishAfterTransition plays the reverse of any enter scene transition before
     * finishing. Older devices close at once.
     */
    public void Finish(Activity activity){
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP_MR1){
            activity.finish();
        }else {
            activity.finishAfterTransition();
        }
    }

    public void setSnackbar(View view, String snackcon){
        // Snackbar.make searches up from the given view for a suitable parent to attach to, so the
        // view must be attached to a window.
        Snackbar.make(view,snackcon, Snackbar.LENGTH_SHORT).setAction("Action",null).show();
    }

    @Override
    public int getCount() {
        // With a count of 0 the list never asks this base class for a row, so getView is not
        // reached unless a subclass overrides getCount.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
