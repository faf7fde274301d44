/*
 * Opens app screens and a few system actions from anywhere in the app. Almost every method builds
 * an Intent naming one screen, puts the method's arguments in as extras under string keys, and
 * starts it through the nullable context that was passed in. The key names here and the ones each
 * target screen reads must stay the same, or the value arrives as missing. Some routes first ask
 * for runtime permissions through rxRequestPermission and only start the screen once every
 * requested permission is granted. Others start for a result, which goes back to the caller's
 * onActivityResult under the given request code.
 */
package com.gardaria.wholesale.activity.aftersale

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.app.Fragment

import com.gardaria.wholesale.activity.balance.BalanceBillListActivity
import com.gardaria.wholesale.activity.balance.BalanceCombinePayActivity
import com.gardaria.wholesale.activity.balance.BalancePayPwdSetActivity
import com.gardaria.wholesale.activity.book.BookOrderListActivity
import com.gardaria.wholesale.activity.brand.BrandInfoActivity
import com.gardaria.wholesale.activity.coupon.CouponBagLogListActivity
import com.gardaria.wholesale.activity.coupon.CouponBagManagerActivity
import com.gardaria.wholesale.activity.coupon.CouponBagSendActivity
import com.gardaria.wholesale.activity.coupon.CouponBagSendMemberActivity
import com.gardaria.wholesale.activity.coupon.CouponManagerActivity
import com.gardaria.wholesale.activity.coupon.DengCouponListActivity
import com.gardaria.wholesale.activity.customer.ServiceInfoActivity
import com.gardaria.wholesale.activity.dengcoin.DengCoinLogActivity
import com.gardaria.wholesale.activity.franchisee.FranchiseeCustomerActivity
import com.gardaria.wholesale.activity.franchisee.FranchiseeCustomerAddActivity
import com.gardaria.wholesale.activity.franchisee.FranchiseeFansActivity
import com.gardaria.wholesale.activity.franchisee.FranchiseeFansInfoActivity
import com.gardaria.wholesale.activity.franchisee.FranchiseeInstallActivity
import com.gardaria.wholesale.activity.franchisee.FranchiseeSystemActivity
import com.gardaria.wholesale.activity.franchisee.ProvinceChooseActivity
import com.gardaria.wholesale.activity.imageshow.VideoPlayActivity
import com.gardaria.wholesale.activity.main.HomeActivity
import com.gardaria.wholesale.activity.main.user.IntegralDetailActivity
import com.gardaria.wholesale.activity.maintain.AccountBalanceActivity
import com.gardaria.wholesale.activity.maintain.MaintainConsumerInfoActivity
import com.gardaria.wholesale.activity.maintain.MaintainInfoActivity
import com.gardaria.wholesale.activity.maintain.MaintainManagerActivity
import com.gardaria.wholesale.activity.maintain.MaintainWithdrawActivity
import com.gardaria.wholesale.activity.maintain.WithdrawHistoryActivity
import com.gardaria.wholesale.activity.mytrack.MyTrackListActivity
import com.gardaria.wholesale.activity.order.CashierActivity
import com.gardaria.wholesale.activity.order.my.MyOrderActivity
import com.gardaria.wholesale.activity.order.my.OrderChildActivity
import com.gardaria.wholesale.activity.order.my.OrderDetailsActivity
import com.gardaria.wholesale.activity.order.my.OrderMasterActivity
import com.gardaria.wholesale.activity.pavilion.PavilionCreateActivity
import com.gardaria.wholesale.activity.pavilion.PavilionInfoActivity
import com.gardaria.wholesale.activity.search.SearchActivity
import com.gardaria.wholesale.activity.search.SouTuActivity
import com.gardaria.wholesale.activity.user.notice.MsgListActivity
import com.gardaria.wholesale.bean.PushMsg
import com.gardaria.wholesale.bean.comment.CommentItem
import com.gardaria.wholesale.bean.coupon.CouponBagItem
import com.gardaria.wholesale.bean.coupon.DengCouponItem
import com.gardaria.wholesale.bean.franchisee.FranchiseeCustomerList
import com.gardaria.wholesale.bean.goods.GoodsParams
import com.gardaria.wholesale.bean.maintain.MaintainCustomerList
import com.gardaria.wholesale.bean.member.RankSpace
import com.gardaria.wholesale.bean.order.OrderGoodsItem
import com.gardaria.wholesale.bean.pavilion.PavilionInfo
import com.gardaria.wholesale.data.servicer.ServicerKey
import com.gardaria.wholesale.goods.BrandListActivity
import com.gardaria.wholesale.goods.FavoritesActivity
import com.gardaria.wholesale.goods.GoodsDetailActivity
import com.gardaria.wholesale.goods.GoodsListActivity
import com.gardaria.wholesale.goods.GroupGoodsActivity
import com.gardaria.wholesale.goods.SaleGoodsActivity
import com.gardaria.wholesale.goods.comment.CommentInfoActivity
import com.gardaria.wholesale.goods.comment.GoodsCommentAddActivity
import com.gardaria.wholesale.home.ImWebViewActivity
import com.gardaria.wholesale.home.RankListActivity
import com.gardaria.wholesale.home.SampleWebViewActivity
import com.gardaria.wholesale.home.StatisticsListActivity
import com.gardaria.wholesale.home.sort.SortBrandAddActivity
import com.gardaria.wholesale.home.sort.SortGoodsAddActivity
import com.gardaria.wholesale.home.sort.SortManagerActivity
import com.gardaria.wholesale.im.ui.VideoRecordActivity
import com.gardaria.wholesale.order.CheckOrderActivity
import com.gardaria.wholesale.order.CheckOrderInfoActivity
import com.gardaria.wholesale.order.OrderConfirmActivity
import com.gardaria.wholesale.order.PayResultActivity
import com.gardaria.wholesale.promotion.UserLoginActivity
import com.gardaria.wholesale.rxjava.NetConfig
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.gardaria.wholesale.utils.tools.VersionUtil
import com.gardaria.wholesale.view.UnRegisterUserPop
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList

object PageRouting {
    /**
     * 跳转扫码条形码界面
     */
    fun toBarCode(mContext: Context?, position: Int) {
        val intent = Intent(mContext, BarCodeActivity::class.java)
        // The request code or index is passed through unchanged under POSITION, so the scanner
        // screen can report which slot the scan belongs to.
        intent.putExtra("POSITION", position)
        mContext?.startActivity(intent)
    }


    /**
     * 跳转首页
     */
    fun toHome(mContext: Context?, push: PushMsg? = null) {
        val intent = Intent(mContext, HomeActivity::class.java)
        // push may be null. The DATA extra is then stored as null, and the home screen opens
        // without a pushed message to handle.
        intent.putExtra("DATA", push)
        mContext?.startActivity(intent)
    }

    /**
     * 图搜索
     */
    fun toSouTu(mContext: Activity?) {
        val intent = Intent(mContext, SouTuActivity::class.java)
        mContext?.startActivity(intent)
    }


    /**
     * 跳转登录界面
     */
    fun toLogin(mContext: Context?) {
        val intent = Intent(mContext, UserLoginActivity::class.java)
        mContext?.startActivity(intent)
    }


    /**
     * 跳转预约单列表
     */
    fun toBookOrderList(mContext: Context?) {
        val intent = Intent(mContext, BookOrderListActivity::class.java)
        mContext?.startActivity(intent)
    }

    /**
     * 跳转品牌详情页
     */
    fun toBrandInfo(mContext: Context?, brandId: String = "") {
        val intent = Intent(mContext, BrandInfoActivity::class.java)
        // With the default empty brandId, the screen still gets a COMMODITY_KEY extra, but it is
        // the empty string.
        intent.putExtra("COMMODITY_KEY", brandId)
        mContext?.startActivity(intent)
    }

    /**
     * 跳转已确认预约单详情
     */
    fun toOrderConfirm(mContext: Context?, oid: String) {
        val intent = Intent(mContext, OrderConfirmActivity::class.java)
        intent.putExtra("BOOK_ID", oid)
        mContext?.startActivity(intent)
    }

    /**
     * 跳转到联系客服界面
     */
    fun toContactService(mContext: Context?, brandId: String,goodsId:String? = null,orderId:String? =null) {
        val intent = Intent(mContext, ServiceInfoActivity::class.java)
        // The target reads these values from a nested Bundle under INTENT_KEY, not from top-level
        // extras. Null goodsId or orderId are stored as null strings in that Bundle.
        val bundle = Bundle()
        bundle.putString("BRAND_ID", brandId)
        bundle.putString("GOODS_ID", goodsId)
        bundle.putString("ORDER_ID", orderId)
        intent.putExtra("INTENT_KEY", bundle)
        mContext?.startActivity(intent)
    }

    /**
     * 跳转到联系客服界面
     */
    fun toContactServiceBySupplierId(mContext: Context?, supplierId: String,goodsId:String? = null,orderId:String? =null) {
        val intent = Intent(mContext, ServiceInfoActivity::class.java)
        val bundle = Bundle()
        // The only difference from toContactService is the first key: supplier_id instead of
        // BRAND_ID. The same screen can then tell which kind of id it was given.
        bundle.putString("supplier_id", supplierId)
        bundle.putString("GOODS_ID", goodsId)
        bundle.putString("ORDER_ID", orderId)
        intent.putExtra("INTENT_KEY", bundle)
        mContext?.startActivity(intent)
    }

    /**
     * 跳转到排名榜单界面
     */
    fun toRankList(mContext: Context?, space: RankSpace) {
        val intent = Intent(mContext, RankListActivity::class.java)
        // putExtra only compiles here if RankSpace is Serializable or Parcelable. The same holds
        // for every other bean passed under DATA in this object.
        intent.putExtra("DATA", space)
        mContext?.startActivity(intent)
    }

    /**
     * 跳转到数据统计列表
     */
    fun toStaticsList(mContext: Context?, space: RankSpace) {
        val intent = Intent(mContext, StatisticsListActivity::class.java)
        intent.putExtra("DATA", space)
        mContext?.startActivity(intent)
    }

    fun toAddLogistics(mContext: Context?, id: String?) {
        val intent = Intent(mContext, AddLogisticsActivity::class.java)
        intent.putExtra("ID", id)
        mContext?.startActivity(intent)
    }

    /**
     * 跳转到商品详情界面
     */
    fun toGoodsDetailActivity(mContext: Context?, gpid: String?) {
        // A null id returns before any Intent is built, so the detail screen never opens without a
        // GOODS_ID.
        gpid ?: return
        val intent = Intent(mContext, GoodsDetailActivity::class.java)
        intent.putExtra("GOODS_ID", gpid)
        mContext?.startActivity(intent)
    }

    /**
     * 跳转到子订单界面
     *
     * @param mContext
     * @param orderId
     */
    fun toOrderChild(mContext: Context?, orderId: String = "") {
        val intent = Intent(mContext, OrderChildActivity::class.java)
        val bundle = Bundle()
        // Like the child-order branch of filterNavToOrderDetail, the id goes into a Bundle under
        // INTENT_KEY. Here no INTENT_TITLE is set.
        bundle.putString("INTENT_ID", orderId)
        intent.putExtra("INTENT_KEY", bundle)
        mContext?.startActivity(intent)
    }

    /**
     * RxPermissions emits one Boolean for the whole array. It is true only when every listed
     * permission is granted. callback gets that single value, and errors are silently dropped.
     */
    fun rxRequestPermission(activity: Activity, permissionString: Array<String>, callback: (Boolean) -> Unit) {
        RxPermissions(activity)
                .request(*permissionString)
                .subscribe(object : Observer<Boolean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Boolean) {
                        callback(t)
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    /**
     * Same request as the lambda overload, but an error from the permission stream reaches
     * callback.onFailure instead of being ignored.
     */
    fun rxRequestPermission(activity: Activity, permissionString: Array<String>, callback: RequestCallBack<Boolean>) {
        RxPermissions(activity)
                .request(*permissionString)
                .subscribe(object : Observer<Boolean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Boolean) {
                        callback.onSuccess(t)
                    }

                    override fun onError(e: Throwable) {
                        callback.onFailure(e)

                    }
                })
    }

    /**
     * fragment.activity is force-unwrapped, so this must be called while the fragment is attached
     * to its activity.
     */
    fun toVideoRecord(fragment: Fragment, requestCode: Int) {
        // All four permissions must be granted for it to be true. If any single one is denied, the
        // toast is shown instead of opening the recorder.
        rxRequestPermission(fragment.activity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            if (it) {
                val intent = Intent(fragment.activity, VideoRecordActivity::class.java)
                // The request goes through the fragment, so the result comes back to the
                // fragment's onActivityResult with requestCode, not to the activity's.
                fragment.startActivityForResult(intent, requestCode)

            } else {
                ToastUtil.show("请开启相机和录音权限")
            }
        }

    }

    fun toMaintainManager(context: Context?) {
        context?.startActivity(Intent(context, MaintainManagerActivity::class.java))
    }

    fun toMsgList(context: Context?, name: String?) {
        val intent = Intent(context, MsgListActivity::class.java)
        intent.putExtra("Name", name)
        context?.startActivity(intent)
    }

    /**
     * Overload of the no-state version that also passes State. A null state is stored as a null
     * extra.
     */
    fun toMaintainManager(context: Context?, state: String?) {
        val intent = Intent(context, MaintainManagerActivity::class.java)
        intent.putExtra("State", state)
        context?.startActivity(intent)
    }

    fun toMaintenanceInfo(context: Context?, id: String, name: String) {
        val intent = Intent(context, MaintainInfoActivity::class.java)
        intent.putExtra("ID", id)
        intent.putExtra("Name", name)
        context?.startActivity(intent)
    }

    /**
     * The whole customer item goes to the info screen under DATA, so that screen does not need to
     * load it again by id.
     */
    fun toMaintainConsumerInfo(context: Context?, customer: MaintainCustomerList.CustomerItem) {
        val intent = Intent(context, MaintainConsumerInfoActivity::class.java)
        intent.putExtra("DATA", customer)
        context?.startActivity(intent)
    }

    fun toWithdrawHistory(context: Context?) {
        context?.startActivity(Intent(context, WithdrawHistoryActivity::class.java))
    }

    fun toWithdraw(context: Context?) {
        context?.startActivity(Intent(context, MaintainWithdrawActivity::class.java))
    }

    fun toAccountBalance(context: Context?) {
        context?.startActivity(Intent(context, AccountBalanceActivity::class.java))
    }

    /**
     * 跳转待处理订单
     */
    fun toCheckOrderList(context: Context?, state: String?) {
        val intent = Intent(context, CheckOrderActivity::class.java)
        intent.putExtra("State", state)
        context?.startActivity(intent)
    }

    /**
     * 跳转订单处理详情
     */
    fun toCheckOrderInfo(activity: Activity, id: String) {
        val intent = Intent(activity, CheckOrderInfoActivity::class.java)
        intent.putExtra("ORDER_ID", id)
        activity.startActivityForResult(intent, 103)
    }

    /**
     * 跳转订单处理详情
     */
    fun toCheckOrderInfo(context: Context?, id: String) {
        val intent = Intent(context, CheckOrderInfoActivity::class.java)
        intent.putExtra("ORDER_ID", id)
        context?.startActivity(intent)
    }

    /**
     * 跳转我的订单列表
     *
     * @param mContext
     * @param state
     */
    fun toOrderList(mContext: Context?, state: String? = "") {
        val intent = Intent(mContext, MyOrderActivity::class.java)
        // The state goes in under Type, not State as in the other order lists. The default is an
        // empty string, and null is also accepted.
        intent.putExtra("Type", state)
        mContext?.startActivity(intent)
    }

    fun pushToLogin(mContext: Context?, push: PushMsg) {
        // Same target as toLogin, but it carries the push message under DATA, like toHome does.
        val intent = Intent(mContext, UserLoginActivity::class.java)
        intent.putExtra("DATA", push)
        mContext?.startActivity(intent)
    }

    /**
     * 跳转搜素界面
     */
    fun toSearchActivity(mContext: Context?) {
        val intent = Intent(mContext, SearchActivity::class.java)
        // The extra's value is a fixed marker, not a search term. It tells the search screen what
        // kind of search to run.
        intent.putExtra("SEARCH_KEY", "SEARCH_COMMODITY")
        mContext?.startActivity(intent)
    }

    /**
     * 跳转到商品列表
     */
    fun toSearchGoods(mContext: Context?, sokey: String) {
        val intent = Intent(mContext, GoodsListActivity::class.java)
        // The keyword is wrapped in a new GoodsParams with only sokey set, so the list screen
        // receives the same DATA shape that toGoodsList sends.
        val params = GoodsParams()
        params.sokey = sokey
        intent.putExtra("DATA", params)
        mContext?.startActivity(intent)
    }

    /**
     * 跳转商品列表
     *
     * @param mContext
     * @param goodsParams
     */
    fun toGoodsList(mContext: Context?, goodsParams: GoodsParams) {
        val intent = Intent(mContext, GoodsListActivity::class.java)
        intent.putExtra("DATA", goodsParams)
        mContext?.startActivity(intent)
    }

    /**
     * 跳转到全部品牌
     */
    fun toBrandList(mContext: Context?) {
        val intent = Intent(mContext, BrandListActivity::class.java)
        mContext?.startActivity(intent)
    }

    /**
     * 跳转限时订货
     */
    fun toSaleLimit(mContext: Context?) {
        mContext?.startActivity(Intent(mContext, SaleGoodsActivity::class.java))
    }

    /**
     *  拼团购商品
     */
    fun toTeamBuy(mContext: Context?) {
        mContext?.startActivity(Intent(mContext, GroupGoodsActivity::class.java))
    }


    fun showWarn2(context: Context, content: String, onConfirm: () -> Unit) {
        // The popup receives a lambda that calls onConfirm. That lambda runs when the popup
        // invokes it, not when this method returns.
        XPopup.Builder(context).asCustom(UnRegisterUserPop(context, content, { onConfirm() })).show()
    }


    /**
     * 选择已存在类目界面
     */
    fun toSortManager(context: Context?) {
        context?.startActivity(Intent(context, SortManagerActivity::class.java))
    }

    /**
     * 选商品页面
     */
    fun toSortGoodsAdd(context: Context?) {
        context?.startActivity(Intent(context, SortGoodsAddActivity::class.java))
    }

    /**
     * 选品牌页面
     */
    fun toSortBrandAdd(context: Context?) {
        context?.startActivity(Intent(context, SortBrandAddActivity::class.java))
    }


    /**
     * 选择本地视频
     */
    fun toPickLocalVideo(activity: Activity, requestCode: Int) {
        // ACTION_PICK is a system chooser, not an app screen. The chosen video's Uri comes back in
        // the caller's onActivityResult under requestCode.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        // setDataAndType replaces the data set by the constructor, so the content Uri is given
        // again together with the video MIME type.
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * 打开视频,选择播放器
     */
    @Deprecated(message = "兼容性不够好并且加载视频太慢")
    fun toOpenVideo(activity: Activity, url: String?) {
        // Any exception here is printed and swallowed, so the caller gets no signal when no app
        // can play the Uri. Uri.parse is also inside the try, so a bad url is handled the same
        // way.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(url)
            intent.setDataAndType(uri, "video/* ")
            activity.startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 跳转视频播放界面
     */
    fun toPlayVideoById(context: Context?, vid: String) {
        val intent = Intent(context, VideoPlayActivity::class.java)
        intent.putExtra("Value", vid)
        // Unlike toPlayCommentVideoById, this does not set isCommentVideo, so the player falls
        // back to whatever default it uses for that flag.
        intent.putExtra("Value", vid)
        context?.startActivity(intent)
    }

    /**
     * 跳转评论视频播放界面
     */
    fun toPlayCommentVideoById(context: Context?, vid: String) {
        val intent = Intent(context, VideoPlayActivity::class.java)
        intent.putExtra("Value", vid)
        intent.putExtra("isCommentVideo", true)
        context?.startActivity(intent)
    }

    /**
     * 跳转支付答复界面
     */
    fun toPayResult(context: Context?, orderId: String, orderNum: String, money: String, payType: String, timeOut: String, isOrderInfo: Boolean = false) {
        val intent = Intent(context, PayResultActivity::class.java)
        // PayResultActivity and BalanceCombinePayActivity in toCombinePay read the same six keys.
        // Any change to the keys must be made in both methods.
        intent.putExtra("ID", orderId)
        intent.putExtra("ORDER_NUM", orderNum)
        intent.putExtra("money", money)
        intent.putExtra("Type", payType)
        intent.putExtra("TIME", timeOut)
        intent.putExtra("IS_ORDER_INFO",isOrderInfo)
        context?.startActivity(intent)
    }

    /**
     * 跳转打开收银台
     */
    fun toCashierActivity(context: Context?, order_id: String, order_number: String, order_money: String,isOrderInfo:Boolean = false) {
        val intent = Intent(context, CashierActivity::class.java)
        // The cashier uses its own key names (PAY_ORDER_*, CLOSING_MONEY), not the ID, ORDER_NUM
        // and money keys used by the pay-result screens.
        intent.putExtra("PAY_ORDER_NUMBER", order_number)
        intent.putExtra("CLOSING_MONEY", order_money)
        intent.putExtra("PAY_ORDER_ID", order_id)
        intent.putExtra("IS_ORDER_INFO", isOrderInfo)
        context?.startActivity(intent)
    }


    /**
     * 订单跳转截留
     * @orderType  订单类型
     * @orderStateName 订单状态名称
     */
    fun filterNavToOrderDetail(mContext: Context, orderType: String, orderId: String, orderStateName: String = "") {
        // The empty Intent gets its target through ComponentName in each branch. This has the same
        // effect as the Intent(context, Class) constructor used elsewhere.
        val intent = Intent()
        // orderType is matched exactly against the ServicerKey constants. A NONE order goes to the
        // detail screen with flat extras. A MASTER order passes only its id inside a Bundle under
        // INTENT_KEY.
        if (orderType == ServicerKey.NONE) {
            intent.component = ComponentName(mContext, OrderDetailsActivity::class.java)
            intent.putExtra("ORDER_LIST_KEY", orderId)
            intent.putExtra("ORDER_LIST_TITLE", orderStateName)
            mContext.startActivity(intent)
        } else if (orderType == ServicerKey.MASTER) {
            intent.component = ComponentName(mContext, OrderMasterActivity::class.java)
            val bundle = Bundle()
            bundle.putString("INTENT_ID", orderId)
            intent.putExtra("INTENT_KEY", bundle)
            mContext.startActivity(intent)
        } else if (orderType == ServicerKey.CHILD) {
            intent.component = ComponentName(mContext, OrderChildActivity::class.java)
            val bundle = Bundle()
            bundle.putString("INTENT_TITLE", orderStateName)
            bundle.putString("INTENT_ID", orderId)
            intent.putExtra("INTENT_KEY", bundle)
            mContext.startActivity(intent)
        } else {
            intent.component = ComponentName(mContext, OrderChildActivity::class.java)
            val bundle = Bundle()
            bundle.putString("INTENT_TITLE", orderStateName)
            bundle.putString("INTENT_ID", orderId)
            intent.putExtra("INTENT_KEY", bundle)
            mContext.startActivity(intent)
        }

    }

    /**
     * 跳转商品评论界面
     */
    fun toGoodsCommentAdd(context: Context?, goodsItem: OrderGoodsItem) {
        val intent = Intent(context, GoodsCommentAddActivity::class.java)
        // Only these three fields of the order item are sent, not the whole item, so the comment
        // screen cannot see the item's other fields.
        intent.putExtra("IMAGE_URL", goodsItem.image)
        intent.putExtra("ORDER_ID", goodsItem.order_id)
        intent.putExtra("ORDER_GOODS_ID", goodsItem.order_goods_id)
        context?.startActivity(intent)
    }

    /**
     * 跳转评论详情
     */
    fun toGoodsCommentInfo(context: Context?, commentItem: CommentItem) {
        val intent = Intent(context, CommentInfoActivity::class.java)
        intent.putExtra("DATA", commentItem)
        context?.startActivity(intent)
    }

    /**
     * 跳转webview
     */
    fun toSampleWebView(context: Context?, url: String?, forceBack: Boolean = false, title: String = "") {
        // Null and empty URLs both return before the Intent is built, so the web view never starts
        // without an address.
        if (url.isNullOrEmpty()) {
            return
        }
        val intent = Intent(context, SampleWebViewActivity::class.java)
        intent.putExtra("URL", url)
        intent.putExtra("TITLE", title)
        intent.putExtra("forceBack", forceBack)
        context?.startActivity(intent)
    }

    /**
     * 跳转IM网页
     */
    fun toImWebView(context: Context?, isScene: Boolean) {
        val intent = Intent(context, ImWebViewActivity::class.java)
        // Without an ID extra, the IM page opens in the mode chosen by isScene and not as a chat
        // with a given user.
        intent.putExtra("isScene", isScene)
        context?.startActivity(intent)
    }

    /**
     * 跳到聊天
     */
    fun toImUserWebView(context: Context?, toUuid: String) {
        val intent = Intent(context, ImWebViewActivity::class.java)
        intent.putExtra("ID", toUuid)
        context?.startActivity(intent)
    }

    /**
     * 跳到聊天
     */
    fun toImUserWebViewWith(context: Context?, toUuid: String,goodsId:String? = null, orderId:String? =null) {
        val intent = Intent(context, ImWebViewActivity::class.java)
        intent.putExtra("ID", toUuid)
        // Null goodsId or orderId are still put as extras with null values. The page then sees the
        // keys with no content.
        intent.putExtra("GOODS_ID", goodsId)
        intent.putExtra("ORDER_ID", orderId)
        context?.startActivity(intent)
    }

    /**
     * 拨打电话实现方法
     *
     * @param phone
     * @param
     */
    fun toCallPhone(activity:Activity,phone: String){
        // Only the text before the first 转 is dialled. For example, 12345转678 is split into 12345
        // and 678, and the Uri becomes tel:12345. A number without that character is used whole.
        var phoneNum = "tel:$phone"
        if (phone.contains("转")) {
            // dropLastWhile removes trailing empty pieces left by a trailing separator. phones[0]
            // is always the part before the first occurrence.
            val phones = phone.split("转".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            phoneNum = "tel:" + phones[0]
        }
        // ACTION_CALL dials directly, with no confirm step from the dialer app. It needs
        // CALL_PHONE, so the call starts only if that permission is granted.
        rxRequestPermission(activity, arrayOf(Manifest.permission.CALL_PHONE)){
            if (it) {
                val intent = Intent(Intent.ACTION_CALL, Uri.parse(phoneNum))
                activity.startActivity(intent)
            } else {
                ToastUtil.show("请开启拨号权限")
            }
        }
    }

    fun toAboutDeng(context: Context?) {
        // NetConfig.isTestEnv chooses between the test and the production base address. The query
        // string is then built on top of it.
        val domain = if (NetConfig.isTestEnv) "https://m.test.shop.example/about/?" else "https://m.shop.example/about/?"
        val readmeUrl = domain + "version=" + VersionUtil.getVerName(context) + "&platform=Android&type=dealer" + "&mt=0"
        // Delegating to toSampleWebView means the title defaults to empty and forceBack to false.
        // The built URL is never empty, so the empty check there always passes.
        toSampleWebView(context, readmeUrl)
    }

    /**
     * 跳转优惠券礼包发放记录
     */
    fun toCouponBagLog(context: Context?,bagItem:CouponBagItem) {
        val intent = Intent(context, CouponBagLogListActivity::class.java)
        // The whole bag item goes under DATA, the same key toCouponBagSend uses, so both screens
        // know which bag they are working on.
        intent.putExtra("DATA", bagItem)
        context?.startActivity(intent)
    }

    /**
     * 跳转选择客户页面
     */
    fun toCouponBagSend(context: Context?,bagItem:CouponBagItem) {
        val intent = Intent(context, CouponBagSendActivity::class.java)
        intent.putExtra("DATA", bagItem)
        context?.startActivity(intent)
    }

    fun toCouponBagMember(context: Context?) {
        val intent = Intent(context, CouponBagSendMemberActivity::class.java)
        context?.startActivity(intent)
    }

    fun toMemberPoint(context: Context?) {
        val intent = Intent(context, IntegralDetailActivity::class.java)
        context?.startActivity(intent)
    }

    fun toFavorite(context: Context?) {
        val intent = Intent(context, FavoritesActivity::class.java)
        context?.startActivity(intent)
    }

    fun toBalanceBill(context: Context?,value:String) {
        val intent = Intent(context, BalanceBillListActivity::class.java)
        // The caller's string goes in under Value. Its meaning is set by the bill list screen that
        // reads it.
        intent.putExtra("Value",value)
        context?.startActivity(intent)
    }

    fun toCouponManager(context: Context?,readmeUrl:String) {
        val intent = Intent(context, CouponManagerActivity::class.java)
        // The coupon manager receives its page URL from the caller. Unlike toAboutDeng, no URL is
        // built here.
        intent.putExtra("URL", readmeUrl)
        context?.startActivity(intent)
    }

    fun toCouponBagManager(context: Context?) {
        val intent = Intent(context, CouponBagManagerActivity::class.java)
        context?.startActivity(intent)
    }

    fun toBalancePayPwdSet(context: Context?) {
        val intent = Intent(context, BalancePayPwdSetActivity::class.java)
        context?.startActivity(intent)
    }

    /**
     * 跳转打开收银台
     */
    fun toCombinePay(context: Context?,orderId: String, orderNum: String, money: String, payType: String, timeOut: String,isOrderInfo:Boolean = false) {
        val intent = Intent(context, BalanceCombinePayActivity::class.java)
        intent.putExtra("ID", orderId)
        intent.putExtra("ORDER_NUM", orderNum)
        intent.putExtra("money", money)
        intent.putExtra("Type", payType)
        intent.putExtra("TIME", timeOut)
        intent.putExtra("IS_ORDER_INFO", isOrderInfo)
        context?.startActivity(intent)
    }

    fun toSelectDengCoupon(context: Context?,coupon:ArrayList<DengCouponItem>) {
        val intent = Intent(context, DengCouponListActivity::class.java)
        // ArrayList is Serializable, not Parcelable, so this resolves to the Serializable
        // putExtra. Every DengCouponItem in the list must therefore be serializable when the
        // Intent is sent.
        intent.putExtra("DATA", coupon)
        context?.startActivity(intent)
    }

    fun toDengCoin(context: Context?,rankSpace:RankSpace) {
        val intent = Intent(context, DengCoinLogActivity::class.java)
        // The RankSpace value is passed through under DATA, as in toRankList and toStaticsList.
        intent.putExtra("DATA", rankSpace)
        context?.startActivity(intent)
    }

    fun toFranchiseeSystem(context: Context?) {
        val intent = Intent(context, FranchiseeSystemActivity::class.java)
        context?.startActivity(intent)
    }

    fun toFranchiseeCustomer(context: Context?) {
        val intent = Intent(context, FranchiseeCustomerActivity::class.java)
        context?.startActivity(intent)
    }
    fun toFranchiseeCustomerAdd(context: Context?) {
        val intent = Intent(context, FranchiseeCustomerAddActivity::class.java)
        context?.startActivity(intent)
    }


    fun toFranchiseeCustomerEdit(context: Context?,item: FranchiseeCustomerList.FranchiseeCustomerItem) {
        // Edit opens the same screen as toFranchiseeCustomerAdd. The only difference is the
        // existing item under DATA.
        val intent = Intent(context, FranchiseeCustomerAddActivity::class.java)
        intent.putExtra("DATA", item)
        context?.startActivity(intent)
    }

    /**
     * All three values have defaults, so a bare call opens the chooser with TopId "0", Type "0"
     * and Level 0. Null topid or type are stored as null extras.
     */
    fun toProvinceChoose(context: Context?, topid: String? = "0", type: String? = "0", level: Int = 0) {
        val intent = Intent(context, ProvinceChooseActivity::class.java)
        intent.putExtra("TopId", topid)
        intent.putExtra("Type", type)
        intent.putExtra("Level", level)
        context?.startActivity(intent)
    }

    fun toFranchiseeFans(context: Context?) {
        val intent = Intent(context, FranchiseeFansActivity::class.java)
        context?.startActivity(intent)
    }

    fun toFranchiseeFansInfo(context: Context?,id:String?) {
        val intent = Intent(context, FranchiseeFansInfoActivity::class.java)
        intent.putExtra("ID", id)
        context?.startActivity(intent)
    }

    fun toFranchiseeInstall(context: Context?) {
        val intent = Intent(context, FranchiseeInstallActivity::class.java)
        context?.startActivity(intent)
    }

    fun toServiceInfo(context: Context?) {
        val intent = Intent(context, ServiceInfoActivity::class.java)
        context?.startActivity(intent)
    }

    fun toPavilionInfo(context: Context?) {
        val intent = Intent(context, PavilionInfoActivity::class.java)
        context?.startActivity(intent)
    }

    fun toPavilionCreate(context: Context?,pavilionInfo: PavilionInfo?) {
        val intent = Intent(context, PavilionCreateActivity::class.java)
        // DATA is put only when pavilionInfo is non-null. A null argument leaves the key absent
        // rather than storing a null value.
        pavilionInfo?.run {
            intent.putExtra("DATA", pavilionInfo)
        }
        context?.startActivity(intent)
    }

    fun toMyTrack(context: Context?) {
        val intent = Intent(context, MyTrackListActivity::class.java)
        context?.startActivity(intent)
    }
}
