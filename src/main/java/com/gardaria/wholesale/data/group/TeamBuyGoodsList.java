/*
 * Loads one page of team-buy goods for a given server method and converts the reply into a list of
 * Bundles plus paging figures. getGoodsList sends the method and page through an anonymous
 * Servicer. On msgcode 0 each item becomes a Bundle with name, price, subtitle, image list and
 * optional team-buy counts, and page size and count are read from the reply. On msgcode 8100001 it
 * tries an automatic login and, if that succeeds, repeats the same request. Parsed replies reach
 * onTeamBuySuccess, and transport errors reach onTeamBuyFailure.
 */
package com.gardaria.wholesale.data.group;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.group.JsonTeamBuyGoodsList;
import com.gardaria.wholesale.api.group.item;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 团购商品
 */
public abstract class TeamBuyGoodsList {
    /**
     * page is passed unchanged to Servicer.TeamBuyGoodsList. method selects which server call
     * runs, so one class can issue different list calls.
     */
    public void getGoodsList(final Activity activity, final String method, final int page) {
        new Servicer() {
            @Override
            public void onMySuccess(String body) {
                JsonTeamBuyGoodsList list = MyApplication.gson.fromJson(body, JsonTeamBuyGoodsList.class);
                int msgcode = list.getMsgcode();

                ArrayList<Bundle> bundleList = new ArrayList<>();
                // These zero paging values are what callers receive whenever msgcode is not 0.
                int page_size = 0, page_count = 0;
                if (msgcode == 0) {
                    for (int i = 0; i < list.getList().size(); i++) {
                        item item = list.getList().get(i);
                        Bundle values = new Bundle();
                        values.putString("ID", item.getId());
                        values.putString("NAME", item.getGoodsName());
                        values.putDouble("PRICE", item.getPrice());
                        values.putString("SUBTITLE", item.getSubtitle());

                        /**商品详情图片列表 */
                        ArrayList<Bundle> arrayList = new ArrayList<>();
                        for (int ii = 0; ii < item.getImgList().size(); ii++) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ID", item.getId());
                            bundle.putString("IMAGE", item.getImgList().get(ii));
                            arrayList.add(bundle);
                        }
                        // Images go under LIST, each bundle holding the goods ID and one image
                        // entry.
                        values.putParcelableArrayList("LIST", arrayList);

                        /** 齐批数量 */
                        if (item.getTeamBuy() != null) {
                            /**团购左上角全部数量 */
                            values.putInt("TOTAL", item.getTeamBuy().getNum());
                            /** 团购已售数量*/
                            values.putInt("VOLUME", item.getTeamBuy().getSellNumber());
                            //百分比
                            double i1 = item.getTeamBuy().getSellNumber();
                            double i2 = item.getTeamBuy().getNum();

                            // Same percent rule as the top list: 5 of 20 gives 25. A num of 0
                            // gives a percent of 0.
                            double i3 = i2 == 0 ? 0 : i1 / i2 * 100;
                            DecimalFormat df = new DecimalFormat("0");//格式化为整数
                            String s = df.format(i3);
                            s = Integer.parseInt(s) + "";

                            values.putInt("PERCENT", Integer.parseInt(s));
                        }
                        bundleList.add(values);
                    }
                    page_size = list.getPage().getPageSize();
                    page_count = list.getPage().getPageCount();
                } else if (msgcode == 8100001) {
                    if (User.LoginMess(activity) != null) {
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                getGoodsList(activity, method, page);
                            }
                        }.getAutoLogin(activity);
                    } else {
                        User.LoginView(activity);
                    }
                }
                // This runs for every code, including 8100001, so a caller can first receive an
                // empty result and then a second callback from the retried request.
                onTeamBuySuccess(msgcode, list.getDomsg(), bundleList, page_size, page_count);
            }

            @Override
            public void onMyFailure(Throwable e) {
                onTeamBuyFailure(e);
            }
        }.TeamBuyGoodsList(method, page);
    }

    public abstract void onTeamBuySuccess(int msgcode, String domsg, ArrayList<Bundle> bundleList, int page_size, int page_count);

    public abstract void onTeamBuyFailure(Throwable e);
}
