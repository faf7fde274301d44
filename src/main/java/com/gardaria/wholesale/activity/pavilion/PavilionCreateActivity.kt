/*
 * Runs a form screen that creates a new pavilion or, when a PavilionInfo arrives under the "DATA"
 * extra, edits an existing one. initData builds three image grids and a goods list, prefills the
 * form, and fetches an OSS STS token and a base map URL. Click listeners and RxBus events then
 * fill the province, region, map coordinates and business hours. Picked photos come back through
 * onActivityResult and are uploaded to OSS, and curUploadType sends each result to one grid. On
 * submit, checkParamsPass validates the form and copies it into the shared addParams, and
 * commitPavilionParams sends it, posts "refreshPavilion" on RxBus and closes.
 */
package com.gardaria.wholesale.activity.pavilion

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.OSSResult
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.BaseBean
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.after.MtStsToken
import com.gardaria.wholesale.bean.after.UploadData
import com.gardaria.wholesale.bean.franchisee.ProvinceEvent
import com.gardaria.wholesale.bean.pavilion.PavilionAddParams
import com.gardaria.wholesale.bean.pavilion.PavilionGoods
import com.gardaria.wholesale.bean.pavilion.PavilionInfo
import com.gardaria.wholesale.bean.pavilion.PavilionMap
import com.gardaria.wholesale.bean.pavilion.PavilionMapEvent
import com.gardaria.wholesale.im.oss.OssService
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.SelectPictureUtil
import com.gardaria.wholesale.utils.tools.StringUtil
import com.gardaria.wholesale.utils.tools.TimeUtil
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.gardaria.wholesale.view.BottomActionSelectPop
import com.gardaria.wholesale.view.ShowGoodsPickPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.threshold.rxbus2.RxBus
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import kotlinx.android.synthetic.main.activity_pavilion_create.*

import java.util.Date

/**
 * initData, setListener and getLayoutId override hooks declared by MyBaseActivity.
 */
class PavilionCreateActivity : MyBaseActivity() {
    // 图片选择、拍照
    var selectPictureUtil: SelectPictureUtil? = null

    // 时间选择器
    private var pickerDate: TimePickerView? = null
    /**
     * Start and end picked in the two-step business-hours picker; the start is kept until the end
     * picker returns so the two can be compared.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null

    // 营业时间
    private var startTime = ""
    /**
     * HH:mm strings of the accepted business hours; both are reset to empty when they format to
     * the same minute. The form text, not these fields, is what gets submitted.
     */
    private var endTime = ""

    // 省市区
    private var pavilionProvince = ""
    /**
     * Filled by setPavilionInfo or by ProvinceEvent levels 0, 1 and 2; checkParamsPass rejects the
     * form while any of the three is empty.
     */
    private var pavilionCity = ""
    private var pavilionRegion = ""

    // 地图
    private var mapMarkerLon = ""
    /**
     * Marker coordinates kept as strings, set from the edited record or from PavilionMapEvent, and
     * sent as mapmarkerlon and mapmarkerlat.
     */
    private var mapMarkerLat = ""
    /**
     * Base map page from pavilionGetMap; mapUrl appends the coordinates, e.g. lon 120.1 and lat
     * 30.2 give baseMapUrl + "?lng=120.1&lat=30.2".
     */
    private var baseMapUrl = ""
    private var mapUrl = ""

    // oss
    private var stsData: MtStsToken.MtStsData? = null
    /**
     * Holds the last upload task; a new OssService is built for every upload with whatever stsData
     * is current.
     */
    private var uploadTask: OSSAsyncTask<OSSResult>? = null
    private var ossService: OssService? = null
    /**
     * Created on first use by showPicturePicker and reused afterwards.
     */
    private var pictureSelectPop: BasePopupView? = null

    // 展馆信息
    private var pavilionInfo: PavilionInfo? = null

    /**
     * True when the launching intent carried a PavilionInfo; only the title depends on it here.
     */
    private var isEdit = false

    // 上传参数
    private val addParams = PavilionAddParams()

    /**
     * 热展商品适配器
     */
    private var pavilionGoodsAdapter: PavilionEditShowGoodsAdapter? = null

    /**
     * 二维码图片
     */
    private var qrcodeImgAdapter: PavilionImgUploadAdapter? = null
    /**
     * Single-image list: it always holds exactly one item at index 0, either an empty placeholder
     * or the current image, so uploads replace rather than append.
     */
    private val qrcodeList = mutableListOf<UploadData.UploadItem>()

    /**
     * 体验馆图片
     */
    private var shopImgAdapter: PavilionImgUploadAdapter? = null
    /**
     * Same one-slot rule as qrcodeList; checkParamsPass requires that slot to hold a url.
     */
    private val shopImgList = mutableListOf<UploadData.UploadItem>()

    /**
     * 展台图片
     */
    private var showMainImgAdapter: PavilionImgUploadAdapter? = null
    /**
     * Multi-image list: real images first, then one empty placeholder while fewer than
     * showMainLimit images are present.
     */
    private val showMainImgList = mutableListOf<UploadData.UploadItem>()
    /**
     * Maximum number of stand images; once this count is reached the placeholder is dropped, so no
     * empty slot remains.
     */
    private val showMainLimit = 5

    // 当前上传类型
    private val uploadQrCode = 0X01
    /**
     * Values for curUploadType, set by each grid's onUpload before the picture picker opens.
     */
    private val uploadShop = 0X02
    private val uploadShowMain = 0X03
    /**
     * Which grid the next finished upload belongs to; it is -1 until an upload is started, and an
     * upload finishing with -1 changes no list.
     */
    private var curUploadType = -1

    /**
     * The order matters: the grids must exist with their placeholder before setPavilionInfo writes
     * into index 0 of each list, and RxBus is registered before any other screen opened from here
     * can post events back.
     */
    override fun initData() {
        registerRxBus()
        initRecyclerView()
        // The extra is nullable; apply still runs on null, and isEdit records whether a record was
        // passed.
        pavilionInfo = intent.getParcelableExtra<PavilionInfo>("DATA").apply {
            isEdit = this != null
            if (isEdit) {
                // 设置标题
                tv_title.text = "编辑体验馆"
            } else {
                // 设置标题
                tv_title.text = "创建体验馆"
            }
        }

        selectPictureUtil = SelectPictureUtil(this)
        // 初始化信息
        setPavilionInfo(pavilionInfo)
        // 初始化时间选择器
        initWheelDatePicker()

        // 获取图片上传授权
        pavilionImageSts()
        // Runs after setPavilionInfo, so when the base URL arrives, onSuccess rebuilds mapUrl with
        // the coordinates already loaded.
        pavilionGetMap()
    }

    /**
     * Fetches the base map page URL. A non-zero msgcode shows domsg, failures are ignored, and a
     * null url leaves baseMapUrl and mapUrl unchanged.
     */
    private fun pavilionGetMap() {
        ApiService.getInstance().pavilionGetMap(object : RequestCallBack<BaseBean<PavilionMap>>() {
            override fun onFailure(e: Throwable?) {

            }

            override fun onSuccess(t: BaseBean<PavilionMap>?) {
                t?.apply {
                    if (msgcode != 0) {
                        ToastUtil.show(domsg)
                    } else {
                        data?.apply {
                            url?.apply {
                                baseMapUrl = this
                                mapUrl = baseMapUrl + "?lng=" + mapMarkerLon + "&lat=" + mapMarkerLat
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Builds three four-column image grids, each seeded with one empty UploadItem as its upload
     * slot, plus a vertical goods list. The onUpload callbacks only record the target grid in
     * curUploadType; the chosen image reaches that grid later through onActivityResult,
     * uploadImgByOss and handleSuccessUpload.
     */
    private fun initRecyclerView() {
        // 二维码
        qrcodeImgRv.layoutManager = GridLayoutManager(this, 4)
        // The empty item is the initial upload slot; setPavilionInfo and handleSuccessUpload
        // overwrite index 0.
        qrcodeList.add(UploadData.UploadItem())
        qrcodeImgAdapter = PavilionImgUploadAdapter(this, qrcodeList)
        qrcodeImgAdapter.apply {
            this?.onUpload = {
                // 上传
                curUploadType = uploadQrCode
                showPicturePicker()
            }

            this?.onDel = {
                // 删除
                handleDelAction(qrcodeImgAdapter!!, it)
            }
        }
        qrcodeImgRv.apply {
            adapter = qrcodeImgAdapter
        }

        // 体验馆
        shopImgRv.layoutManager = GridLayoutManager(this, 4)
        shopImgList.add(UploadData.UploadItem())
        shopImgAdapter = PavilionImgUploadAdapter(this, shopImgList)
        shopImgAdapter.apply {
            this?.onUpload = {
                // 上传
                curUploadType = uploadShop
                showPicturePicker()
            }

            this?.onDel = {
                // 删除
                handleDelAction(shopImgAdapter!!, it)
            }
        }
        shopImgRv.apply {
            adapter = shopImgAdapter
        }

        // 展台
        pavilionShowImgRv.layoutManager = GridLayoutManager(this, 4)
        // The stand grid also starts with a placeholder, but handleSuccessUpload inserts in front
        // of it instead of replacing it.
        showMainImgList.add(UploadData.UploadItem())
        showMainImgAdapter = PavilionImgUploadAdapter(this, showMainImgList)
        showMainImgAdapter.apply {
            this?.onUpload = {
                curUploadType = uploadShowMain
                showPicturePicker()
            }

            this?.onDel = {
                handleDelAction(showMainImgAdapter!!, it)
            }
        }
        pavilionShowImgRv.apply {
            adapter = showMainImgAdapter
        }

        // 热展商品
        pavilionShowGoodsRv.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is off, so this list does not scroll separately from its parent.
        pavilionShowGoodsRv.isNestedScrollingEnabled = false
        // Starts empty; setPavilionInfo and the goods popup fill it, and checkParamsPass reads its
        // ids.
        pavilionGoodsAdapter = PavilionEditShowGoodsAdapter(this, mutableListOf())
        pavilionShowGoodsRv.adapter = pavilionGoodsAdapter
    }

    /**
     * Removes the tapped item from the adapter's list, then appends an empty placeholder only when
     * none is left; the contains check uses UploadItem equality. Example: a stand grid with five
     * images and no placeholder becomes four images plus a placeholder, and a one-slot grid goes
     * back to a single empty item.
     */
    private fun handleDelAction(uploadImgAdapter: PavilionImgUploadAdapter, item: UploadData.UploadItem) {
        uploadImgAdapter.allData?.apply {
            // 本地删除
            remove(item)
            UploadData.UploadItem().apply {
                if (!contains(this)) {
                    add(this)
                }
            }
            uploadImgAdapter.notifyDataChanged()
        }
    }

    /**
     * Requests the STS credentials used by OssService; a failure leaves the previous stsData in
     * place, and a response without data sets it to null.
     */
    fun pavilionImageSts() {
        ApiService.getInstance().pavilionImageSts(object : RequestCallBack<MtStsToken>() {
            override fun onFailure(e: Throwable?) {

            }

            override fun onSuccess(t: MtStsToken?) {
                stsData = t?.data
            }

        })
    }

    /**
     * Uploads a local file path to OSS with the current stsData. Each callback switches to the UI
     * thread with runOnUiThread before touching views or the lists.
     */
    private fun uploadImgByOss(vPath: String) {
        ossService = OssService(this@PavilionCreateActivity, stsData)
        showXPopupLoading()
        uploadTask = ossService?.postFileToOss(vPath, stsData, object : OssService.UploadListenerWithObjectKey {
            override fun onProgress(progress: Int) {
                runOnUiThread {
                    dismissXPopLoading()
                }
            }

            override fun onFailure(msg: String?) {
                runOnUiThread {
                    dismissXPopLoading()
                    showToast("上传失败")
                }
            }

            // Both values are needed: url takes ossPath and path takes objectKey. When either is
            // null the success toast still shows but no item is added.
            override fun onSuccess(ossPath: String?, objectKey: String?) {
                runOnUiThread {
                    showToast("上传成功")
                    if (ossPath != null && objectKey != null) {
                        UploadData.UploadItem().apply {
                            url = ossPath
                            path = objectKey
                            type = 0
                            handleSuccessUpload(this)
                        }
                        // New credentials are requested after each success, so the next upload is
                        // built with freshly fetched stsData.
                        pavilionImageSts()
                    }
                }
            }

        })
    }

    /**
     * Places an uploaded item into the grid chosen by curUploadType, and the single-image grids
     * overwrite index 0. The stand grid inserts at the front. When it already holds showMainLimit
     * - 1 = 4 real images, the empty placeholder is removed first, so four images plus the new one
     * give five and no slot. With three images the placeholder stays, giving four images plus the
     * slot.
     */
    fun handleSuccessUpload(uploadItem: UploadData.UploadItem) {
        if (curUploadType == uploadQrCode) {
            qrcodeList[0] = uploadItem
            qrcodeImgAdapter?.notifyDataChanged()
        } else if (curUploadType == uploadShop) {
            shopImgList[0] = uploadItem
            shopImgAdapter?.notifyDataChanged()
        } else if (curUploadType == uploadShowMain) {
            showMainImgList.filter {
                it.url.orEmpty().isNotEmpty()
            }.apply {
                if (this.size >= showMainLimit - 1) {
                    showMainImgList.remove(UploadData.UploadItem())
                }
            }
            showMainImgList.add(0, uploadItem)
            showMainImgAdapter?.notifyDataChanged()
        }
    }


    /**
     * 初始化时间选择器
     */
    private fun initWheelDatePicker() {
        // Only the opening date uses this reusable picker; the chosen day is written to the form
        // as yyyy-MM-dd, which checkParamsPass later copies to timeopen.
        pickerDate = TimePickerBuilder(this) { date, v ->
            // 开业时间
            pavilionOpenTime.contentText = TimeUtil.getDateTimeFormat(date, "yyyy-MM-dd") //获取时间轮选择的时间
        }
            .setTitleText("选择日期")
            .setType(booleanArrayOf(true, true, true, false, false, false)) //只显示年月日
            .setTitleColor(Color.parseColor("#333333"))
            .setCancelColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#F55F0C"))
            .build()
    }

    /**
     * Prefills the form from an existing record and does nothing when data is null. It also seeds
     * addParams with id, type, parking and the goods id string, because type and parking are
     * otherwise set only by their click listeners and checkParamsPass never reads them from the
     * views.
     */
    @SuppressLint("SetTextI18n")
    private fun setPavilionInfo(data: PavilionInfo?) {
        data?.apply {

            // 展馆名称
            shopName.contentText = shopname
            // 展馆联系人
            pavilionContact.contentText = chargename
            // 展馆手机号码
            pavilionMobile.contentText = mobile
            // 固定电话
            pavilionFixTel.contentText = phone
            // 开业时间
            pavilionOpenTime.contentText = timeopen
            // 展馆营业时间
            pavilionBusinessTime.contentText = timebusiness
            // 展馆面积
            pavilionAcreage.contentText = acreage
            // 服务语
            pavilionServiceWord.contentText = proverbs
            // 导航方案
            pavilionNavPlan.contentText = buslist
            // 实地导览地址
            pavilionMoreLink.contentText = morelink


            // 展馆所在省、市
            pavilionProvince = province
            pavilionCity = city
            pavilionRegion = region
            // Shown as one concatenated string, the same way receiveProvince builds it.
            pavilionAddressMenu.contentText = province + city + region
            pavilionDetailAddress.contentText = addr


            // 展馆地图坐标
            mapMarkerLon = mapmarkerlon
            mapMarkerLat = mapmarkerlat
            pavilionMapMark.contentText = mapMarkerLon + "," + mapMarkerLat
            // When called from initData, baseMapUrl is still empty because pavilionGetMap runs
            // afterwards; its onSuccess rebuilds mapUrl.
            mapUrl = baseMapUrl + "?lng=" + mapMarkerLon + "&lat=" + mapMarkerLat


            // 选择体验馆类型
            if (type?.enum.equals("EntityShop")) {
                selectPhysicalStores.isSelected = true
                selectModelRoom.isSelected = false
            } else {
                selectModelRoom.isSelected = true
                selectPhysicalStores.isSelected = false
            }

            // A parking value of 1 selects selectHasPark; every other value selects selectNoPark.
            if (parking == 1) {
                selectHasPark.isSelected = true
                selectNoPark.isSelected = false
            } else {
                selectNoPark.isSelected = true
                selectHasPark.isSelected = false
            }


            /**
             * 初始化图片
             */
            qrcoderimg.apply {
                // A null or empty url leaves the placeholder at index 0.
                if (this.orEmpty().isNotEmpty()) {
                    qrcodeList[0] = UploadData.UploadItem(url = this)
                    qrcodeImgAdapter?.notifyDataChanged()
                }
            }

            image.apply {
                if (this.orEmpty().isNotEmpty()) {
                    shopImgList[0] = UploadData.UploadItem(url = this)
                    shopImgAdapter?.notifyDataChanged()
                }
            }

            // A non-empty imgmarquee replaces the default placeholder, and a placeholder is added
            // back when fewer than showMainLimit images came in; e.g. three urls give four items.
            imgmarquee?.apply {
                if (!this.isEmpty()) {
                    // 清空展台默认图片
                    showMainImgList.clear()
                    // 添加展台图片
                    showMainImgList.addAll(map {
                        UploadData.UploadItem(url = it)
                    })

                    if (showMainImgList.size < showMainLimit) {
                        showMainImgList.add(UploadData.UploadItem())
                    }

                    showMainImgAdapter?.notifyDataChanged()
                }
            }


            // 热展商品列表
            pavilionGoodsAdapter?.addAll(goodsidlist)

            // 提交编辑参数
            addParams.id = this.id
            addParams.type = this.type?.enum!!
            addParams.parking = this.parking.toString()
            // goodsidlist is sent as one string built by StringUtil.listToString from the goods
            // ids; checkParamsPass rebuilds it from the adapter before submitting.
            if (goodsidlist != null) {
                addParams.goodsidlist = StringUtil.listToString(goodsidlist.map {
                    it.id
                })
            }
        }
    }

    /**
     * The type and parking toggles keep their two views mutually exclusive and write straight into
     * addParams ("EntityShop"/"SampleEdition", "1"/"0"). The province and map rows open other
     * screens, and ProvinceEvent and PavilionMapEvent update the form through the RxBus
     * subscribers below.
     */
    override fun setListener() {
        iv_back.setOnClickListener {
            finish()
        }

        // 实体店
        selectPhysicalStores.setOnClickListener {
            selectPhysicalStores.isSelected = true
            selectModelRoom.isSelected = false
            addParams.type = "EntityShop"
        }

        // 样板间
        selectModelRoom.setOnClickListener {
            selectModelRoom.isSelected = true
            selectPhysicalStores.isSelected = false
            addParams.type = "SampleEdition"
        }

        // 无停车位
        selectNoPark.setOnClickListener {
            selectNoPark.isSelected = true
            selectHasPark.isSelected = false
            addParams.parking = "0"
        }

        // 有停车位
        selectHasPark.setOnClickListener {
            selectHasPark.isSelected = true
            selectNoPark.isSelected = false
            addParams.parking = "1"
        }

        // 开业时间
        pavilionOpenTime.onFormMenuSelect = View.OnClickListener {
            pickerDate?.show()
        }

        // 营业时间
        pavilionBusinessTime.onFormMenuSelect = View.OnClickListener {
            showValidTimeSelect()
        }

        // 省市
        pavilionAddressMenu.onFormMenuSelect = View.OnClickListener {
            PageRouting.toProvinceChoose(this)
        }

        addHotShow.setOnClickListener {
            popShowGoodsPick()
        }

        createAction.setOnClickListener {
            // 提交参数
            commitPavilionParams()
        }

        pavilionMapMark.onFormMenuSelect = View.OnClickListener {
            // The map page opens with the current coordinates already in mapUrl.
            PageRouting.toSampleWebView(this, mapUrl, title = "地图标记")
        }
    }

    /**
     * Submits only after checkParamsPass has both validated the form and copied it into addParams.
     * A failed request just hides the loading popup; a non-zero msgcode shows domsg and keeps the
     * screen open.
     */
    private fun commitPavilionParams() {
        if (!checkParamsPass()) return

        showXPopupLoading()

        ApiService.getInstance().pavilionCreateOrUpdate(
            addParams,
            object : RequestCallBack<KBaseBean>() {
                override fun onFailure(e: Throwable?) {
                    dismissXPopLoading()
                }

                override fun onSuccess(t: KBaseBean?) {
                    dismissXPopLoading()
                    t?.apply {
                        if (msgcode != 0) {
                            showToast(domsg)
                        } else {
                            // 刷新
                            RxBus.getDefault().post("refreshPavilion")
                            showToast("操作成功")
                            finish()
                        }
                    }
                }

            }
        )
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing its toast and
     * returning false, so the text fields are copied into addParams only when every check passes.
     * Required are shop name, type, contact, mobile, opening date, area, province, city, region,
     * detail address, both coordinates, goods, a shop image and at least one stand image. Fixed
     * phone, business hours, service words, navigation plan, tour link and QR code may stay empty.
     */
    private fun checkParamsPass(): Boolean {
        shopName.contentText.orEmpty().apply {
            if (this.isEmpty()) {
                showToast("店铺名称不能为空")
                return false
            }
        }

        // In create mode, type stays empty until one of the two type toggles is tapped.
        addParams.type.apply {
            if (this.orEmpty().isEmpty()) {
                showToast("店铺类型不能为空")
                return false
            }
        }

        pavilionContact.contentText.orEmpty().apply {
            if (this.isEmpty()) {
                showToast("联系人不能为空")
                return false
            }
        }

        pavilionMobile.contentText.orEmpty().apply {
            if (this.isEmpty()) {
                showToast("手机号码不能为空")
                return false
            }
        }

        pavilionOpenTime.contentText.orEmpty().apply {
            if (this.isEmpty()) {
                showToast("开业时间不能为空")
                return false
            }
        }

        pavilionAcreage.contentText.orEmpty().apply {
            if (this.isEmpty()) {
                showToast("展厅面积不能为空")
                return false
            }
        }

        pavilionProvince.apply {
            if (this.isEmpty()) {
                showToast("省市区不能为空")
                return false
            }
        }

        pavilionCity.apply {
            if (this.isEmpty()) {
                showToast("省市区不能为空")
                return false
            }
        }

        pavilionRegion.apply {
            if (this.isEmpty()) {
                showToast("省市区不能为空")
                return false
            }
        }

        pavilionDetailAddress.contentText.orEmpty().apply {
            if (this.isEmpty()) {
                showToast("详细地址不能为空")
                return false
            }
        }

        mapMarkerLon.apply {
            if (this.isEmpty()) {
                showToast("地图标记-经度不能为空")
                return false
            }
        }

        mapMarkerLat.apply {
            if (this.isEmpty()) {
                showToast("地图标记-纬度不能为空")
                return false
            }
        }
        // 热展商品检测
        addParams.goodsidlist =
            StringUtil.listToString(pavilionGoodsAdapter?.allData?.map {
                it.id
            })

        // The goods string is rebuilt from the adapter on every submit, so removals from the list
        // are reflected in what is sent.
        addParams.goodsidlist.orEmpty().apply {
            if (this.isEmpty()) {
                showToast("热展商品列表不能为空")
                return false
            }
        }

        // 体验馆图片
        shopImgList.filter {
            it.url.orEmpty().isNotEmpty()
        }.apply {
            // 检测
            if (isEmpty()) {
                showToast("体验馆图片不能为空")
                return false
            }
        }

        // 检测轮播图图片
        showMainImgList.filter {
            it.url.orEmpty().isNotEmpty()
        }.apply {
            if (isEmpty()) {
                showToast("展台图片不能为空")
                return false
            }
        }

        // 二维码，体验馆为单图
        qrcodeList.filter {
            it.url.orEmpty().isNotEmpty()
        }.apply {
            // The QR code is optional; without one, addParams.qrcoderimg keeps whatever value it
            // already had.
            if (isNotEmpty()) {
                addParams.qrcoderimg = get(0).url
            }
        }

        shopImgList.filter {
            it.url.orEmpty().isNotEmpty()
        }.apply {
            // 检测
            if (isNotEmpty()) {
                addParams.image = get(0).url
            }
        }

        showMainImgList.filter {
            it.url.orEmpty().isNotEmpty()
        }.apply {
            if (isNotEmpty()) {
                // Stand image urls are joined in list order, where uploads sit in front of images
                // loaded from the record.
                addParams.imgmarquee = StringUtil.listToString(map {
                    it.url
                })
            }
        }

        // 展馆名称
        addParams.shopname = shopName.contentText
        // 展馆联系人
        addParams.chargename = pavilionContact.contentText
        // 展馆手机号码
        addParams.mobile = pavilionMobile.contentText
        // 固定电话
        addParams.phone = pavilionFixTel.contentText
        // 开业时间
        addParams.timeopen = pavilionOpenTime.contentText
        // 展馆营业时间
        addParams.timebusiness = pavilionBusinessTime.contentText
        // 展馆面积
        addParams.acreage = pavilionAcreage.contentText
        // 展馆所在省、市
        addParams.addr = pavilionDetailAddress.contentText
        addParams.province = pavilionProvince
        addParams.city = pavilionCity
        addParams.region = pavilionRegion
        // 展馆地图坐标
        addParams.mapmarkerlon = mapMarkerLon
        addParams.mapmarkerlat = mapMarkerLat
        // 服务语
        addParams.proverbs = pavilionServiceWord.contentText
        // 导航方案
        addParams.buslist = pavilionNavPlan.contentText
        // 实地导览
        addParams.morelink = pavilionMoreLink.contentText


        return true
    }

    /**
     * 选择热展商品
     */
    private fun popShowGoodsPick() {
        // 传入已选商品的副本
        val showGoods = ArrayList<PavilionGoods>(pavilionGoodsAdapter?.allData ?: mutableListOf<PavilionGoods>())
        // The popup receives a copy, so its edits do not touch the adapter list. onSelect then
        // appends only goods whose id is not already listed: with listed ids 1 and 2 and picked
        // goods 2 and 3, only 3 is added.
        val context = this
        ShowGoodsPickPop(context, showGoods).apply {
            // 选择商品
            onSelect = {
                val filterGoodsList = mutableListOf<PavilionGoods>()
                val originIds = pavilionGoodsAdapter?.allData?.map {
                    it.id
                }
                if (!originIds.isNullOrEmpty()) {
                    filterGoodsList.addAll(it.filter {

                        originIds.contains(it.id).not()
                    })
                } else {
                    filterGoodsList.addAll(it)
                }
                pavilionGoodsAdapter?.apply {
                    addAll(filterGoodsList, false)
                }
            }
        }.let {
            XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(
                    it
                )
        }.run {
            show()
        }

    }

    /**
     * 选择图片、相机图片
     */
    private fun showPicturePicker() {
        // The popup is built once, and later taps reopen the same instance. The album action calls
        // fromAlbum, while the camera action first requests the CAMERA permission and shows a
        // toast when it is denied.
        pictureSelectPop.apply {
            if (this == null) {
                val context = this@PavilionCreateActivity
                pictureSelectPop = BottomActionSelectPop(context)
                    .apply {
                        // 选择图片
                        firstActionStr = "图 片"

                        // 选择相机
                        secondActionStr = "相 机"

                        // 处理相册
                        onFirstAction = {
                            selectPictureUtil?.fromAlbum()
                        }

                        // 处理相机
                        onSecondAction = {
                            // 请求照相权限
                            PageRouting.rxRequestPermission(this@PavilionCreateActivity, arrayOf(Manifest.permission.CAMERA), {
                                if (it) {
                                    // 相机
                                    selectPictureUtil?.fromCamera()
                                } else {
                                    ToastUtil.show("请开启拍照权限")
                                }
                            })
                        }
                    }.let {
                        XPopup.Builder(context).asCustom(
                            it
                        )
                    }.run {
                        show()
                    }
            } else {
                show()
            }
        }
    }

    /**
     * 选择店铺营业时间
     */
    @SuppressLint("SetTextI18n")
    private fun showValidTimeSelect(isStart: Boolean = true) {
        // Opens an hour-and-minute picker twice: confirming the start stores startDate and opens
        // the end picker. The end must be after the start and format to a different HH:mm; e.g.
        // 09:00 then 18:00 shows "09:00 - 18:00". An end before the start only shows a toast and
        // leaves the previous text.
        TimePickerBuilder(this) { date, v ->
            if (isStart) {
                startDate = date
                showValidTimeSelect(false)
            } else {
                endDate = date
                if (endDate != null && startDate != null) {
                    if (endDate!!.after(startDate)) {
                        startTime = TimeUtil.getDateTimeFormat(startDate, "HH:mm")
                        endTime = TimeUtil.getDateTimeFormat(endDate, "HH:mm")
                        // endDate.after(startDate) can hold while both format to the same minute;
                        // that case is rejected and the stored strings are cleared.
                        if (startTime == endTime) {
                            startTime = ""
                            endTime = ""
                            showToast("开始时间和结束时间不能相同")
                        } else {
                            pavilionBusinessTime.contentText = "$startTime - $endTime"
                        }
                    } else {
                        showToast("结束时间不能小于开始时间")
                    }
                }
            }
        }.apply {
            setTitleText(if (isStart) "开始时间" else "结束时间")
            setType(booleanArrayOf(false, false, false, true, true, false))
            setTitleColor(Color.parseColor("#333333"))
            setCancelColor(Color.parseColor("#333333"))
            setSubmitColor(Color.parseColor("#F55F0C"))
        }.build().show()
    }

    @SuppressLint("SetTextI18n")
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveProvince(event: ProvinceEvent) {
        // Levels 0, 1 and 2 set province, city and region. Any other level changes no field, but
        // the label is still rebuilt from the three.
        if (event.level == 0) {
            pavilionProvince = event.name
        } else if (event.level == 1) {
            pavilionCity = event.name
        } else if (event.level == 2) {
            pavilionRegion = event.name
        }

        pavilionAddressMenu.contentText = (
            pavilionProvince +
                    pavilionCity +
                    pavilionRegion
        )

    }

    /**
     * Updates the coordinates, the label shown as "lon,lat" and mapUrl, so reopening the map page
     * starts from the new marker.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receivePavilionMap(event: PavilionMapEvent) {
        mapMarkerLat = event.lat
        mapMarkerLon = event.lng

        pavilionMapMark.contentText = mapMarkerLon + "," + mapMarkerLat
        mapUrl = baseMapUrl + "?lng=" + mapMarkerLon + "&lat=" + mapMarkerLat
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pavilion_create
    }


    /**
     * Handles results only with RESULT_OK and a request code of SelectPictureUtil.RESULT_ALBUM or
     * 1. dealImageData turns the result into a local path; a non-empty path is uploaded, and
     * otherwise a toast reports that no image was obtained.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK
            && (requestCode == SelectPictureUtil.RESULT_ALBUM ||
                    requestCode == 1)
        ) {
            (selectPictureUtil?.dealImageData(requestCode, resultCode, data)).apply {
                if (!TextUtils.isEmpty(this)) {
                    uploadImgByOss(this!!)
                } else {
                    showToast("图片获取失败")
                }
            }
        }
    }
}
