/*
 * Binds the personal settings page's @Bind fields to their views. bind finds each required id in
 * the source and casts the view into the matching field of the target; a missing view fails with
 * the quoted field name. unbind sets the same nine fields back to null so the target no longer
 * holds its views. Any field added to the page must be added to both methods in step.
 */
package com.gardaria.wholesale.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class PersonalSettingsActivity$$ViewBinder<T extends PersonalSettingsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
        target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
        target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
        view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
        target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
        view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
        target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
        view = finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'");
        target.tv_gender = finder.castView(view, R.id.tv_gender, "field 'tv_gender'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
        target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the set of fields that bind fills, in the same order.
        target.iv_back = null;
        target.tv_title = null;
        target.iv_head = null;
        target.tv_nickname = null;
        target.tv_mobile = null;
        target.tv_tel = null;
        target.tv_email = null;
        target.tv_gender = null;
        target.tv_birthday = null;
    }
}
