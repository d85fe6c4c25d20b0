/*
 * Holds a form for a scheduled text message: the contact name, number, text, time, send/receive
 * type and ring and vibrate switches. Tapping Save runs a login check and field checks, then calls
 * MessageHelper.start(). When the helper calls back with onConfigSuccess, saveSmsRecord has the
 * helper write the message and stores a CallRecordBean through ZDBhelper. It updates the record
 * when a RecordEditEvent set currentID, and adds a new one otherwise. Contact lookups run on an io
 * thread and fill the form on the main thread, and activity results carrying the helper's request
 * codes are passed back to it.
 */
package com.valtavio.mnld.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;

import com.blankj.rxbus.RxBus;
import com.valtavio.mnld.R;
import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.dao.CallRecordBean;
import com.valtavio.mnld.databinding.FragmentSmsBinding;
import com.valtavio.mnld.model.ContactModel;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.present.CommonPresent;
import com.valtavio.mnld.ui.event.RecordEditEvent;
import com.valtavio.mnld.ui.view.CustomDatePickerDialog;
import com.valtavio.mnld.util.ContactHelper;
import com.valtavio.mnld.util.MessageHelper;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VsmsFragment extends BaseFragment<FragmentSmsBinding> implements View.OnClickListener {
    /**
     * Set only by the picker's positive button; while null, saveSmsRecord uses the moment of
     * saving rather than the text shown in the time field.
     */
    Date date;
    MessageHelper messageHelper;
    /**
     * Holds the id of the record being edited, or -1 for a new record; the edit event sets it and
     * clear() resets it.
     */
    int currentID = -1;
    // Set by VsmsFragment_ViewBinding; the fragment itself reads its views through binding
    EditText time, userName, userPhone, smsContent;
    Button contactChoiceBtn, contactRandomBtn, saveBtn;
    Switch vibratorSwitch, ringSwitch;
    RadioGroup typeRadioBtn;
    RadioButton sendRadioBtn, recvRadioBtn;
    /**
     * These request codes tell activity results apart; codes 3 and 4 are given to MessageHelper,
     * so results arriving with them are routed back to it in onActivityResult.
     */
    static int REQ_PHONE_NUM = 1;
    static int REQ_VOL = 2;
    static int REQ_APP_SMS = 3;
    static int REQ_SYS_SMS = 4;

    public VsmsFragment() {
        super(R.layout.fragment_sms);
    }

    @Override
    public void onInitView() {

        binding.smsTime.setOnClickListener(this::onClick);
        binding.smsContactChoice.setOnClickListener(this::onClick);
        binding.smsContactRandom.setOnClickListener(this::onClick);
        binding.save.setOnClickListener(this::onClick);

        // The default shown time is one minute ahead, now plus 60000 ms, so at 10:00:00 it shows
        // 10:01:00; only the text is set and date stays null.
        binding.smsTime.setText(getStringDate(System.currentTimeMillis() + 1 * 60 * 1000));


        // saveSmsRecord is reached only through this callback, so nothing is stored until the
        // helper reports success after start().
        MessageHelper.OnMessageStepCallback onMessageStepCallback = new MessageHelper.OnMessageStepCallback() {
            @Override
            public void onConfigSuccess() {
                saveSmsRecord();
            }

            @Override
            public void onConfigEnd() {

            }
        };
        messageHelper = new MessageHelper(getActivity(),REQ_APP_SMS,REQ_SYS_SMS);
        messageHelper.setOnMessageStepCallback(onMessageStepCallback);


        // Edit events prefill the form for editing; records with isMessage 0 are not messages and
        // are ignored here.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<RecordEditEvent>() {
            @Override
            public void onEvent(RecordEditEvent event) {

                if(event.recordBean.getIsMessage()==0) return;
                // Keeping the id makes the next save update this record instead of adding a new
                // one.
                currentID = event.recordBean.getId();
                binding.userPhone.setText(event.recordBean.getNumber());
                binding.userName.setText(event.recordBean.getName());

                binding.smsVibratorSw.setChecked(event.recordBean.getVirbrate() == 1);
                // The ring switch is on when any ring value is stored; saving writes "default"
                // when it is on and an empty string when it is off.
                binding.smsRingSw.setChecked(!TextUtils.isEmpty(event.recordBean.getIncallring()));
                binding.smsContent.setText(event.recordBean.getMessageTxt());
                binding.smsSend.setChecked(true);

            }
        });

    }

    public static VsmsFragment newInstance() {
        return new VsmsFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sms_time:
                showTimePickerDialog();
                break;
            case R.id.sms_contact_choice:
                // Both contact buttons first pass a contacts permission check; cancel leaves the
                // form as it is.
                PermissionDetectionUtil.INSTANCE.contacts(getMContext(), new PermissionDetectionUtil.DetectionListener() {
                    @Override
                    public void ok() {
                        OpenPhoneNum();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.sms_contact_random:
                PermissionDetectionUtil.INSTANCE.contacts(getMContext(), new PermissionDetectionUtil.DetectionListener() {
                    @Override
                    public void ok() {
                        randomPhoneNumber();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.save:
                // Saving goes ahead only when checkCanUse allows it; otherwise the click does
                // nothing here.
                if (LoginUtil.INSTANCE.checkCanUse(getMContext()))
                    prepareSaveSms();
                break;
        }
    }

    private void showTimePickerDialog() {

        // The picker also opens one minute ahead of now, matching the default text.
        CustomDatePickerDialog pickerDialog = new CustomDatePickerDialog(getContext(), System.currentTimeMillis()+1 * 60 * 1000);
        pickerDialog.setOnDateSetListener(new CustomDatePickerDialog.OnDateSetListener() {
            @Override
            public void OnDateSet(AlertDialog dialog, long date) {
                // This only shows a toast; the form and date change only when the positive button
                // is pressed.
                Toast.makeText(getContext(), getStringDate(date), Toast.LENGTH_SHORT).show();
            }
        });
        pickerDialog.setPositiveButton("确定", new CustomDatePickerDialog.DatePickerDialogClickListener() {
            @Override
            public void onClick(View view, Calendar c, int year, int month, int day, int hourOfDay, int minute, int second) {

                // The text and date are set together, so the saved trigger time matches the
                // displayed time.
                binding.smsTime.setText(getStringDate(c.getTimeInMillis()));
                date = c.getTime();
            }
        });
        pickerDialog.setNegativeButton("取消", null);
        pickerDialog.setTitle("请设置短信时间");
        pickerDialog.setCancelable(false);
        pickerDialog.show();


    }

    /**
     * Formats epoch milliseconds as local time in yyyy-MM-dd HH:mm:ss; DateFormat.format takes the
     * Long as a Number.
     */
    public static String getStringDate(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(time);
    }

    private void OpenPhoneNum() {
        // Picking from the phone-number table returns a URI for a single number row, which
        // parsePhoneNumber then reads.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, REQ_PHONE_NUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("onActivityResult", "requestCode=" + requestCode);


        // Any exception from parsing or from the helper is printed and swallowed, so
        // super.onActivityResult still runs.
        try {
            if (requestCode == REQ_PHONE_NUM && resultCode == Activity.RESULT_OK) {
                parsePhoneNumber(data);
            } else if (requestCode == REQ_VOL && resultCode == Activity.RESULT_OK) {

            } else if (requestCode == REQ_APP_SMS || requestCode == REQ_SYS_SMS) {

                // Message results are passed on whatever the resultCode is, so the helper handles
                // cancelled results itself.
                messageHelper.onActivityResult(requestCode, resultCode,data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    private void parsePhoneNumber(Intent intent) {

        // The contact query runs on an io thread and the views are set on the main thread; onError
        // is empty, so a failed lookup leaves the fields unchanged.
        Observable.create(new ObservableOnSubscribe<ContactModel>() {
            @Override
            public void subscribe(ObservableEmitter<ContactModel> emitter) throws Exception {
                Uri contactData = intent.getData();
                emitter.onNext(new ContactHelper().parsePhone(getContext(), contactData));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContactModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContactModel contact) {
                        binding.userName.setText(contact.getName());
                        binding.userPhone.setText(contact.getNumber());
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

        // Same flow as parsePhoneNumber, but ContactHelper picks a random contact instead of using
        // a returned URI.
        Observable.create(new ObservableOnSubscribe<ContactModel>() {
            @Override
            public void subscribe(ObservableEmitter<ContactModel> emitter) throws Exception {

                emitter.onNext(new ContactHelper().randomPhone(getContext()));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContactModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContactModel contact) {
                        binding.userName.setText(contact.getName());
                        binding.userPhone.setText(contact.getNumber());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void useFreeCount() {

        // Only when the user's end_time is at or before now does this spend a free use and then
        // refresh the user info.
        if (ZApplication.Companion.getProcess().getLoginUser().getEnd_time() <= System.currentTimeMillis()) {
            CommonPresent mCommonPresent = new CommonPresent();
            mCommonPresent.useFree(ZApplication.Companion.getProcess().getLoginUser());
            mCommonPresent.refreshUserInfo();
        }
    }


    private void prepareSaveSms() {
        // The name and number are required, but the message text may be empty.
        if (TextUtils.isEmpty(binding.userName.getText())) {
            Toast.makeText(getContext(), "请填写联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(binding.userPhone.getText())) {
            Toast.makeText(getContext(), "请填写联系人电话", Toast.LENGTH_SHORT).show();
            return;
        }

        // The fragment is registered with NetWorkApi before the helper starts its steps.
        NetWorkApi.INSTANCE.setUserSetCalls(this);

        messageHelper.start();


    }



    private void saveSmsRecord() {

        long triggerTime = System.currentTimeMillis();
        // For example, if the picker was never confirmed, the record triggers at the moment of
        // saving, not at the one-minute-ahead time shown.
        if (date != null) triggerTime = date.getTime();


        // Whichever radio is checked sets the type: the send button gives 1, and any other state,
        // including none checked, gives 0.
        int messageType = 0;//收信
        if (binding.smsType.getCheckedRadioButtonId() == binding.smsSend.getId()) {
            messageType = 1;//发信
        }

        // The message is written through the helper before the database record is built, and both
        // use the same triggerTime and type.
        messageHelper.writeMessage(messageType, binding.userPhone.getText().toString(), binding.userName.getText().toString(), binding.smsContent.getText().toString(), triggerTime, getContext());


        CallRecordBean callRecordBean = new CallRecordBean();
        callRecordBean.setCallCount(0);
        callRecordBean.setCallDuration(0);
        callRecordBean.setTriggertime(triggerTime);

        callRecordBean.setState(0);
        callRecordBean.setName(binding.userName.getText().toString());
        callRecordBean.setNumber(binding.userPhone.getText().toString());
        callRecordBean.setIsMessage(1);
        callRecordBean.setMessageTxt(binding.smsContent.getText().toString());
        callRecordBean.setMessageType(messageType);
        // fileName and incallring both follow the ring switch, as "default" or as an empty string.
        callRecordBean.setFileName(binding.smsRingSw.isChecked() ? "default" : "");
        callRecordBean.setVirbrate(binding.smsVibratorSw.isChecked() ? 1 : 0);
        callRecordBean.setIncallring(binding.smsRingSw.isChecked() ? "default" : "");
        callRecordBean.setCity("");

        // currentID is -1 unless an edit event filled the form; then that record is updated.
        if (currentID != -1) {
            callRecordBean.setId(currentID);
            ZDBhelper.getInstance(getContext()).updateCallRecord(callRecordBean);
        } else {
            ZDBhelper.getInstance(getContext()).AddCallRecord(callRecordBean);
        }

        Toast.makeText(getContext(), "已创建,请等待生效...", Toast.LENGTH_LONG).show();
        // clear() runs only after a successful save, so a failed validation keeps what the user
        // typed.
        clear();
    }

    /**
     * Time, picked date, message type and ring switch are kept for the next entry; vibrate resets
     * to on, and the next save adds a new record.
     */
    private void clear() {
        // Resetting the id makes the next save add a new record even after an edit.
        currentID = -1;
        binding.userName.setText("");
        binding.userPhone.setText("");
        binding.smsContent.setText("");
        binding.smsVibratorSw.setChecked(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button label is refreshed on each resume, so a login or account change made
        // elsewhere shows up when the user returns.
        setUi();
    }

    public void setUi() {
        // The free-trial label is shown only to logged-in users whose vip type is 1; everyone else
        // sees the plain start label.
        if (LoginUtil.INSTANCE.getUserVipType() == 1&&LoginUtil.INSTANCE.isLogin()) {
            binding.save.setText("免费试用");
        } else {
            binding.save.setText("开始");
        }
    }
}
