/*
 * Connects a SupplierInfoActivity to the views of its inflated layout through ButterKnife's
 * Finder, and releases them again. bind looks up each view by id in the given source, casts it to
 * the type of the matching activity field and stores it there, so the activity can use its fields
 * only after bind has run. unbind clears the same fields, after which the activity must not touch
 * them. The list of ids in bind and the list of fields in unbind have to be kept in step with the
 * activity's fields and its layout.
 */
package com.gardaria.wholesale.activity.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class SupplierInfoActivity$$ViewBinder<T extends SupplierInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout without one of these ids makes binding fail
     * at once, and the quoted field description goes into that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's type, so a layout that declares this
        // id with a different view class fails here instead of later at first use.
        target.backImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.backImg, "field 'backImg'"), R.id.backImg, "field 'backImg'");
        target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titleText, "field 'titleText'"), R.id.titleText, "field 'titleText'");
        target.rightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rightImg, "field 'rightImg'"), R.id.rightImg, "field 'rightImg'");
        target.popComplainRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.popComplainRoot, "field 'popComplainRoot'"), R.id.popComplainRoot, "field 'popComplainRoot'");
        target.infoLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.infoLinear, "field 'infoLinear'"), R.id.infoLinear, "field 'infoLinear'");
        target.supplierIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.supplierIcon, "field 'supplierIcon'"), R.id.supplierIcon, "field 'supplierIcon'");
        target.supplierName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.supplierName, "field 'supplierName'"), R.id.supplierName, "field 'supplierName'");
        target.supplierGoods = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.supplierGoods, "field 'supplierGoods'"), R.id.supplierGoods, "field 'supplierGoods'");
        target.supplierIntroduction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.supplierIntroduction, "field 'supplierIntroduction'"), R.id.supplierIntroduction, "field 'supplierIntroduction'");
        target.companyAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.companyAddress, "field 'companyAddress'"), R.id.companyAddress, "field 'companyAddress'");
        target.workTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.workTime, "field 'workTime'"), R.id.workTime, "field 'workTime'");
        // The loading indicator comes from the XRecyclerView library's progress package, so the
        // layout must declare that exact class for the cast to succeed.
        target.loadingView = (AVLoadingIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        // From here on each contact row must be declared in the layout as a LineItemText, because
        // the activity calls its setItemText, getItemText and setOnCallListener methods.
        target.saleBeforePhone = (LineItemText) finder.castView((View) finder.findRequiredView(source, R.id.saleBeforePhone, "field 'saleBeforePhone'"), R.id.saleBeforePhone, "field 'saleBeforePhone'");
        target.saleBeforeWechat = (LineItemText) finder.castView((View) finder.findRequiredView(source, R.id.saleBeforeWechat, "field 'saleBeforeWechat'"), R.id.saleBeforeWechat, "field 'saleBeforeWechat'");
        target.saleBeforeQQ = (LineItemText) finder.castView((View) finder.findRequiredView(source, R.id.saleBeforeQQ, "field 'saleBeforeQQ'"), R.id.saleBeforeQQ, "field 'saleBeforeQQ'");
        target.saleBeforeEmail = (LineItemText) finder.castView((View) finder.findRequiredView(source, R.id.saleBeforeEmail, "field 'saleBeforeEmail'"), R.id.saleBeforeEmail, "field 'saleBeforeEmail'");
        target.saleAfterPhone = (LineItemText) finder.castView((View) finder.findRequiredView(source, R.id.saleAfterPhone, "field 'saleAfterPhone'"), R.id.saleAfterPhone, "field 'saleAfterPhone'");
        target.saleAfterWechat = (LineItemText) finder.castView((View) finder.findRequiredView(source, R.id.saleAfterWechat, "field 'saleAfterWechat'"), R.id.saleAfterWechat, "field 'saleAfterWechat'");
        target.saleAfterQQ = (LineItemText) finder.castView((View) finder.findRequiredView(source, R.id.saleAfterQQ, "field 'saleAfterQQ'"), R.id.saleAfterQQ, "field 'saleAfterQQ'");
        target.saleAfterEmail = (LineItemText) finder.castView((View) finder.findRequiredView(source, R.id.saleAfterEmail, "field 'saleAfterEmail'"), R.id.saleAfterEmail, "field 'saleAfterEmail'");
        // The complaint rows are bound in the order phone, WeChat, email, QQ, unlike the sale rows
        // above; order does not matter, as each assignment stands alone.
        target.complainPhone = (LineItemText) finder.castView((View) finder.findRequiredView(source, R.id.complainPhone, "field 'complainPhone'"), R.id.complainPhone, "field 'complainPhone'");
        target.complainWechat = (LineItemText) finder.castView((View) finder.findRequiredView(source, R.id.complainWechat, "field 'complainWechat'"), R.id.complainWechat, "field 'complainWechat'");
        target.complainEmail = (LineItemText) finder.castView((View) finder.findRequiredView(source, R.id.complainEmail, "field 'complainEmail'"), R.id.complainEmail, "field 'complainEmail'");
        target.complainQQ = (LineItemText) finder.castView((View) finder.findRequiredView(source, R.id.complainQQ, "field 'complainQQ'"), R.id.complainQQ, "field 'complainQQ'");
    }

    /**
     * Clearing the fields lets the activity drop its references to the views, and any later access
     * to them throws a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, so a field added to bind needs a matching line
        // in this method.
        target.backImg = null;
        target.titleText = null;
        target.rightImg = null;
        target.popComplainRoot = null;
        target.infoLinear = null;
        target.supplierIcon = null;
        target.supplierName = null;
        target.supplierGoods = null;
        target.supplierIntroduction = null;
        target.companyAddress = null;
        target.workTime = null;
        target.loadingView = null;
        target.saleBeforePhone = null;
        target.saleBeforeWechat = null;
        target.saleBeforeQQ = null;
        target.saleBeforeEmail = null;
        target.saleAfterPhone = null;
        target.saleAfterWechat = null;
        target.saleAfterQQ = null;
        target.saleAfterEmail = null;
        target.complainPhone = null;
        target.complainWechat = null;
        target.complainEmail = null;
        target.complainQQ = null;
    }
}
