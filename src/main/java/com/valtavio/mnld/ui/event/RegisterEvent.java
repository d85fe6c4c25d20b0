/*
 * Bus event carrying a phone string and a pwd string; getTag returns 0.
 */
package com.valtavio.mnld.ui.event;

import com.zy.zms.common.event.IBus;

public class RegisterEvent extends IBus.AbsEvent {
    public String phone;
    public String pwd;
    @Override
    public int getTag() {
        return 0;
    }
}
