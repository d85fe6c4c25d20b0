/*
 * Gates app features on login, the device clock and a trial count, using state held by the
 * application's process object. checkCanUse tests these in order and returns the first failing
 * State, with a toast and a login screen, a background clock check or a tab switch. getNetTime
 * writes the clock flag on its own thread, so a failing call only starts the check and the user
 * must retry.
 */
package com.valtavio.mnld.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.ui.LoginActivity;
import com.valtavio.mnld.ui.event.ChangeTabEvent;
import com.zy.zms.common.event.BusProvider;
import com.zy.zms.common.kit.Kits;

import java.net.URL;
import java.net.URLConnection;

public class EnvCheckUtil {

    /**
     * Opens the login screen when not logged in; the caller still gets false and must stop its own
     * action.
     */
    public static boolean checkLogin(Context context) {
        boolean isLogin = ZApplication.getInstance().getProcess().isLogin();
        if (!isLogin) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        return isLogin;
    }

    public static State checkCanUse(Context context, boolean free_decrease) {
        if (!ZApplication.getInstance().getProcess().isLogin()) {
            Toast.makeText(context,"登录后可免费体验"+ZApplication.getInstance().getProcess().getAppConfig().free_count+"次",Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, LoginActivity.class));
            return State.NOT_LOGIN;
        }
        // Goes on only when the flag is true, which getNetTime sets once the device clock is
        // within a day of server time.
        if (!ZApplication.getInstance().getProcess().isNetTimeErr()){
            Toast.makeText(context,"您手机的时间不正常,请核对时间后，稍后重试",Toast.LENGTH_SHORT).show();
            getNetTime();
            return State.NET_TIME_ERR;
        }
        long vip_time = ZApplication.getInstance().getProcess().getLoginUser().getEnd_time();
        // Trial uses are counted only when free_decrease is set and the stored end time passed
        // more than one second ago.
        if ((System.currentTimeMillis() - vip_time > 1000)&&free_decrease){
            // With a limit of 3, a user count of 2 allows use and a count of 3 does not.
            Boolean can_free = ZApplication.getInstance().getProcess().getAppConfig().free_count > ZApplication.getInstance().getProcess().getLoginUser().getFree_count();
            if (!can_free&&free_decrease){
                Toast.makeText(context,"您已经使用完体验次数,请购买后再使用",Toast.LENGTH_SHORT).show();
                gotoVipFragment();
                return State.FREE_ERR;
            }
        }
        return State.OK;
    }

    public static  void getNetTime(){
        new Thread(){
            @Override
            public void run() {
                try {
                    //取得资源对象
                    URL url = new URL("https://www.baidu.com");
                    //生成连接对象
                    URLConnection uc = url.openConnection();
                    //发出连接
                    uc.connect();
                    //读取网站日期时间
                    long ld = uc.getDate();
                    String netTime = Kits.Date.getYmdhms(ld);
                    Log.i("getNetTime" ,"当前网络时间为" + netTime);
                    // The response Date header gives server time in milliseconds; a gap above
                    // 86,400,000 ms clears the flag.
                    long disTime = Math.abs(System.currentTimeMillis() - ld);

                    if (disTime > 24*60*60*1000){//一天误差
                        Log.e("getNetTime" ,"网络时间不匹配");
                        ZApplication.getInstance().getProcess().setNetTimeErr(false);
                    }else {
                        ZApplication.getInstance().getProcess().setNetTimeErr(true);
                    }

                } catch (Exception e) {
                    // A network failure leaves the flag as it was.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private static void gotoVipFragment() {
        ChangeTabEvent changeTabEvent = new ChangeTabEvent();
        changeTabEvent.tabIndex = 2;
        BusProvider.getBus().post(changeTabEvent);
    }

    public enum State{
        NOT_LOGIN,NET_TIME_ERR,FREE_ERR,NOT_VIP,OK
    }
}
