/*
 * A reusable row view that inflates its own layout into itself and shows a title, a text value and
 * an optional call area, all set from XML attributes. The host screen reads or replaces the text
 * with getItemText and setItemText, and reacts to taps on the call area through setOnCallListener.
 */
package com.gardaria.wholesale.activity.brand;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;

public class LineItemText extends LinearLayout {

    private LinearLayout callLinear;
    private TextView itemTitle;
    private TextView itemText;

    /**
     * The listener is attached to the call area, not to the whole row, so taps elsewhere on the
     * row do nothing.
     */
    public void setOnCallListener(View.OnClickListener listener) {
        callLinear.setOnClickListener(listener);
    }

    public LineItemText(Context context) {
        super(context);
    }

    public LineItemText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LineItemText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attaching to this row means the inflated layout becomes this row's child, so the lookups
        // below search that child.
        View view = LayoutInflater.from(context).inflate(R.layout.item_line_text, this, true);
        itemTitle = view.findViewById(R.id.itemTitle);
        itemText = view.findViewById(R.id.itemText);
        callLinear = view.findViewById(R.id.callLinear);
        // The attributes are read by position in the LineItemText styleable: index 1 decides
        // whether the call area shows, 2 gives the title and 0 gives the text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineItemText);
        Boolean showCall = a.getBoolean(1, false);
        String title = a.getString(2);
        String text = a.getString(0);
        itemTitle.setText(title);
        itemText.setText(text);
        if (showCall) {
            callLinear.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the call area's space, so rows line up whether or
            // not they offer a call.
            callLinear.setVisibility(INVISIBLE);
        }
    }

    public LineItemText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public String getItemText() {
        // Trimming makes text that is only whitespace come back empty, which callers can then
        // treat as no value.
        return itemText.getText().toString().trim();
    }

    public void setItemText(String text) {
        itemText.setText(text);
    }
}
