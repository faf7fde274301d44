/*
 * Base activity that fixes screens to portrait and sets up the action bar or toolbar in several
 * custom layouts. It also moves between activities with animations chosen by platform version. A
 * caller starts another screen through setIntent or ItemOnClick, which store an optional Bundle
 * under "INTENT_KEY" and a transition name under "EXTRA_TRANSITION". The started screen reads them
 * back with getIn and AnimationEvent. On API 22 and later, window transitions animate entry and
 * exit; older versions use overridePendingTransition with activity_open and activity_close. The
 * back arrow set by each title helper reaches Finish through onOptionsItemSelected, and onResume
 * and onPause report the lifecycle to MobclickAgent.
 */
package com.gardaria.wholesale.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.gardaria.wholesale.utils.tools.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

//带自定义动画的Activity
public class ViewActivity extends NoFontScaleAppCompatActivity {

    /**
     * Portrait is requested at creation, so subclasses that call super start fixed upright, and
     * the status bar is then switched to its light style.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DisplayUtil.setLightStatusBar(this, true);
    }

    /**
     * Delegates to ToastUtil's short display; showToastLong below does the same with the long one.
     */
    public void showToast(String text) {
        ToastUtil.show(text);
    }

    public void showToastLong(String text) {
        ToastUtil.showLong(text);
    }

    /**
     * A null view or text is skipped rather than passed to Snackbar.make.
     */
    public void showSnack(View view, String text) {
        if (view != null && text != null) {
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }

    /**
     * Assumes a support action bar exists; if getSupportActionBar returned null, the first call on
     * it would throw a NullPointerException.
     */
    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        // setDisplayOptions with only DISPLAY_SHOW_CUSTOM clears every other display flag,
        // including home-as-up, which is why the up arrow is enabled again at the end with the
        // arrow icon.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.actionbar_title);
        TextView text = (TextView) actionBar.getCustomView()
                .findViewById(R.id.title_text_view);
        text.setText(title);
        actionBar.setElevation(0);
        actionBar.setHomeAsUpIndicator(R.mipmap.arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Returns the search bar's views in a fixed order: index 0 the EditText, 1 the
     * empty_image_view ImageView, 2 the search TextView. Callers must index by this order and cast
     * back.
     */
    public ArrayList<View> setActionBarSearch() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.actionbar_search);
        EditText editText = (EditText) actionBar.getCustomView()
                .findViewById(R.id.search_edit_view);
        ImageView emptyView = (ImageView) actionBar.getCustomView()
                .findViewById(R.id.empty_image_view);
        TextView searchText = (TextView) actionBar.getCustomView()
                .findViewById(R.id.search_text_view);
        actionBar.setElevation(0);
        actionBar.setHomeAsUpIndicator(R.mipmap.arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(editText);
        arrayList.add(emptyView);
        arrayList.add(searchText);
        return arrayList;
    }

    /**
     * rightTitleColor is a color resource id, not a color value, because it is resolved through
     * ContextCompat.getColor. The right text view is made visible here and returned for the caller
     * to attach behaviour.
     */
    public TextView setActionBarTitleRight(String title, String rightTitle,
                                           int rightTitleColor) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.actionbar_title);
        TextView text = (TextView) actionBar.getCustomView()
                .findViewById(R.id.title_text_view);
        TextView rightText = (TextView) actionBar.getCustomView()
                .findViewById(R.id.right_text_view);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(rightTitle);
        rightText.setTextColor(ContextCompat.getColor(this, rightTitleColor));
        text.setText(title);
        actionBar.setElevation(0);
        actionBar.setHomeAsUpIndicator(R.mipmap.arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        return rightText;
    }

    /**
     * Uses the actionbar_title_image layout, loads drawableId into its right image and returns
     * that ImageView.
     */
    public ImageView setActionBarTitleRightImage(String title, int drawableId) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.actionbar_title_image);
        TextView text = (TextView) actionBar.getCustomView()
                .findViewById(R.id.title_text_view);
        ImageView rightImage = (ImageView) actionBar.getCustomView()
                .findViewById(R.id.right_image_view);
        rightImage.setImageResource(drawableId);
        text.setText(title);
        actionBar.setElevation(0);
        actionBar.setHomeAsUpIndicator(R.mipmap.arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        return rightImage;
    }

    /**
     * Uses the same layout as setActionBarTitleRightImage but leaves its right image untouched, so
     * only the title and up arrow are set.
     */
    public void setActionBarTitleLeftBack(String title) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.actionbar_title_image);
        TextView text = (TextView) actionBar.getCustomView()
                .findViewById(R.id.title_text_view);
        text.setText(title);
        actionBar.setElevation(0);
        actionBar.setHomeAsUpIndicator(R.mipmap.arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Unlike the action-bar helpers, this expects the activity's own layout to contain
     * title_toolbar_view, title_text_view, right_text_view and navigation_linear_view. It installs
     * that Toolbar as the support action bar before configuring it.
     */
    public TextView setToolbarActionBarTitleRight(String title, String rightTitle, boolean isShowNavigation) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.title_toolbar_view);
        TextView titleTextView = (TextView) this.findViewById(R.id.title_text_view);
        TextView rightTextView = (TextView) this.findViewById(R.id.right_text_view);
        LinearLayout navigationLinearLayout = (LinearLayout) findViewById(R.id.navigation_linear_view);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.setHomeAsUpIndicator(R.mipmap.arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The Toolbar's own title is emptied, so the visible title comes from title_text_view.
        toolbar.setTitle("");
        titleTextView.setText(title);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(rightTitle);
        // GONE rather than INVISIBLE, so hiding navigation_linear_view also frees its layout
        // space.
        if (isShowNavigation) {
            navigationLinearLayout.setVisibility(View.VISIBLE);
        } else {
            navigationLinearLayout.setVisibility(View.GONE);
        }
        return rightTextView;
    }

    /**
     * Toolbar variant with only a title: the same steps as setToolbarActionBarTitleRight, without
     * touching the right text or navigation views.
     */
    public void setToolbarActionBarTitle(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.title_toolbar_view);
        TextView titleTextView = (TextView) this.findViewById(R.id.title_text_view);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.setHomeAsUpIndicator(R.mipmap.arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("");
        titleTextView.setText(title);
    }

    /**
     * Sets classify_text_view to itemOne and combination_text_view to itemTwo, then returns them
     * in that order.
     */
    public ArrayList<TextView> setScreenTitle(String itemOne, String itemTwo) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.actionbar_screen);
        actionBar.setElevation(0);
        actionBar.setHomeAsUpIndicator(R.mipmap.arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        TextView classifyText = (TextView) actionBar.getCustomView()
                .findViewById(R.id.classify_text_view);
        classifyText.setText(itemOne);
        TextView allText = (TextView) actionBar.getCustomView()
                .findViewById(R.id.combination_text_view);
        allText.setText(itemTwo);
        ArrayList<TextView> arrayList = new ArrayList<TextView>();
        arrayList.add(classifyText);
        arrayList.add(allText);
        return arrayList;
    }

    /**
     * The back menu is inflated for every subclass that does not override this, and returning true
     * tells the framework to display it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }

    /**
     * The up arrow arrives as android.R.id.home and routes to Finish, so the version-dependent
     * exit applies. The super call still runs afterwards for every item, including home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //动画效果
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void AnimationEvent(Activity activity) {
        //5.1的版本才能用
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        // Reads the name that setIntent stores under "EXTRA_TRANSITION" from the given activity's
        // intent, but the transition is set on this activity's window.
        String animation = activity.getIntent().getStringExtra(
                "EXTRA_TRANSITION");
        if (animation == null) {
            return;
        }
        // Each recognised name inflates its transition resource as the window's enter transition;
        // for example, "FADE_SLOW" selects R.transition.fade_slow. Unknown names fall to default
        // and leave the enter transition unchanged.
        switch (animation) {
            case "SLIDE_RIGHT":
                Transition mSlideRight = TransitionInflater.from(activity)
                        .inflateTransition(R.transition.slide_right);
                getWindow().setEnterTransition(mSlideRight);
                break;
            case "SLIDE_BOTTOM":
                Transition mSlideBottom = TransitionInflater.from(activity)
                        .inflateTransition(R.transition.slide_bottom);
                getWindow().setEnterTransition(mSlideBottom);
                break;
            case "FADE_FAST":
                Transition mFadeFast = TransitionInflater.from(activity)
                        .inflateTransition(R.transition.fade_fast);
                getWindow().setEnterTransition(mFadeFast);
                break;
            case "FADE_SLOW":
                Transition mFadeSlow = TransitionInflater.from(activity)
                        .inflateTransition(R.transition.fade_slow);
                getWindow().setEnterTransition(mFadeSlow);
                break;
            case "EXPLODE":
                Transition mExplode = TransitionInflater.from(activity)
                        .inflateTransition(R.transition.explode);
                getWindow().setEnterTransition(mExplode);
                break;
            case "EXPLODE_BOUNCE":
                Transition mBounce = TransitionInflater.from(activity)
                        .inflateTransition(R.transition.explode_bounce);
                getWindow().setEnterTransition(mBounce);
                break;
            default:
                break;
        }
    }

    /**
     * Activity之间的传值
     *
     * @param activity   上下文
     * @param name       要跳转的哪个Activity
     * @param in         传递的数据
     * @param transition 过度的动画
     * @param code       requestCode的值
     */
    public void setIntent(Activity activity, Class<?> name, Bundle in,
                          String transition, int code) {
        // The Bundle and transition are added only when non-null, so on the target getIn returns
        // null when no Bundle was passed and AnimationEvent returns early when no transition was
        // given.
        Intent Intent = new Intent(activity, name);
        if (null != in) {
            Intent.putExtra("INTENT_KEY", in);
        }
        if (null != transition) {
            Intent.putExtra("EXTRA_TRANSITION", transition);
        }
        // On API 22 and later, the scene-transition options let the target's window enter
        // transition run. A code of 0 means no result is expected: code 0 calls startActivity,
        // while code 3 calls startActivityForResult, and the result returns with request code 3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ActivityOptions opt = ActivityOptions
                    .makeSceneTransitionAnimation(activity);
            if (code != 0) {
                startActivityForResult(Intent, code, opt.toBundle());
            } else {
                startActivity(Intent, opt.toBundle());
            }
        } else {
            if (code != 0) {
                startActivityForResult(Intent, code);
            } else {
                startActivity(Intent);
            }
            // Below API 22 the open animation is applied by hand right after the start call, which
            // is where overridePendingTransition must be called to take effect.
            this.overridePendingTransition(R.anim.activity_open, 0);
        }
    }

    /**
     * Returns the Bundle stored under "INTENT_KEY" by setIntent or ItemOnClick, or null when none
     * was put there.
     */
    public Bundle getIn() {
        Bundle bundle = this.getIntent().getBundleExtra("INTENT_KEY");
        return bundle;
    }

    /**
     * target要跳转到的Activity，view要跳转到的哪一项
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void ItemOnClick(Activity activity, Class<?> target, View view, Bundle bundle,
                            int code) {
        // On API 22 and later, the target scales up from the centre of the clicked view: for a
        // 200×100 view the animation starts at offset (100, 50) with zero width and height. When
        // code is non-zero, the activity is started for a result without these options.
        Intent Intent = new Intent(activity, target);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Pair<View, String> pair = new Pair<View, String>(view,
                    ViewCompat.getTransitionName(view));
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat
                    .makeScaleUpAnimation(view, view.getWidth() / 2,
                            view.getHeight() / 2, 0, 0);
            if (bundle != null) {
                Intent.putExtra("INTENT_KEY", bundle);
            }
            if (code != 0) {
                startActivityForResult(Intent, code);
            } else {
                startActivity(Intent, activityOptions.toBundle());
            }
        } else {
            if (bundle != null) {
                Intent.putExtra("INTENT_KEY", bundle);
            }
            if (code != 0) {
                startActivityForResult(Intent, code);
            } else {
                startActivity(Intent);
            }
            this.overridePendingTransition(R.anim.activity_open, 0);
        }
    }

    /**
     * Builds one Slide-from-bottom enter transition targeted at the given view ids, so only those
     * views slide in. Below API 22, or with a null or empty list, the window is left untouched.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void ViewStartUp(ArrayList<Integer> ids) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        if (ids == null || ids.size() == 0) {
            return;
        }
        Slide slide = new Slide(Gravity.BOTTOM);
        for (int i = 0; i < ids.size(); i++) {
            slide.addTarget(ids.get(i));
        }
        getWindow().setEnterTransition(slide);
    }

    /**
     * Below API 22 the activity_close animation is requested on every finish, including the one
     * Finish routes here. On API 22 and later, the exit is left to window transitions.
     */
    @Override
    public void finish() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.overridePendingTransition(0, R.anim.activity_close);
        }
        super.finish();
    }

    /**
     * Chooses the exit path by version: finishAfterTransition on API 22 and later so the window's
     * return transition plays, and plain finish below that.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void Finish() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.finish();
        } else {
            finishAfterTransition();
        }
    }

    /**
     * Each resume is reported to MobclickAgent after the framework call, and onPause reports the
     * matching pause. Subclasses that override either method must call super to keep the pair.
     */
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
