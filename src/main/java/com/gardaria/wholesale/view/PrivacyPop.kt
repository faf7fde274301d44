/*
 * Shows the app's privacy policy in a centred XPopup dialog and records the user's consent when
 * they tap the agree view. The base popup inflates the layout named by getImplLayoutId, and
 * onCreate then fills its text view and wires the agree click, which saves the flag through
 * User.savePrivacy and closes the dialog. getMaxHeight limits the dialog to part of the screen so
 * the long text fits.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.data.User
import com.gardaria.wholesale.utils.tools.DisplayUtil
import com.lxj.xpopup.core.CenterPopupView

class PrivacyPop(context: Context) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()

        // The policy text is rebuilt from getPrivacy each time onCreate runs.
        findViewById<TextView>(R.id.privacyContent).setText(getPrivacy())
        findViewById<TextView>(R.id.agreeText).setOnClickListener {
            // Stores 1 as the consent value; closing the popup any other way does not call
            // savePrivacy from this class.
            User.savePrivacy(context,1)
            dismiss()
        }
    }


    /**
     * Multiplies before dividing so integer math keeps precision, e.g. a 2400 px display gives
     * 2400*4/5 = 1920 px.
     */
    override fun getMaxHeight(): Int {
        return DisplayUtil.getDisplayHeight(context)*4/5
    }

    /**
     * Returns a fixed Chinese literal, not a string resource; each \n becomes a line break in the
     * TextView.
     */
    private fun getPrivacy() : String{
       return "示例商城尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，示例商城会按照本隐私权政策的规定使用和披露您的个人信息。但示例商城将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，示例商城不会将这些信息对外披露或向第三方提供。示例商城会不时更新本隐私权政策。 您在同意示例商城服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于示例商城服务使用协议不可分割的一部分。\n" +
               "1.权限使用说明：\n" +
               "a)读写权限&读取相册权限：更新下载新版本、保存图片\n" +
               "b)摄像头权限：扫码识图、扫一扫\n" +
               "c)安装第三方应用权限（8.0以上）：更新安装新版本\n" +
               "d)拨打电话权限：联系客服\n" +
               "2. 适用范围\n" +
               "a) 在您注册示例商城帐号时，您根据示例商城要求提供的个人注册信息；\n" +
               "b) 在您使用示例商城网络服务，或访问示例商城平台网页时，示例商城自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n" +
               "c) 示例商城通过合法途径从商业伙伴处取得的用户个人数据。\n" +
               "您了解并同意，以下信息不适用本隐私权政策：\n" +
               "a) 您在使用示例商城平台提供的搜索服务时输入的关键字信息；\n" +
               "b) 示例商城收集到的您在示例商城发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；\n" +
               "c) 违反法律规定或违反示例商城规则行为及示例商城已对您采取的措施。\n" +
               "2. 信息使用\n" +
               "a) 示例商城不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和示例商城（含示例商城关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n" +
               "b) 示例商城亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何示例商城平台用户如从事上述活动，一经发现，示例商城有权立即终止与该用户的服务协议。\n" +
               "c) 为服务用户的目的，示例商城可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与示例商城合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n" +
               "4. 信息披露\n" +
               "在如下情况下，示例商城将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n" +
               "a) 经您事先同意，向第三方披露；\n" +
               "b) 为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n" +
               "c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
               "d) 如您出现违反中国有关法律、法规或者示例商城服务协议或相关规则的情况，需要向第三方披露；\n" +
               "e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n" +
               "f) 在示例商城平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，示例商城有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。\n" +
               "g) 其它示例商城根据法律、法规或者网站政策认为合适的披露。\n" +
               "5. 信息存储和交换\n" +
               "示例商城收集的有关您的信息和资料将保存在示例商城及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或示例商城收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
               "c) 通过示例商城所设cookies所取得的有关信息，将适用本政策。\n" +
               "6. 信息安全\n" +
               "a) 示例商城帐号均有安全保护功能，请妥善保管您的用户名及密码信息。示例商城将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
               "b) 在使用示例商城网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是示例商城用户名及密码发生泄露，请您立即联络示例商城客服，以便示例商城采取相应措施。\n" +
               "\n"
    }

    /**
     * This layout must contain TextViews with ids privacyContent and agreeText, since onCreate
     * looks both up and calls them directly.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_privacy
    }
}
