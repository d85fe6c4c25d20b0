// Stand-in for com.zy.zms.common.net.NetError: the error handed to ApiSubscriber.onFail.
package com.zy.zms.common.net;

public class NetError extends Exception {
    public NetError(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }

    public NetError(String message) {
        super(message);
    }
}
