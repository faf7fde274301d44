/*
 * Opens a plain order with the child order page. Before the parent's onCreate runs, it builds the
 * INTENT_KEY bundle from the flat extras, unless the caller already supplied that bundle.
 */
package com.gardaria.wholesale.activity.order.my;

import android.os.Bundle;

/**
 * 订单详情（普通订单）
 * <p>
 * A plain (unsplit) order is shown by the same page as a child order, which loads it from
 * order/info. Callers pass flat ORDER_LIST_KEY / ORDER_LIST_TITLE extras; they are moved into the
 * INTENT_KEY bundle the child order page reads.
 */
public class OrderDetailsActivity extends OrderChildActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A caller that already passes INTENT_KEY is left untouched; the flat extras are only read
        // when the bundle is absent.
        if (getIntent().getBundleExtra("INTENT_KEY") == null) {
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_ID", getIntent().getStringExtra("ORDER_LIST_KEY"));
            bundle.putString("INTENT_TITLE", getIntent().getStringExtra("ORDER_LIST_TITLE"));
            getIntent().putExtra("INTENT_KEY", bundle);
        }
        super.onCreate(savedInstanceState);
    }
}
