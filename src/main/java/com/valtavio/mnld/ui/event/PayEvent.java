/*
 * Bus event carrying an error code and a message; getTag returns 0.
 */
package com.valtavio.mnld.ui.event;

import com.zy.zms.common.event.IBus;

public class PayEvent extends IBus.AbsEvent {
    public int errCode;
    public String msg;
    @Override
    public int getTag() {
        return 0;
    }
}
