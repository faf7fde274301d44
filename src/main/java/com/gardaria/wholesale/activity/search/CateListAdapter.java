/*
 * Shows SoutuDataBean.CateBean categories as a single-choice list and reports the chosen
 * category's id to OnCateSelectListener. The selection lives in each bean's hasSelect flag, which
 * each bind reads to set the text view's selected state.
 */
package com.gardaria.wholesale.activity.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.search.SoutuDataBean;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.listener.OnClickListener;

import java.util.List;

public class CateListAdapter extends SolidRVBaseAdapter<SoutuDataBean.CateBean> {
	private OnCateSelectListener onCateSelectListener;

	public void setOnCateSelectListener(OnCateSelectListener onCateSelectListener) {
		this.onCateSelectListener = onCateSelectListener;
	}

	public CateListAdapter(Context context, List<SoutuDataBean.CateBean> beans) {
		super(context, beans);
	}

	@Override
	public void onBindDataToView(SolidRVBaseAdapter<SoutuDataBean.CateBean>.SolidCommonViewHolder holder, final SoutuDataBean.CateBean bean, final int position) {
		TextView cateText = (TextView) holder.getView(R.id.itemCate);
		cateText.setSelected(bean.isHasSelect());
		cateText.setText(bean.getName());
		cateText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click does nothing, not even change the selection, until a listener is set.
				// The listener gets the id first. Then every flag is cleared except the clicked
				// position's, and the whole list is rebound so only one item shows as selected.
				if (onCateSelectListener != null) {
					onCateSelectListener.onSelect(bean.getId());
					for (int i = 0; i < mBeans.size(); i++) {
						if (i == position) {
							mBeans.get(i).setHasSelect(true);
						} else {
							mBeans.get(i).setHasSelect(false);
						}
					}
					notifyDataSetChanged();

				}
			}
		});
	}

	@Override
	public int getItemLayoutID(int viewType) {
		return R.layout.item_soutu_cate;
	}

	interface OnCateSelectListener {
		void onSelect(String s);
	}
}
