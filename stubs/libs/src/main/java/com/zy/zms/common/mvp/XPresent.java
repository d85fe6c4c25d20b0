// Stand-in for com.zy.zms.common.mvp.XPresent: a presenter holding its view.
package com.zy.zms.common.mvp;

public class XPresent<V> {
    private V v;

    public void attachV(V view) {
        v = view;
    }

    public V getV() {
        return v;
    }

    public void detachV() {
        v = null;
    }
}
