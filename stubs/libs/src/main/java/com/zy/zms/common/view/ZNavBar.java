// Stand-in for com.zy.zms.common.view.ZNavBar: title bar with back button, title and right button.
package com.zy.zms.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ZNavBar extends RelativeLayout {
    private final TextView backView;
    private final TextView titleView;
    private final TextView rightView;

    public ZNavBar(Context context) {
        this(context, null);
    }

    public ZNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backView = newText(context, "返回", 15);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_START);
        addView(backView, lp);

        CharSequence title = getContentDescription();
        titleView = newText(context, title == null ? "" : title, 17);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);

        Object tag = getTag();
        String right = tag instanceof CharSequence ? tag.toString() : "";
        if (right.startsWith("layout/") || right.startsWith("binding_")) right = "";
        rightView = newText(context, right, 15);
        rightView.setVisibility(right.isEmpty() ? GONE : VISIBLE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_END);
        addView(rightView, lp);
    }

    private TextView newText(Context context, CharSequence text, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    public void setBackOnClickListenser(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setRightOnClickListenser(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightVisibility(int visibility) {
        rightView.setVisibility(visibility);
    }
}
