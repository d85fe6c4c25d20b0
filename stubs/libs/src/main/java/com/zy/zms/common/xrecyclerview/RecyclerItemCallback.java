// Stand-in for com.zy.zms.common.xrecyclerview.RecyclerItemCallback: item click callback of the adapters.
package com.zy.zms.common.xrecyclerview;

public abstract class RecyclerItemCallback<T, H> {
    public void onItemClick(int position, T model, int tag, H holder) {
    }
}
