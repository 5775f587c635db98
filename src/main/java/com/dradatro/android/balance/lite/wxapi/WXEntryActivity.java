/*
 * Receives WeChat's answers: each intent it gets is passed to the SDK, responses go to
 * WeChatResponseHandler, and the screen closes whatever happens.
 */
package com.dradatro.android.balance.lite.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradatro.android.balance.lite.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.WeChatResponseHandler;

/**
 * The screen WeChat calls back with the answer of an auth request (package.wxapi.WXEntryActivity,
 * as the WeChat SDK requires); the answer goes to WeChatResponseHandler, where WeChatHelper waits.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from a per-flavor string resource; the last argument asks the SDK to
        // check the signature.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.flavor_wechat_app_id), true);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns the latest callback.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            // A recognised callback reaches onReq or onResp, which finish; false means nothing was
            // handled, so the screen closes here instead.
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            // A failure while reading the intent still reaches the handler as an error.
            WeChatResponseHandler.INSTANCE.onError(e);
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests started from WeChat are not handled; the screen simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // No layout is set, so the activity closes as soon as the response is handed on.
        WeChatResponseHandler.INSTANCE.onResponse(resp);
        finish();
    }
}
