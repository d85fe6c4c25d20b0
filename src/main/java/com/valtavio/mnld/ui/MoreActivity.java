/*
 * Shows an account and settings menu: a header reflecting login and VIP state, and a row of
 * entries that open help pages, feedback, about, support chat, privacy policy, settings, login,
 * history, the VIP screen or a share dialog. The header is refreshed on every resume and whenever
 * LiveUtil reports a "UserInfo" change. One click handler serves all entries by switching on the
 * view id. Sharing runs through a dialog whose chosen type is routed either to the WeChat manager,
 * with or without the addToFriend flag, or to the SMS app with the configured share address.
 */
package com.valtavio.mnld.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valtavio.mnld.R;
import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityMoreBinding;
import com.valtavio.mnld.dto.app.UserVipDto;
import com.valtavio.mnld.type.LiveUtil;
import com.valtavio.mnld.ui.view.ShareDialog;
import com.valtavio.mnld.util.user.LoginUtil;
import com.valtavio.mnld.wxapi.WXShareManager;
import com.zy.zms.common.tinyimageloader.BitmapUtils;

public class MoreActivity extends AppBaseActivity<ActivityMoreBinding> implements View.OnClickListener {
    /**
     * Replaced by a new dialog on each openShare call; its listener closes whichever instance is
     * current.
     */
    ShareDialog shareDialog;

    public MoreActivity() {
        super(R.layout.activity_more);
    }

    @Override
    protected void initView() {

        binding.navbar.setBackOnClickListenser(view -> finish());
        binding.mineSyjc.setOnClickListener(this);
        binding.mineYjfk.setOnClickListener(this);
        binding.mineGywm.setOnClickListener(this);
        binding.mineLlkf.setOnClickListener(this);
        binding.mineYszc.setOnClickListener(this);
        binding.mineFx.setOnClickListener(this);
        binding.openVipBanner.setOnClickListener(this);
        binding.mineSetting.setOnClickListener(this);
        binding.loginLayout.setOnClickListener(this);
        binding.mineLsjl.setOnClickListener(this);
        // Only the "UserInfo" type triggers a refresh; any other type is ignored here.
        new LiveUtil().refreshLiveData(this, type -> {
            if ("UserInfo".equals(type)) {
                refreshUserView();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up login or VIP changes made in screens started from
        // this one, such as login or the VIP page.
        refreshUserView();
    }

    //刷新视图展示
    private void refreshUserView() {
        // Logged out, the login label stays clickable and shows the sign-up prompt; logged in, it
        // is disabled and shows the mobile number instead.
        if (!LoginUtil.INSTANCE.isLogin()) {
            binding.loginStatus.setEnabled(true);
            binding.loginStatus.setText("登录/注册");
            binding.useCount.setText("登录后可以免费使用1次");
            binding.vipInfo.setText("开通VIP享受所有会员特权");
            binding.vipStatus.setText("去开通");
        } else {
            binding.loginStatus.setEnabled(false);
            UserVipDto vipDto = LoginUtil.INSTANCE.getUserVip();
            binding.loginStatus.setText(vipDto.getMobile());
            // Only a flag value of exactly 1 counts as VIP; any other value shows the plain-user
            // texts.
            if (vipDto.is_vip() == 1) {
                binding.useCount.setText(vipDto.getExpires_at() + "到期");
                binding.vipInfo.setText("您已开通VIP");
                binding.vipStatus.setText("去续费");
            } else {
                binding.useCount.setText("普通用户");
                binding.vipInfo.setText("开通VIP享受所有会员特权");
                binding.vipStatus.setText("去开通");
            }
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the ids wired in initView; a view with any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.mine_syjc://使用教程
                WebActivity.start(this, "https://article.app.example/h5/#/detail?id=90", "使用教程");
                break;
            case R.id.mine_yjfk://意见反馈
                startActivity(new Intent(getMContext(), FeedBackActivity.class));
                break;
            case R.id.mine_gywm://关于我们
                startActivity(new Intent(getMContext(), AboutActivity.class));
                break;
            case R.id.mine_llkf://联系客服
                WebActivity.start(this, "https://api.app.example/gochat?ctype=27&ctoken=", "客服");
                break;
            case R.id.mine_yszc://隐私政策

                WebActivity.start(this, "https://article.app.example/h5/#/detail?type=3&appid=27", "隐私政策");
                break;

            case R.id.mine_fx://分享
                openShare();
                break;
            case R.id.open_vip_banner:
                gotoVipActivity();
                break;
            case R.id.mine_setting:
                startActivity(new Intent(getMContext(), SettingActivity.class));
                break;
            case R.id.login_layout:
                // Opening login only when logged out means a tap on the header does nothing once a
                // user is signed in.
                if (!LoginUtil.INSTANCE.isLogin()) {
                    startActivity(new Intent(getMContext(), LoginActivity.class));
                }
                break;
            case R.id.mine_lsjl:
                startActivity(new Intent(getMContext(), RecordActivity.class));
                // This entry closes the menu after opening the history screen, unlike the others,
                // so going back from history does not return here.
                finish();
                break;

        }
    }

    private void gotoVipActivity() {
        startActivity(new Intent(this, VipActivity.class));
    }



    private void openShare() {
        shareDialog = new ShareDialog(getMContext());
        shareDialog.setClicklistener(new ShareDialog.ClickListener() {
            @Override
            public void doCancel() {
                shareDialog.dismiss();
            }

            @Override
            public void doShare(int type) {
                // Types 1 and 2 differ only in the addToFriend flag, and 3 sends by SMS. Any
                // other value just closes the dialog.
                switch (type) {
                    case 1:
                        shareToWX(false);
                        break;
                    case 2:
                        shareToWX(true);
                        break;
                    case 3:
                        // The same configured share address is used for WeChat and SMS, read at
                        // the moment of sharing.
                        String url = ZApplication.getProcess().getAppConfig().share_addr;
                        sendSMS("PDF扫描全能王。"+url);
                        break;

                }
                // Runs after every type, including unknown ones, so the dialog always closes once
                // a share choice is made.
                shareDialog.dismiss();
            }
        });
        shareDialog.show();

    }

    private void shareToWX(boolean addToFriend) {
        String urlStr = ZApplication.getProcess().getAppConfig().share_addr;
        // The launcher icon is turned into a bitmap for the shared card, with the app name as its
        // title.
        WXShareManager.getInstance(this).shareUrlToWX(addToFriend,urlStr, BitmapUtils.drawableToBitmap(getResources().getDrawable(R.mipmap.ic_launcher)), getString(R.string.app_name), "PDF扫描全能王！注册后免费使用，赶快尝试吧！");

    }

    public void sendSMS(String sms) {
        // An empty smsto target opens the messaging app with no recipient filled in, leaving the
        // user to pick one; the text goes in through the sms_body extra.
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", sms);

        startActivity(intent);
    }

}
