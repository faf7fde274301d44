/*
 * Shows a warning toast when the app stays in the background. Each onPause queues a task that
 * fires after 1500 ms, and an onResume before then disables and drops the newest queued task. A
 * task that still runs checks the activity with AntiHijackingUtil on the UI thread and warns when
 * the check fails.
 */
package com.gardaria.wholesale.utils;

import android.app.Activity;

import com.gardaria.wholesale.utils.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
 *       description: 界面切换到后台时检查是否被劫持并提示
 */
public class AtyModule {
    private static AtyModule atyModule;

    private Timer timer = null;
    private List<MyTimerTask> tasks = null;

    private AtyModule() {
        tasks = new ArrayList<>();
        timer = new Timer();
    }

    /* 获取单例 */
    public static AtyModule getInstance() {
        if (atyModule == null) {
            atyModule = new AtyModule();
        }
        return atyModule;
    }

    public void onPause(Activity activity) {
        MyTimerTask task = new MyTimerTask(activity);
        tasks.add(task);
        timer.schedule(task, 1500);
    }

    public void onResume() {
        if (tasks.size() > 0) { // 里面有任务
            tasks.get(tasks.size() - 1).setCanRun(false); // 上一个界面的任务停止
            tasks.remove(tasks.size() - 1);
        }
    }

    class MyTimerTask extends TimerTask {
        private boolean canRun = true;// 默认为true
        private Activity activity;

        public MyTimerTask(Activity activity) {
            this.activity = activity;
        }

        public void setCanRun(boolean canRun) {
            this.canRun = canRun;
        }

        @Override
        public void run() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                if(canRun){
                    if (!AntiHijackingUtil.checkActivity(activity)) {
                        ToastUtil.showLong("灯网服务商切换至后台运行，请注意观察运行环境是否安全！");
                        // A task removes itself only after warning, so a task whose check passed
                        // stays in the list until a later onResume takes it off.
                        tasks.remove(MyTimerTask.this);
                    }
                }
                }
            });
        }
    }
}
