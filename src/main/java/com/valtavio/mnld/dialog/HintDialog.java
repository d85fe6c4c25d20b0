/*
 * Shows a message with two buttons and reports which one was tapped through HintDialogListener.
 * The content view is inflated once in the constructor, and show(message) only replaces the
 * message text before showing the dialog, so one instance can be reused for different messages.
 */
package com.valtavio.mnld.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.valtavio.mnld.R;
import com.valtavio.mnld.databinding.DialogHintBinding;

/**
 * A message with 取消 / 确定; either button closes the dialog before calling the listener.
 */
public class HintDialog extends Dialog {

    public interface HintDialogListener {
        void ok();

        void cancel();
    }

    private final DialogHintBinding binding;

    public HintDialog(Context context, HintDialogListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, and the root is then set as the dialog's whole content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_hint, null, false);
        setContentView(binding.getRoot());
        binding.hintOk.setOnClickListener(v -> {
            dismiss();
            listener.ok();
        });
        binding.hintCancel.setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
    }

    /**
     * Changes only the message; the listener set in the constructor stays the same for every show.
     */
    public void show(String message) {
        binding.hintMessage.setText(message);
        show();
    }
}
