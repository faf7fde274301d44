/*
 * Reads a category name and its option bundles from the intent, lists the option names, and on a
 * tap records the chosen option in the shared static ScreenTool.parameter list before finishing.
 * The caller reads that list after the result, since nothing is put in the result intent.
 */
package com.gardaria.wholesale.activity.list.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.utils.screen.ScreenTool;

import java.util.ArrayList;

/**
 * 筛选条件列表：列出一个筛选类别(INTENT_KEY: NAME, LIST)的可选项，选中后写入ScreenTool.parameter
 * （TYPE为类别名），RESULT_OK返回（请求码215）。
 */
public class ScreenListActivity extends MyBaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.screenList)
    ListView screenList;

    private String typeName;
    private ArrayList<Bundle> options;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    @Override
    protected void initData() {
        // A missing INTENT_KEY bundle leaves an empty title and an empty list.
        Bundle bundle = getIntent().getBundleExtra("INTENT_KEY");
        typeName = bundle == null ? "" : bundle.getString("NAME", "");
        options = bundle == null ? null : bundle.<Bundle>getParcelableArrayList("LIST");
        if (options == null) options = new ArrayList<>();
        tv_title.setText(typeName);
        ArrayList<String> names = new ArrayList<>();
        for (Bundle option : options) {
            names.add(option.getString("NAME"));
        }
        screenList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> finish());
        screenList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // names was built from options in the same order, so the list position indexes
                // options directly.
                choose(options.get(position));
            }
        });
    }

    /**
     * One choice per category: an earlier choice of the same TYPE is replaced.
     */
    private void choose(Bundle option) {
        // The list is created on first use, so the first choice has somewhere to go.
        if (ScreenTool.parameter == null) {
            ScreenTool.parameter = new ArrayList<>();
        }
        // Runs backwards so a removal never shifts an entry that has not been checked yet. For
        // example, with TYPE Color at 0 and 2 and Size at 1, choosing Color removes index 2, then
        // index 0, leaving Size.
        for (int i = ScreenTool.parameter.size() - 1; i >= 0; i--) {
            if (typeName.equals(ScreenTool.parameter.get(i).getString("TYPE"))) {
                ScreenTool.parameter.remove(i);
            }
        }
        // A new Bundle copies NAME, VALUE and SEARCH from the option and adds TYPE, so the stored
        // choice is a separate Bundle from the option.
        Bundle chosen = new Bundle();
        chosen.putString("TYPE", typeName);
        chosen.putString("NAME", option.getString("NAME"));
        chosen.putString("VALUE", option.getString("VALUE"));
        chosen.putString("SEARCH", option.getString("SEARCH"));
        ScreenTool.parameter.add(chosen);
        setResult(RESULT_OK);
        finish();
    }
}
