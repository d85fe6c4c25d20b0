/*
 * Picks an audio file, either an incoming ring tone or a call voice, and returns its name and path
 * as the activity result. The "requestCode" extra sets the mode. Ring mode hides the record button
 * and lists a system-default entry first. Voice mode shows the record button and lists a silent
 * default first. Entries come from the list held by the application process: loadAudioDatas polls
 * on a background thread until that list is loaded, then shows it on the UI thread and selects the
 * entry whose path equals the "audioPath" extra. A new recording from RecorderActivity goes to the
 * front of the shared list and is selected.
 */
package com.valtavio.mnld.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavio.mnld.R;
import com.valtavio.mnld.ZApplication;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityChooseAudioBinding;
import com.valtavio.mnld.model.AudioInfo;
import com.valtavio.mnld.ui.adapter.ChooseAudioAdapter;
import com.valtavio.mnld.ui.fragment.VphoneFragment;
import com.zy.zms.common.utils.FileUtils;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseAudioActivity extends AppBaseActivity<ActivityChooseAudioBinding>
    implements View.OnClickListener {

    /**
     * Request code for RecorderActivity; onActivityResult compares against it.
     */
    static int REQ_ADD_VOL = 1;

    private List<AudioInfo> audioInfos = new ArrayList<>();
    /**
     * Path of the current choice; "default" matches the placeholder entry that showDatas adds. If
     * the "audioPath" extra is missing, initData sets this to null and no entry gets selected.
     */
    private String curFilePath = "default";
    private ChooseAudioAdapter chooseAudioAdapter;

    /**
     * Stays -1 when the caller sent no "requestCode"; in that case showDatas adds no default
     * entry.
     */
    private int reqCode = -1;

    public ChooseAudioActivity() {
        super(R.layout.activity_choose_audio);
    }

    private void setBackData() {
        AudioInfo selected = null;
        // Takes the first selected entry; with none selected, the result is still RESULT_OK but
        // carries no extras.
        for (AudioInfo info: audioInfos) {
            if (info.isSelected()) {
                selected = info;
                break;
            }
        }
        Intent intent = new Intent();
        if (selected != null) {
            // Prefers the title and falls back to the file name without its extension when the
            // title is empty.
            intent.putExtra("audioName", TextUtils.isEmpty(selected.getTitle())? selected.fileName : selected.getTitle());
            intent.putExtra("audioPath", selected.filePath);
        }
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {
        setBackData();
        super.onBackPressed();
    }

    @Override
    public void initData() {
        curFilePath =  getIntent().getStringExtra("audioPath");
        reqCode = getIntent().getIntExtra("requestCode", -1);

        binding.navbar.setBackOnClickListenser(view -> {
            setBackData();
            finish();
        });

        binding.navbar.setRightOnClickListenser(view -> {
            Intent intent = new Intent(this, RecorderActivity.class);
            startActivityForResult(intent, REQ_ADD_VOL);
        });

        if (reqCode == VphoneFragment.REQ_CHOSE_RING) {
            binding.navbar.setTitle("选择来电铃声");
            binding.navbar.setRightVisibility(View.INVISIBLE);
        } else {
            binding.navbar.setTitle("选择通话语音");
            binding.navbar.setRightVisibility(View.VISIBLE);
        }

        if (chooseAudioAdapter == null) {
            chooseAudioAdapter = new ChooseAudioAdapter(this, binding.recyclerView);
            chooseAudioAdapter.setRecItemClick(new RecyclerItemCallback<AudioInfo, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, AudioInfo audioInfo, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, audioInfo, tag, holder);
                    for (AudioInfo info: audioInfos) {
                        info.setSelected(false);
                    }
                    // Kept in step with the selection, so a later showDatas call would select this
                    // same entry.
                    curFilePath = audioInfo.filePath;
                    audioInfo.setSelected(true);

                    setBackData();
                    finish();
                }
            });
        }

        binding.swipeLayout.setOnRefreshListener(() -> binding.recyclerView.onRefresh());
        binding.recyclerView.verticalLayoutManager(this).setAdapter(chooseAudioAdapter);
        binding.recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }

            @Override
            public void onLoadMore(int page) {
            }
        });

        binding.recyclerView.useDefLoadMoreView();
        binding.recyclerView.setRefreshEnabled(true);

        loadData();
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ADD_VOL) {
            if (resultCode == RESULT_OK) {
                String filePath = data.getStringExtra("audioPath");
                if (!TextUtils.isEmpty(filePath)) {
                    curFilePath = filePath;
                    Toast.makeText(this, "录音已保存到:"+curFilePath, Toast.LENGTH_SHORT).show();
                    // Built straight from the file so the recording can be listed at once.
                    AudioInfo audioInfo = parseAudioFile(filePath);
                    for (AudioInfo info: audioInfos) {
                        info.setSelected(false);
                    }
                    // Inserting at the front of the shared list and setting curFilePath to the new
                    // path makes showDatas list the recording first and select it; the process
                    // list is then reloaded.
                    ZApplication.getProcess().getAudios().add(0, audioInfo);
                    showDatas(ZApplication.getProcess().getAudios());

                    ZApplication.getProcess().loadAudios();
                }
            }
        }
    }

    /**
     * Strips the last extension: "call.rec.mp3" gives "call.rec". A name with no dot, an empty
     * string or null is returned as is.
     */
    public static String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot >-1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    /**
     * File size comes from the file itself and duration from a MediaPlayer prepared on it. If
     * opening or preparing fails, the exception is swallowed and setDuration is never called.
     */
    private AudioInfo parseAudioFile(String filePath) {
        AudioInfo audioInfo = new AudioInfo();
        File file = new File(filePath);
        audioInfo.filePath = filePath;
        audioInfo.fileName = FileUtils.getFileNameNoEx(file.getName());
        audioInfo.fileSize = file.length();
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            audioInfo.setDuration(mediaPlayer.getDuration());
            mediaPlayer.release();
        } catch (Exception e) {

        }
        return audioInfo;
    }

    /**
     * Waits for whatever load is already running; reloadData first asks the process to load the
     * audios again.
     */
    private void loadData() {
        binding.swipeLayout.setRefreshing(true);
        loadAudioDatas();
    }

    private void reloadData() {
        binding.swipeLayout.setRefreshing(true);
        ZApplication.getProcess().loadAudios();
        loadAudioDatas();
    }

    // Waits in the background until the audio list has been loaded, then shows it
    private void loadAudioDatas() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Polls once per second. An interruption is only logged and polling goes on, so
                // the thread ends only after loading finishes.
                while (!ZApplication.getProcess().isAudioLoaded()) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The adapter and the refresh view are updated on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDatas(ZApplication.getProcess().getAudios());
                    }
                });
            }
        }).start();
    }

    private void showDatas(List<AudioInfo> audioList) {
        binding.swipeLayout.setRefreshing(false);
        if (audioList != null && audioList.size() > 0) {
            // Works on a copy so the placeholder inserted below never enters the shared process
            // list.
            audioInfos = new ArrayList<>(audioList);
        } else {
            audioInfos = new ArrayList<>();
        }
        // Each placeholder has path "default", so it is selected when curFilePath is "default".
        if (reqCode ==  VphoneFragment.REQ_CHOSE_RING) {
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.fileName = "系统默认铃声";
            audioInfo.fileId = "-1";
            audioInfo.filePath = "default";
            audioInfo.setDuration(0);
            audioInfo.setFileSize(0);

            audioInfos.add(0, audioInfo);
        } else if (reqCode == VphoneFragment.REQ_CHOSE_VOL) {
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.fileName = "默认静音";
            audioInfo.fileId = "-1";
            audioInfo.filePath = "default";
            audioInfo.setDuration(0);
            audioInfo.setFileSize(0);

            audioInfos.add(0, audioInfo);
        }
        for (AudioInfo audioInfo: audioInfos) {
            if (audioInfo.filePath.equals(curFilePath)) {
                audioInfo.setSelected(true);
            } else {
                audioInfo.setSelected(false);
            }
        }

        chooseAudioAdapter.setData(audioInfos);
    }

}
