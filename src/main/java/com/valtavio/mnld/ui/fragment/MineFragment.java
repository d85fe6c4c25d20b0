/*
 * Builds the account page: it shows login state, VIP expiry or remaining free uses, and sends each
 * menu row to its screen, web page or share action. onInitView routes every row's clicks to the
 * single onClick switch, which dispatches on view id. onResume redraws the header each time the
 * page returns, so changes made in the login, VIP or settings screens appear without recreating
 * the fragment. For logged-in users it also calls refreshUserInfo through CommonPresent and
 * redraws from the user cached in ZApplication. Sharing opens a ShareDialog, and the chosen type
 * maps to a chat share, a moments share or a prefilled SMS.
 */
package com.valtavio.mnld.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavio.mnld.R;
import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.databinding.FragmentMineBinding;
import com.valtavio.mnld.model.UserModel;
import com.valtavio.mnld.present.CommonPresent;
import com.valtavio.mnld.ui.AboutActivity;
import com.valtavio.mnld.ui.FeedBackActivity;
import com.valtavio.mnld.ui.HelpActivity;
import com.valtavio.mnld.ui.LoginActivity;
import com.valtavio.mnld.ui.RecordActivity;
import com.valtavio.mnld.ui.SettingActivity;
import com.valtavio.mnld.ui.VipActivity;
import com.valtavio.mnld.ui.WebActivity;
import com.valtavio.mnld.ui.view.ShareDialog;
import com.valtavio.mnld.util.user.LoginUtil;
import com.valtavio.mnld.wxapi.WXShareManager;
import com.zy.zms.common.kit.Kits;
import com.zy.zms.common.tinyimageloader.BitmapUtils;
import com.zy.zms.common.utils.SpUtils;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {
    // Set by MineFragment_ViewBinding; the fragment itself reads its views through binding
    RelativeLayout mine_syjc, mine_yjfk, mine_gywm, mine_llkf, mine_yszc, mine_fx, mine_setting,
            open_vip_banner, mine_lsjl;
    LinearLayout login_layout;
    TextView use_count, login_status, vip_info, vip_status;
    ImageView user_icon;

    public MineFragment() {
        super(R.layout.fragment_mine);
    }

    @Override
    public void onInitView() {
        // The method references give every row the same handler, so the switch in onClick needs a
        // case for each id wired here.
        binding.mineSyjc.setOnClickListener(this::onClick);
        binding.mineYjfk.setOnClickListener(this::onClick);
        binding.mineGywm.setOnClickListener(this::onClick);
        binding.mineLlkf.setOnClickListener(this::onClick);
        binding.mineYszc.setOnClickListener(this::onClick);
        binding.mineFx.setOnClickListener(this::onClick);
        binding.openVipBanner.setOnClickListener(this::onClick);
        binding.mineSetting.setOnClickListener(this::onClick);
        binding.loginLayout.setOnClickListener(this::onClick);
        binding.mineLsjl.setOnClickListener(this::onClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The logged-out branch hides the feedback, settings and VIP status rows and resets the
        // avatar to the launcher icon. The logged-in branch shows those rows again before it fills
        // in the user details.
        if (!LoginUtil.INSTANCE.isLogin()) {
            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.mineYjfk.setVisibility(View.GONE);
            binding.useCount.setText("请登录后体验");
            binding.loginStatus.setText("登录/注册");
            binding.mineSetting.setVisibility(View.GONE);
            binding.vipInfo.setText("开通VIP可享更多特权服务");
            binding.vipStatus.setVisibility(View.GONE);
            binding.openVipBanner.setEnabled(true);
            binding.useCount.setTextColor(getResources().getColor(R.color.text_h2_color));
            binding.userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        } else {
            binding.useCount.setText("");
            binding.mineYjfk.setVisibility(View.VISIBLE);
            binding.mineSetting.setVisibility(View.VISIBLE);
            binding.vipStatus.setVisibility(View.VISIBLE);
            // A new presenter is created on each resume, and refreshUserView then reads whatever
            // user and name are stored at that moment.
            CommonPresent present = new CommonPresent();
            present.refreshUserInfo();
            refreshUserView();
        }
    }

    private void refreshUserView() {
        // The name is read from shared preferences under "user_name", and the label is empty when
        // no name is stored.
        String username = SpUtils.getInstance().getStringSP("user_name", "");
        binding.loginStatus.setText(username);
        UserModel.User user = ZApplication.getProcess().getLoginUser();
        // With no cached user only the name is updated, and the VIP text keeps whatever it showed
        // before.
        if (user != null) {
            long end = user.getEnd_time();
            // end_time is compared with System.currentTimeMillis(), so it is treated as epoch
            // milliseconds. An end time still in the future counts as active VIP and is shown as a
            // year-month-day expiry.
            if (end > System.currentTimeMillis()) {
                String date = Kits.Date.getYmd(end);
                binding.vipInfo.setText("您已开通VIP");
                binding.vipStatus.setText(date + "到期");
                binding.vipStatus.setVisibility(View.VISIBLE);
                binding.openVipBanner.setEnabled(true);
            } else {
                int free_all = ZApplication.Companion.getProcess().getAppConfig().free_count;
                int used = user.getFree_count();
                // Remaining uses are the configured allowance minus the user's used count. For
                // example, 5 allowed and 2 used gives 3; with 5 or more used, left is 0 or below
                // and the recharge message is shown.
                int left = free_all - used;
                if (left <= 0) {
                    binding.vipInfo.setText("普通用户,已用完免费体验次数,请充值");
                } else {
                    binding.vipInfo.setText("普通用户,可以免费使用" + left + "次");
                }
                binding.vipStatus.setVisibility(View.GONE);
                binding.openVipBanner.setEnabled(true);
            }
        }
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_layout://去登陆
                if (!LoginUtil.INSTANCE.isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.open_vip_banner://开通vip
                gotoVipActivity();
                break;
            case R.id.mine_syjc://使用教程
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.mine_yjfk: //意见反馈
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.mine_gywm: //关于我们
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.mine_lsjl:
                startActivity(new Intent(getActivity(), RecordActivity.class));
                // The hosting activity is finished after RecordActivity starts, so pressing back
                // from that screen does not return here.
                getActivity().finish();
                break;
            case R.id.mine_llkf://联系客服
                WebActivity.start(getMContext(), "https://api.service.example/gochat?ctype=27&ctoken=", "客服");
                break;
            case R.id.mine_yszc://隐私政策
                WebActivity.start(getMContext(), "https://article.service.example/h5/#/detail?type=3&appid=27", "隐私政策");
                break;
            case R.id.mine_fx: //分享
                openShare();
                break;

            case R.id.mine_setting://设置
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;

        }

    }

    private void gotoVipActivity() {
        startActivity(new Intent(getContext(), VipActivity.class));
    }

    /**
     * It is kept as a field so the dialog callbacks can dismiss the instance that opened them;
     * each share click replaces it with a new dialog.
     */
    ShareDialog shareDialog;

    private void openShare() {
        shareDialog = new ShareDialog(getContext());
        shareDialog.setClicklistener(new ShareDialog.ClickListener() {
            @Override
            public void doCancel() {
                shareDialog.dismiss();
            }

            @Override
            public void doShare(int type) {
                switch (type) {
                    case 1:// 分享到微信聊天
                        shareToWX(false);
                        break;
                    case 2:// 分享到朋友圈
                        shareToWX(true);
                        break;
                    case 3:// 短信分享
                        // The SMS text is a fixed prefix followed by the configured share address.
                        String url = ZApplication.getProcess().getAppConfig().share_addr;
                        sendSMS("PDF扫描全能王。" + url);
                        break;
                    default:
                        break;
                }
                // The dialog is dismissed after every type, including unrecognised ones.
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    /** 分享到微信
     * @param isShareCircle 是否是分享到朋友圈
     */
    private void shareToWX(boolean isShareCircle) {
        // The launcher icon is converted to a bitmap for the share thumbnail, and the app name is
        // used as the title.
        String url = ZApplication.getProcess().getAppConfig().share_addr;
        WXShareManager.getInstance(getContext()).shareUrlToWX(isShareCircle, url, BitmapUtils.drawableToBitmap(getContext().getResources().getDrawable(R.mipmap.ic_launcher)), getString(R.string.app_name), "PDF扫描全能王！注册后免费使用，赶快尝试吧！");
    }

    public void sendSMS(String body) {
        // An smsto: URI with no number opens a messaging app and leaves the user to pick the
        // recipient; sms_body prefills the message text.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", body);
        startActivity(intent);
    }

}
