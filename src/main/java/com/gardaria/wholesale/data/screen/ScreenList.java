/*
 * Requests the search-filter navigation through a Servicer and turns the JSON reply into one
 * Bundle per filter section, each carrying a "LIST" of child Bundles, for subclasses to display.
 * getScreen passes orderBy and sort to the Servicer constructor, and the reply arrives on
 * onMySuccess. That callback parses the reply with the shared Gson instance and builds the Bundles
 * when the message code is 0. When the code is 8100001 it starts an automatic login or opens the
 * login view. Both outcomes end in one of the two abstract callbacks, so a subclass supplies only
 * what to do with the finished list or with the failure.
 */
package com.gardaria.wholesale.data.screen;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.searchnavlist.JsonSearchNavList;
import com.gardaria.wholesale.api.searchnavlist.List;
import com.gardaria.wholesale.api.searchnavlist.Lists;
import com.gardaria.wholesale.api.searchnavlist.Listss;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import java.util.ArrayList;

public abstract class ScreenList {
    /**
     * Builds the request from sort and orderBy and handles its reply in callbacks; activity is
     * kept for the login handling and is passed again when the request is repeated after an
     * automatic login.
     */
    public void getScreen(final Activity activity,final String sort,final int orderBy) {
        new Servicer(orderBy,sort) {
            @Override
            public void onMySuccess(String content) {
                // The whole reply is parsed into JsonSearchNavList; the message code decides
                // whether any sections are built, and domsg is forwarded unchanged to the
                // subclass.
                JsonSearchNavList mList = MyApplication.gson.fromJson(content, JsonSearchNavList.class);
                int msg_code = mList.getMsgcode();

                // Stays empty unless the code is 0, so every other code reaches
                // onScreenListSuccess with an empty list.
                ArrayList<Bundle> mbundleArrayList = new ArrayList<>();

                if (msg_code == 0) {
                    for (int i = 0; i < mList.getList().size(); i++) {
                        Listss mListss = mList.getList().get(i);

                        // The section's own TYPE, NAME, SEARCH, IMAGE and VALUE are copied first;
                        // the cases below may overwrite SEARCH and IMAGE with values from the
                        // section's first group, and they add TITLE.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("TYPE", mListss.getType());
                        mBundle.putString("NAME", mListss.getName());
                        mBundle.putString("SEARCH", mListss.getSearch());
                        mBundle.putString("IMAGE", mListss.getImage());
                        mBundle.putString("VALUE", mListss.getValue());

                        ArrayList<Bundle> mList1 = new ArrayList<>();

                        int type;

                        // Maps the type string to a case number: sort 0, brand 1, groupList 2,
                        // itemList 3, money 4, anything else -1, which adds no TITLE and leaves
                        // LIST empty. A null type throws NullPointerException here, because Java
                        // cannot switch on a null String.
                        switch (mListss.getType()) {
                            case "sort"://排序
                                type = 0;
                                break;
                            case "brand"://品牌
                                type = 1;
                                break;
                            case "groupList"://分类
                                type = 2;
                                break;
                            case "itemList"://高级选项
                                type = 3;
                                break;
                            case "money"://价格范围
                                type = 4;
                                break;
                            default:
                                type = -1;
                                break;
                        }
                        //排序 + 品牌 + 分类 + 高级选项 + 价格范围
                        switch (type) {
                            // Sort uses only the first group: TITLE and IMAGE come from it, and
                            // each item of that group becomes one child. A first group with 3
                            // items gives a LIST of 3 Bundles, and any later groups are ignored.
                            case 0:
                                // Guards every get(0) below; with no groups the section keeps its
                                // own SEARCH and IMAGE, gets no TITLE, and ends with an empty
                                // LIST.
                                if (mListss.getList().size() > 0) {
                                    mBundle.putString("TITLE", mListss.getList().get(0).getName());
                                    mBundle.putString("IMAGE", mListss.getList().get(0).getImage());
                                    // The section's SEARCH is replaced by the first item's search
                                    // only when the first group has items; otherwise the section's
                                    // own SEARCH stays. The brand, groupList and other cases
                                    // follow the same rule.
                                    if (mListss.getList().get(0).getList().size() > 0) {
                                        mBundle.putString("SEARCH", mListss.getList().get(0).getList().get(0).getSearch());
                                    }

                                    for (int j = 0; j < mListss.getList().get(0).getList().size(); j++) {
                                        List mx = mListss.getList().get(0).getList().get(j);

                                        Bundle mBundle1 = new Bundle();
                                        mBundle1.putString("VALUE", mx.getValue());
                                        mBundle1.putString("NAME", mx.getName());
                                        mBundle1.putString("SEARCH", mx.getSearch());
                                        mBundle1.putString("IMAGE", mx.getImage());
                                        // Every child's TYPE holds the parent section's NAME
                                        // rather than its type string.
                                        mBundle1.putString("TYPE", mListss.getName());

                                        mList1.add(mBundle1);
                                    }
                                }
                                break;
                            // For brand, TITLE is fixed and the items of all groups are flattened
                            // into one list, each child keeping its group's name under TYPE_TITLE.
                            // Groups of 2 and 3 items give a LIST of 5 Bundles, and the first two
                            // share one TYPE_TITLE.
                            case 1:
                                mBundle.putString("TITLE", "全部品牌");
                                if (mListss.getList().size() > 0) {
                                    if (mListss.getList().get(0).getList().size() > 0) {
                                        mBundle.putString("SEARCH", mListss.getList().get(0).getList().get(0).getSearch());
                                    }
                                    for (int j = 0; j < mListss.getList().size(); j++) {
                                        Lists mLists = mListss.getList().get(j);
                                        for (int k = 0; k < mLists.getList().size(); k++) {
                                            List mx = mLists.getList().get(k);

                                            Bundle mBundle1 = new Bundle();
                                            mBundle1.putString("TYPE_TITLE", mLists.getName());
                                            mBundle1.putString("NAME", mx.getName());
                                            mBundle1.putString("SEARCH", mx.getSearch());
                                            mBundle1.putString("VALUE", mx.getValue());
                                            mBundle1.putString("IMAGE", mx.getImage());
                                            mBundle1.putString("TYPE", mListss.getName());

                                            mList1.add(mBundle1);
                                        }
                                    }
                                }
                                break;
                            // For groupList, each group becomes one child, and that child holds
                            // its own nested LIST of item Bundles, giving two levels under the
                            // section. Groups of 4 and 1 items give a LIST of 2 Bundles whose own
                            // LISTs hold 4 and 1.
                            case 2:
                                mBundle.putString("TITLE", "全部");
                                if (mListss.getList().size() > 0) {
                                    if (mListss.getList().get(0).getList().size() > 0) {
                                        mBundle.putString("SEARCH", mListss.getList().get(0).getList().get(0).getSearch());
                                    }
                                    for (int j = 0; j < mListss.getList().size(); j++) {
                                        Lists mLists = mListss.getList().get(j);

                                        Bundle mBundle1 = new Bundle();
                                        mBundle1.putString("NAME", mLists.getName());
                                        mBundle1.putString("VALUE", mLists.getValue());
                                        mBundle1.putString("IMAGE", mLists.getImage());
                                        mBundle1.putString("SEARCH", mLists.getSearch());
                                        mBundle1.putString("TYPE", mListss.getName());

                                        ArrayList<Bundle> temp = new ArrayList<>();
                                        for (int k = 0; k < mLists.getList().size(); k++) {
                                            List mx = mLists.getList().get(k);

                                            Bundle mBundley = new Bundle();
                                            mBundley.putString("VALUE", mx.getValue());
                                            mBundley.putString("NAME", mx.getName());
                                            mBundley.putString("SEARCH", mx.getSearch());
                                            mBundley.putString("IMAGE", mx.getImage());
                                            mBundley.putString("TYPE", mListss.getName());

                                            temp.add(mBundley);
                                        }
                                        // The nested list reuses the "LIST" key that the section
                                        // uses for its children, so both levels are read with the
                                        // same key.
                                        mBundle1.putParcelableArrayList("LIST", temp);

                                        mList1.add(mBundle1);
                                    }
                                }
                                break;
                            // Advanced options and price range share one path: TITLE is fixed,
                            // IMAGE comes from the first group, and only the first group's items
                            // become children.
                            case 3:
                            case 4:
                                mBundle.putString("TITLE", "全部");
                                if (mListss.getList().size() > 0) {
                                    mBundle.putString("IMAGE", mListss.getList().get(0).getImage());

                                    if (mListss.getList().get(0).getList().size() > 0) {
                                        mBundle.putString("SEARCH", mListss.getList().get(0).getList().get(0).getSearch());
                                    }
                                    for (int j = 0; j < mListss.getList().get(0).getList().size(); j++) {
                                        List mx = mListss.getList().get(0).getList().get(j);

                                        Bundle mBundle1 = new Bundle();
                                        mBundle1.putString("VALUE", mx.getValue());
                                        mBundle1.putString("NAME", mx.getName());
                                        mBundle1.putString("SEARCH", mx.getSearch());
                                        mBundle1.putString("IMAGE", mx.getImage());
                                        // Only price-range children get CHOICE, set to false;
                                        // advanced-option children lack the key, so
                                        // Bundle.getBoolean on them also yields the default false.
                                        if (type == 3) {
                                            mBundle1.putString("TYPE", mListss.getName());
                                        } else {
                                            mBundle1.putBoolean("CHOICE", false);
                                            mBundle1.putString("TYPE", mListss.getName());
                                        }

                                        mList1.add(mBundle1);
                                    }
                                }
                                break;
                        }

                        // LIST is attached after the switch, so every section has one, empty when
                        // the type is unknown or the section has no groups.
                        mBundle.putParcelableArrayList("LIST", mList1);
                        mbundleArrayList.add(mBundle);
                    }
                } else if (msg_code == 8100001) {
                    if (User.LoginMess(activity) != null) {
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                // The repeat is a separate request, so the subclass gets
                                // onScreenListSuccess once for this reply, with 8100001 and an
                                // empty list, and once more for the retried request.
                                getScreen(activity,sort,orderBy);
                            }
                        }.getAutoLogin(activity);
                    } else {
                        User.LoginView(activity);
                    }
                }

                // Reached for every message code: for 0 with the built sections, and for 8100001
                // after the login handling has been started.
                onScreenListSuccess(msg_code, mList.getDomsg(),mbundleArrayList);
            }

            @Override
            public void onMyFailure(Throwable ex) {
                // Failures reported by the Servicer skip parsing and reach the subclass unchanged.
                onScreenListFailure(ex);
            }
        };
    }
    /**
     * Receives the message code, the server's domsg text and the sections; the sections are empty
     * for any code other than 0.
     */
    public abstract void onScreenListSuccess(int msg_code, String msg, ArrayList<Bundle> mbundleArrayList);
    /**
     * Receives the Throwable that the Servicer passed to onMyFailure.
     */
    public abstract void onScreenListFailure(Throwable ex);
}
