/*
 * Bus event carrying a title string, set once in the constructor; getTag returns 0.
 */
package com.valtavio.mnld.ui.event;

import com.zy.zms.common.event.IBus;

public class ChangeTitleEvent extends IBus.AbsEvent {
    public String title;
    public ChangeTitleEvent(String title){
        this.title=title;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
