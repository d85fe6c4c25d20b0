// Stand-in for com.zy.zms.common.event.IBus: only the event base class is used.
package com.zy.zms.common.event;

public interface IBus {
    abstract class AbsEvent {
        public abstract int getTag();
    }
}
