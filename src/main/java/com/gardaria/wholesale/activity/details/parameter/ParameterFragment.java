/*
 * Lists a product's name and value parameters in a scrolling list inside a fragment. newInstance
 * stores the PropValue list as parcelables, onCreate reads it back, and onCreateView marks the
 * fragment prepared and calls lazyLoad. Once lazyLoad gets past its guard, finId looks up the
 * scroll view and the list. action then copies each PropValue into a Bundle and hands the bundles
 * to the inner ParameterAdapter, which binds them to rows.
 */
package com.gardaria.wholesale.activity.details.parameter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.api.PropValue;
import com.gardaria.wholesale.utils.ListViewInScroll;
import com.gardaria.wholesale.utils.fragment.DengFragment;

import java.util.ArrayList;

@SuppressWarnings("all")
public class ParameterFragment extends DengFragment {
    private static final String PROP_VALUE = "PROP_VALUE";
    private Activity activity;
    private View view;
    /**
     * This field has the same name as the PropValue type; a reference such as PropValue.get(i)
     * resolves to the field, not the type.
     */
    private ArrayList<PropValue> PropValue;
    private boolean isPrepared;
    private boolean load = true;    // 数据懒加载
    private NestedScrollView parameter_scroll;
    private ParameterAdapter parameterAdapter;
    private ListViewInScroll parameter_list;

    public static ParameterFragment newInstance(ArrayList<PropValue> PropValue) {
        ParameterFragment fragment = new ParameterFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(PROP_VALUE, PropValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (getArguments() != null) {
            PropValue = getArguments().getParcelableArrayList(PROP_VALUE);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_parameter, container, false);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    private void finId() {
        parameter_scroll = (NestedScrollView) view.findViewById(R.id.parameter_scroll_activity);
        parameter_list = (ListViewInScroll) view.findViewById(R.id.parameter_list_fragment);
    }

    private void action() {
        parameter_scroll.setVerticalScrollBarEnabled(false);
        // Scrolls the view to 10 pixels in each direction before the list is filled.
        parameter_scroll.scrollTo(10, 10);

        ArrayList<Bundle> bundleArrayList = new ArrayList<>();
        // PropValue must be non-null here; an empty list gives an adapter with no rows.
        for(int i=0; i<PropValue.size(); i++){
            Bundle bundle = new Bundle();
            // The keys PARAMETER_TITLE and PARAMETER_CONTENT must match the keys read in
            // ParameterAdapter.getView.
            bundle.putString("PARAMETER_TITLE", PropValue.get(i).getName());            // 参数标题
            bundle.putString("PARAMETER_CONTENT", PropValue.get(i).getValue());         // 参数内容
            bundleArrayList.add(bundle);
        }

        parameterAdapter = new ParameterAdapter(bundleArrayList);
        parameter_list.setAdapter(parameterAdapter);
        parameter_list.setDividerHeight(1);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the fragment is prepared, isVisible is true and load is still true; load
        // is never cleared here, so every call that passes the guard looks up the views and builds
        // a new adapter again.
        if (!isPrepared || !isVisible || !load) {
            return;
        }
        finId();
        action();
    }

    /**
     * Adapter over the prepared bundles; getItem returns null and getItemId returns 0, so the list
     * exposes no per-row data or stable ids.
     */
    private class ParameterAdapter extends BaseAdapter {
        private ArrayList<Bundle> parameter;
        private  ViewHolder mViewHolder;

        ParameterAdapter(ArrayList<Bundle> parameter) {
            this.parameter = parameter;
        }

        @Override
        public int getCount() {
            return parameter.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and tagged with its holder only when no recycled view is
            // given; otherwise the holder is taken from the tag, which avoids repeated
            // findViewById calls.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.details_parameter_list_item, parent, false);
                mViewHolder.title_text = (TextView) convertView.findViewById(R.id.title_text_list_item);
                mViewHolder.content_text = (TextView) convertView.findViewById(R.id.content_text_list_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            Bundle bundle = parameter.get(position);
            // A colon is appended to the title, so a name of Weight shows as Weight: and a missing
            // title shows as null:.
            mViewHolder.title_text.setText(bundle.getString("PARAMETER_TITLE")+":");
            mViewHolder.content_text.setText(bundle.getString("PARAMETER_CONTENT"));
            return convertView;
        }

        private class ViewHolder {
            public TextView title_text;
            public TextView content_text;
        }
    }
}
