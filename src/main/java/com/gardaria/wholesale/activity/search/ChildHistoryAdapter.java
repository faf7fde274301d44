/*
 * RecyclerView adapter for one group of search-history images, working in one of two modes fixed
 * at construction. In edit mode a tap toggles the item's hasSelect flag and its check icon;
 * otherwise a tap opens SearchCropActivity for that item.
 */
package com.gardaria.wholesale.activity.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.search.SearchHistoryBean;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.listener.OnClickListener;

import java.util.List;

public class ChildHistoryAdapter extends SolidRVBaseAdapter<SearchHistoryBean.SearchHistoryBeanData.ItemsBean> {

	private boolean isEdit;

	public ChildHistoryAdapter(Context context, List<SearchHistoryBean.SearchHistoryBeanData.ItemsBean> beans, Boolean isEdit) {
		super(context, beans);
		// The Boolean is unboxed here, so a null argument throws.
		this.isEdit = isEdit;
	}

	/**
	 * 绑定视图
	 *
	 * @param holder
	 * @param bean
	 * @param position
	 */
	@Override
	public void onBindDataToView(SolidRVBaseAdapter<SearchHistoryBean.SearchHistoryBeanData.ItemsBean>.SolidCommonViewHolder holder, final SearchHistoryBean.SearchHistoryBeanData.ItemsBean bean, int position) {
		holder.setImageUrl(R.id.historyIcon, bean.getImagepath());
		ImageView iv = (ImageView) holder.getView(R.id.historyIcon);
		final ImageView chooseIcon = (ImageView) holder.getView(R.id.historyChoose);
		// The check icon reflects the bean's flag in both modes, but it is visible only in edit
		// mode.
		chooseIcon.setSelected(bean.isHasSelect());
		if (isEdit) {
			chooseIcon.setVisibility(View.VISIBLE);
			iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only this bean and this icon change; no notify is issued, so the other rows
					// are left as they are.
					bean.setHasSelect(!bean.isHasSelect());
					chooseIcon.setSelected(bean.isHasSelect());
				}
			});
		} else {
			chooseIcon.setVisibility(View.GONE);
			iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mContext, SearchCropActivity.class);
					// The item's encryptionid is passed under the "ID" extra.
					intent.putExtra("ID", bean.getEncryptionid());
					mContext.startActivity(intent);
				}
			});
		}
	}

	/**
	 * 获取item视图的布局ID
	 *
	 * @param viewType
	 * @return
	 */
	@Override
	public int getItemLayoutID(int viewType) {
		return R.layout.item_soutu_history_child;
	}
}
