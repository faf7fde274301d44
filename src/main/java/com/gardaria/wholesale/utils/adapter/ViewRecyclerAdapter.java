/*
 * Base RecyclerView.Adapter with no items of its own that carries the same launch, finish and
 * snackbar helpers as ViewAdapter, for adapters built on RecyclerView. Its setIntent matches
 * ViewAdapter's setIntentOld: an optional bundle under "INTENT_KEY", an optional transition name
 * under "EXTRA_TRANSITION", and request_code 0 meaning no result is wanted. On API 22 and above
 * the helpers pass transition options. Below that, they fall back to the activity_open animation.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gardaria.wholesale.R;

public class ViewRecyclerAdapter extends RecyclerView.Adapter {


    /**
     * A non-zero request_code starts the activity for a result, so the caller's onActivityResult
     * sees that code. A code of 0 starts it plainly.
     */
    public void setIntent(Activity activity,Class intentClass,Bundle bundle,String transitionName,int request_code){
        final Intent intent=new Intent(activity,intentClass);
        if (bundle!=null){
            intent.putExtra("INTENT_KEY",bundle);
        }
        if (transitionName!=null){
            intent.putExtra("EXTRA_TRANSITION", transitionName);
        }

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1){
            // A scene transition with no shared elements: only window enter/exit transitions
            // defined by the two activities take effect.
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
            // Called right after the start call so it applies to this launch; the 0 leaves the
            // current activity without an exit animation.
            activity.overridePendingTransition(R.anim.activity_open,0);
        }

    }

    public void ItemOnClick(Activity activity, Class intentClass, View view, Bundle bundle, int request_code){
        Intent i=new Intent(activity,intentClass);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1){
            Pair<View, String> p1 = new Pair<>(view, ViewCompat.getTransitionName(view));
            // The scale-up starts at the view's centre, found by integer halving of its width and
            // height, with a starting size of 0x0.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                    (int) view.getWidth() / 2, (int) view.getHeight() / 2, 0, 0);
            // As in ViewAdapter, the bundle is put under "INTENT_KEY" on every API level.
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
     * API 22 and above finish through finishAfterTransition so a scene transition can reverse
     * first. Earlier levels finish immediately.
     */
    public void Finish(Activity activity){
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP_MR1){
            activity.finish();
        }else {
            activity.finishAfterTransition();
        }
    }

    public void setSnackbar(View view, String snackcon){
        Snackbar.make(view,snackcon, Snackbar.LENGTH_SHORT).setAction("Action",null).show();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because getItemCount returns 0, RecyclerView never calls this or onBindViewHolder on the
        // base class itself.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

}
