/*
 * Shows the stored call records in a pull-to-refresh list and lets the user delete or edit each
 * one. Every refresh, including the first one in initView, goes through reloadData. That turns the
 * spinner on and runs ZDBhelper's getAllCallRecord on an IO thread. showDatas then clears the
 * spinner and hands the list to CallRecordAdapter on the main thread. An edit tap leaves this
 * screen and passes the record on through two bus events, posted in a fixed order.
 */
package com.valtavio.mnld.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.dao.CallRecordBean;
import com.valtavio.mnld.databinding.ActivityRecordBinding;
import com.valtavio.mnld.ui.adapter.CallRecordAdapter;
import com.valtavio.mnld.ui.event.ChangeTabEvent;
import com.valtavio.mnld.ui.event.RecordEditEvent;
import com.valtavio.mnld.util.ZDBhelper;
import com.zy.zms.common.event.BusProvider;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecordActivity extends AppBaseActivity<ActivityRecordBinding> implements View.OnClickListener {
    private CallRecordAdapter callRecordAdapter;
    public RecordActivity() {
        super(R.layout.activity_record);
    }

    @Override
    protected void initView() {
        binding.navbar.setBackOnClickListenser(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordActivity.this.finish();
            }
        });

        // The adapter and its item callback are built only once, so a later initView reuses them.
        if (callRecordAdapter == null) {
            callRecordAdapter = new CallRecordAdapter(RecordActivity.this);
            callRecordAdapter.setRecItemClick(new RecyclerItemCallback<CallRecordBean, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, CallRecordBean recordBean, int action, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, recordBean, action, holder);
                    // Action 2 removes the stored row by id; the adapter takes the row off the list.
                    if (action == CallRecordAdapter.TAG_DEL) {
                        ZDBhelper.getInstance(RecordActivity.this).DelCallRecordItem(recordBean.id);
                    } else if (action == CallRecordAdapter.TAG_EDIT) {
                        ChangeTabEvent changeTabEvent = new ChangeTabEvent();
                        // A record whose getIsMessage() is 1 selects tab 1; any other value,
                        // including 0, selects tab 0.
                        changeTabEvent.tabIndex = recordBean.getIsMessage() == 1 ? 1 : 0;
                        BusProvider.getBus().post(changeTabEvent);
                        // finish() only schedules the close, so the lines below still run, and the
                        // tab event is always posted before the edit event that carries the tapped
                        // record.
                        RecordActivity.this.finish();

                        RecordEditEvent editEvent = new RecordEditEvent();
                        editEvent.recordBean = recordBean;
                        BusProvider.getBus().post(editEvent);
                    }
                }
            });
        }

        // A swipe does not load directly. It calls the list's onRefresh, which reaches reloadData
        // through the listener set below, so both paths share one loader.
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.recyclerView.onRefresh();
            }
        });
        binding.recyclerView.verticalLayoutManager(this)
                .setAdapter(callRecordAdapter);
        binding.recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }

            @Override
            public void onLoadMore(int currentPage) {
            }
        });
        binding.recyclerView.useDefLoadMoreView();
        binding.recyclerView.setRefreshEnabled(true);

        // The first load starts as soon as the view is set up, with the spinner shown.
        reloadData();
    }

    private void reloadData() {
        // The spinner stays on until showDatas runs, on success or on error.
        binding.swipeLayout.setRefreshing(true);
        loadPhoneRecord();
    }

    private List<CallRecordBean> getAllRecord() {
        return ZDBhelper.getInstance(this).getAllCallRecord();
    }

    private void loadPhoneRecord() {
        // subscribeOn moves the query to an IO thread, and observeOn delivers the list back on the
        // main thread, where the adapter and spinner may be touched.
        Observable.create(new ObservableOnSubscribe<List<CallRecordBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CallRecordBean>> emitter) throws Exception {
                // The whole table arrives as one emission; an exception thrown by the query goes
                // to onError instead.
                emitter.onNext(getAllRecord());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CallRecordBean>>() {

                    @Override
                    public void onNext(List<CallRecordBean> value) {
                        showDatas(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not shown to the user; they end in showDatas(null).
                        showDatas(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void showDatas(List<CallRecordBean> data) {
        // The spinner is cleared before the null check, so it stops for both results.
        binding.swipeLayout.setRefreshing(false);
        // A null result (an error) leaves the adapter's current items on screen unchanged.
        if (data != null) {
            callRecordAdapter.setData(data);
        }
    }

    @Override
    public void initData() {

    }


    /**
     * This method has no branches, so a click routed here does nothing.
     */
    @Override
    public void onClick(View view) {
    }
}
