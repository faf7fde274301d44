/*
 * Shows a search-and-pick dialog whose item layout and selection behaviour depend on a type string
 * passed to newInstance. onCreateDialog builds the window, binds the views, applies the texts for
 * the type and wires the listeners. The first refresh then loads page 1 of the related list. Each
 * request sends the current search text and type, and each result page reaches the adapter with
 * the isRefresh flag. "Brand" and "Order" rows report a single pick when tapped; rows of any other
 * type toggle a mark, and only for "Goods" does the confirm button collect the marked rows through
 * OnSelectListener.
 */
package com.gardaria.wholesale.activity.complain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.complain.RelativeDataBean;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.listener.OnClickListener;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ComplainSelectDialog extends DialogFragment implements View.OnClickListener {
    @Bind(R.id.complainSearch)
    EditText complainSearch;
    @Bind(R.id.confirmSearch)
    TextView confirmSearch;
    @Bind(R.id.selectRv)
    XRecyclerView selectRv;
    @Bind(R.id.closeSelect)
    TextView closeSelect;
    @Bind(R.id.confirmSelect)
    TextView confirmSelect;
    /**
     * page counts from 1: a refresh resets it to 1, and each load-more adds one before it
     * requests.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * pageCount is compared with page in onLoadMore to decide when to stop asking for more.
     */
    private int pageCount;
    private String complaintType;
    private List<RelativeDataBean.RelativeInfo> dataList = new ArrayList<>();
    /**
     * isRefresh is set true by onRefresh and false by onLoadMore, and it goes to the adapter with
     * each result page.
     */
    private boolean isRefresh;
    private SelectAdapter selectAdapter;
    private OnSelectListener onSelectListener;
    /**
     * hasInit limits the automatic first refresh to the first time the listeners are set up.
     */
    private boolean hasInit;
    /**
     * activity is captured in onCreate and used for toasts, the layout manager, the adapter and
     * finishing the screen on the back key.
     */
    private Activity activity;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * The type is stored under "Type", and onCreate reads it back with "" as the fallback. A
     * missing type therefore takes the else branches: the order hint in initData and the goods
     * layout in the adapter.
     */
    public static ComplainSelectDialog newInstance(String type) {
        ComplainSelectDialog dialog = new ComplainSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (getArguments() != null) {
            complaintType = getArguments().getString("Type", "");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CommonDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_complaint_select);
        dialog.setCanceledOnTouchOutside(false);
        // Touching outside or pressing back does not dismiss the dialog; the key listener below
        // handles back instead.
        dialog.setCancelable(false);
        // Back closes the whole host activity, not just the dialog, and returning true consumes
        // the key.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity.finish();
                return true;
            }
            return false;
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, on a 1080×1920 display the window is 1080*4/5 = 864 wide and 1920*2/3 =
        // 1280 high.
        layoutParams.width = DisplayUtil.getDisplayWidth(activity) * 4 / 5;
        layoutParams.height = DisplayUtil.getDisplayHeight(getContext()) * 2 / 3;
        window.setAttributes(layoutParams);
        // Binding must come before initData and setListener, because both use the bound fields.
        ButterKnife.bind(this, dialog);
        initData();
        setListener();
        return dialog;
    }

    private void initData() {
        // Only "Goods" forces the close and confirm buttons visible and gives confirm a confirm
        // label. The other types give it a close label and leave visibility as the layout sets it.
        // "Order" and unknown types share the consignee hint.
        if ("Goods".equals(complaintType)) {
            confirmSelect.setText("确定");
            closeSelect.setVisibility(View.VISIBLE);
            confirmSelect.setVisibility(View.VISIBLE);
            complainSearch.setHint("请输入商品型号");
        } else if ("Brand".equals(complaintType)) {
            confirmSelect.setText("关闭");
            complainSearch.setHint("请输入品牌名称");
        } else {
            complainSearch.setHint("请输入收货人");
            confirmSelect.setText("关闭");
        }
    }

    private void setListener() {
        confirmSearch.setOnClickListener(this);
        confirmSelect.setOnClickListener(this);
        closeSelect.setOnClickListener(this);
        selectRv.setLayoutManager(new LinearLayoutManager(activity));
        selectAdapter = new SelectAdapter(activity, dataList);
        selectRv.setAdapter(selectAdapter);
        // Pull-to-refresh resets page to 1; load-more advances it. Both fetch through
        // getRelativeList.
        selectRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                getRelativeList();
            }

            @Override
            public void onLoadMore() {
                // When page has reached pageCount, the list is marked as having no more items and
                // no request is sent.
                if (page == pageCount) {
                    selectRv.setNoMore(true);
                } else {
                    isRefresh = false;
                    page = page + 1;
                    getRelativeList();
                }
            }
        });
        // The keyboard's search action reuses the list's refresh path, so a new search starts
        // again from page 1 with isRefresh true.
        complainSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                selectRv.refresh();
                return true;
            }
            return false;
        });
        // The first refresh runs only once, even if the listeners are set up again.
        if (!hasInit) {
            hasInit = true;
            selectRv.refresh();
        }
    }

    private void getRelativeList() {
        // The keyword is read when each request is sent, so a load-more uses whatever text is in
        // the box at that moment.
        String keyStr = complainSearch.getText().toString().trim();
        ApiService.getInstance().getRelativeList(page, page_size, complaintType, keyStr, new RequestCallBack<RelativeDataBean>() {
            @Override
            public void onFailure(Throwable throwable) {
                // Both completion calls are made because this callback cannot tell whether a
                // refresh or a load-more started the request.
                selectRv.refreshComplete();
                selectRv.loadMoreComplete();
                Toast.makeText(activity, "网络不给力!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(RelativeDataBean relativeDataBean) {
                int msgcode = relativeDataBean.getMsgcode();
                String domsg = relativeDataBean.getDomsg();
                // A msgcode of 0 passes the page's data to the adapter. Any other code shows the
                // server's message and leaves the list as it is.
                if (msgcode == 0) {
                    selectAdapter.addAll(relativeDataBean.getData(), isRefresh);
                } else {
                    Toast.makeText(activity, domsg, Toast.LENGTH_SHORT).show();
                }
                // The loading indicators are ended after either branch, so a server error does not
                // leave the list spinning.
                selectRv.refreshComplete();
                selectRv.loadMoreComplete();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeSelect:
                dismiss();
                break;
            case R.id.confirmSearch:
                selectRv.refresh();
                break;
            case R.id.confirmSelect:
                // Only "Goods" collects marked rows here; for every other type, confirm just
                // dismisses.
                if ("Goods".equals(complaintType)) {
                    if (selectAdapter == null)
                        return;
                    List<RelativeDataBean.RelativeInfo> list = new ArrayList<>();
                    // The selection flag is read from the adapter's beans, where each goods row
                    // click stores it.
                    for (int i = 0; i < selectAdapter.getAllData().size(); i++) {
                        RelativeDataBean.RelativeInfo dataBean = selectAdapter.getAllData().get(i);
                        if (dataBean.isHasSelect()) {//判断是否已经选中
                            list.add(dataBean);
                        }
                    }
                    // With nothing marked, a toast is shown and the return keeps the dialog open.
                    if (list.isEmpty()) {
                        Toast.makeText(activity, "请选择商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (onSelectListener != null) {
                        onSelectListener.onMultiSelect(list);
                    }
                }
                // The dialog dismisses even when no listener is set, so the selection is then
                // dropped.
                dismiss();
                break;
        }
    }

    /**
     * Picks the row layout and binds each row according to the dialog's complaintType.
     */
    private class SelectAdapter extends SolidRVBaseAdapter<RelativeDataBean.RelativeInfo> {

        public SelectAdapter(Context context, List<RelativeDataBean.RelativeInfo> beans) {
            super(context, beans);
        }

        @Override
        public int getItemLayoutID(int type) {
            // "Brand" and "Order" have their own layouts; every other type, including "Goods" and
            // "", falls back to the goods layout.
            if ("Brand".equals(complaintType)) {
                return R.layout.item_complain_brand;
            } else if ("Order".equals(complaintType)) {
                return R.layout.item_complain_order;
            }
            return R.layout.item_complain_goods;
        }

        @Override
        public void onBindDataToView(SolidCommonViewHolder holder, RelativeDataBean.RelativeInfo bean, int position) {
            if ("Brand".equals(complaintType)) {
                holder.setImageUrl(R.id.brandIcon, bean.getImage());
                holder.setText(R.id.brandName, bean.getName());
                // The tap reports this row's bean and closes the dialog, but only when a listener
                // is set; without one the tap does nothing.
                holder.setOnClickListener(R.id.brandItemLinear, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onSelectListener != null) {
                            onSelectListener.onSingleSelect(bean);
                            dismiss();
                        }
                    }
                });
            } else if ("Order".equals(complaintType)) {
                holder.setText(R.id.orderId, "订单编号：" + bean.getOrdernumber());
                holder.setText(R.id.orderMoney, "订单金额：" + bean.getMoney());
                holder.setText(R.id.orderTime, "下单时间：" + bean.getTime());
                holder.setOnClickListener(R.id.orderItemLinear, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onSelectListener != null) {
                            onSelectListener.onSingleSelect(bean);
                            dismiss();
                        }
                    }
                });
            } else {
                holder.setImageUrl(R.id.goodsImg, bean.getImage());
                holder.setText(R.id.goodsName, bean.getGoodsname());
                holder.setText(R.id.goodsId, "型号：" + bean.getBusnumber());
                holder.setText(R.id.goodsSKU, StringUtil.getSkuValue(bean.getSkuvalue()));
                holder.setText(R.id.goodsPrice, "¥" + bean.getPrice());
                // The selected state is set on every bind because a recycled row may still show
                // the previous row's state.
                holder.getView(R.id.goodsItemLinear).setSelected(bean.isHasSelect());
                holder.setOnClickListener(R.id.goodsItemLinear, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle is written to the bean itself, so the confirm button can read
                        // it and a rebound row restores it.
                        boolean hasSelect = !bean.isHasSelect();
                        bean.setHasSelect(hasSelect);
                        holder.getView(R.id.goodsItemLinear).setSelected(hasSelect);
                    }
                });
            }
        }
    }

    /**
     * onMultiSelect comes from the confirm button in "Goods" mode with at least one marked row;
     * onSingleSelect comes from a tap on a "Brand" or "Order" row.
     */
    public interface OnSelectListener {
        void onMultiSelect(List<RelativeDataBean.RelativeInfo> list);

        void onSingleSelect(RelativeDataBean.RelativeInfo data);
    }
}
