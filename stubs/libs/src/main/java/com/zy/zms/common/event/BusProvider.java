// Stand-in for com.zy.zms.common.event.BusProvider: gives the shared RxBus.
package com.zy.zms.common.event;

import com.blankj.rxbus.RxBus;

public class BusProvider {
    public static RxBus getBus() {
        return RxBus.getDefault();
    }
}
