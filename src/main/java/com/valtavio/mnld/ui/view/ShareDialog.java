/*
 * A bottom-anchored, full-width dialog with three share buttons and a cancel button, each tap
 * handed to the ClickListener set through setClicklistener. The share buttons pass the codes 1, 2
 * and 3 to doShare and do nothing when no listener is set. Cancel calls doCancel when a listener
 * exists and otherwise dismisses the dialog itself, so a listener takes over dismissing.
 */
package com.valtavio.mnld.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.valtavio.mnld.R;

public class ShareDialog extends Dialog {
    private ClickListener clickListener;

    public interface ClickListener {
        void doCancel();

        void doShare(int type);
    }

    public ShareDialog(Context context) {
        super(context);
        // The title feature has to be requested before setContentView, which is why this call
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.share_wechat).setOnClickListener(v -> share(1));
        findViewById(R.id.share_moments).setOnClickListener(v -> share(2));
        findViewById(R.id.share_sms).setOnClickListener(v -> share(3));
        findViewById(R.id.share_cancel).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.doCancel();
            } else {
                dismiss();
            }
        });
    }

    public void setClicklistener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void share(int type) {
        if (clickListener != null) {
            clickListener.doShare(type);
        }
    }
}
