// Stand-in for com.zy.zms.common.net.ApiSubscriber: a ResourceSubscriber whose errors arrive as NetError.
package com.zy.zms.common.net;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        onFail(e instanceof NetError ? (NetError) e : new NetError(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetError error);
}
