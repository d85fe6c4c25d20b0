/*
 * Builds the list of call themes that can be shown by matching a fixed catalogue of six themes
 * against the files in the app's "theme" assets folder, then delivers it to a CallThemeActivity.
 * loadLocalCallTheme wraps the work in an Observable that computes on the io scheduler and emits
 * on the Android main thread. Asset listing therefore stays off the UI thread, while
 * showThemesData runs on it. loadLocalTheme takes the catalogue from initAllTheme and filters it.
 * The activity receives the filtered list, or null if the Observable errors.
 */
package com.valtavio.mnld.present;

import com.valtavio.mnld.model.ThemeModel;
import com.valtavio.mnld.ui.CallThemeActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CallThemePresent{

    public void loadLocalCallTheme(CallThemeActivity activity) {
        Observable.create(new ObservableOnSubscribe<List<ThemeModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ThemeModel>> emitter) throws Exception {
                // The list is emitted once and then the stream completes, so onNext runs at most
                // one time per call.
                emitter.onNext(loadLocalTheme(activity));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ThemeModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ThemeModel> themes) {
                activity.showThemesData(themes);
            }

            @Override
            public void onError(Throwable e) {
                // Errors reach the activity as null, so showThemesData must accept null as well as
                // a shortened list.
                activity.showThemesData(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // Keeps only the default theme and themes whose package is present in assets
    private List<ThemeModel> loadLocalTheme(CallThemeActivity activity){
        List<ThemeModel> allThemes = initAllTheme();
        // Misses are collected first and removed after the scan, because removing from allThemes
        // while iterating over it would throw ConcurrentModificationException.
        List<ThemeModel> notExistsThemes = new ArrayList<>();

        if (allThemes != null && allThemes.size() > 0) {
            try {
                // If the folder listing is null or empty, no filtering happens and all six
                // catalogue themes are returned; if listing throws, the exception is printed and
                // the unfiltered list is returned as well.
                String[] themeFiles = activity.getAssets().list("theme"); //系统主题Assets文件夹名
                if (themeFiles != null && themeFiles.length > 0) {
                    for (ThemeModel theme : allThemes) {
                        boolean exists = false;
                        for (int i = 0; i < themeFiles.length; i++) {
                            // The "default" theme counts as present on the first file checked, so
                            // it survives whenever the folder lists at least one file. Example:
                            // files emui9.zip and miui10.zip leave default, emui9.zip and
                            // miui10.zip, and drop the other three.
                            if (theme.name.equals("default") || theme.name.equals(themeFiles[i])) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            notExistsThemes.add(theme);
                        }
                    }
                    if (notExistsThemes.size() > 0) {
                        allThemes.removeAll(notExistsThemes);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return allThemes;
    }

    /**
     * A theme's name must match a file under the "theme" assets folder, or loadLocalTheme drops
     * it. "default" is the exception. The returned list holds theme0 to theme5.
     */
    private List<ThemeModel> initAllTheme(){
        List<ThemeModel> result = new ArrayList<>();

        ThemeModel theme0 = new ThemeModel();
        theme0.id = 0;
        theme0.path = "theme";
        theme0.name = "default";
        theme0.title = "默认主题";
        theme0.img = "default.webp";

        ThemeModel theme1 = new ThemeModel();
        theme1.id = 1;
        theme1.path = "theme";
        theme1.name = "emui9.zip";
        theme1.title = "华为EMUI9.0";
        theme1.img = "emui9.webp";

        ThemeModel theme2 = new ThemeModel();
        theme2.id = 2;
        theme2.path = "theme";
        theme2.name = "emui10.zip";
        theme2.title = "华为EMUI10.0";
        theme2.img = "emui10.png";

        ThemeModel theme3 = new ThemeModel();
        theme3.id = 3;
        theme3.path = "theme";
        theme3.name = "miui10.zip";
        theme3.title = "小米MIUI10.0";
        theme3.img = "miui10.webp";

        ThemeModel theme4 = new ThemeModel();
        theme4.id = 4;
        theme4.path = "theme";
        theme4.name = "funtouch10.zip";
        theme4.title = "Vivo";
        theme4.img = "funtouch10.webp";

        ThemeModel theme5 = new ThemeModel();
        theme5.id = 5;
        theme5.path = "theme";
        theme5.name = "coloros7.zip";
        theme5.title = "OPPO";
        theme5.img = "coloros7.webp";

        result.add(theme0);
        result.add(theme1);
        result.add(theme2);
        result.add(theme3);
        result.add(theme4);
        result.add(theme5);
        return result;
    }

}
