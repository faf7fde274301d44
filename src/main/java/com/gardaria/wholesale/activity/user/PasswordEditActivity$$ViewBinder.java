/*
 * Binds the seven view fields of a PasswordEditActivity to views found by resource ID in the
 * source, and clears them on unbind. bind must complete before initData or setListener runs, since
 * both read these fields; a missing or wrongly typed view stops bind at that field.
 */
package com.gardaria.wholesale.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class PasswordEditActivity$$ViewBinder<T extends PasswordEditActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with a message naming the quoted field if its ID is absent.
        // castView then checks the view's type, so a widget that is not the field's type fails
        // here.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'et_old_pwd'");
        target.et_old_pwd = finder.castView(view, R.id.et_old_pwd, "field 'et_old_pwd'");
        view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'et_new_pwd'");
        target.et_new_pwd = finder.castView(view, R.id.et_new_pwd, "field 'et_new_pwd'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'");
        target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
        view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
        target.loading_normal = finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
        // The confirmation field is bound last, but the binding order does not matter because each
        // field has its own ID.
        view = finder.findRequiredView(source, R.id.et_pwd_confirm, "field 'et_pwd_confirm'");
        target.et_pwd_confirm = finder.castView(view, R.id.et_pwd_confirm, "field 'et_pwd_confirm'");
    }

    /**
     * Nulls the same seven fields that bind set, so the activity no longer refers to its views.
     */
    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.tv_title = null;
        target.et_old_pwd = null;
        target.et_new_pwd = null;
        target.btn_confirm = null;
        target.loading_normal = null;
        target.et_pwd_confirm = null;
    }
}
