// Stand-in for com.zy.zms.common.net.XApi: Flowable transformers for error mapping and threads.
package com.zy.zms.common.net;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class XApi {

    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        return upstream -> upstream.onErrorResumeNext(new Function<Throwable, Publisher<T>>() {
            @Override
            public Publisher<T> apply(Throwable e) {
                return Flowable.error(e instanceof NetError ? e : new NetError(e));
            }
        });
    }

    public static <T> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
