/*
 * Screen for choosing a gender between two rows, each with a check icon. Here CHANGE_KEY carries
 * the current gender text, "男" or "女", and that text seeds both the selection and the icons.
 * Tapping a row updates value, swaps the icons and sets the sex code on MemberParams: "1" for the
 * "男" row and "0" for the "女" row. Save sends the update only when value differs from the extra it
 * started with. The response then closes the screen with RESULT_OK, opens the login view, or shows
 * domsg.
 */
package com.gardaria.wholesale.activity.user.change;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.DengActivity;
import com.gardaria.wholesale.bean.goods.MemberParams;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import org.json.JSONException;
import org.json.JSONObject;

public class GenderActivity extends DengActivity implements View.OnClickListener {

    private TextView title_text;
    private ImageView back_image;
    private AVLoadingIndicatorView loading_normal;
    private TextView right_text;

    private LinearLayout male_linear;
    private ImageView male_image;
    private LinearLayout female_linear;
    private ImageView female_image;


    /**
     * The current selection in the same text form as the extra, so save can compare the two
     * directly.
     */
    private String value;
    private MemberParams memberParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);

        memberParams = new MemberParams();


        finId();
        action();
    }


    /**
     * Reads the extra again on each call. Callers must supply it, because action() calls equals on
     * value, which starts as this text.
     */
    private String getIn() {
        return getIntent().getStringExtra("CHANGE_KEY");
    }


    private void finId() {
        title_text = findViewById(R.id.action_bar);

        back_image = findViewById(R.id.handle);

        right_text = findViewById(R.id.end);
        right_text.setVisibility(View.VISIBLE);

        loading_normal = findViewById(R.id.loading_normal);

        male_linear = findViewById(R.id.male_linear_activity);
        male_image = findViewById(R.id.male_image_activity);
        female_linear = findViewById(R.id.female_linear_activity);
        female_image = findViewById(R.id.female_image_activity);

    }


    private void action() {
        value = getIn();

        back_image.setOnClickListener(this);

        String title = getResources().getString(R.string.user_gender);

        title_text.setText(title);

        String save = getResources().getString(R.string.nickname_save);
        right_text.setText(save);
        right_text.setOnClickListener(this);

        male_linear.setOnClickListener(this);
        female_linear.setOnClickListener(this);


        // With any text other than the two above, no icon is marked and no sex code is set until
        // the user taps a row.
        if (value.equals("男")) {
            male_image.setImageResource(R.drawable.order_install_sel);
            female_image.setImageResource(R.drawable.order_install);

            // "男" maps to sex code "1", the same code the male row sets when tapped.
            memberParams.setSex("1");

        } else if (value.equals("女")) {
            male_image.setImageResource(R.drawable.order_install);
            female_image.setImageResource(R.drawable.order_install_sel);

            // "女" maps to sex code "0", the same code the female row sets when tapped.
            memberParams.setSex("0");

        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.handle:
                this.finish();
                break;


            case R.id.male_linear_activity:
                // Both the icons and the params are updated together, so what the user sees always
                // matches the code that will be sent.
                value = "男";
                male_image.setImageResource(R.drawable.order_install_sel);
                female_image.setImageResource(R.drawable.order_install);

                memberParams.setSex("1");
                break;


            case R.id.female_linear_activity:
                value = "女";
                male_image.setImageResource(R.drawable.order_install);
                female_image.setImageResource(R.drawable.order_install_sel);

                memberParams.setSex("0");

                break;


            case R.id.end:
                // This compares the final choice, not the taps. For example, opened with "女",
                // tapping male then female leaves value "女", so only the tip shows and no request
                // is made.
                if (value.equals(getIn())) {
                    showToast(getResources().getString(R.string.operation_tips_gender));
                    return;
                }
                updateMemberInfo();

                break;

        }
    }


    private void updateMemberInfo() {

        ApiService.getInstance().updateMemberInfo(memberParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable t) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("member/update", t.toString());
            }

            @Override
            public void onSuccess(String o) {
                // Hides the spinner on any reply before the msgcode is read.
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject response = new JSONObject(o);
                    // A missing msgcode reads as 0 and is handled as success.
                    int msgCode = response.optInt("msgcode");
                    String domsg = response.optString("domsg");

                    switch (msgCode) {
                        case 0:
                            showToast("操作成功");
                            // Tells the caller that the gender changed before this screen closes.
                            setResult(RESULT_OK);

                            GenderActivity.this.finish();

                            break;

                        // not logged in
                        case 8100001:
                            // 8100001 is the not-logged-in code, so the login view is opened.
                            User.LoginView(GenderActivity.this);
                            break;

                        default:
                            // Nothing is shown when domsg is missing, because optString then gives
                            // an empty string.
                            if (!TextUtils.isEmpty(domsg))
                                showToast(domsg);
                            break;
                    }

                } catch (JSONException e) {
                }
            }
        });

    }


}
