package com.valtavio.mnld.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valtavio.mnld.dao.CallRecordBean;
import com.valtavio.mnld.ui.view.InCallBaseView;

import java.io.File;

/**
 * Base of the incoming call screen: builds the theme view and draws the wallpaper behind it.
 */
public abstract class CallActivity extends Activity implements ViewTreeObserver.OnPreDrawListener {
    /** The decoded wallpaper; subclasses blur it onto the root view in onPreDraw. */
    protected Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the built-in theme exists, so this always returns null and the caller uses InCallDefault.
     */
    public InCallBaseView getIncallView(Context context, String dexPath, CallRecordBean bean) {
        return null;
    }

    /** Releases what a theme loader left behind; the built-in theme leaves nothing. */
    public void CleanResource() {
    }

    /**
     * Decodes the wallpaper file into mBitmap and lets onPreDraw paint it on rootView once laid out.
     */
    public void setBackground(String wallpaperPath, View rootView) {
        if (wallpaperPath == null || rootView == null || !new File(wallpaperPath).isFile()) {
            return;
        }
        mBitmap = BitmapFactory.decodeFile(wallpaperPath);
        if (mBitmap == null) {
            return;
        }
        rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Once is enough: the background set in onPreDraw would otherwise trigger it again each frame.
                rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (mBitmap == null || mBitmap.getWidth() < 8 || mBitmap.getHeight() < 8) {
                    return true;
                }
                return CallActivity.this.onPreDraw();
            }
        });
    }

    @Override
    public boolean onPreDraw() {
        return true;
    }

    public abstract void AcceptCall();

    public abstract void DenyCall(int type);

    @Override
    protected void onDestroy() {
        mBitmap = null;
        super.onDestroy();
    }
}
