/*
 * Bus event carrying a tab index; getTag always returns 0.
 */
package com.valtavio.mnld.ui.event;

import com.zy.zms.common.event.IBus;

public class ChangeTabEvent extends IBus.AbsEvent {
    public int tabIndex;

    @Override
    public int getTag() {
        return 0;
    }
}
