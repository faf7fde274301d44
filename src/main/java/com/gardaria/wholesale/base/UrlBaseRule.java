/*
 * Turns link strings from ads, push messages, web pages and direct calls into navigation. Every
 * entry point ends in the four-argument filterUrl, which takes the text before "://" as a keyword
 * and then starts a matching activity, hands off to PageRouting, finishes the current activity or
 * loads the link as a web page. When a WebView is given, web links load in it; otherwise
 * JsWebViewActivity is started with URL and TITLE extras. Parameters after the keyword are split
 * on "&" and "=" by hand, and the two private helpers do the same for order pages and goods
 * searches.
 */
package com.gardaria.wholesale.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.brand.BrandInfoActivity;
import com.gardaria.wholesale.activity.user.jsbridge.JsWebViewActivity;
import com.gardaria.wholesale.bean.PushMsg;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.bean.home.AdvertLink;
import com.gardaria.wholesale.goods.BrandListActivity;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.goods.GroupGoodsActivity;
import com.gardaria.wholesale.goods.SaleGoodsActivity;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class UrlBaseRule {

    /**
     * link wins over lilink and liname over name, and each fallback is used when the first value
     * is null or empty. A null url then makes filterUrl return and nothing opens.
     */
    public static void matchAdLinkUrl(Context context, AdvertLink adLink) {
        if (adLink == null)
            return;

        String link = adLink.getLink();
        String lilink = adLink.getLilink();
        String url = TextUtils.isEmpty(link) ? lilink : link;

        String liname = adLink.getLiname();
        String name = adLink.getName();
        String title = TextUtils.isEmpty(liname) ? name : liname;
        filterUrl(context, url, title);
    }

    public static void matchUrl(Context context, String url) {
        filterUrl(context, url, "");

    }


    public static void matchUrl(Context context, WebView webView, String url) {

        filterUrl(context, url, "", webView);

    }

    public static void filterUrl(Context context, String url, String title) {
        filterUrl(context, url, title, null);
    }

    /**
     * The read request is sent before routing. A null extraMap or any other failure is caught
     * here, so nothing routes.
     */
    public static void filterMsgUrl(Context context, PushMsg pushMsg) {
       try{
           if (pushMsg != null) {
               String pushmsgid = pushMsg.extraMap.get("pushmsgid");
               setPushMsgRead(context, pushmsgid);
               String dengvalue = pushMsg.extraMap.get("dengvalue");
               filterUrl(context, dengvalue, pushMsg.title);
           }
       }catch (Exception e){
           e.printStackTrace();
       }



    }

    /**
     * The request is not awaited: success is ignored and failure is only logged under the endpoint
     * name, so routing never depends on it.
     */
    private static void setPushMsgRead(Context context, String pushmsgid) {
        ApiService.getInstance().setPushMsgRead(pushmsgid, new RequestCallBack<KBaseBean>() {
            @Override
            public void onSuccess(KBaseBean result) {
            }

            @Override
            public void onFailure(Throwable e) {
                ApiService.log("multipled/readpushmsg", e.toString());
            }
        });
    }

    public static void filterUrl(Context context, String url, String title, WebView webView) {

        // Only null is ignored. An empty url has no "://" and goes to the plain page branch.
        if (url == null)
            return;

        try {
            Intent intent = new Intent();
            if (url.contains("://")) {

                String[] split = url.split("://");
                String flag = "None";
                String values = "";
                if (split.length > 0)
                    flag = split[0];
                if (split.length > 1)
                    values = split[1];

                switch (flag) {
                    case "itemlist":
                        searchGoodsList(context, values, title);
                        break;
                    case "newitemlist":
                        searchGoodsList(context, values, title);
                        break;
                    case "brandstreet":

                        intent.setComponent(new ComponentName(context, BrandListActivity.class));
                        context.startActivity(intent);


                        break;
                    case "temai":


                        intent.setComponent(new ComponentName(context, SaleGoodsActivity.class));
                        context.startActivity(intent);


                        break;


                    case "brand":
                        if(values.contains("key=")){
                            String split1 = values.split("key=")[1];
                            intent.setComponent(new ComponentName(context, BrandInfoActivity.class));
                            intent.putExtra("COMMODITY_KEY_SEARCH","brand");
                            intent.putExtra("COMMODITY_KEY",split1);
                            context.startActivity(intent);
                        }
                        break;

                    case "item":
                        if(values.contains("key=")){
                            String split1 = values.split("key=")[1];
                            intent.setComponent(new ComponentName(context, GoodsDetailActivity.class));
                            intent.putExtra("GOODS_ID", split1);
                            context.startActivity(intent);
                        }

                        break;


                    case "dealer":
                        filterOrderJump(context,values,title);



                        break;
                    case "maintenancedealer":
                        PageRouting.INSTANCE.toMaintainManager(context);


                        break;


                    // Only the exact keyword http reaches this case. A goods.aspx?id link opens
                    // goods detail with the text after the first "id=" as GOODS_ID, and other http
                    // links load as web pages.
                    case "http":

                        if (url.contains("goods.aspx?id")) {
                            String[] splits = url.split("id=");
                            if (splits.length > 1) {
                                String key = splits[1];
                                intent.setComponent(new ComponentName(context, GoodsDetailActivity.class));
                                intent.putExtra("GOODS_ID", key);
                                context.startActivity(intent);
                            }


                        } else {

                            if (webView != null) {
                                webView.loadUrl(url);
                            } else {
                                intent.setClass(context, JsWebViewActivity.class);

                                intent.putExtra("URL", url);
                                intent.putExtra("TITLE", title);
                                context.startActivity(intent);
                            }
                        }


                        break;

                    case "rebate":
                        intent.setClass(context, SaleGoodsActivity.class);
                        context.startActivity(intent);

                        break;
                    case "teambuy":
                        intent.setClass(context, GroupGoodsActivity.class);
                        context.startActivity(intent);

                    // secbuy opens nothing, and the teambuy branch above also ends at this break.
                    case "secbuy":

                        break;
                    case "url":
                        if (values.contains("url=")) {

                            String[] split1 = values.split("url=");
                            if (split1 != null && split1.length > 1) {
                                String result = split1[1];
                                result = result.split("&")[0];
                                if (webView != null) {
                                    webView.loadUrl(result);
                                } else {
                                    intent.setClass(context, JsWebViewActivity.class);
                                    // A substring test, so a target containing "http" anywhere is
                                    // kept unchanged.
                                    if (!result.contains("http"))
                                        intent.putExtra("URL", "http://" + result);
                                    else
                                        intent.putExtra("URL", result);
                                    // The title is the text between the first and second "="
                                    // before url=, with & removed; e.g. "name=News&" gives News.
                                    if (split1[0].contains("name=")) {
                                        String[] split2 = split1[0].split("=");
                                        if (split2.length > 1)
                                            title = split2[1].replace("&", "");
                                    }
                                    intent.putExtra("TITLE", title);
                                    context.startActivity(intent);
                                }

                            }

                        } else {

                            // Without url=, the link must carry value=; name becomes the title,
                            // and a missing value ends routing with nothing opened. Each value is
                            // cut at its first "=", so a value containing "=" loses its tail.
                            String url2 = values;
                            String[] split3 = url2.split("&");
                            Map<String, String> params = new HashMap<>();

                            for (String param : split3) {
                                String[] pp = param.split("=");
                                if (pp.length > 1)
                                    params.put(pp[0], pp[1]);
                            }
                            String titleName = params.get("name");
                            url = params.get("value");
                            title = titleName;
                            if (url == null)
                                return;

                            intent.setClass(context, JsWebViewActivity.class);
                            if (!url.contains("http"))
                                intent.putExtra("URL", "http://" + url);
                            else
                                intent.putExtra("URL", url);
                            intent.putExtra("TITLE", title);
                            context.startActivity(intent);
                        }


                        break;

                    //退出当前页面
                    case "closepage":

                        // Only an activity context can be finished, so for any other context
                        // closepage does nothing.
                        if (context instanceof Activity) {


                            ((Activity) context).finish();
                        }
                        break;


                    // Unknown keywords, https included, send the whole original url, not just
                    // values, to the web view or web activity.
                    default:
                        if (webView != null) {
                            webView.loadUrl(url);
                        } else {
                            intent.setClass(context, JsWebViewActivity.class);

                            intent.putExtra("URL", url);
                            intent.putExtra("TITLE", title);
                            context.startActivity(intent);
                        }

                        break;

                }
            } else {

                // Links without "://" are used unchanged as page addresses.
                if (webView != null) {
                    webView.loadUrl(url);
                } else {
                    intent.setClass(context, JsWebViewActivity.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("TITLE", title);
                    context.startActivity(intent);
                }
            }

        } catch (Exception e) {
            // Parsing errors and failed activity starts, such as the index error from a bare key=
            // or ActivityNotFoundException, end up here and show a toast instead of crashing.
            ToastUtil.show("规则不匹配");
            e.printStackTrace();
        }


    }

    /**
     * Parses the parameter text into a map that keeps only pairs with a value, where a later
     * duplicate key overwrites an earlier one. It then maps type "1" to "7" to a PageRouting
     * target: type picks the page, state goes to list pages and id to detail pages.
     */
    private static void filterOrderJump(Context context, String url, String title) {

        String[] split1 = url.split("&");


        Map<String, String> params = new HashMap<>();

        for (String param : split1) {
            String[] pp = param.split("=");
            if (pp.length > 1)
                params.put(pp[0], pp[1]);
        }

        String status = params.get("type");
        String state= params.get("state");
        String id = params.get("id");
        if(status!=null)
        {

            // Any other type leaves -1, which no case in the second switch matches, so nothing
            // opens.
            int stateCode=-1;
            switch (status)
            {
                case "1"://维修单首页
                    stateCode=0;
                    break;
                case "2"://维修状态订单

                    stateCode=1;

                    break;
                case "3":// 维修订单详情

                    stateCode=2;

                    break;
                case "4": //验收单首页

                    stateCode=3;
                    break;

                case "5"://验收单详情

                    stateCode=4;
                    break;

                case "6"://订单首页

                    stateCode=5;
                    break;
                case "7":

                    stateCode=6;
                    break;


            }


            switch (stateCode)
            {
                case 0:
                    PageRouting.INSTANCE.toMaintainManager(context);
                    break;
                case 1:
                    PageRouting.INSTANCE.toMaintainManager(context,state);
                    break;

                case 2:
                    // Detail pages need an id, so a missing id skips navigation silently.
                    if(id!=null)
                    {
                        PageRouting.INSTANCE.toMaintenanceInfo(context,id,"");
                    }
                    break;
                case 3:
                    PageRouting.INSTANCE.toCheckOrderList(context,state);
                    break;
                case 4:
                    if(id!=null)
                    {
                        PageRouting.INSTANCE.toCheckOrderInfo(context,id);
                    }

                    break;
                case 5:
                    PageRouting.INSTANCE.toOrderList(context,state);
                    break;
                case 6:

                    if(id!=null)
                    {
                        PageRouting.INSTANCE.toOrderChild(context, id);
                    }

                    break;
            }
        }







    }

    /**
     * Builds GoodsParams from the parameter text. Every key=value pair goes into the search map,
     * sokey and order also fill their own fields, and name replaces the caller's title.
     */
    private static void searchGoodsList(Context context, String values, String title) {


        Intent intent = new Intent();
        GoodsParams goods = new GoodsParams();
        String url2 = values;
        String[] splits = url2.split("&");
        Map<String, String> searchMap = new HashMap<>();

        if (splits != null)
            for (int i = 0; i < splits.length; i++) {

                String[] value = splits[i].split("=");


                if (value != null && value.length > 1)
                    searchMap.put(value[0], value[1]);

            }

        // The search map is set only when at least one pair parsed.
        if (searchMap.size() > 0)
            goods.setSearchMap(searchMap);


        // 搜索关键字
        if (values.contains("sokey")) {
            String[] sokey = values.split("sokey=");


            if (sokey != null && sokey.length > 1) {

                // Keeps the text up to the next &; e.g. sokey=abc&page=2 gives abc.
                goods.setSokey(sokey[1].split("&")[0]);
            }

        }
        if (values.contains("order")) {
            String[] order = values.split("order=");


            if (order != null && order.length > 1) {

                goods.setModel(order[1].split("&")[0]);
            }

        }
        if (values.contains("name")) {
            String[] name = values.split("name=");


            if (name != null && name.length > 1) {

                title = name[1].split("&")[0];


                goods.setSelectValue(title);
            }

        }

        intent.putExtra("DATA", goods);
        goods.setSelectValue(title);

        // NEW_TASK lets the list start from a context that is not an activity, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, GoodsListActivity.class);
        context.startActivity(intent);
    }

}
