/*
 * Runs a phone registration form in two requests through the presenter. Tapping the code button
 * checks the phone, requests an SMS code and starts a 60 second countdown that keeps the button
 * disabled; getCodeResult resets the button early on failure. Tapping register validates the form,
 * saves the phone and password, and requests a code check. checkCodeResult then requests
 * registration with the saved values, and showRegisterResult reports the outcome, posting a
 * RegisterEvent on success.
 */
package com.valtavio.mnld.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.valtavio.mnld.R;
import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.present.RegisterPresent;
import com.valtavio.mnld.ui.WebViewActivity;
import com.valtavio.mnld.ui.event.RegisterEvent;
import com.valtavio.mnld.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.zy.zms.common.event.BusProvider;
import com.zy.zms.common.mvp.XLazyFragment;

import java.util.HashMap;
import java.util.Map;

public class RegisterFragment extends XLazyFragment<RegisterPresent> implements View.OnClickListener {

	@BindView(R.id.user_name)
	TextInputEditText userNameText;
	@BindView(R.id.user_pwd)
	TextInputEditText userPwdText;
	@BindView(R.id.user_pwd2)
	TextInputEditText userPwd2Text;
	@BindView(R.id.user_smscode)
	TextInputEditText userSmsCodeText;
	@BindView(R.id.btn_register)
	Button registerBtn;
	@BindView(R.id.user_agreement)
	TextView userAgreement;
	@BindView(R.id.user_privacy)
	TextView userPrivacy;
	//验证码
	@BindView(R.id.user_get_smscode)
	Button user_get_smscode;
	// The phone and password checked in register, used once the code check returns
	private String checkedPhone;
	/**
	 * Both stay null until register passes all its checks, and each later passing attempt
	 * overwrites them.
	 */
	private String checkedPwd;

	//计时器
	private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division turns the remaining milliseconds into whole seconds, so 45500 ms
			// shows 45. Disabling on every tick keeps the button off for the whole countdown.
			user_get_smscode.setText(millisUntilFinished / 1000 + "秒后可重新获取");
			user_get_smscode.setEnabled(false);
		}

		@Override
		public void onFinish() {
			// Runs once the 60 seconds pass unless cancel came first, and makes the button usable
			// again.
			user_get_smscode.setText("重新获取验证码");
			user_get_smscode.setEnabled(true);
		}
	};

	@Override
	public void initData(Bundle bundle) {
		// All four clickable views share this fragment as their listener, so onClick tells them
		// apart by view id.
		registerBtn.setOnClickListener(this);
		userPrivacy.setOnClickListener(this);
		userAgreement.setOnClickListener(this);
		user_get_smscode.setOnClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_register;
	}

	@Override
	public RegisterPresent newP() {
		return new RegisterPresent();
	}

	public static RegisterFragment newInstance() {
		return new RegisterFragment();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops pending ticks from writing to the button after the fragment is
		// destroyed.
		countDownTimer.cancel();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.user_get_smscode:
				String phone = userNameText.getText().toString();
				// isEmpty is checked first, so an empty field shows the message without reaching
				// checkMobile.
				if (TextUtils.isEmpty(phone) || !Utils.checkMobile(phone)) {
					showToast("请输入正确的手机号码");
					return;
				}
				//请求接口获取验证码短信
				getP().getSmsCode(phone);
				// The countdown starts as soon as the request is made, before any reply arrives.
				countDownTimer.start();

				break;
			case R.id.btn_register:
				this.register();
				break;
			case R.id.user_privacy:
				Intent intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra("title", "隐私政策");
				// Both links open WebViewActivity with a title and a URL taken from the app config
				// held by ZApplication.
				intent.putExtra("url", ZApplication.getProcess().getAppConfig().user_privacy_addr);
				startActivity(intent);
				break;
			case R.id.user_agreement:
				// Reuses the intent variable declared in the privacy case, since all switch cases
				// share one scope.
				intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra("title", "用户协议");
				intent.putExtra("url", ZApplication.getProcess().getAppConfig().user_agreement_addr);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	private void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	//验证码结果返回
	public void getCodeResult(boolean result) {
		showToast(result ? "获取验证码成功,已发送到您的手机" : "获取验证码失败,请稍后重试");
		// On failure the countdown is cancelled and the button is re-enabled at once, so the user
		// can ask again without waiting out the 60 seconds.
		if (!result) {
			countDownTimer.cancel();
			user_get_smscode.setText("获取验证码");
			user_get_smscode.setEnabled(true);
		}
	}

	//验证验证码
	public void checkCodeResult(boolean result) {
		// Registration only runs after the code check succeeds, with the phone and password that
		// register checked, so edits made while the check was pending are not registered.
		if (!result) {
			showToast("验证码校验失败,请检查!");
		} else {
			//验证码校验通过，开始注册
			getP().register(checkedPhone, checkedPwd);
		}
	}

	//注册
	private void register() {
		String phone = userNameText.getText().toString();
		if (TextUtils.isEmpty(phone) || !Utils.checkMobile(phone)) {
			showToast("请输入正确的手机号码");
			return;
		}
		//验证码输入判断
		String smsCode = userSmsCodeText.getText().toString();
		// Only emptiness is checked here; whether the code is correct is left to checkSmsCode.
		if (TextUtils.isEmpty(smsCode)) {
			showToast("请输入验证码");
			return;
		}

		//密码判断
		String userPwd = userPwdText.getText().toString();
		String userPwd2 = userPwd2Text.getText().toString();
		if (TextUtils.isEmpty(userPwd) || TextUtils.isEmpty(userPwd2)) {
			showToast("请输入密码");
			return;
		}
		// The two entries are compared exactly, so a trailing space in only one of them counts as
		// a mismatch.
		if (!userPwd.equals(userPwd2)) {
			showToast("两次密码输入的不一致");
			return;
		}

		// These are saved only after every check above passes. A failed check leaves any earlier
		// saved values in place.
		checkedPhone = phone;
		checkedPwd = userPwd;
		getP().checkSmsCode(phone, smsCode);
	}

	//显示注册结果
	public void showRegisterResult(boolean result, String message) {
		//注册成功
		if (result) {
			showToast("恭喜您,注册成功");
			// The event's phone and password are read from the fields when this reply arrives, and
			// the event is posted on the shared bus.
			RegisterEvent registerEvent = new RegisterEvent();
			registerEvent.phone = userNameText.getText().toString();
			registerEvent.pwd = userPwdText.getText().toString();
			BusProvider.getBus().post(registerEvent);
			//统计
			Map<String, Object> map = new HashMap<>();
			// The analytics event records only the phone number, under the key "phone".
			map.put("phone", userNameText.getText().toString());
			MobclickAgent.onEventObject(getContext(), "user_register", map);
		} else {
			//注册失败
			showToast("注册失败: " + message);
		}
	}

}
