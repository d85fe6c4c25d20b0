/*
 * Decides the first screen at launch. While the stored "isFirstEnterApp" flag is true, it shows a
 * consent dialog: agreeing clears the flag, initializes the app process and goes to LoginActivity
 * through toLogin, while cancelling exits. Later launches run doNext, which initializes, fetches
 * the app config, stores it in ConfigUtil and AdConfigUtil, and then shows a splash ad or skips
 * straight to toHome. toHome opens Main4Activity, but the canJumpImmediately flag, set in onResume
 * and cleared in onPause, holds the jump back until the activity is in the foreground.
 */
package com.valtavio.mnld.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.valtavio.mnld.R;
import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivitySplashBinding;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.util.user.ConfigUtil;
import com.valtavio.mnld.util.user.LoginUtil;
import com.qq.e.comm.util.AdError;
import com.tzh.ad.util.AdUtil;
import com.tzh.ad.util.GDTAdUtil;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.zy.zms.common.utils.SpUtils;
import com.zzsr.mylibrary.util.ad.AdConfigUtil;

public class SplashActivity extends AppBaseActivity<ActivitySplashBinding> {
    private static final String TAG = SplashActivity.class.getSimpleName();
    private boolean launched = false;
    /**
     * False while paused. toHome only navigates when it is true; otherwise toHome sets it, so the
     * next onResume makes the jump.
     */
    boolean canJumpImmediately = false;
    public SplashActivity() {
        super(R.layout.activity_splash);
    }

    @Override
    protected void initView() {
        handleFirstEnterApp();
    }

    private void handleFirstEnterApp() {
        // A missing key counts as true, so a fresh install sees the dialog.
        if (SpUtils.getInstance().getBooleanSP("isFirstEnterApp", true)) {
            startDialog();
        } else {
            doNext();
        }
    }

    private void doNext() {
        // Reached only on launches after consent was given; the consenting launch runs init in
        // tvAgree, so init never runs before agreement.
        ZApplication.getProcess().init();

        // The config fetch starts 500 ms later, posted on the root view. On success the server's
        // ad channel chooses the SDK; on failure loadAd(1) uses channel 1 with whatever ad setting
        // ConfigUtil currently reports.
        binding.getRoot().postDelayed(() -> NetWorkApi.openApp(SplashActivity.this).subscribe(dto -> {
            // A config of 1 sets IsGoneFo and an is_show_ad of 1 turns ads on; any other value
            // sets each of them false.
            ConfigUtil.setIsGoneFo(dto.getDataDto().getConfig() == 1);
            ConfigUtil.setIsShowAd(dto.getDataDto().is_show_ad() == 1);
            ConfigUtil.setWxAppId(dto.getDataDto().getWx_appid());
            ConfigUtil.setWxPayAppId(dto.getDataDto().getWxpay_appid());
            AdConfigUtil.INSTANCE.setConfigDto(dto.getDataDto());

            loadAd(dto.getDataDto().getAd_channel());
        }, t -> {
            loadAd(1);
        }), 500);
    }

    private void toLogin() {
        // Stores the same config as doNext but shows no ad. LoginActivity opens and this screen
        // finishes on success and on error alike.
        NetWorkApi.openApp(this).subscribe(dto -> {
            //是否隐藏FO
            ConfigUtil.setIsGoneFo(dto.getDataDto().getConfig() == 1);
            //是否展示广告
            ConfigUtil.setIsShowAd(dto.getDataDto().is_show_ad() == 1);

            ConfigUtil.setWxAppId(dto.getDataDto().getWx_appid());
            ConfigUtil.setWxPayAppId(dto.getDataDto().getWxpay_appid());

            AdConfigUtil.INSTANCE.setConfigDto(dto.getDataDto());

            LoginActivity.start(SplashActivity.this);
            finish();
        }, t -> {
            LoginActivity.start(SplashActivity.this);
            finish();
        });
    }

    private void startDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        // Not cancelable, so back presses and outside taps cannot dismiss the dialog; only its two
        // buttons close it.
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER);
            TextView tvContent = window.findViewById(R.id.tv_content);
            TextView tvCancel = window.findViewById(R.id.tv_cancel);
            TextView tvAgree = window.findViewById(R.id.tv_agree);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!");
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.start(widget.getContext(), "https://article.example/h5/#/detail?type=3&appid=27", "隐私政策");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.vp_common_color));
                    ds.setUnderlineText(false);
                }
            }, 66, 72, 0);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.start(widget.getContext(), "https://article.example/h5/#/detail?type=2&appid=27", "用户协议");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.vp_common_color));
                    ds.setUnderlineText(false);
                }
            }, 73, 79, 0);
            // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(builder, TextView.BufferType.SPANNABLE);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling keeps the flag true, so the dialog returns on the next launch,
                    // and it closes the splash without initializing anything.
                    SpUtils.getInstance().putBooleanSP("isFirstEnterApp", true);
                    alertDialog.cancel();
                    finish();
                }
            });
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is saved before init. The consenting launch goes to login through
                    // toLogin, not through doNext, so it shows no ad.
                    SpUtils.getInstance().putBooleanSP("isFirstEnterApp", false);
                    ZApplication.getProcess().init();
                    toLogin();
                    alertDialog.cancel();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 启动首页Activity
     */
    private void startMainPage() {
        // launched makes any second call return early, so Main4Activity starts at most once from
        // here.
        if (launched) {
            return;
        }
        Intent intent = new Intent(SplashActivity.this, Main4Activity.class);
        startActivity(intent);
        launched = true;
        finish();
    }

    /**
     * 获取测试设备信息
     */
    public static String[] getTestDeviceInfo(Context context) {
        // Each entry stays null when context is null or a lookup throws, and the log then prints
        // "null" for it.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        Log.e(TAG, "deviceInfo" + deviceInfo[0] + " " + deviceInfo[1]);
        return deviceInfo;
    }

    /**
     * @param channel 1穿山甲，其余广点通
     */
    private void loadAd(int channel) {
        // Ads load only when ConfigUtil.isShowAd() is true; otherwise the flow goes straight to
        // toHome.
        if (ConfigUtil.isShowAd()) {
            // Channel 1 uses AdUtil with ids from AdConfigUtil; any other value uses GDTAdUtil
            // with fixed ids.
            if (channel == 1) {
                AdUtil.INSTANCE.init(SplashActivity.this, AdConfigUtil.INSTANCE.getAdAppId(), new AdUtil.InitListener() {
                    @Override
                    public void success() {
                        // The ad draws into frame_layout. An error and the ad closing both lead to
                        // toHome, and load and tick events are ignored.
                        AdUtil.INSTANCE.showSpreadAd(AdConfigUtil.INSTANCE.getAdSpreadId(), AdConfigUtil.INSTANCE.getAdAppId(), "", findViewById(R.id.frame_layout), new AdUtil.MyAdListener() {
                            @Override
                            public void loaded() {
                            }

                            @Override
                            public void onError(CSJAdError error) {
                                toHome();
                            }

                            @Override
                            public void close() {
                                toHome();
                            }

                            @Override
                            public void onAdTick(long l) {

                            }
                        }, false);
                    }

                    @Override
                    public void fail() {
                        // If the SDK fails to initialize, the flow moves on without an ad.
                        toHome();
                    }
                }, null);
            } else {
                GDTAdUtil.INSTANCE.init(SplashActivity.this, "YOUR_GDT_APP_ID", new AdUtil.InitListener() {
                    @Override
                    public void success() {
                        GDTAdUtil.INSTANCE.showSpreadAd("YOUR_GDT_SPLASH_POS_ID", findViewById(R.id.frame_layout), new GDTAdUtil.GDTAdListener() {
                            @Override
                            public void loaded() {

                            }

                            @Override
                            public void close() {
                                toHome();
                            }

                            @Override
                            public void onError(AdError adError) {
                                toHome();
                            }

                            @Override
                            public void onAdTick(long l) {

                            }
                        }, false);
                    }

                    @Override
                    public void fail() {
                        toHome();
                    }
                });
            }
        } else {
            toHome();
        }
    }

    private void toHome() {
        // Trace: onResume sets the flag true, so an ad that closes while the screen is in the
        // foreground jumps at once. If the user left first, onPause cleared the flag; this call
        // only sets it true, and the next onResume calls toHome again to jump.
        if (canJumpImmediately) {
            if (LoginUtil.INSTANCE.getToken().isEmpty()) {
                Main4Activity.start(SplashActivity.this);
            } else {
                Main4Activity.start(SplashActivity.this);
            }
            finish();
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A jump that was held back while paused happens here; otherwise the flag is armed for a
        // later toHome.
        if (canJumpImmediately) {
            toHome();
        }
        canJumpImmediately = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag keeps toHome from starting Main4Activity while this screen is in the
        // background.
        canJumpImmediately = false;
    }

    @Override
    protected void initData() {

    }
}
