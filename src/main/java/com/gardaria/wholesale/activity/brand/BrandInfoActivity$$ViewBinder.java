/*
 * Binds the sixteen @Bind view fields of BrandInfoActivity to the views with matching ids, and
 * releases them again. bind looks each id up in source through ButterKnife's Finder:
 * findRequiredView fails with an error naming the field if the view is absent, and castView
 * converts it to the field's type. unbind sets every one of those fields back to null, so the
 * activity no longer holds its views.
 */
package com.gardaria.wholesale.activity.brand;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * The type bound lets one binder serve BrandInfoActivity and any subclass, since it only touches
 * fields declared there.
 */
public class BrandInfoActivity$$ViewBinder<T extends BrandInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All fields are assigned in one pass. A layout that lacks one of these ids therefore fails
   * here, at bind time, rather than later as a null view.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.contactBrand = finder.castView(finder.findRequiredView(source, R.id.contactBrand, "field 'contactBrand'"), R.id.contactBrand, "field 'contactBrand'");
    target.brandBack = finder.castView(finder.findRequiredView(source, R.id.brandBack, "field 'brandBack'"), R.id.brandBack, "field 'brandBack'");
    target.moreAction = finder.castView(finder.findRequiredView(source, R.id.moreAction, "field 'moreAction'"), R.id.moreAction, "field 'moreAction'");
    target.knowMore = finder.castView(finder.findRequiredView(source, R.id.knowMore, "field 'knowMore'"), R.id.knowMore, "field 'knowMore'");
    target.brandIcon = finder.castView(finder.findRequiredView(source, R.id.brandIcon, "field 'brandIcon'"), R.id.brandIcon, "field 'brandIcon'");
    target.popComplainRoot = finder.castView(finder.findRequiredView(source, R.id.popComplainRoot, "field 'popComplainRoot'"), R.id.popComplainRoot, "field 'popComplainRoot'");
    target.brandInfoRoot = finder.castView(finder.findRequiredView(source, R.id.brandInfoRoot, "field 'brandInfoRoot'"), R.id.brandInfoRoot, "field 'brandInfoRoot'");
    target.loading_normal = finder.castView(finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'"), R.id.loading_normal, "field 'loading_normal'");
    target.goodsCount = finder.castView(finder.findRequiredView(source, R.id.goodsCount, "field 'goodsCount'"), R.id.goodsCount, "field 'goodsCount'");
    target.supplierName = finder.castView(finder.findRequiredView(source, R.id.supplierName, "field 'supplierName'"), R.id.supplierName, "field 'supplierName'");
    target.companyDetail = finder.castView(finder.findRequiredView(source, R.id.companyDetail, "field 'companyDetail'"), R.id.companyDetail, "field 'companyDetail'");
    target.introduceLinear = finder.castView(finder.findRequiredView(source, R.id.introduceLinear, "field 'introduceLinear'"), R.id.introduceLinear, "field 'introduceLinear'");
    target.popCarLinear = finder.castView(finder.findRequiredView(source, R.id.popCarLinear, "field 'popCarLinear'"), R.id.popCarLinear, "field 'popCarLinear'");
    target.popComplainLinear = finder.castView(finder.findRequiredView(source, R.id.popComplainLinear, "field 'popComplainLinear'"), R.id.popComplainLinear, "field 'popComplainLinear'");
    target.brandEdit = finder.castView(finder.findRequiredView(source, R.id.brandEdit, "field 'brandEdit'"), R.id.brandEdit, "field 'brandEdit'");
    target.brandSearchClear = finder.castView(finder.findRequiredView(source, R.id.brandSearchClear, "field 'brandSearchClear'"), R.id.brandSearchClear, "field 'brandSearchClear'");
  }

  /**
   * Must mirror bind field for field. A field bound above but not cleared here would keep its view
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.contactBrand = null;
    target.brandBack = null;
    target.moreAction = null;
    target.knowMore = null;
    target.brandIcon = null;
    target.popComplainRoot = null;
    target.brandInfoRoot = null;
    target.loading_normal = null;
    target.goodsCount = null;
    target.supplierName = null;
    target.companyDetail = null;
    target.introduceLinear = null;
    target.popCarLinear = null;
    target.popComplainLinear = null;
    target.brandEdit = null;
    target.brandSearchClear = null;
  }
}
