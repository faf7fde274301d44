/*
 * Puts a subclass layout inside a shared shell that also holds a retry view and a loading view. It
 * runs the subclass's initData and setListener once per onCreate, the first time the fragment both
 * has a view and is visible to the user. Visibility arrives by two paths, setUserVisibleHint and
 * onViewCreated, which share the isFirstVisible, isFragmentVisible and rootView flags, so
 * whichever runs once the view exists does the first load. It also offers toast and snackbar
 * helpers, RxBus registration that onDestroy undoes, and tab switching that hides and shows
 * fragments in one transaction.
 */
package com.gardaria.wholesale.base

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import butterknife.ButterKnife

import com.gardaria.wholesale.R
import com.gardaria.wholesale.data.User
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.threshold.rxbus2.RxBus

import kotlinx.android.synthetic.main.fragment_kbase.*

abstract class KBaseFragment : Fragment() {
    private var isFirstVisible: Boolean = false
    protected var isFragmentVisible: Boolean = false
        private set
    private var rootView: View? = null
    private var isReuseView: Boolean = false
    private lateinit var subContentView: View
    private var hasRegister = false


    protected abstract fun getLayoutId(): Int

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Until onViewCreated stores rootView, the hint is only recorded; onViewCreated then reads
        // userVisibleHint and does the first-visible work itself.
        if (rootView == null) {
            return
        }
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible()
            isFirstVisible = false
        }
        // Every visible hint fires onFragmentVisibleChange(true), even when already visible, while
        // hiding fires it only once, guarded by isFragmentVisible.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true)
            isFragmentVisible = true
            return
        }
        if (isFragmentVisible) {
            isFragmentVisible = false
            onFragmentVisibleChange(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVariable()
    }

    // Runs on each onCreate, so a recreated instance loads data again on its next first
    // visibility; null rootView makes setUserVisibleHint wait for onViewCreated.
    private fun initVariable() {
        isFirstVisible = true
        isFragmentVisible = false
        rootView = null
        isReuseView = true
    }

    /**
     * 第一次显示时加载数据，只加载一次
     */
    private fun onFragmentFirstVisible() {
        initData()
        setListener()
    }

    protected abstract fun initData()

    protected abstract fun setListener()

    /**
     * 可见状态变化时调用
     *
     * @param isVisible true  不可见 -> 可见
     * false 可见  -> 不可见
     */
    protected fun onFragmentVisibleChange(isVisible: Boolean)//如果有需求可以在实现
    {
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the shared shell is inflated here; the subclass layout from getLayoutId is added in
        // onViewCreated, once the synthetic fragmentLinear lookup can reach the fragment's view.
        val root = inflater.inflate(R.layout.fragment_kbase, container, false)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSubClassView(getLayoutId())
        // rootView is set only once, so a later onViewCreated on the same instance skips this
        // block; a fragment whose hint is already true, such as one added directly rather than
        // paged, first runs initData here.
        if (rootView == null) {
            rootView = view
            if (userVisibleHint) {
                if (isFirstVisible) {
                    onFragmentFirstVisible()
                    isFirstVisible = false
                }
                onFragmentVisibleChange(true)
                isFragmentVisible = true
            }

        }
    }

    /**
     * 将子类布局加入容器并绑定视图
     *
     * @param layoutId
     */
    private fun addSubClassView(layoutId: Int) {
        // Passing fragmentLinear as parent with attachToRoot false applies its layout params; the
        // view is then added by hand and bound with ButterKnife so subclass bindings resolve
        // against it.
        subContentView = LayoutInflater.from(activity).inflate(layoutId, fragmentLinear, false)
        fragmentLinear.addView(subContentView)
        ButterKnife.bind(this, subContentView)
    }

    // Support 28's Fragment has no requireView(); subclasses call it for the view of onCreateView.
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    //重新登陆
    fun reLogin() {
        User.LoginView(activity)
    }

    /**
     * 显示或隐藏子类内容
     *
     * @param isShow
     */
    private fun showSubView(isShow: Boolean = true) {
        if (isShow) {
            subContentView.visibility = View.VISIBLE
        } else {
            subContentView.visibility = View.GONE
        }

    }


    private fun showEmpty(isShow: Boolean = true) {
        if (isShow) {
            retryRelative.visibility = View.VISIBLE
        } else {
            retryRelative.visibility = View.GONE
        }
    }


    /**
     * 决定是否显示内容

     * @param isShow true 显示内容  false 显示空页面
     */
    protected fun showContentView(isShow: Boolean = true) {
        // Exactly one of subclass content and retry view is visible afterwards; subContentView
        // must already be set, so call this only after onViewCreated.
        if (isShow) {
            showSubView()
            showEmpty(false)
        } else {
            showEmpty()
            showSubView(false)
        }
    }


    fun showSnack(parentView: View, message: String, duration: Int = Snackbar.LENGTH_SHORT) {
        Snackbar.make(parentView, message, duration).show()
    }


    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        ToastUtil.show(message)
    }


    /**
     * 开始loading
     */
    fun showLoading() {
        // The null check covers calls made while the fragment has no view, when the synthetic
        // lookup finds nothing.
        if (loading_frag != null) {
            loading_frag.visibility = View.VISIBLE
        }
    }

    /**
     * 关闭loading
     */
    fun dismissLoading() {
        if (loading_frag != null) {
            loading_frag.visibility = View.GONE
        }

    }

    // hasRegister makes onDestroy unregister only fragments that registered.
    fun registerRxbus() {
        RxBus.getDefault().register(this)
        hasRegister = true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (hasRegister) {
            RxBus.getDefault().unregister(this)
        }
    }

    fun showSnackLong(view: View, content: String) {
        Snackbar.make(view, content, Snackbar.LENGTH_LONG).show()
    }

    // Index of the tab shown; it starts at 0, so the first switch treats fragment 0 as the
    // previous one.
    var currentTabIndex: Int = 0


    fun switchFragment(targetTabIndex: Int, contentId: Int, fragmentList: List<Fragment>) {
        // Returns unchanged when the current index lies outside the list, e.g. index 3 with a list
        // of size 2.
        if (currentTabIndex >= fragmentList.size)
            return
        val previousTabIndex: Int = currentTabIndex
        val ft = activity!!.supportFragmentManager.beginTransaction()
        val previousFragment = fragmentList[previousTabIndex]
        val currentFragment = fragmentList[targetTabIndex]
        // From tab 0 to tab 2, fragment 0 is hidden and fragment 2 is added into contentId on
        // first use, later only shown; choosing the same tab just ensures it is added and shown.
        if (previousFragment !== currentFragment) {
            if (!currentFragment.isAdded) {
                ft.hide(previousFragment).add(contentId, currentFragment)
            } else {
                ft.hide(previousFragment).show(currentFragment)
            }

        } else {
            if (currentFragment.isAdded) {
                ft.show(currentFragment)
            } else {
                ft.add(contentId, currentFragment).show(currentFragment)
            }
        }
        ft.commitAllowingStateLoss()
        // Applying the transaction at once keeps isAdded current for the next switch.
        activity!!.supportFragmentManager.executePendingTransactions()
        currentTabIndex = targetTabIndex
    }


    fun showToast(content: String) {
        ToastUtil.show(content)
    }

}
