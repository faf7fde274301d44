/*
 * A search screen whose mode comes from the "SEARCH_KEY" intent extra: commodity, experience or
 * brands search. While the box is empty it shows hot keywords fetched from the API and recent
 * searches read from SharedPreferences. Typing swaps these for server suggestions requested
 * through OptionSearch and a local prefix list. Recent searches are kept as one comma-separated
 * string that KeepSave rewrites with the newest keyword first. Submitting opens GoodsListActivity
 * with the keyword as sokey, except in experience mode, which returns the text to the caller.
 */
package com.gardaria.wholesale.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.bean.goods.GoodsAssociation;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.animation.Animationing;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.gardaria.wholesale.utils.tools.OptionSearch;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SearchActivity extends ViewActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private ImageView back_image, empty_image;
    private EditText search_edit;
    private TextView action_text, popular_text;
    private LinearLayout search_linear, recentSearchContent, history_linear, key_linear;
    private RecyclerView hot_grid, history_grid, searchResultRv;
    private FrameLayout delete_frame;
    private ListView keyword_list;
    private KeywordAdapter keywordAdapter;
    /**
     * Fixed keywords that setListView filters by prefix for the local suggestion list.
     */
    private String[] keyword = {"圆形吸顶灯", "LED亚克力顶灯", "客厅吸顶灯"};
    private boolean isFirst = true;
    private Animationing animation;
    private CompositeDisposable cpd;
    private TextWatcher textWatcher;
    private SearchResultAdapter searchResultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        finId();
        action();
    }

    /**
     * Mode string supplied by the launching intent; action and search compare it with three known
     * values.
     */
    private String getInt() {
        return getIntent().getStringExtra("SEARCH_KEY");
    }

    private void finId() {
        back_image = findViewById(R.id.back_image_activity);
        search_edit = findViewById(R.id.search_edit_activity);
        action_text = findViewById(R.id.action_text_activity);
        empty_image = findViewById(R.id.empty_image_activity);
        search_linear = findViewById(R.id.search_linear_activity);
        popular_text = findViewById(R.id.popular_text_activity);
        hot_grid = findViewById(R.id.hot_grid_activity);
        history_grid = findViewById(R.id.history_grid_activity);
        delete_frame = findViewById(R.id.delete_frame_activity);
        history_linear = findViewById(R.id.history_linear_activity);
        keyword_list = findViewById(R.id.keyword_list_activity);
        key_linear = findViewById(R.id.key_linear_activity);
        recentSearchContent = findViewById(R.id.recentSearchContent);
        searchResultRv = findViewById(R.id.searchResultRv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cpd is passed to every ApiService call here and is cleared once the screen is destroyed.
        cpd.clear();
    }

    private void action() {
        // cpd must exist before getHotSearch and any suggestion request receive it.
        cpd = new CompositeDisposable();
        // Must run before addTextChangedListener below, since it is what assigns textWatcher.
        initSearchOption();
        if (getInt().equals("SEARCH_COMMODITY")) {
            search_edit.setHint("搜索品牌、型号");
            // Alpha 255 makes the bar background fully opaque in commodity mode; the other two
            // modes hide the bar instead.
            search_linear.getBackground().setAlpha(255);
        } else if (getInt().equals("SEARCH_EXPERIENCE")) {
            search_edit.setHint("请输入关键字");
            search_linear.setVisibility(View.GONE);
        } else if (getInt().equals("SEARCH_BRANDS")) {
            search_edit.setHint("搜索店铺商品");
            search_linear.setVisibility(View.GONE);
        }

        animation = new Animationing();
        back_image.setOnClickListener(this);
        search_edit.addTextChangedListener(textWatcher);
        action_text.setOnClickListener(this);
        empty_image.setOnClickListener(this);

        getHotSearch();

        // History lives under search_record in the search_file preference file; KeepSave writes
        // the same key and the delete button clears the whole file.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences(getResources().getString(R.string.search_file), Context.MODE_PRIVATE);
        String SearchKey = preferences.getString(getResources().getString(R.string.search_record), null);
        List<String> key = new ArrayList<>();
        // A stored value such as "lamp,bulb" is read back as two entries, newest first; with
        // nothing stored the history grid starts empty.
        if (SearchKey != null) {
            try {
                String[] split = SearchKey.split(",");
                for (int i = 0; i < split.length; i++)
                    key.add(split[i]);
            } catch (Exception e) {
                key.add(SearchKey);
            }
        }
        // The grid shows history as read here; KeepSave only writes preferences, so new searches
        // appear the next time action runs.
        SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(this, key);
        history_grid.setLayoutManager(new FlowLayoutManager());
        history_grid.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5)));
        history_grid.setAdapter(searchHistoryAdapter);
        delete_frame.setOnClickListener(this);

        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter arrives as a down and an up event; the non-down one is consumed
                // here, so only the down event or the IME search action below starts a search.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The trimmed text is saved to history first, then handed to PageRouting for
                    // the goods search.
                    String key = search_edit.getText().toString().trim();
                    KeepSave(key);
                    PageRouting.INSTANCE.toSearchGoods(SearchActivity.this, key);
                    return true;
                }
                return false;
            }
        });
    }

    private void getHotSearch() {
        ApiService.getInstance().getGoodsHotSearch(cpd, new RequestCallBack<GoodsAssociation>() {
            @Override
            public void onSuccess(GoodsAssociation data) {
                initHotSearch(data.getData());
            }

            // Failures are ignored, leaving the hot keyword grid empty.
            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    private void initHotSearch(ArrayList<GoodsAssociation.GoodsAssociationData> data) {
        // A response with no data leaves the hot grid without an adapter.
        if (data == null) return;
        HotSearchAdapter hotSearchAdapter = new HotSearchAdapter(this, data);
        hot_grid.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5)));
        hot_grid.setLayoutManager(new FlowLayoutManager());
        hot_grid.setAdapter(hotSearchAdapter);
    }

    private void initSearchOption() {
        // The suggestion list starts empty and is filled by getGoodsAssociation; picking an entry
        // goes to handleSearch.
        searchResultRv.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<GoodsAssociation.GoodsAssociationData> data = new ArrayList<>();
        searchResultAdapter = new SearchResultAdapter(this, data);
        searchResultAdapter.setOnResultSelect(new Function1<GoodsAssociation.GoodsAssociationData, Unit>() {
            @Override
            public Unit invoke(GoodsAssociation.GoodsAssociationData data) {
                handleSearch(data);
                return null;
            }
        });
        searchResultRv.setAdapter(searchResultAdapter);
        // OptionSearch is created with the main looper, so getKeyword is expected to run on the UI
        // thread. Each result fetches suggestions; history records only what is searched.
        final OptionSearch mOptionSearch = new OptionSearch(getMainLooper());
        mOptionSearch.setListener(new OptionSearch.IFinishListener() {
            @Override
            public void getKeyword(String res) {
                getGoodsAssociation(res);
            }
        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, even a space, switches from history to the suggestion views, but
                // OptionSearch receives the trimmed text, so whitespace alone is sent as an empty
                // keyword.
                if (s.toString().length() > 0) {
                    empty_image.setVisibility(View.VISIBLE);
                    key_linear.setVisibility(View.VISIBLE);
                    keyword_list.setVisibility(View.VISIBLE);
                    setListView(s.toString());
                    recentSearchContent.setVisibility(View.GONE);
                    searchResultRv.setVisibility(View.VISIBLE);
                    mOptionSearch.optionSearch(s.toString().trim());
                } else {
                    empty_image.setVisibility(View.GONE);
                    key_linear.setVisibility(View.GONE);
                    keyword_list.setVisibility(View.GONE);
                    recentSearchContent.setVisibility(View.VISIBLE);
                    searchResultRv.setVisibility(View.GONE);
                }
            }
        };
    }

    private void getGoodsAssociation(final String title) {
        ApiService.getInstance().getGoodsAssociation(cpd, title, new RequestCallBack<GoodsAssociation>() {
            @Override
            public void onSuccess(GoodsAssociation association) {
                searchResultAdapter.addAll(association.getData(), true);
            }

            // On failure the previous suggestions stay on screen.
            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_activity:
                finish();
                break;
            case R.id.action_text_activity:
                search();
                break;
            case R.id.empty_image_activity:
                search_edit.setText("");
                break;
            case R.id.delete_frame_activity:
                SharedPreferences preferences = getApplicationContext().getSharedPreferences(getResources().getString(R.string.search_file), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // clear() empties the whole search preference file, not only the history key,
                // before the history block is animated away.
                editor.clear();
                editor.apply();
                animation.deletePattern(history_linear);
                break;
        }
    }

    private void setListView(String key) {
        List<String> strings = new ArrayList<>();
        // Null or empty input leaves the current keyword adapter as it is.
        if (key == null || key.equals("")) ;
        else {
            for (int i = 0; i < keyword.length; i++) {
                // startsWith is case-sensitive from index 0: input "LED" matches only the second
                // fixed keyword, while "led" matches none.
                if (keyword[i].startsWith(key, 0) && !key.equals(""))
                    strings.add(keyword[i]);
            }
            // Rebuilt and re-registered on every non-empty change, so onItemClick reads the latest
            // filtered list through keywordAdapter.
            keywordAdapter = new KeywordAdapter(strings);
            keyword_list.setAdapter(keywordAdapter);
            keyword_list.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Animationing.stopKeyboard(SearchActivity.this);//关闭软键盘
        // getItem returns null in KeywordAdapter, so the row text is read from its filtered list,
        // whose positions match the rows shown.
        String string = (String) keywordAdapter.keyword.get(position);
        // History gets the typed text, while the goods list is opened with the chosen keyword.
        KeepSave(search_edit.getText().toString());
        Bundle bundle = new Bundle();
        bundle.putString("INDEX_TITLE", string);
        Intent intent = new Intent();
        GoodsParams param = new GoodsParams();
        param.setSokey(string);
        intent.setClass(this, GoodsListActivity.class);
        intent.putExtra("DATA", param);
        startActivity(intent);
    }

    /**
     * Rewrites history with key first and every other stored entry after it in its old order,
     * dropping earlier copies of key. Example: stored "b,a,c" with key "a" gives "a,b,c"; stored
     * "a" with key "a" leaves string null, so only "a" is written; with nothing stored, key is
     * written alone.
     */
    public void KeepSave(String key) {
        String string = null;
        SharedPreferences preferences = getApplicationContext().getSharedPreferences(getResources().getString(R.string.search_file), Context.MODE_PRIVATE);
        String string1 = preferences.getString(getResources().getString(R.string.search_record), null);
        try {
            if (string1 != null) {
                // split drops trailing empty strings, so a stored value ending in a comma adds no
                // blank entry.
                String[] split = string1.split(",");
                for (int i = 0; i < split.length; i++)
                    if (!split[i].equals(key)) {
                        if (string == null) string = split[i];
                        else string = string + "," + split[i];
                    }
            }
        } catch (Exception e) {
        }
        if (string1 != null) {
            if (string != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(getResources().getString(R.string.search_record), key + "," + string);
                editor.apply();
            } else {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(getResources().getString(R.string.search_record), key);
                editor.apply();
            }
        } else {   //一个搜索记录
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(getResources().getString(R.string.search_record), key);
            editor.apply();
        }
    }

    private void search() {
        // Raw text, not trimmed, is used for saving and searching here.
        String key = search_edit.getText().toString();
        Animationing.stopKeyboard(SearchActivity.this);//关闭软键盘
        // Commodity mode refuses empty text with a toast; brands mode below searches with whatever
        // was typed, including empty text.
        if (getInt().equals("SEARCH_COMMODITY")) {
            if (key != null && !key.equals("")) {
                KeepSave(key);
                Intent intent = new Intent();
                GoodsParams param = new GoodsParams();
                param.setSokey(key);
                intent.setClass(this, GoodsListActivity.class);
                intent.putExtra("DATA", param);
                startActivity(intent);
                isFirst = false;
            } else Toast.makeText(this, getResources().getString(R.string.error_search), Toast.LENGTH_SHORT).show();
        } else if (getInt().equals("SEARCH_EXPERIENCE")) {
            // Experience mode saves no history: the text goes back to the caller under
            // "SEARCH_KEY" with RESULT_OK, and the screen closes.
            Intent intent = new Intent();
            intent.putExtra("SEARCH_KEY", key);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (getInt().equals("SEARCH_BRANDS")) {
            KeepSave(key);
            Intent intent = new Intent();
            GoodsParams param = new GoodsParams();
            param.setSokey(key);
            intent.setClass(this, GoodsListActivity.class);
            intent.putExtra("DATA", param);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 937 re-runs action, rebuilding the listeners, adapters and hot search
            // request.
            case 937:
                action();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen re-enables the search button and resets isFirst, which search
        // clears after opening a goods list.
        action_text.setEnabled(true);
        isFirst = true;
    }

    /**
     * Adapter for the local prefix matches; setListView creates a new one for every filtered list.
     */
    private class KeywordAdapter extends BaseAdapter {

        private List<String> keyword;
        /**
         * A single holder field reused across getView calls; it always points at the row currently
         * being bound.
         */
        private ViewHolder mViewHolder;

        KeywordAdapter(List<String> keyword) {
            this.keyword = keyword;
        }

        @Override
        public int getCount() {
            // Count comes from the filtered list, so no matches means no rows while the list
            // itself stays visible.
            return keyword.size();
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
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.search_keyword_list_item, parent, false);
                mViewHolder.keyword_text = convertView.findViewById(R.id.keyword_text_list_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            mViewHolder.keyword_text.setText(keyword.get(position));
            return convertView;
        }

        private class ViewHolder {
            TextView keyword_text;
        }
    }

    /**
     * A picked suggestion is searched by its title: saved to history, then used as sokey for the
     * goods list.
     */
    private void handleSearch(GoodsAssociation.GoodsAssociationData data) {
        KeepSave(data.getTitle());
        Intent intent = new Intent();
        GoodsParams param = new GoodsParams();
        param.setSokey(data.getTitle());
        intent.setClass(this, GoodsListActivity.class);
        intent.putExtra("DATA", param);
        startActivity(intent);
    }
}
