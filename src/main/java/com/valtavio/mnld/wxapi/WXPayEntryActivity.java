package com.valtavio.mnld.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tzh.mylibrary.util.pay.PayRefreshEvent;
import com.valtavio.mnld.type.PayRefreshData;
import com.valtavio.mnld.util.user.ConfigUtil;

/**
 * WeChat sends its pay answer to this class (the SDK requires the name); the answer is handed on
 * through PayRefreshData to the order screen, which asks the server for the order's state.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, ConfigUtil.getWxPayAppId()).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayRefreshData.Companion.getInstance().setValue(new PayRefreshEvent());
        }
    }
}
