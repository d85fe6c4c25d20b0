/*
 * Shares a web link to WeChat, either into a chat or onto Moments, through one process-wide
 * instance that keeps only the application context. getInstance creates that instance on first
 * use, under a lock. shareUrlToWX builds and registers an API handle on every call. If the client
 * is not installed it shows a toast and returns false; otherwise it sends a webpage message with
 * an optional 120×120 thumbnail.
 */
package com.valtavio.mnld.wxapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtavio.mnld.util.user.ConfigUtil;

public class WXShareManager {
    @SuppressLint("StaticFieldLeak")
    private static WXShareManager instance;
    private final Context context;

    private WXShareManager(Context context) {
        // Keeping the application context rather than the caller's lets the static instance
        // outlive any activity that first asked for it without holding that activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized WXShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WXShareManager(context);
        }
        return instance;
    }

    public boolean shareUrlToWX(boolean toMoments, String url, Bitmap thumb, String title, String description) {
        String appId = ConfigUtil.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // The thumbnail is rescaled to a fixed 120×120 with filtering, whatever the source
            // size or aspect ratio.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag carries the current millisecond, so separate requests get distinct
        // tags.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // true selects the Moments timeline scene; false selects a one-to-one chat session.
        req.scene = toMoments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // The result is whatever the SDK reports for handing off the request, not whether the user
        // finished sharing.
        return api.sendReq(req);
    }
}
