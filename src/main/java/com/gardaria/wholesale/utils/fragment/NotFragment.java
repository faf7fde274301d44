/*
 * Offers the same toast, snackbar, activity-start and finish helpers, but on top of the skin
 * library's BaseFragment and without the lazy-load hooks. Toasts go through ToastUtil. Intent
 * building, the requestCode choice and the split by API level follow the same pattern as the other
 * fragment helper.
 */
package com.gardaria.wholesale.utils.fragment;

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

import cn.feng.skin.manager.base.BaseFragment;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.tools.ToastUtil;

public class NotFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showToast(Activity activity, String msg) {
        ToastUtil.show(msg);
    }

    public void showSnack(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
                .setAction("Action", null).show();
    }

    /**
     * Puts mBundle under INTENT_KEY and mShareView under EXTRA_TRANSITION. A requestCode of 0
     * means a plain start; any other value asks for a result delivered to this fragment.
     */
    public void setIntent(Activity activity, Class c, Bundle mBundle, String mShareView, int requestCode) {
        Intent intent = new Intent(activity, c);
        if (mBundle != null) intent.putExtra("INTENT_KEY", mBundle);

        //判断是否动画跳转
        if (mShareView != null) {
            //添加该标记位
            intent.putExtra("EXTRA_TRANSITION", mShareView);
        }

        //判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
            if (requestCode != 0) {
                startActivityForResult(intent, requestCode, options.toBundle());
            } else {
                // Here plain starts go through the host activity rather than the fragment, while
                // result starts stay on the fragment so the result returns to it.
                activity.startActivity(intent, options.toBundle());
            }
        } else {
            if (requestCode != 0) {
                startActivityForResult(intent, requestCode);
            } else {
                startActivity(intent);
            }
            // Pre-LOLLIPOP_MR1 path: this must run right after the start call to replace that
            // launch's default animation with activity_open.
            activity.overridePendingTransition(R.anim.activity_open, 0);
        }
    }

    public void ItemOnClick(Activity activity, Class c, View view, Bundle mBundle, int requestCode) {
        Intent intent = new Intent(activity, c);
        if (mBundle != null) intent.putExtra("INTENT_KEY", mBundle);
        //判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Pair<View, String> p1 = new Pair<>(view, ViewCompat.getTransitionName(view));
            // Scale-up from the view's center at zero initial size, e.g. a 300x120 view starts
            // growing at (150, 60).
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeScaleUpAnimation(view,
                            view.getWidth() / 2,
                            view.getHeight() / 2, 0, 0);
            if (requestCode != 0) {
                startActivityForResult(intent, requestCode, options.toBundle());
            } else {
                // As in setIntent, a start without a result goes through the activity, not the
                // fragment.
                activity.startActivity(intent, options.toBundle());
            }
        } else {
            if (requestCode != 0) {
                startActivityForResult(intent, requestCode);
            } else {
                startActivity(intent);
            }
            activity.overridePendingTransition(R.anim.activity_open, 0);
        }
    }

    //带动画结束
    public void Finish(Activity activity) {
        // Below LOLLIPOP_MR1 the activity closes at once; otherwise finishAfterTransition lets the
        // exit transition reverse first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            activity.finish();
        } else {
            activity.finishAfterTransition();
        }
    }
}
