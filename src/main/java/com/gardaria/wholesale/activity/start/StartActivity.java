/*
 * Runs a splash screen with a three-second countdown and a skip area, then opens the login view or
 * HomeActivity depending on whether User.LoginMess returned saved login data. oneSecondThread is
 * only used as a Runnable: each post to mHandler's background looper sleeps one second, decrements
 * tim and messages uiHandler on the main thread, which shows the remaining seconds and reposts it
 * until tim reaches 0. onResume starts the loop, onPause stops it, and tim is not reset, so the
 * count resumes where it stopped.
 */
package com.gardaria.wholesale.activity.start;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.activity.management.PermissionsActivity;
import com.gardaria.wholesale.base.NoFontScaleAppCompatActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.management.Management;
import com.gardaria.wholesale.management.PermissionsChecker;

/**
 * 启动主页面
 */
public class StartActivity extends NoFontScaleAppCompatActivity implements View.OnClickListener {
	/**
	 * Set to false whenever this screen opens HomeActivity, by countdown or by skip.
	 */
	public static boolean start = true;
	/**
	 * 时间
	 */
	int tim = 3;
	/**
	 * 线程
	 */
	private Handler mHandler;
	/**
	 * Shared by the background runnable and the main-thread handler; onPause sets it to stop both
	 * ticking and navigation, and action() clears it.
	 */
	boolean terminateCount = false;
	/**
	 * 布局
	 */
	private LinearLayout finish_linear;
	/**
	 * 文本
	 */
	private TextView finish_text;
	/**
	 * 广告图片
	 */
	private ImageView advertisement;
	/**
	 * 权限变量
	 */
	private PermissionsChecker mPermissionsChecker; // 权限检测器
	private static final int REQUEST_CODE = 0; // 请求码
	/**
	 * 更新时间线程
	 */
	Thread oneSecondThread = new Thread(new Runnable() {

		@Override
		public void run() {
			try {
				// Trace with tim 3: sleep, tim becomes 2, message arg1 2, uiHandler shows "2秒" and
				// reposts; then 1; then 0, when uiHandler navigates instead. The second check
				// drops the step if onPause ran during the sleep.
				if (tim > 0 && !terminateCount) {
					Thread.sleep(1000);
					if (terminateCount) return;
					tim -= 1;
					Message msg = new Message();
					msg.arg1 = tim;
					uiHandler.sendMessage(msg);
				}
			} catch (Exception e) {

			}
		}

	});
	/**
	 * 获得的用户信息
	 */
	private String userMess;
	/**
	 * 更新时间消息头
	 */
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (tim > 0 && !terminateCount) {
				finish_text.setText(msg.arg1 + "秒");
				mHandler.post(oneSecondThread);
			} else {
				finish_text.setText("");
				// After a skip tim is -1, and after onPause terminateCount is true, so neither a
				// late message nor a paused screen navigates a second time.
				if (tim == 0 && !terminateCount) { // 倒计时结束时才执行
					if (userMess == null)
						User.LoginView(StartActivity.this, false);
					else {
						Intent intent = new Intent(StartActivity.this, HomeActivity.class);
						startActivity(intent);
						start = false;
					}
					finish();
				}
			}

		}
	};
	/**
	 * 本应用的版本名称
	 */
	private String versionName;

	private TextView tv_versionName;
	/**
	 * 载入的广告地址
	 */
	private String loadedUrl;
	/**
	 * 广告地址
	 */
	private String adUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏
		setContentView(R.layout.activity_start);
		finId();
		/**实例化权限检测器*/
		mPermissionsChecker = new PermissionsChecker(this);
		/**判断是否有登录信息*/
		userMess = User.LoginMess(this);
	}

	/**
	 * 查找资源id
	 */
	private void finId() {
		finish_text = (TextView) findViewById(R.id.finish_text_activity);
		finish_linear = (LinearLayout) findViewById(R.id.finish_linear_activity);
		advertisement = (ImageView) findViewById(R.id.deng_advertisement);
		tv_versionName = (TextView) findViewById(R.id.tv_versionName);
		//应用版本获取
		try {
			PackageManager packageManager = getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		//应用版本进行显示
		if (versionName != null) {
			tv_versionName.setVisibility(View.VISIBLE);
			tv_versionName.setText("V" + versionName + " for Android");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Permissions are checked only when no login data was found; if any are missing, the
		// countdown is not started and PermissionsActivity opens for a result, and returning here
		// runs this check again.
		if (userMess == null) { // 检查权限
			if (mPermissionsChecker.lacksPermissions(Management.PERMISSIONS)) {
				startPermissionsActivity();
			} else {
				/*按钮监听*/
				finish_linear.setOnClickListener(this);
				action();
				/*动画实体化*/
				Animation();
			}
		} else {
			/*按钮监听*/
			finish_linear.setOnClickListener(this);
			action();
			/*动画实体化*/
			Animation();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		terminateCount = true;
		if (mHandler != null) {
			mHandler.removeCallbacks(oneSecondThread);
			// Quitting the looper ends the HandlerThread; action() creates a new one on each
			// resume.
			mHandler.getLooper().quit();
		}
		uiHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * 判断权限集合 PermissionsActivity.class 权限申请页面
	 */
	private void startPermissionsActivity() {
		PermissionsActivity.startActivityForResult(this, REQUEST_CODE, Management.PERMISSIONS);

	}

	/**
	 * 回调含有传递函数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 from the permission screen closes the splash; any other result falls back
		// to onResume's check.
		if (requestCode == REQUEST_CODE && resultCode == 1) {
			finish();
		}
	}


	/**
	 * 载入图片动画
	 */
	private void Animation() {
		/*判断是否载入过图片*/
		if (!TextUtils.isEmpty(loadedUrl)) {
			return;
		}
		/*判断广告网络地址是否存在*/
		if (adUrl == null){
			adUrl = User.WelcomeImage(this);
		}
		/*进行加载广告页面*/
		if (adUrl!=null) {
			advertisement.post(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}

	/**
	 * 按钮监听回调函数
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.finish_linear_activity:
				// 跳过页面
				tim = -1;
				mHandler.removeCallbacks(oneSecondThread);
				if (userMess == null) {
					User.LoginView(this, false);
				} else {
					Intent intent = new Intent(this, HomeActivity.class);
					startActivity(intent);
					start = false;
				}
				finish();
				break;
		}
	}

	/**
	 * 添加线程
	 */
	private void action() {
		HandlerThread mThread = new HandlerThread("count",
				3);
		mThread.start();
		mHandler = new Handler(mThread.getLooper());

		terminateCount = false;
		mHandler.post(oneSecondThread);
	}
}
