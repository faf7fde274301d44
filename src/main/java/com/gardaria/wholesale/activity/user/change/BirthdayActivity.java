/*
 * Screen where the user picks a birthday from a date picker and sends it to the member-update
 * service. onCreate makes an empty MemberParams, binds the views, then wires the listeners.
 * Tapping the row opens the picker, whose callback fills the label and sets hasChoose. Save sends
 * the label text only after a pick, and shows the spinner until a response arrives. A msgcode of 0
 * sets RESULT_OK and closes the screen, 8100001 opens the login view, and any other code shows
 * domsg when it is present.
 */
package com.gardaria.wholesale.activity.user.change;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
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

public class BirthdayActivity extends DengActivity implements View.OnClickListener {

    private TextView title_text;
    private ImageView back_image;
    private AVLoadingIndicatorView loading_normal;
    private TextView right_text;
    private LinearLayout birthday_linear;
    private TextView birthday_text;

    /**
     * Stays false until the picker's callback runs, so the label's starting text is never sent;
     * save shows a tip instead.
     */
    private boolean hasChoose = false;


    /**
     * Only the birthday is set on these params on this screen.
     */
    private MemberParams memberParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);


        memberParams = new MemberParams();


        // Must run before action(), because action() uses the views that finId() stores.
        finId();
        action();
    }


    private void finId() {
        title_text = findViewById(R.id.action_bar);

        back_image = findViewById(R.id.handle);

        right_text = findViewById(R.id.end);
        right_text.setVisibility(View.VISIBLE);

        loading_normal = findViewById(R.id.loading_normal);

        birthday_linear = findViewById(R.id.birthday_linear_activity);
        birthday_text = findViewById(R.id.birthday_text_activity);

    }


    private void action() {

        back_image.setOnClickListener(this);

        String title = getResources().getString(R.string.user_birthday);
        title_text.setText(title);

        String save = getResources().getString(R.string.nickname_save);
        right_text.setText(save);
        right_text.setOnClickListener(this);

        birthday_linear.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.handle:
                this.finish();
                break;
            case R.id.birthday_linear_activity:
                // The picker always opens on a fixed date and not on the label's current value.
                // DatePicker months are zero-based, so the 2 passed below is March.
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        hasChoose = true;
                        // Adds 1 to the zero-based month and does not zero-pad. For example, year
                        // 1991, month 2 and day 5 become "1991-3-5".
                        birthday_text.setText(String.format("%d-%d-%d",year,(month+1),dayOfMonth));
                    }
                }, 1991, 2, 15);

                dialog.show();
                break;


            case R.id.end:
                if (hasChoose)
                    updateMemberInfo(birthday_text.getText().toString());
                else
                    showToast(getResources().getString(R.string.operation_tips_birthday));
                break;
        }
    }


    private void updateMemberInfo(String txt) {

        // Both callbacks hide the spinner again, so it stays up only while the request is pending.
        loading_normal.setVisibility(View.VISIBLE);

        memberParams.setBirthday(txt);

        ApiService.getInstance().updateMemberInfo(memberParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable t) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("member/update", t.toString());
            }

            @Override
            public void onSuccess(String o) {
                loading_normal.setVisibility(View.GONE);
                // A body that is not JSON drops into the catch below, and after the spinner is
                // hidden nothing else happens.
                try {
                    JSONObject response = new JSONObject(o);
                    // optInt gives 0 when the key is missing or not numeric, and 0 is handled as
                    // success in the switch below.
                    int msgCode = response.optInt("msgcode");
                    // optString gives an empty string when the key is missing, so the default case
                    // then shows no toast.
                    String domsg = response.optString("domsg");

                    switch (msgCode) {
                        case 0:
                            showToast("操作成功");
                            // Tells the calling screen that the birthday changed before this one
                            // closes.
                            setResult(RESULT_OK);

                            BirthdayActivity.this.finish();

                            break;

                        // not logged in
                        case 8100001:
                            // The service answers 8100001 for a user who is not logged in, so the
                            // login view is opened.
                            User.LoginView(BirthdayActivity.this);
                            break;

                        default:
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
