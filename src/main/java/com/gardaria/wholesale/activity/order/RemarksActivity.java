/*
 * Edits an order remark. Text passed in CONTENT fills the box with the cursor at its end. Tapping
 * the confirm text in the title bar returns RESULT_OK with the remark and the ID extra echoed
 * back. An empty remark is refused with a snackbar, and no result is set.
 */
package com.gardaria.wholesale.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.utils.animation.Animationing;

public class RemarksActivity extends ViewActivity implements View.OnClickListener {
    private EditText remarks_edit;
    private String supplier_id;
    private TextView right_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarks);
        AnimationEvent(this);
        // right_text must exist before action attaches the click listener to it.
        right_text = setActionBarTitleRight("备注留言", "确认", R.color.colorPrimary);
        finId();
        action();
    }

    private void finId() {
        remarks_edit = (EditText) findViewById(R.id.remarks_edit_activity);
    }

    private void action() {
        right_text.setOnClickListener(this);
        Intent intent = getIntent();
        String remarksStr = intent.getStringExtra("CONTENT");
        supplier_id = intent.getStringExtra("ID");
        // Without CONTENT the box starts empty. Moving the selection to the text's length puts the
        // cursor after the filled-in text.
        if (remarksStr != null) {
            remarks_edit.setText(remarksStr);
            remarks_edit.setSelection(remarksStr.length());
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the check, so it is also dismissed when the snackbar
        // appears.
        Animationing.stopKeyboard(this);
        String content = remarks_edit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showSnack(v, "你忘写留言了喔。");
            return;
        }
        Intent intent = new Intent();
        // setResult holds on to this same Intent, so the extras added on the next lines are still
        // part of the result.
        this.setResult(RESULT_OK, intent);
        // The ID extra is returned exactly as it came in and is null if the caller sent none.
        intent.putExtra("ID", supplier_id);
        intent.putExtra("CONTENT", content);
        Finish();
    }
}
