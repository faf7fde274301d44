/*
 * Button text view for a timed sale that switches its background and text colour between three
 * states: about to start, in progress and finished. When it is inflated from a layout, each
 * state's background and colour come from XML attributes. A missing background falls back to a
 * built-in rounded drawable, and a missing colour falls back to white. The constructor used from
 * code always takes these defaults. Callers change the look by passing one of the three state
 * constants to setState.
 */
package com.gardaria.wholesale.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gardaria.wholesale.R;

/**
 * 闪购按钮
 */
public class SnapupTextView extends TextView {

    //即将开始
    public static int STATE_PREPARE = 0;
    //抢购中
    public static int STATE_BEGIN = 1;
    //抢购结束
    public static int STATE_FINISH = 2;
    /**
     * There is one background per state: prepare goes with STATE_PREPARE, begin with STATE_BEGIN
     * and finish with STATE_FINISH.
     */
    private Drawable prepareDrawable;
    private Drawable beginDrawable;
    private Drawable finishDrawable;
    /**
     * These are the text colours for the same three states. They are white unless the XML gives
     * another colour.
     */
    private int begin_text_color;
    private int finish_text_color;
    private int prepare_text_color;
    private Context context;

    public SnapupTextView(Context context) {
        super(context);
        // A view created in code has no attributes, so only the built-in drawables and white text
        // apply.
        init(context);
    }

    public SnapupTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SnapupTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context) {
        beginDrawable = ContextCompat.getDrawable(context, R.drawable.orange_radiu_button);
        prepareDrawable = ContextCompat.getDrawable(context, R.drawable.green_radiu_button);
        finishDrawable = ContextCompat.getDrawable(context, R.drawable.grey_radiu_button);
        begin_text_color = ContextCompat.getColor(context, R.color.white);
        finish_text_color = ContextCompat.getColor(context, R.color.white);
        prepare_text_color = ContextCompat.getColor(context, R.color.white);
    }

    private void init(Context context, AttributeSet attrs) {
        // An attribute that is not set in XML gives a null drawable here, or the white default for
        // a colour.
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.SnapupTextView);
        beginDrawable = types.getDrawable(R.styleable.SnapupTextView_begin_background);
        prepareDrawable = types.getDrawable(R.styleable.SnapupTextView_prepare_background);
        finishDrawable = types.getDrawable(R.styleable.SnapupTextView_finish_background);
        begin_text_color = types.getColor(R.styleable.SnapupTextView_begin_text_color, ContextCompat.getColor(context, R.color.white));
        finish_text_color = types.getColor(R.styleable.SnapupTextView_finish_text_color, ContextCompat.getColor(context, R.color.white));
        prepare_text_color = types.getColor(R.styleable.SnapupTextView_prepare_text_color, ContextCompat.getColor(context, R.color.white));
        // Each null check swaps in the built-in drawable for a background missing from the XML.
        if (beginDrawable == null)
            beginDrawable = ContextCompat.getDrawable(context, R.drawable.orange_radiu_button);
        if (prepareDrawable == null)
            prepareDrawable = ContextCompat.getDrawable(context, R.drawable.green_radiu_button);
        if (finishDrawable == null)
            finishDrawable = ContextCompat.getDrawable(context, R.drawable.grey_radiu_button);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setState(int state) {
        // Any value other than the three constants leaves the background and text colour
        // unchanged.
        if (state == STATE_PREPARE) {
            setBackground(prepareDrawable);
            setTextColor(prepare_text_color);
        } else if (state == STATE_BEGIN) {
            setBackground(beginDrawable);
            setTextColor(begin_text_color);
        } else if (state == STATE_FINISH) {
            setBackground(finishDrawable);
            setTextColor(finish_text_color);
        }
    }
}
