// Stand-in for com.zy.zms.common.mvp.XLazyFragment: layout inflation, ButterKnife binding and presenter.
package com.zy.zms.common.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class XLazyFragment<P extends XPresent> extends Fragment {
    private P p;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract P newP();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (unbinder != null) unbinder.unbind();
        unbinder = ButterKnife.bind(this, view);
        initData(savedInstanceState);
    }

    public P getP() {
        if (p == null) {
            p = newP();
            if (p != null) p.attachV(this);
        }
        return p;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (p != null) {
            p.detachV();
            p = null;
        }
    }
}
