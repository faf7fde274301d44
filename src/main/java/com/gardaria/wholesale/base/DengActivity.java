package com.gardaria.wholesale.base;

/**
 * Base of the screens that set their own content view in onCreate (address edit, comment, notice,
 * birthday, gender, change). Everything they use, showToast and showSnack included, comes from
 * ViewActivity.
 */
public class DengActivity extends ViewActivity {
}
