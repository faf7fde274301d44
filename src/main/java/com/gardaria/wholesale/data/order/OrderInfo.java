/*
 * Fetches one order by id and flattens the parsed JsonMyOrder reply into nested Bundles for a
 * subclass to read. getOrderInfo issues the "order.info" request through an anonymous Servicer.
 * Its success handler fills the bundle only when msgcode is 0. It handles msgcode 8100001 by
 * auto-login and a repeat of the same request, or by showing the login view, and then always hands
 * msgcode, the server message and the bundle to onOrderInfoSuccess. Network failures go straight
 * to onOrderInfoFailure. Besides copying fields, the handler builds joined SKU labels, a
 * comma-joined goods id string, price totals and member point sums.
 */
package com.gardaria.wholesale.data.order;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.SkuName;
import com.gardaria.wholesale.api.dismantle.myorder.ChlidList;
import com.gardaria.wholesale.api.dismantle.myorder.GoodsList;
import com.gardaria.wholesale.api.dismantle.myorder.JsonMyOrder;
import com.gardaria.wholesale.api.dismantle.myorder.data;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.DataCache;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Subclasses supply the two callbacks; the class has no fields, so one instance can run several
 * requests.
 */
public abstract class OrderInfo {
	public OrderInfo(){
	}
	
	/**
	 * Both parameters are final because the retry after auto-login calls this method again with
	 * the same activity and id.
	 */
	public void getOrderInfo(final Activity activity,final String id){
		new Servicer("order.info",id) {
			public void onMySuccess(String string) {
				JsonMyOrder jsonMyOrder = MyApplication.gson.fromJson(string, JsonMyOrder.class);
				int msgcode = jsonMyOrder.getMsgcode();
				// b stays empty for every msgcode other than 0, and the callback still receives
				// it.
				Bundle b = new Bundle();
				if (msgcode == 0) {
					Bundle ab = new Bundle();
					data data = jsonMyOrder.getData();
					// The full address is province, city, region and street joined with no
					// separator, and it goes in a nested "ADDRESS" bundle together with consignee
					// and phone.
					ab.putString("ADDRESS", data.getAddress().getProvince() + data.getAddress().getCity() + data.getAddress().getRegion()
									+ data.getAddress().getAddress());
					ab.putString("CONSIGNEE", data.getConsignee());
					ab.putString("PHONE", data.getPhone());
					b.putBundle("ADDRESS", ab);
					b.putString("SIMPLE_COUPON", data.getSamleCoupon());
					b.putString("ConsignType", data.getConsignType());
					b.putParcelable("MFREM",data.getMfRem());
					// The TEAM_BUY bundle exists only when the order has team-buy data, so readers
					// must check for it; START and END come from getJar while the *_TIME keys come
					// from getText.
					if (data.getTeamBuy() != null) {
						Bundle abs = new Bundle();
						abs.putInt("CYCLE_NUM", data.getTeamBuy().getCycleNum());
						abs.putInt("NUMBER", data.getTeamBuy().getNum());
						abs.putInt("SELLCOUNT", data.getTeamBuy().getSellNumber());
						abs.putString("START", data.getTeamBuy().getTimeStart().getJar());
						abs.putString("END", data.getTeamBuy().getTimeFinish().getJar());
						abs.putString("NAME", data.getTeamBuy().getStateName());
						abs.putString("END_TIME", data.getTeamBuy().getTimeFinish().getText());
						abs.putString("SHIPPED_TIME", data.getTeamBuy().getTimeShipped().getText());
						abs.putString("MAKE_TIME", data.getTeamBuy().getTimeMake().getText());
						double sellcount = data.getTeamBuy().getSellNumber();
						double num = data.getTeamBuy().getNum();
						// The progress is a whole percent rounded by the "0" pattern, e.g. 7 sold
						// of 20 gives 35. If num is 0 the percent is 0.
						String percent = new DecimalFormat("0").format(num == 0 ? 0 : sellcount / num * 100);
						abs.putInt("PERCENT", Integer.parseInt(percent));
						b.putBundle("TEAM_BUY", abs);
					}

					// The nested "ORDER" bundle repeats the state name that is also stored at top
					// level under SCREEE_NAME. ICON and ORDER_ID are taken from the first goods
					// line and are absent when the goods list is empty.
					Bundle a = new Bundle();
					a.putString("MASTER_ORDER_NUMBER",data.getMasterOrderNumber());
					a.putString("ORDER_NUMBER", data.getOrderNumber());
					a.putString("SCREEE_NAME", data.getStateName());
					a.putString("TIME", data.getTime().getText());
					a.putString("PAY_TIME", data.getPayTime());
					if (data.getGoodsList().size() > 0) {
						a.putString("ICON", data.getGoodsList().get(0).getGoodsImage());
						a.putString("ORDER_ID", data.getGoodsList().get(0).getOrderId());
					}
					a.putString("ORDER_LIST_MONEY", data.getMoney() + "");
					b.putBundle("ORDER", a);
					b.putString("TYPE", data.getType());
					b.putString("STATE", data.getState());
					b.putString("SCREEE_NAME", data.getStateName());
					b.putDouble("FREIGHT", data.getFreight());
					b.putDouble("TOTAL", data.getMoney());
					b.putDouble("DEPOSIT", data.getDeposit());
					b.putString("REM", data.getCouponsRem());
					b.putDouble("COUPON_PRICE", data.getCouponsMoney());
					b.putString("MASTER_ORDER_ID", data.getMasterOrderId());
					b.putString("ID", data.getId());
					b.putString("DEPOSIT_TIME", data.getDepositTime().getText()); // 支付定金时间
					// The top-level BRAND_ID is likewise the first goods line's brand, and is left
					// unset for an order with no goods.
					if (data.getGoodsList().size() > 0)
						b.putString("BRAND_ID", data.getGoodsList().get(0).getBrandId());
					ArrayList<Bundle> list = new ArrayList<Bundle>();
					String goodsId = null; // 商品总id
					// These running totals are built in the loops below. "total" adds up the
					// SumPrice line subtotals, while "sum" multiplies OnePrice by the
					// quantity.
					double total = 0;// 实付款
					double sum = 0;// 子商品价格
					double memberPoint = 0; // 会员 总积分
					// Each goods line becomes one Bundle in LIST, in server order; the same pass
					// builds goodsId, total and memberPoint.
					for (int i = 0; i < data.getGoodsList().size(); i++) {
						GoodsList goods = data.getGoodsList().get(i);
						Bundle bundle = new Bundle();
						bundle.putString("NAME", goods.getName());
						bundle.putString("PRICE", goods.getOnePrice());
						bundle.putString("SUMPRICE", goods.getSumPrice());
						bundle.putInt("NUMBER", goods.getNumber());
						bundle.putString("BUS_NUMBER", goods.getBusNumber());
						bundle.putString("ID", goods.getId());
						bundle.putString("LOGISTICS_NAME", goods.getLogisticsName());
						bundle.putString("LOGISTICS_NUMBER", goods.getLogisticsNumber());
						bundle.putString("ORDER_ID", goods.getOrderId());
						bundle.putString("GOODS_ID", goods.getGoodsPriceId());
						bundle.putString("BRAND_ID", goods.getBrandId());
						bundle.putString("BRAND_NAME", goods.getBrandName());
						// SKU pairs are joined as name:value with 、 between them, e.g. Color:Red
						// and Size:L give "Color:Red、Size:L"; with no SKU entries VALUE stays
						// null.
						String name = null;
						for (int j = 0; j < goods.getSkuName().size(); j++) {
							SkuName skuName = goods.getSkuName().get(j);
							if (name == null)
								name = skuName.getName() + ":" + skuName.getValue();
							else
								name = name + "、" + skuName.getName() + ":" + skuName.getValue();
						}
						bundle.putString("VALUE", name);
						bundle.putString("TYPE_MONEY", goods.getMoneyType());
						bundle.putString("STATE", goods.getState());
						bundle.putString("STATE_NAME", goods.getStateName());
						bundle.putDouble("DEPOSIT", goods.getDeposit());
						bundle.putString("IMAGE", goods.getGoodsImage());
						bundle.putDouble("FREIGHT", goods.getConsignMoney());
						bundle.putString("LOGISTICSTIME", goods.getLogisticsTime().getText());
						bundle.putString("ORDER_NUMBER", data.getOrderNumber());
						list.add(bundle);
						// goodsId joins the line ids with commas, e.g. 11 then 12 gives "11,12",
						// and remains null when there are no goods lines.
						if (goodsId == null)
							goodsId = goods.getId();
						else
							goodsId = goodsId + "," + goods.getId();
						// SumPrice arrives as a string, so a value Double.parseDouble cannot read
						// throws here and stops the handler before the callback.
						double price = Double.parseDouble(goods.getSumPrice());
						total += price; // 订单的商品的总价格
						memberPoint += goods.getMemberPoint();
					}
					b.putParcelableArrayList("LIST", list);
					b.putDouble("MEMBER_POINT", memberPoint);
					// Child orders are optional: when getChlidList is null, CHLID_LIST is an empty
					// list and CHLIDE_POINT an empty bundle.
					ArrayList<Bundle> clist = new ArrayList<Bundle>();
					double chlidMemberPoint = 0; // 子订单 总积分
					Bundle chlidPointBundle = new Bundle();
					if (data.getChlidList() != null) {
						for (int i = 0; i < data.getChlidList().size(); i++) {
							ChlidList chlidList = data.getChlidList().get(i);
							Bundle bundle = new Bundle();
							bundle.putString("ORDER_NUMBER", chlidList.getOrderNumber());
							bundle.putString("STATE", chlidList.getState());
							bundle.putString("PRICE", chlidList.getMoney());
							bundle.putString("SCREEE_NAME", chlidList.getStateName());
							bundle.putString("ID", chlidList.getId());
							ArrayList<Bundle> cg = new ArrayList<Bundle>();
							for (int j = 0; j < chlidList.getGoodsList().size(); j++) {
								GoodsList chlids = chlidList.getGoodsList().get(j);
								Bundle abund = new Bundle();
								abund.putString("IMAGE", chlids.getGoodsImage());
								abund.putString("NAME", chlids.getName());
								abund.putString("BUS_NUMBER", chlids.getBusNumber());
								String value = null;
								for (int k = 0; k < chlids.getSkuName().size(); k++) {
									if (value == null)
										value = chlids.getSkuName().get(k).getName() + ":" + chlids.getSkuName().get(k).getValue();
									else
										value = value + "、" + chlids.getSkuName().get(k).getName() + ":"
												+ chlids.getSkuName().get(k).getValue();
								}
								abund.putString("VALUE", value);
								abund.putString("PRICE", chlids.getOnePrice());
								abund.putInt("NUMBER", chlids.getNumber());
								abund.putString("TimeShipped", chlids.getTimeShipped().getText());
								cg.add(abund);
								// sum adds OnePrice times quantity for every child goods line
								// across all child orders, e.g. "12.5" with quantity 4 adds 50.
								double price = Double.parseDouble(chlids.getOnePrice());
								double number = chlids.getNumber();
								sum += price * number; // 订单的商品的总价格
								chlidMemberPoint += chlids.getMemberPoint();
							}
							bundle.putParcelableArrayList("LIST", cg);
							// chlidMemberPoint is never reset per child, so MEMBER_POINT is
							// overwritten with the running sum and ends as the total over all
							// children, e.g. children with 30 and 20 points leave 50.
							chlidPointBundle.putDouble("MEMBER_POINT", chlidMemberPoint);
							clist.add(bundle);
						}
					}
					b.putParcelableArrayList("CHLID_LIST", clist);
					b.putBundle("CHLIDE_POINT", chlidPointBundle);
					b.putString("GOODS_ID", goodsId);
					// Both totals pass through DataCache.setDouble before being stored;
					// GOODS_TOTAL comes from the parent lines, CHLID_TOTAL from the child lines.
					b.putDouble("GOODS_TOTAL", DataCache.setDouble(total));
					b.putDouble("CHLID_TOTAL", DataCache.setDouble(sum));
					b.putString("ORDER_REM", data.getOrderRem());
				} else if (msgcode == 8100001) {
					if (User.LoginMess(activity) != null) {
						new AutoLogin() {
							public void onAutoSuccess() {	
								getOrderInfo(activity,id);
							};
						}.getAutoLogin(activity);	
					} else {
						User.LoginView(activity);
					}
				}
				// This runs for every msgcode, so on 8100001 the subclass first gets the empty
				// bundle and, if the retry succeeds, a second callback with the filled one.
				onOrderInfoSuccess(msgcode,jsonMyOrder.getDomsg(), b);
			}
			
			@Override
			public void onMyFailure(Throwable arg0) {
				// Transport failures skip parsing and reach only this callback.
				onOrderInfoFailure(arg0);
			}
		};
		
	}
	/**
	 * b holds order data only when msgcode is 0.
	 */
	public abstract void onOrderInfoSuccess(int msgcode,String msg,Bundle b);
	public abstract void onOrderInfoFailure(Throwable t);
}
