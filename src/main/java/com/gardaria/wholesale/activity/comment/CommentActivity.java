/*
 * Lets the user write a comment for one purchased item and submit it. The item key and image URL
 * arrive as intent extras. onCreate binds the views with finId and then runs action to wire
 * listeners, titles and the item image, so finId must run first. Pressing the right-hand text
 * posts the typed comment through ApiService, and a successful reply returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.gardaria.wholesale.activity.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.DengActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends DengActivity implements View.OnClickListener {

    private ImageView back_image;
    private TextView title_text;
    private TextView right_text;
    private EditText goods_edit;

    private ImageView goods_image;
    private AVLoadingIndicatorView loading_normal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        finId();
        action();
    }

    /**
     * Builds a fresh map from the launching intent on each call; a missing extra maps to null,
     * which is passed unchanged to the image loader or the request.
     */
    private Map<String, String> getIn() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("COMMENT_KEY", getIntent().getStringExtra("COMMENT_KEY"));
        stringStringMap.put("COMMENT_IMAGE", getIntent().getStringExtra("COMMENT_IMAGE"));
        return stringStringMap;
    }

    private void finId() {
        back_image = (ImageView) findViewById(R.id.back_image);
        title_text = (TextView) findViewById(R.id.title_text);
        right_text = (TextView) findViewById(R.id.right_text);
        // Made visible here because it serves as the submit button.
        right_text.setVisibility(View.VISIBLE);

        goods_image = (ImageView) findViewById(R.id.goods_image_activity);
        goods_edit = (EditText) findViewById(R.id.goods_edit_activity);
        loading_normal = (AVLoadingIndicatorView) findViewById(R.id.loading_normal);
    }

    private void action() {
        back_image.setOnClickListener(this);
        right_text.setText("提交");
        right_text.setOnClickListener(this);
        title_text.setText("发表评论");
        ImageLoaderUtil.show(this,getIn().get("COMMENT_IMAGE"),goods_image);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.right_text:
                String edit = goods_edit.getText().toString();
                // Only non-empty text is posted; an empty box shows a hint toast and sends
                // nothing.
                if (!edit.equals("")) {
                    postComment(getIn().get("COMMENT_KEY"), edit);
                } else {
                    Toast.makeText(this, "写下您的购物体会或使用中的帮助", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.anonymous_linear_activity:
                Toast.makeText(this, "所有评价均为匿名", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    private void postComment(String key, String comment) {
        // Shown before the request and hidden in both callbacks before any parsing, so a JSON
        // error cannot leave it spinning.
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().confirmComment(key, comment, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable error) {
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
                // Failures are also logged through ApiService under this path tag, together with
                // the error text.
                ApiService.log("order/tobereview", error.toString());
            }

            @Override
            public void onSuccess(String responseInfo) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    // optInt gives 0 when msgcode is missing, so such a reply takes the success
                    // branch.
                    int msgcode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    if (msgcode == 0) {
                        showToast("评价成功");
                        // An empty result intent with RESULT_OK tells the caller the comment was
                        // accepted.
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (msgcode == 8100001) {
                        // This code sends the user to the login screen and keeps this screen open,
                        // so the comment text is still there afterwards.
                        User.LoginView(CommentActivity.this);
                    } else {
                        // Any other code shows the server's domsg as a snackbar, or shows nothing
                        // when domsg is empty.
                        if (!TextUtils.isEmpty(domsg))
                            showSnack(loading_normal, domsg);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only printed; the user sees no message and
                    // the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }
}
