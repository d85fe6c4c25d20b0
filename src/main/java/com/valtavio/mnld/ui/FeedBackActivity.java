/*
 * Collects free-text feedback and posts it through NetWorkApi. initData wires the back button, the
 * submit button and a TextWatcher on the content field. The watcher keeps the counter label in
 * step with the typed text and trims input past 200 characters. A submit tap reaches onClick,
 * which calls feed; feed rejects empty text before sending.
 */
package com.valtavio.mnld.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityFeedbackBinding;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.util.user.ToastUtil;

public class FeedBackActivity extends AppBaseActivity<ActivityFeedbackBinding> implements View.OnClickListener {
    public FeedBackActivity() {
        super(R.layout.activity_feedback);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        binding.navbar.setBackOnClickListenser(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Routing the tap through this::onClick sends submit presses to the activity's own
        // onClick, which picks the action by view id.
        binding.fbSubmit.setOnClickListener(this::onClick);
        binding.fbContent.addTextChangedListener(mTextWatcher);

    }

    TextWatcher mTextWatcher = new TextWatcher() {
        private static final int MAX_NUM = 200;
        // The counter label is the length followed by "/200", so 37 typed characters show as
        // "37/200".
        private static final String TAG_NUM = "/" + MAX_NUM;
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the text reference so afterTextChanged can compare its length with MAX_NUM.
            temp = s;
            binding.fbContent.setTextColor(Color.BLACK);

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() != 0) {
                binding.inputNumber.setText(s.length() + TAG_NUM);
            } else {
                binding.inputNumber.setText("0" + TAG_NUM);
            }
        }

        //最大输入长度
        @Override
        public void afterTextChanged(Editable editable) {

            // After an insert the cursor sits just past the new character, so editStart - 1 points
            // at that character.
            editStart = binding.fbContent.getSelectionStart();
            editEnd = binding.fbContent.getSelectionEnd();
            // Over the limit, the character before the cursor is removed, the trimmed text is
            // written back and the cursor is restored. For example, a 201st character typed at the
            // end gives editStart 201, so delete(200, 201) drops it.
            if (temp.length() > MAX_NUM) {
                Toast.makeText(FeedBackActivity.this, "超过输入最大数量限制", Toast.LENGTH_SHORT).show();
                editable.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                binding.fbContent.setText(editable);
                binding.fbContent.setSelection(tempSelection);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_submit:
                feed();
                break;
        }
    }

    private void feed() {
        String content = binding.fbContent.getText().toString();
        // Empty content only shows a prompt and sends nothing.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请填写反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // On success the screen closes; a failure shows its message. The category is always sent
        // as the fixed "功能建议" label.
        NetWorkApi.INSTANCE.guestBookAdd(this, "功能建议", content).subscribe(baseResult -> {
            ToastUtil.show("反馈成功");
            finish();
        }, throwable -> {
            ToastUtil.show(throwable.getMessage());
        });
    }
}
