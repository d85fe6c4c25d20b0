/*
 * Lets the user set up a simulated incoming call (caller name, number, city, delay, vibration,
 * ring tone, in-call audio and theme) and save it as a CallRecordBean. Picker screens for
 * contacts, audio and theme are opened with startActivityForResult. Their replies come back
 * through onActivityResult into the path fields and the labels, and a RecordEditEvent on the bus
 * refills the same fields from an existing record. The delay is kept as a minute count plus an
 * index into secondValues, and getTime turns the two into an absolute trigger time when saving.
 * After a save, clear resets the form to its defaults.
 */
package com.valtavio.mnld.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.rxbus.RxBus;
import com.valtavio.mnld.R;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.dao.CallRecordBean;
import com.valtavio.mnld.databinding.FragmentVphoneBinding;
import com.valtavio.mnld.model.ContactModel;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.service.ZVPService;
import com.valtavio.mnld.ui.CallThemeActivity;
import com.valtavio.mnld.ui.ChooseAudioActivity;
import com.valtavio.mnld.ui.RecordActivity;
import com.valtavio.mnld.ui.event.RecordEditEvent;
import com.valtavio.mnld.ui.view.CustomTimePickerDialog;
import com.valtavio.mnld.util.ContactHelper;
import com.valtavio.mnld.util.Util;
import com.valtavio.mnld.util.ZDBhelper;
import com.valtavio.mnld.util.user.LoginUtil;
import com.valtavio.mnld.util.user.PermissionDetectionUtil;
import com.zy.zms.common.event.BusProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements OnClickListener so onInitView can send every button to the one onClick switch, which
 * picks the action by view id.
 */
public class VphoneFragment extends BaseFragment<FragmentVphoneBinding> implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult. onActivityResult matches on them, so each must
     * stay distinct. REQ_CHOSE_VOL and REQ_CHOSE_RING are also sent to ChooseAudioActivity as its
     * "requestCode" extra.
     */
    static int REQ_PHONE_NUM = 1;
    public static int REQ_CHOSE_VOL = 2;
    public static int REQ_CHOSE_RING = 3;
    static int REQ_CHOSE_THEME = 4;
    /**
     * "default" marks that no theme has been chosen. onClick leaves out the themePath extra while
     * the field holds it, and clear restores it.
     */
    private String mThemePath = "default";
    /**
     * The audio and ring paths also start as "default". onClick only skips their extra when the
     * path is empty, so "default" itself is passed on to the chooser.
     */
    private String mAudioPath = "default";
    private String mRingPath = "default";
    private String mWallpaper = "";
    /**
     * These are the only second values that can be picked. The picker gets the whole array and
     * returns an index into it, and getTime parses the chosen entry back to an int.
     */
    String[] secondValues = {"0", "5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "59"};//可选的秒数
    /**
     * Index 2 points at "10". clear resets to the same index and writes the matching "0分10秒后"
     * label by hand, so changing one means changing both.
     */
    int secondIndex = 2;//默认来电时间为“10”秒
    /**
     * Whole minutes of delay, added to the seconds in getTime.
     */
    private int minute;

    public VphoneFragment() {
        super(R.layout.fragment_vphone);
    }

    @Override
    public void onInitView() {
        binding.time.setOnClickListener(this::onClick);
        binding.vpContactChoice.setOnClickListener(this::onClick);
        binding.vpContactRandom.setOnClickListener(this::onClick);
        binding.vpSaveBtn.setOnClickListener(this::onClick);
        binding.vpLdzt.setOnClickListener(this::onClick);
        binding.vpThyy.setOnClickListener(this::onClick);
        binding.vpLdls.setOnClickListener(this::onClick);

        minute = 0;
        // The label format is minutes + "分" + seconds + "秒后", the same string the picker's
        // positive button rebuilds.
        binding.time.setText(minute + "分" + secondValues[secondIndex] + "秒后");

        // Fills the form from a record posted on the bus, setting each label together with its
        // path field so the displayed names and stored paths stay paired. The delay (minute and
        // secondIndex) is not taken from the event and keeps its current value.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<RecordEditEvent>() {
            @Override
            public void onEvent(RecordEditEvent event) {
                // isMessage 1 marks SMS records; for those the form is left unchanged.
                if (event.recordBean.getIsMessage() == 1) {//短信记录不在这里处理
                    return;
                }

                binding.userPhone.setText(event.recordBean.getNumber());
                binding.userName.setText(event.recordBean.getName());
                binding.vpVibratorSw.setChecked(event.recordBean.getVirbrate() == 1);
                binding.vpThemeName.setText(event.recordBean.getThemeName());
                mThemePath = event.recordBean.getThemePath();
                mRingPath = event.recordBean.getIncallring();
                binding.vpRingName.setText(event.recordBean.getIncalldisplayring());
                mAudioPath = event.recordBean.getFileName();
                binding.vpAudioName.setText(event.recordBean.getFileDisplayName());
                binding.userCity.setText(event.recordBean.getCity());
            }
        });
    }

    public static VphoneFragment newInstance() {
        return new VphoneFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vp_contact_choice:
                // Both contact buttons go through checkPermission first. It passes the view id on,
                // so the granted callback knows which action to run.
                checkPermission(R.id.vp_contact_choice);
                break;
            case R.id.vp_contact_random:
                checkPermission(R.id.vp_contact_random);
                break;
            case R.id.time:
                showTimePickerDialog();
                break;
            case R.id.vp_save_btn:
                // Saving needs the audio permission check to pass and LoginUtil.checkCanUse to
                // return true. cancel does nothing, so a denied permission leaves the form as it
                // is.
                PermissionDetectionUtil.INSTANCE.audio(getMContext(), this, new PermissionDetectionUtil.DetectionListener() {
                    @Override
                    public void ok() {
                        if (LoginUtil.INSTANCE.checkCanUse(getMContext())) {
                            saveCallRecord();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.vp_ldzt://来电主题
                Intent intent = new Intent(getActivity(), CallThemeActivity.class);
                // The current theme is only sent to the theme screen once one has been chosen;
                // while the field holds "default", no extra is added.
                if (!mThemePath.equals("default")) {
                    intent.putExtra("themePath", mThemePath);
                }
                startActivityForResult(intent, REQ_CHOSE_THEME);
                break;
            case R.id.vp_thyy://通话语音
                Intent intentAudio = new Intent(getActivity(), ChooseAudioActivity.class);
                if (!TextUtils.isEmpty(mAudioPath)) {
                    intentAudio.putExtra("audioPath", mAudioPath);
                }
                // One ChooseAudioActivity serves both audio and ring. The requestCode extra tells
                // it which is being chosen, and the matching request code routes the reply in
                // onActivityResult.
                intentAudio.putExtra("requestCode", REQ_CHOSE_VOL);
                startActivityForResult(intentAudio, REQ_CHOSE_VOL);
                break;
            case R.id.vp_ldls://来电铃声
                Intent intentRing = new Intent(getActivity(), ChooseAudioActivity.class);
                if (!TextUtils.isEmpty(mRingPath)) {
                    intentRing.putExtra("audioPath", mRingPath);
                }
                intentRing.putExtra("requestCode", REQ_CHOSE_RING);
                startActivityForResult(intentRing, REQ_CHOSE_RING);
                break;
        }
    }

    private void checkPermission(int id) {
        PermissionDetectionUtil.INSTANCE.contacts(getMContext(), new PermissionDetectionUtil.DetectionListener() {
            @Override
            public void ok() {
                switch (id) {
                    case R.id.vp_contact_choice:
                        OpenPhoneNum();
                        break;
                    case R.id.vp_contact_random:
                        randomPhoneNumber();
                        break;
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void showTimePickerDialog() {
        // The picker opens at the current minute and second index and is given secondValues, so
        // its choices match the labels shown here.
        CustomTimePickerDialog pickerDialog = new CustomTimePickerDialog(getContext(), minute, secondIndex, secondValues);
        pickerDialog.setOnDateSetListener(new CustomTimePickerDialog.OnDateSetListener() {
            @Override
            public void OnDateSet(AlertDialog dialog, long date) {

            }
        });
        pickerDialog.setPositiveButton("确定", new CustomTimePickerDialog.DatePickerDialogClickListener() {
            @Override
            public void onClick(View view, int minuteValue, int pickedSecondIndex) {
                // Only the positive button commits. It stores the new minute and index and
                // rebuilds the label; for example, minute 2 with index 3 shows "2分15秒后".
                minute = minuteValue;
                secondIndex = pickedSecondIndex;
                binding.time.setText(minute + "分" + secondValues[secondIndex] + "秒后");
            }
        });
        // Cancel has no listener and the dialog can't be dismissed otherwise, so cancelling keeps
        // the previous delay.
        pickerDialog.setNegativeButton("取消", null);
        pickerDialog.setTitle("请设置来电时间");
        pickerDialog.setCancelable(false);
        pickerDialog.show();
    }

    /**
     * 请求打开通讯录
     */
    private void OpenPhoneNum() {
        // Picks from phone-number rows rather than whole contacts, so the returned Uri points at a
        // single number for parsePhoneNumber.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, REQ_PHONE_NUM);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQ_PHONE_NUM && resultCode == Activity.RESULT_OK) {
            parsePhoneNumber(intent);
        } else if (requestCode == REQ_CHOSE_RING && resultCode == Activity.RESULT_OK) {
            try {
                // The extras are read inside try, so any exception while reading them is printed
                // and the label and path keep their earlier values. Label and path are set from
                // the same reply.
                String path = intent.getStringExtra("audioPath");
                String name = intent.getStringExtra("audioName");
                binding.vpRingName.setText(name);
                mRingPath = path;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (requestCode == REQ_CHOSE_VOL && resultCode == Activity.RESULT_OK) {
            try {
                String path = intent.getStringExtra("audioPath");
                String name = intent.getStringExtra("audioName");
                binding.vpAudioName.setText(name);
                mAudioPath = path;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (requestCode == REQ_CHOSE_THEME) {//主题
            try {
                String name = intent.getStringExtra("themeName");
                String path = intent.getStringExtra("themePath");
                binding.vpThemeName.setText(name);
                mThemePath = path;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // The super call runs after the local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void parsePhoneNumber(Intent intent) {
        // The contact lookup runs on the io scheduler and its result is applied on the main
        // thread, where the views must be touched. Errors reach an empty onError, so a failed
        // lookup leaves the name and phone fields unchanged.
        Observable
                .create(new ObservableOnSubscribe<ContactModel>() {
                    @Override
                    public void subscribe(ObservableEmitter<ContactModel> emitter) throws Exception {
                        Uri contactData = intent.getData();
                        emitter.onNext(new ContactHelper().parsePhone(getContext(), contactData));
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContactModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContactModel model) {
                        binding.userName.setText(model.getName());
                        binding.userPhone.setText(model.getNumber());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void randomPhoneNumber() {
        Observable
                .create(new ObservableOnSubscribe<ContactModel>() {
                    @Override
                    public void subscribe(ObservableEmitter<ContactModel> emitter) throws Exception {

                        emitter.onNext(new ContactHelper().randomPhone(getContext()));
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContactModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContactModel model) {
                        binding.userName.setText(model.getName());
                        binding.userPhone.setText(model.getNumber());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike parsePhoneNumber, a failed random pick is reported to the user
                        // with a toast.
                        Toast.makeText(getContext(), "获取随机联系人失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 保存模拟来电记录
     */
    private void saveCallRecord() {
        // Name and phone are required. Each missing field shows its own toast and returns before
        // anything is stored.
        if (TextUtils.isEmpty(binding.userName.getText())) {
            Toast.makeText(getContext(), "请填写联系人", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(binding.userPhone.getText())) {
            Toast.makeText(getContext(), "请填写联系人电话", Toast.LENGTH_SHORT).show();
            return;
        }

        //保存来电
        CallRecordBean recordBean = new CallRecordBean();
        // New records start with zero call count, zero duration and state 0. isMessage 0 marks the
        // record as a call, which is what the RecordEditEvent handler checks.
        recordBean.setCallCount(0);
        recordBean.setCallDuration(0);
        recordBean.setTriggertime(getTime()); //保存触发时间
        recordBean.setState(0);
        recordBean.setName(binding.userName.getText().toString());
        recordBean.setNumber(binding.userPhone.getText().toString());
        // Display names come from the labels while paths come from the fields, so each pair stays
        // as onActivityResult or the bus event set it.
        recordBean.setFileName(mAudioPath);
        recordBean.setFileDisplayName(binding.vpAudioName.getText().toString());
        recordBean.setVirbrate(binding.vpVibratorSw.isChecked() ? 1 : 0);
        recordBean.setIncallring(mRingPath);
        recordBean.setIncalldisplayring(binding.vpRingName.getText().toString());
        recordBean.setIsMessage(0);
        recordBean.setCity(binding.userCity.getText().toString());
        recordBean.setThemeName(binding.vpThemeName.getText().toString());
        recordBean.setThemePath(mThemePath);
        recordBean.setWallpaper(mWallpaper);
        // The record is stored through ZDBhelper, and then ZVPService is started via
        // Util.startService.
        ZDBhelper.getInstance(getContext()).AddCallRecord(recordBean);
        Util.startService(getContext(), new Intent(getContext(), ZVPService.class));

        // The toast shows when the delay is 10 s or more, since secondIndex above 1 means "10" or
        // later. So the default 0 min 10 s shows it, while 0 min 0 s or 5 s do not.
        if (minute > 0 || secondIndex > 1) {
            Toast.makeText(getContext(), "请等待...", Toast.LENGTH_SHORT).show();
        }
        NetWorkApi.INSTANCE.setUserSetCalls(this);

        //跳转到记录
        startActivity(new Intent(getActivity(), RecordActivity.class));
        // clear resets labels and paths together, along with the delay and vibration, after the
        // record screen is launched.
        clear();

    }

    /**
     * 获取来电时间
     */
    private long getTime() {
        long currentTime = System.currentTimeMillis();
        // Example: minute 1 and index 2 ("10") give now + 60,000 + 10,000 = now + 70,000 ms. The
        // long literals make each product a long.
        int seconds = Integer.parseInt(secondValues[secondIndex]);
        return currentTime + minute * 60 * 1000L + seconds * 1000L;  //设置来电时间 ，秒=数组里的值，分 = minute
    }

    private void clear() {
        binding.userName.setText("");
        binding.userPhone.setText("");
        // Vibration goes back to on, the reset default.
        binding.vpVibratorSw.setChecked(true);
        binding.vpRingName.setText("系统默认铃声");
        mRingPath = "default";
        binding.userCity.setText("");
        binding.time.setText("0分10秒后");
        minute = 0;
        secondIndex = 2;

        mThemePath = "default";
        binding.vpThemeName.setText("默认");

        mAudioPath = "default";
        binding.vpAudioName.setText("默认静音");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The button label is re-evaluated on every resume, so the text matches LoginUtil's state
        // when the fragment comes back.
        setUi();
    }

    public void setUi() {
        // Shows "免费试用" only when the VIP type is 1 and the user is logged in; otherwise the label
        // is "开始".
        if (LoginUtil.INSTANCE.getUserVipType() == 1 && LoginUtil.INSTANCE.isLogin()) {//免费试用
            binding.vpSaveBtn.setText("免费试用");
        } else {
            binding.vpSaveBtn.setText("开始");
        }
    }
}
