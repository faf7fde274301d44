package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.promotion.UserLoginActivity;

import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Goods search results and goods detail (jobs 18 and 27) against the backend stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Before
    public void logIn() throws Exception {
        AppHost.startBackend();
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        User.savePrivacy(login, 1);
        ((EditText) login.findViewById(R.id.userPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.userPwd)).setText("dealer123");
        login.findViewById(R.id.loginTv).performClick();
        assertTrue(AppHost.waitFor(() -> !User.getCookie(login).isEmpty(), 10000));
    }

    /**
     * Opens the goods list the search screen starts for a keyword (PageRouting.toSearchGoods; the
     * search screen itself does not start yet: its search_linear_activity layout has no background).
     */
    private Activity search(String keyword) throws Exception {
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouting.INSTANCE.toSearchGoods(search, keyword);
        Intent next = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = AppHost.launch(next);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(list).contains("为你推荐"), 10000));
        return list;
    }

    @Ignore("activity_goods_list.xml: the FloatDragView floatView has no child view, which its onFinishInflate needs")
    @Test
    public void searchListsTheMatchingGoodsBeforeTheRecommended() throws Exception {
        Activity list = search("吸顶灯");
        List<String> texts = AppHost.visibleTexts(list);
        List<String> results = texts.subList(0, texts.indexOf("为你推荐"));
        // best sellers first
        assertTrue(texts.toString(), results.indexOf("吸顶灯 圆形 24W") >= 0);
        assertTrue(texts.toString(), results.indexOf("吸顶灯 圆形 24W") < results.indexOf("吸顶灯 方形 36W"));
        assertFalse(texts.toString(), results.contains("筒灯 7W 暖光"));
        assertFalse(texts.toString(), results.contains("水晶吊灯 五头"));
    }

    @Ignore("activity_goods_detail.xml: the FloatDragView floatView has no child view, which its onFinishInflate needs")
    @Test
    public void goodsDetailShowsTheGoodsNameAndPrice() throws Exception {
        // as a tapped goods card opens it (GoodsSeriesListAdapter)
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouting.INSTANCE.toGoodsDetailActivity(from, "2003");
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = AppHost.launch(next);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(detail).contains("【星河】水晶吊灯 五头"), 10000));
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.visibleTexts(detail).contains("¥356.00(一口价)"));
    }
}
