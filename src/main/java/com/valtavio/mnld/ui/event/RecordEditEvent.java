/*
 * Bus event whose payload is one CallRecordBean in a public field; getTag returns the fixed value
 * 0.
 */
package com.valtavio.mnld.ui.event;

import com.valtavio.mnld.dao.CallRecordBean;
import com.zy.zms.common.event.IBus;

/**
 * 添加或者编辑号码返回
 */
public class RecordEditEvent extends IBus.AbsEvent {
    public CallRecordBean recordBean;

    @Override
    public int getTag() {
        return 0;
    }
}
