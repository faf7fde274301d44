/*
 * Gives its subclasses two short-message helpers: showToast passes the text to ToastUtil, and
 * showSnack shows a short Snackbar anchored to a given view.
 */
package com.gardaria.wholesale.base;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.gardaria.wholesale.utils.tools.ToastUtil;

/**
 * Base of the screens that set their own content view in onCreate (address edit, comment, notice,
 * birthday, gender, change): the toast and snackbar helpers. It does not extend ViewActivity,
 * whose public getIn() would clash with these screens' own private getIn().
 */
public class DengActivity extends NoFontScaleAppCompatActivity {

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    public void showSnack(View view, String text) {
        // If either argument is null nothing is shown, and no exception is raised.
        if (view != null && text != null) {
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
        }
    }
}
