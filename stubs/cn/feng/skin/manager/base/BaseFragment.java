// Stand-in for Android-Skin-Loader (cn.feng.skin.manager, not served): only what this app calls.
// The library re-skins a fragment's views from a skin package; no skin packages are used here.
package cn.feng.skin.manager.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
