/*
 * Fragment that shows a grid of category entries passed in as a list of Bundles, each read for
 * INDEX_NAME, INDEX_IMAGE, INDEX_VALUE and INDEX_SEARCH strings. newInstance stores the list in
 * the arguments and onCreate reads it back. onCreateView inflates the layout, marks the fragment
 * prepared and calls lazyLoad, which binds the grid only when the inherited isVisible flag also
 * holds. Tapping an entry opens GoodsListActivity with a single category filter built from that
 * entry.
 */
package com.gardaria.wholesale.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.utils.CircleNetworkImageView;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.fragment.DengFragment;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

public class ClassificationFragment extends DengFragment {
    private static final String SUBCLASS_LIST = "SUBCLASS_LIST";
    private View view;
    /**
     * Set once the view is inflated, so lazyLoad never calls findViewById on a null view.
     */
    private boolean isPrepared;
    private Activity activity;
    private GridViewInScroll subclass_grid;
    private TpyeAdapter tpyeAdapter;
    /**
     * Category entries from the arguments; stays null when the fragment was created without
     * arguments.
     */
    private ArrayList<Bundle> subclass;

    public ClassificationFragment() {
    }

    /**
     * The list goes into the arguments Bundle so that it is still there when the framework
     * recreates the fragment through the empty constructor.
     */
    public static ClassificationFragment newInstance(ArrayList<Bundle> subclass) {
        ClassificationFragment fragment = new ClassificationFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(SUBCLASS_LIST,subclass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=getActivity();
        if (getArguments() != null) {
            subclass=getArguments().getParcelableArrayList(SUBCLASS_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_classification, container, false);
        // The flag is set before lazyLoad runs, so the check there can bind the grid during this
        // first pass if the fragment is already visible.
        isPrepared=true;
        lazyLoad();
        return view;
    }

    //id初始化
    private void finId(){
        subclass_grid= (GridViewInScroll) view.findViewById(R.id.subclass_grid_fragment);
    }

    //各种方法的处理
    private void action(){
        // Each call builds a new adapter, so every lazyLoad pass that gets past its checks rebinds
        // the grid from the current list.
        tpyeAdapter=new TpyeAdapter(subclass);
        subclass_grid.setAdapter(tpyeAdapter);
    }

    //设置adapter
    private class TpyeAdapter extends BaseAdapter{
        /**
         * One holder field is shared across getView calls and always points at the holder of the
         * row being bound right now.
         */
        private ViewHolder mViewHolder;
        private ArrayList<Bundle> index;

        private TpyeAdapter(ArrayList<Bundle> index) {
            this.index = index;
        }

        @Override
        public int getCount() {
            return index.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0; getView indexes the list itself, so
            // nothing in this adapter depends on them.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is supplied. Its child views are cached
            // in the tag so that later binds skip findViewById.
            if (convertView == null){
                mViewHolder=new ViewHolder();
                convertView=LayoutInflater.from(activity).inflate(R.layout.home_tpye_grid_item,parent,false);
                mViewHolder.click_linear= (LinearLayout) convertView.findViewById(R.id.click_linear_grid_item);
                mViewHolder.tpye_image= (CircleNetworkImageView) convertView.findViewById(R.id.tpye_image_grid_item);
                mViewHolder.tpye_text= (TextView) convertView.findViewById(R.id.tpye_text_grid_item);
                convertView.setTag(mViewHolder);
            }else{
                mViewHolder= (ViewHolder) convertView.getTag();
            }
            final Bundle bundle=index.get(position);
            mViewHolder.tpye_text.setText(bundle.getString("INDEX_NAME"));
            ImageLoaderUtil.show(activity,bundle.getString("INDEX_IMAGE"),mViewHolder.tpye_image);
            // A new listener is set on every bind, so a recycled row opens the entry now at its
            // position, which is captured through the final bundle.
            mViewHolder.click_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    // Taps on entries whose INDEX_VALUE is valueismore do nothing here. Any other
                    // entry becomes an INTENT_LIST holding exactly one filter. For example, name
                    // Roses, search Category and value 12 give SEARCH category, VALUE 12, TYPE 分类
                    // and NAME Roses, with INDEX_TITLE Roses.
                    if (!bundle.getString("INDEX_VALUE").equals("valueismore")){
                        Bundle goodsBundle=new Bundle();
                        goodsBundle.putString("INDEX_TITLE", bundle.getString("INDEX_NAME"));
                        ArrayList<Bundle>bundles=new ArrayList<>();
                        Bundle nameBundle=new Bundle();
                        nameBundle.putString("SEARCH",bundle.getString("INDEX_SEARCH").toLowerCase());
                        nameBundle.putString("VALUE",bundle.getString("INDEX_VALUE"));
                        nameBundle.putString("TYPE","分类");
                        nameBundle.putString("NAME", bundle.getString("INDEX_NAME"));
                        bundles.add(nameBundle);
                        goodsBundle.putParcelableArrayList("INTENT_LIST",bundles);
                        intent.putExtra("INTENT_KEY",goodsBundle);
                        intent.setClass(activity, GoodsListActivity.class);
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }
        private class ViewHolder{
            public LinearLayout click_linear;
            public CircleNetworkImageView tpye_image;
            public TextView tpye_text;
        }
    }
    /**
     * 重写fragment懒加载
     */
    @Override
    protected void lazyLoad() {
        // Both flags are needed. isPrepared guarantees the view exists, and isVisible keeps the
        // grid unbound while the fragment is off screen.
        if (isPrepared && isVisible) {
            finId();
            action();
        }
    }
}
