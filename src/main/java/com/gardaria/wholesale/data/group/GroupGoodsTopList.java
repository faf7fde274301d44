/*
 * Fetches the group-buy top list from the server and turns the JSON reply into Android Bundles for
 * an abstract callback. getGoodsTopList builds an anonymous Servicer. Its success handler parses
 * the body with the shared Gson instance and turns each item into a Bundle with its image list
 * and, when present, team-buy counts and a sold percentage. The result goes to onHomeGroupSuccess,
 * and transport failures go to onHomeGroupFailure; subclasses supply both callbacks.
 */
package com.gardaria.wholesale.data.group;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.group.JsonHomeGroupList;
import com.gardaria.wholesale.api.group.item;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.ware.Verification;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 满麦购商品
 */
public abstract class GroupGoodsTopList {
    public GroupGoodsTopList() {

    }

    /**
     * Results come back through the abstract callbacks once the Servicer reply arrives; nothing is
     * returned to the caller.
     */
    public void getGoodsTopList(final Activity activity) {

        new Servicer() {
            @Override
            public void onMySuccess(String body) {
                JsonHomeGroupList list = MyApplication.gson.fromJson(body, JsonHomeGroupList.class);
                int msgcode = list.getMsgcode();
                Bundle bundle = new Bundle();
                // Only a msgcode of 0 fills the bundle. Any other code still reaches
                // onHomeGroupSuccess, with an empty bundle and the server's domsg.
                if (msgcode == 0) {
                    ArrayList<Bundle> bundlesList = new ArrayList<>();
                    for (int i = 0; i < list.getData().getList().size(); i++) {
                        item item = list.getData().getList().get(i);
                        Bundle bundlelist = new Bundle();
                        bundlelist.putString("ID", item.getId());
                        bundlelist.putString("NAME", item.getGoodsName());
                        bundlelist.putDouble("PRICE", item.getPrice());
                        bundlelist.putString("SUBTITLE", item.getSubtitle());
                        // The PRICE put just above is overwritten here. When
                        // Verification.hasDoTest() is false it is put again as the same double;
                        // when true it becomes a fixed string, so getDouble("PRICE") on that
                        // bundle returns Bundle's default 0.0.
                        if (!Verification.hasDoTest()) {
                            bundlelist.putDouble("PRICE", item.getPrice());
                        } else {
                            bundlelist.putString("PRICE", "???");
                        }
                        /**商品详情图片列表 */
                        ArrayList<Bundle> bundleList = new ArrayList<>();
                        // Each image gets its own small bundle carrying the goods ID alongside one
                        // image entry, and the list is stored under LIST in the item bundle.
                        for (int ii = 0; ii < item.getImgList().size(); ii++) {
                            Bundle values = new Bundle();
                            values.putString("ID", item.getId());
                            values.putString("IMAGE", item.getImgList().get(ii));
                            bundleList.add(values);
                        }
                        bundlelist.putParcelableArrayList("LIST", bundleList);
                        // Items without team-buy data get no TOTAL, VOLUME or PERCENT keys, so
                        // readers must fall back to defaults for them.
                        if (item.getTeamBuy() != null) {
                            /**团购左上角全部数量 */
                            bundlelist.putInt("TOTAL", item.getTeamBuy().getNum());
                            /** 团购已售数量*/
                            bundlelist.putInt("VOLUME", item.getTeamBuy().getSellNumber());
                            //百分比
                            double i1 = item.getTeamBuy().getSellNumber();
                            double i2 = item.getTeamBuy().getNum();

                            // Sold share as a percentage, for example 3 sold of 8 gives 37.5,
                            // which the "0" pattern below rounds half-even to "38". If num is 0
                            // the share is taken as 0.
                            double i3 = i2 == 0 ? 0 : i1 / i2 * 100;
                            DecimalFormat df = new DecimalFormat("0");//格式化为整数
                            String s = df.format(i3);
                            // The format-then-parse round trip turns the rounded text into an int.
                            // The percent is not capped, so 12 sold of 8 gives 150.
                            s = Integer.parseInt(s) + "";

                            bundlelist.putInt("PERCENT", Integer.parseInt(s));
                        }
                        bundlesList.add(bundlelist);
                    }
                    // The outer bundle uses the key LIST for the item bundles, the same key each
                    // item uses for its images.
                    bundle.putParcelableArrayList("LIST", bundlesList);
                    bundle.putString("TITLE", list.getData().getTitle());
                    bundle.putString("IMAGE", list.getData().getImage());
                }

                onHomeGroupSuccess(msgcode, list.getDomsg(), bundle);
            }

            @Override
            public void onMyFailure(Throwable e) {
                onHomeGroupFailure(e);
            }
        }.GoodsTopList("teamBuy.GoodsTopList");
    }

    public abstract void onHomeGroupSuccess(int msgcode, String domsg, Bundle bundle);

    public abstract void onHomeGroupFailure(Throwable e);
}
