/*
 * Hosts the four bottom tabs in one container, switching fragments by hiding and showing them so
 * each keeps its state. On start it selects the home tab, checks for a newer version, loads the
 * daily pop-up advert and the big-screen advert, and routes any push message in the intent; later
 * pushes arrive through onNewIntent. Results from started screens are passed on to every tab
 * fragment. A GO_HOME bus event returns to the home tab, and back must be pressed twice within two
 * seconds to leave.
 */
package com.gardaria.wholesale.activity.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.base.UrlBaseRule;
import com.gardaria.wholesale.bean.PushMsg;
import com.gardaria.wholesale.bean.home.HomePopBanner;
import com.gardaria.wholesale.bean.member.AppVersion;
import com.gardaria.wholesale.bean.member.HomeAdBean;
import com.gardaria.wholesale.cart.ShoppingCartFragment;
import com.gardaria.wholesale.category.CategoryV2ListFragment;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.download.UpdateActivity;
import com.gardaria.wholesale.home.MemberInfoFragment;
import com.gardaria.wholesale.home2.HomeFragment2;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.VersionUtil;
import com.gardaria.wholesale.view.CenterAdPop;
import com.lxj.xpopup.XPopup;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 首页：底部四个标签（首页、分类、购物车、我的）
 */
public class HomeActivity extends MyBaseActivity {

    @Bind(R.id.home_container)
    FrameLayout home_container;

    @Bind(R.id.home_tab_group)
    RadioGroup home_tab_group;

    /**
     * Indexed by tab: 0 home, 1 category, 2 cart, 3 me. An entry stays null until that tab is
     * first shown.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * -1 means no tab has been shown yet, which makes the first showTab look for fragments the
     * fragment manager restored under the tags tab0 to tab3.
     */
    private int currentTab = -1;
    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always shows the hint.
     */
    private long mExitTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        registerRxBus();
        // If the tab listener is already attached, this check itself calls showTab(0), and the
        // direct call after it returns at the currentTab guard, so the home fragment is added only
        // once.
        home_tab_group.check(R.id.home_tab_home);
        showTab(0);
        checkUpdate();
        getHomePopBanner();
        getHomeAd();
        handlePush(getIntent());
    }

    @Override
    protected void setListener() {
        home_tab_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.home_tab_home:
                        showTab(0);
                        break;
                    case R.id.home_tab_category:
                        showTab(1);
                        break;
                    case R.id.home_tab_cart:
                        showTab(2);
                        break;
                    case R.id.home_tab_me:
                        showTab(3);
                        break;
                }
            }
        });
    }

    /**
     * Each tab's fragment is created on its first selection and kept; switching only hides and
     * shows them.
     */
    private void showTab(int index) {
        // Selecting the tab already shown does nothing, so repeated checks of the same radio
        // button create no transaction.
        if (index == currentTab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        // After the activity is recreated, the manager may already hold the tab fragments. Picking
        // them up by tag and hiding all but the requested one stops a second copy being added and
        // stops old fragments overlapping.
        if (currentTab < 0) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null && i != index) transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            // The recovery loop above searches for this tag ("tab" plus the index), so the tag
            // must stay in this form.
            transaction.add(R.id.home_container, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets a switch go through even after the activity's state has
        // been saved, at the cost of that switch not being kept in the saved state.
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new CategoryV2ListFragment();
            case 2:
                return ShoppingCartFragment.newInstance();
            case 3:
                return new MemberInfoFragment();
            default:
                return new HomeFragment2();
        }
    }

    /**
     * A push opened through PR.toHome carries the message under DATA (null when there is none);
     * its link is routed like any other.
     */
    private void handlePush(Intent intent) {
        if (intent == null) return;
        PushMsg push = intent.getParcelableExtra("DATA");
        if (push != null) {
            UrlBaseRule.filterMsgUrl(this, push);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent for later reads.
        setIntent(intent);
        handlePush(intent);
    }

    /**
     * Same version check as the login screen: a logged-in user starts here without passing
     * through login, so the forced update is checked here as well.
     */
    private void checkUpdate() {
        ApiService.getInstance().updateVersion(new RequestCallBack<AppVersion>() {
            @Override
            public void onFailure(Throwable e) {
                ApiService.log("member/ver", e.toString());
            }

            @Override
            public void onSuccess(AppVersion appVersion) {
                if (appVersion == null || appVersion.msgcode != 0 || appVersion.getData() == null) {
                    return;
                }
                AppVersion.VerApk apk = appVersion.getData().getApk();
                if (apk == null || TextUtils.isEmpty(apk.getVer())) return;
                try {
                    // Both versions are compared as decimals: a server 1.5 against a local 1.4
                    // opens the update screen with request code 607. A version that does not parse
                    // as a number skips the check.
                    double netVersion = Double.parseDouble(apk.getVer());
                    double localVer = Double.parseDouble(VersionUtil.getVerName(HomeActivity.this));
                    if (netVersion > localVer) {
                        startActivityForResult(new Intent(HomeActivity.this, UpdateActivity.class).putExtra("DATA", apk), 607);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The home pop-up advert is shown at most once a day.
     */
    private void getHomePopBanner() {
        final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The saved day is written only when a pop-up is actually shown, so a failed or empty
        // answer lets the next start ask again that same day.
        if (today.equals(User.getShowAdvertDay(this))) return;
        ApiService.getInstance().getHomePopBanner(new RequestCallBack<HomePopBanner>() {
            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onSuccess(HomePopBanner banner) {
                // isFinishing stops the pop-up from being built on an activity that is already
                // closing when the answer arrives.
                if (banner == null || banner.getMsgcode() != 0 || banner.getData() == null
                        || banner.getData().getResult().isEmpty() || isFinishing()) {
                    return;
                }
                User.saveShowAdvertDay(HomeActivity.this, today);
                new XPopup.Builder(HomeActivity.this)
                        .asCustom(new CenterAdPop(HomeActivity.this, banner.getData()))
                        .show();
            }
        });
    }

    /**
     * The big-screen advert: its picture is kept as the start screen's welcome image and its
     * floating buoy as the float button of the goods screens (FloatDragView).
     */
    private void getHomeAd() {
        ApiService.getInstance().getHomeAd(new RequestCallBack<HomeAdBean>() {
            @Override
            public void onFailure(Throwable e) {
                ApiService.log("adsystem/bigscreenad", e.toString());
            }

            @Override
            public void onSuccess(HomeAdBean ad) {
                if (ad == null || ad.getMsgcode() != 0 || ad.getData() == null) {
                    return;
                }
                User.WelcomeImageSave(HomeActivity.this, ad.getData().getImg());
                User.saveFloatBean(HomeActivity.this, ad.getData().getBuoydata());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens the tabs start through this activity (settings, 320) report back to the tabs.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // The update screen returns RESULT_OK when the user leaves a forced update.
        if (607 == requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveMsg(String event) {
        if ("GO_HOME".equals(event)) {
            // Checking the radio button goes through the tab listener, which calls showTab(0).
            home_tab_group.check(R.id.home_tab_home);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a first press at time t shows the hint. A second press before t plus
            // 2000 ms finishes the activity; one after that shows the hint again and restarts the
            // window.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                showSnack(home_container, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
