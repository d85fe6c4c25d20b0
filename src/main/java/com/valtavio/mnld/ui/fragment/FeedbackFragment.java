/*
 * Collects feedback text, shows a live character count against a 200 limit, and submits the text.
 * onInitView wires the submit button and a TextWatcher to the content field. feed rejects empty
 * text with a toast; otherwise it posts the text through NetWorkApi and shows a toast on success,
 * or the error's message on failure.
 */
package com.valtavio.mnld.ui.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.databinding.FragmentFeedBinding;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.util.user.ToastUtil;

public class FeedbackFragment extends BaseFragment<FragmentFeedBinding> implements View.OnClickListener {

    public FeedbackFragment() {
        super(R.layout.fragment_feed);
    }


    @Override
    public void onInitView() {
        binding.fbSubmit.setOnClickListener(this::onClick);
        binding.fbContent.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fb_submit:
                feed();
                break;
        }
    }

    private void feed() {
        String content = binding.fbContent.getText().toString();

        // Only empty text is rejected, so text made of spaces alone is still sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getMContext(), "请填写反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // The category is always "功能建议"; success and failure each show a message.
        NetWorkApi.INSTANCE.guestBookAdd(this, "功能建议"
        ,content
        ).subscribe(dto -> ToastUtil.show("反馈成功"),(e)->ToastUtil.show(e.getMessage()));
    }


    /**
     * MAX_NUM and TAG_NUM have to agree: the counter label shows the limit as text, while the
     * length check uses the number.
     */
    private static final int MAX_NUM = 200;
    private static final String TAG_NUM = "/200";

    /**
     * The watcher keeps the sequence passed to beforeTextChanged in temp, and afterTextChanged
     * checks its length against MAX_NUM.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
            binding.fbContent.setTextColor(Color.BLACK);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() != 0) {
                // The counter shows the current length over the limit; for example, 15 characters
                // show as 15/200.
                binding.inputNumber.setText(s.length() + TAG_NUM);
            } else {
                binding.inputNumber.setText("0" + TAG_NUM);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = binding.fbContent.getSelectionStart();
            editEnd = binding.fbContent.getSelectionEnd();

            // Past the limit, a toast is shown and the characters from just before editStart up to
            // editEnd are deleted. For example, editStart and editEnd of 201 remove the 201st
            // character. The shortened text is then set back on the field.
            if (temp.length() > MAX_NUM) {
                Toast.makeText(getActivity(), "超过输入最大数量限制", Toast.LENGTH_SHORT).show();
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                binding.fbContent.setText(s);
                binding.fbContent.setSelection(tempSelection);
            }
        }
    };
}
