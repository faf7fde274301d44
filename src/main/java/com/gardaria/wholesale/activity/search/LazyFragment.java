/*
 * Base fragment that delays loading until its page is actually shown, driven by setUserVisibleHint
 * as a pager calls it. Subclasses supply the layout, and initData then setListener run once at the
 * first visible moment, while onFragmentVisibleChange reports every later show and hide. Whichever
 * of onViewCreated and setUserVisibleHint comes last triggers the first load, because visibility
 * changes before the view exists are ignored.
 */
package com.gardaria.wholesale.activity.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class LazyFragment extends Fragment {
    private Boolean isFirstVisible = true;
    private Boolean isReuseView = true;
    private Boolean isFragmentVisible = false;
    private View rootView = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before a view is recorded, the hint is only stored by super; onViewCreated reads it back
        // through getUserVisibleHint.
        if (rootView == null) {
            return;
        }
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }

        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // A hide is reported only after a show, so hiding a page that was never visible calls
        // nothing.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    /*
     * 初始化變數
     * */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    /**
     * Fragment第一次初始化的時機
     */
    private void onFragmentFirstVisible() {
        initData();
        setListener();

    }


    /**
     * Fragment可見,Fragment初始化的時機
     */
    protected void onFragmentVisibleChange(Boolean isVisible) {
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Only the first view after onCreate is recorded, since initVariable clears it there; a
        // later onViewCreated on the same instance runs no hooks.
        if (this.rootView == null) {
            this.rootView = rootView;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
    }

    /*
     * 設置layout
     * */
    protected abstract int getLayoutId();

    /*
     * 設置listener
     * */
    protected abstract void setListener();

    /*
     * 初始化資料
     * */
    protected abstract void initData();
}
