/*
 * Adds what its Java subclasses need on top of KBaseFragment: a stored OnItemClickListener set by
 * the host, and a two-argument showSnack that forwards with a short duration.
 */
package com.gardaria.wholesale.base;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.gardaria.wholesale.listener.OnItemClickListener;

/**
 * Java counterpart of KBaseFragment, which holds the whole contract (getLayoutId, initData and
 * setListener on first visibility, ButterKnife binding, showToast, reLogin). Kotlin default
 * arguments are not seen from Java, so the two-argument showSnack the Java fragments call is
 * declared here. The filter fragments report picks to the listener their host sets.
 */
public abstract class MyBaseFragment extends KBaseFragment {

    /**
     * Null until setOnCategoryClickListener is called, so subclasses must allow for no listener.
     */
    protected OnItemClickListener listener;

    public void setOnCategoryClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showSnack(View view, String text) {
        // Both a view and a text are needed. If either is null, no snackbar is shown.
        if (view != null && text != null) {
            // Resolves to the three-argument showSnack inherited from KBaseFragment.
            showSnack(view, text, Snackbar.LENGTH_SHORT);
        }
    }
}
