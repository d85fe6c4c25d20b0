/*
 * Lists saved call and message records from ZDBhelper in a pull-to-refresh list, and deletes or
 * reopens a record when its row is tapped. onInitView builds the adapter once, links the swipe
 * layout to the recycler's refresh, and starts the first load. reloadData turns on the spinner and
 * queries the database on an IO thread. The result comes back on the main thread to showDatas,
 * which stops the spinner and fills the adapter. The edit action passes the record as a
 * Serializable "model" argument to the SMS screen or the call screen, chosen by the record's
 * message flag.
 */
package com.valtavio.mnld.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.dao.CallRecordBean;
import com.valtavio.mnld.databinding.FragmentHistoryBinding;
import com.valtavio.mnld.ui.adapter.CallRecordAdapter;
import com.valtavio.mnld.ui.event.ChangeTitleEvent;
import com.valtavio.mnld.util.ZDBhelper;
import com.zy.zms.common.event.BusProvider;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HistoryFragment extends BaseFragment<FragmentHistoryBinding> implements View.OnClickListener {

    private CallRecordAdapter callRecordAdapter;

    public HistoryFragment() {
        super(R.layout.fragment_history);
    }

    @Override
    public void onInitView() {

        // The null check keeps one adapter across repeated view setups, so its rows and click
        // callback carry over when the view is rebuilt.
        if (callRecordAdapter == null) {
            callRecordAdapter = new CallRecordAdapter(getMContext());

            callRecordAdapter.setRecItemClick(new RecyclerItemCallback<CallRecordBean, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, CallRecordBean model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // A delete only removes the record from the database; the list shows the
                    // change after the next refresh.
                    if (tag == CallRecordAdapter.TAG_DEL) {
                        ZDBhelper.getInstance(getContext()).DelCallRecordItem(model.id);
                    } else if (tag == CallRecordAdapter.TAG_EDIT) {
                        // A message flag of 1 opens the SMS screen, and any other value opens the
                        // call screen. The title event is posted before navigating so the host can
                        // update its title for the new screen.
                        if (model.getIsMessage() == 1) {
                            BusProvider.getBus().post(new ChangeTitleEvent("虚拟短信"));
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", model);
                            Navigation.findNavController(requireView()).navigate(R.id.nav_vsms, bundle);
                        } else {
                            BusProvider.getBus().post(new ChangeTitleEvent("虚拟来电"));
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", model);
                            Navigation.findNavController(requireView()).navigate(R.id.nav_vphone, bundle);
                        }
                    }
                }
            });
        }

        // A swipe calls the recycler's onRefresh, which reaches the listener set below and so runs
        // reloadData.
        binding.recordSwipelayout.setOnRefreshListener(() -> binding.recordRecyclerview.onRefresh());
        binding.recordRecyclerview.verticalLayoutManager(getMContext())
                .setAdapter(callRecordAdapter);
        binding.recordRecyclerview.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }

            @Override
            public void onLoadMore(int page) {
            }
        });
        binding.recordRecyclerview.setRefreshEnabled(true);

        reloadData();
    }

    private void reloadData() {
        binding.recordSwipelayout.setRefreshing(true);
        loadPhoneRecord();
    }

    private List<CallRecordBean> getAllRecord() {
        return ZDBhelper.getInstance(getContext()).getAllCallRecord();
    }

    private void loadPhoneRecord() {
        Observable.create((ObservableOnSubscribe<List<CallRecordBean>>) emitter -> {
                    // This runs on the IO scheduler chosen below, which keeps the database read
                    // off the main thread; an exception thrown here reaches onError.
                    emitter.onNext(getAllRecord());
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CallRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CallRecordBean> list) {
                        showDatas(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Null is passed on failure so the spinner still stops.
                        showDatas(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showDatas(List<CallRecordBean> list) {
        binding.recordSwipelayout.setRefreshing(false);
        // A null or empty result leaves the rows the adapter already holds on screen.
        if (list != null && list.size() > 0) {
            callRecordAdapter.setData(list);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
