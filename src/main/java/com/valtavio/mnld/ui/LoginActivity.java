/*
 * Hosts both fragments in one container and switches between them by show and hide instead of
 * replace, so each keeps its typed input. A RegisterEvent on the app bus carries the new phone and
 * password into loginFragment.fill and switches to the login tab. The subscription is removed in
 * onDestroy.
 */
package com.valtavio.mnld.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.rxbus.RxBus;
import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityLoginBinding;
import com.valtavio.mnld.ui.event.RegisterEvent;
import com.valtavio.mnld.ui.fragment.LoginFragment;
import com.valtavio.mnld.ui.fragment.RegisterFragment;
import com.zy.zms.common.event.BusProvider;

/**
 * Login and register pages under two tabs. A registration fills the login form and returns to it.
 */
public class LoginActivity extends AppBaseActivity<ActivityLoginBinding> {
    /**
     * Kept in fields because showPage and the bus callback both need them; the register page is
     * only shown or hidden, so a plain Fragment type is enough.
     */
    private LoginFragment loginFragment;
    private Fragment registerFragment;

    public LoginActivity() {
        super(R.layout.activity_login);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added only for a non-activity context, which Android needs to
        // start an activity from outside one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        binding.navbar.setBackOnClickListenser(v -> close());
        binding.tabLogin.setOnClickListener(v -> showPage(true));
        binding.tabRegister.setOnClickListener(v -> showPage(false));

        FragmentManager fm = getSupportFragmentManager();
        // Fragments restored after recreation are found again by tag; new ones are created only
        // when a lookup fails.
        loginFragment = (LoginFragment) fm.findFragmentByTag("login");
        registerFragment = fm.findFragmentByTag("register");
        if (loginFragment == null || registerFragment == null) {
            loginFragment = new LoginFragment();
            registerFragment = RegisterFragment.newInstance();
            // commitNow attaches both fragments at once, so showPage below can show and hide them.
            fm.beginTransaction()
                    .add(R.id.login_container, loginFragment, "login")
                    .add(R.id.login_container, registerFragment, "register")
                    .commitNow();
        }
        // Every start of the view opens on the login tab.
        showPage(true);

        BusProvider.getBus().subscribe(this, new RxBus.Callback<RegisterEvent>() {
            @Override
            public void onEvent(RegisterEvent event) {
                loginFragment.fill(event.phone, event.pwd);
                showPage(true);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void showPage(boolean login) {
        // commitNowAllowingStateLoss lets the switch run from the bus callback even after the
        // state has been saved.
        getSupportFragmentManager().beginTransaction()
                .show(login ? loginFragment : registerFragment)
                .hide(login ? registerFragment : loginFragment)
                .commitNowAllowingStateLoss();
        binding.tabLogin.setSelected(login);
        binding.tabRegister.setSelected(!login);
        // The selected tab's text is blue and the other grey.
        binding.tabLogin.setTextColor(login ? 0xFF38B1DC : 0xFF666666);
        binding.tabRegister.setTextColor(login ? 0xFF666666 : 0xFF38B1DC);
    }

    /**
     * Leaves the screen; opened as the first screen (after consent) it goes on to the main screen.
     */
    public void close() {
        // isTaskRoot is true when nothing lies beneath this screen in its task; the main screen is
        // then started so that finishing does not close the app.
        if (isTaskRoot()) {
            Main4Activity.start(this);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through close, so the same task-root rule applies.
        close();
    }

    @Override
    protected void onDestroy() {
        BusProvider.getBus().unregister(this);
        super.onDestroy();
    }
}
