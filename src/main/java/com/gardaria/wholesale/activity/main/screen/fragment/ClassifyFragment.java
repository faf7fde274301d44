/*
 * Two-pane filter screen: a left list of filter groups and a right list showing the options of the
 * selected group. Each group Bundle is read for SEARCH, NAME, TYPE, IMAGE, TITLE and a nested LIST
 * of options. onCreateView finds the views and calls action, which marks the first group as
 * clicked, binds the group list and shows that group's options. Taps on a group come back through
 * the ListAdapter callback into setScreenList. The Search and name fields track the group
 * currently shown and feed the all row, which opens GoodsListActivity filtered by that whole
 * group.
 */
package com.gardaria.wholesale.activity.main.screen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.utils.SideBar;
import com.gardaria.wholesale.utils.adapter.screen.BrandAdapter;
import com.gardaria.wholesale.utils.adapter.screen.ListAdapter;
import com.gardaria.wholesale.utils.adapter.screen.MoneyAdapter;
import com.gardaria.wholesale.utils.adapter.screen.StyleAdapter;
import com.gardaria.wholesale.utils.adapter.screen.TypeAdapter;
import com.gardaria.wholesale.utils.animation.Animationing;
import com.gardaria.wholesale.utils.fragment.NotFragment;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * Two onClick overloads are involved: the Bundle one serves the ListAdapter callback for group
 * taps, and the View one serves the all row.
 */
public class ClassifyFragment extends NotFragment implements ListAdapter.OnClickListener,View.OnClickListener{
    private static final String BUNDLES ="BUNDLES";
    private View view;
    private Activity activity;
    private ArrayList<Bundle>bundles;
    private LinearLayout all_linaer;
    private ListView title_list;
    private ListView screen_list;
    private ImageView title_image;
    private TextView title_text;
    private TextView dialog_text;
    /**
     * Letter index bar, shown only while the brand group is selected, where it scrolls the options
     * list.
     */
    private SideBar title_sidrbar;
    //赋值
    private String Search;
    /**
     * Search and name mirror the group last passed to setScreenList. The all row reads them, so
     * setScreenList must run first, and action makes sure it does.
     */
    private String name;

    public ClassifyFragment() {
    }
    /**
     * The group list travels in the arguments so that the framework can rebuild the fragment with
     * it.
     */
    public static ClassifyFragment newInstance(ArrayList<Bundle>bundles) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args=new Bundle();
        args.putParcelableArrayList(BUNDLES,bundles);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=getActivity();
        if (getArguments() != null) {
            bundles=getArguments().getParcelableArrayList(BUNDLES);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_classify_view, container, false);
        // Views must be found before action runs, because action binds adapters and listeners to
        // them.
        finId();
        action();
        return view;
    }
    //id初始化
    private void finId(){
        all_linaer= (LinearLayout) view.findViewById(R.id.all_linaer_fragment);
        title_list= (ListView) view.findViewById(R.id.title_list_fragment);
        screen_list= (ListView) view.findViewById(R.id.screen_list_fragment);
        title_image= (ImageView) view.findViewById(R.id.title_image_fragment);
        title_text= (TextView) view.findViewById(R.id.title_text_fragment);
        dialog_text= (TextView) view.findViewById(R.id.dialog_text_fragment);
        title_sidrbar= (SideBar) view.findViewById(R.id.title_sidrbar_fragment);
    }
    //各种初始化事件
    private void action(){
        // Every group's CLICK flag is rewritten so that only the first group is marked, matching
        // the options setScreenList shows below. The list must hold at least one group, since
        // bundles.get(0) is read afterwards.
        for (int i=0;i<bundles.size();i++){
            Bundle bundle=bundles.get(i);
            if (i==0){
                bundle.putBoolean("CLICK",true);
            }else {
                bundle.putBoolean("CLICK",false);
            }
        }
        all_linaer.setOnClickListener(this);
        // An alpha of 255 makes the all row's background fully opaque.
        all_linaer.getBackground().setAlpha(255);
        ListAdapter titleAdapter=new ListAdapter(activity,bundles);
        title_list.setAdapter(titleAdapter);
        title_list.setDividerHeight(0);
        titleAdapter.setOnClickListener(this);
        // Shows the first group's options at start, which also sets Search and name before the all
        // row can be tapped.
        setScreenList(bundles.get(0));
    }

    //里面list点击事件
    @Override
    public void onClick(Bundle bundle) {
        setScreenList(bundle);
    }
    /**
     * Updates the header image and title, then chooses the options adapter by TYPE. Each case sets
     * a new adapter, so nothing from the previous group's list carries over.
     */
    private void setScreenList(Bundle bundle){
        Search=bundle.getString("SEARCH");
        name=bundle.getString("NAME");
        String type=bundle.getString("TYPE");
        ArrayList<Bundle>bundles=bundle.getParcelableArrayList("LIST");
        ImageLoaderUtil.show(getActivity(),bundle.getString("IMAGE"),title_image);
        title_text.setText(bundle.getString("TITLE"));
        // A TYPE outside these five cases updates only the header and leaves the previous options
        // list and side bar as they were. A null TYPE throws, since a switch on a null String
        // fails.
        switch (type){
            case "sort":
                // The side bar is animated out only when visible, so moving between non-brand
                // groups does not replay the animation.
                if (title_sidrbar.getVisibility()==View.VISIBLE){
                    new Animationing().smallRightOut(activity,title_sidrbar);
                }
                TypeAdapter sortAdapter=new TypeAdapter(activity,bundles,3,true);
                screen_list.setAdapter(sortAdapter);
                screen_list.setDividerHeight(0);
                break;
            case "brand":
                final BrandAdapter brandAdapter=new BrandAdapter(activity,bundles,true);
                screen_list.setAdapter(brandAdapter);
                screen_list.setDividerHeight(0);
                // Animated in only when GONE, so repeated brand taps leave the bar shown without
                // replaying the animation.
                if (title_sidrbar.getVisibility()==View.GONE){
                    new Animationing().smallRightIn(activity,title_sidrbar);
                }
                // An alpha of 68 out of 255 makes the letter popup's background about a quarter
                // opaque.
                dialog_text.getBackground().setAlpha(68);
                title_sidrbar.setTextView(dialog_text);
                // The listener is replaced on each brand selection, so it always refers to the
                // brandAdapter created just above.
                title_sidrbar.setOnTouchingLetterChangedListener(
                        new SideBar.OnTouchingLetterChangedListener(){
                            @Override
                            public void onTouchingLetterChanged(String s) {
                                // The adapter maps the touched letter to a list position. A result
                                // of -1 means it has no position for that letter, and the list
                                // stays where it is.
                                int position = brandAdapter.getPositionForSection(s.charAt(0));
                                if(position != -1){
                                    screen_list.setSelection(position);
                                }
                            }
                        });
                break;
            case "groupList":
                if (title_sidrbar.getVisibility()==View.VISIBLE){
                    new Animationing().smallRightOut(activity,title_sidrbar);
                }
                StyleAdapter tpyeAdapter=new StyleAdapter(activity,bundles,2,true);
                screen_list.setAdapter(tpyeAdapter);
                // groupList is the only case with visible spacing between rows: a 20 pixel
                // divider, against 0 everywhere else.
                screen_list.setDividerHeight(20);
                break;
            case "itemList":
                if (title_sidrbar.getVisibility()==View.VISIBLE){
                    new Animationing().smallRightOut(activity,title_sidrbar);
                }
                TypeAdapter typeAdapter=new TypeAdapter(activity,bundles,3,true);
                screen_list.setAdapter(typeAdapter);
                screen_list.setDividerHeight(0);
                break;
            case "money":
                if (title_sidrbar.getVisibility()==View.VISIBLE){
                    new Animationing().smallRightOut(activity,title_sidrbar);
                }
                MoneyAdapter moneyAdapter=new MoneyAdapter(activity,bundles);
                screen_list.setAdapter(moneyAdapter);
                screen_list.setDividerHeight(0);
                break;
        }
    }
    //全部搜索
    @Override
    public void onClick(View view) {
        // Only the all row is registered with this listener, so the switch has a single case.
        switch (view.getId()){
            case R.id.all_linaer_fragment:
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // Unlike the single-entry filter, VALUE is an empty string and TYPE repeats the
                // group name. For example, group Brand with SEARCH Brand gives SEARCH brand, VALUE
                // empty, TYPE Brand and NAME Brand.
                bundle.putString("INDEX_TITLE", name);
                ArrayList<Bundle>bundles=new ArrayList<>();
                Bundle nameBundle=new Bundle();
                // Search comes from the SEARCH key of the group shown last and must not be null
                // here; it is lowercased like the category filter's SEARCH.
                nameBundle.putString("SEARCH",Search.toLowerCase());
                nameBundle.putString("VALUE","");
                nameBundle.putString("TYPE",name);
                nameBundle.putString("NAME",name);
                bundles.add(nameBundle);
                bundle.putParcelableArrayList("INTENT_LIST",bundles);
                intent.putExtra("INTENT_KEY",bundle);
                intent.setClass(activity, GoodsListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
