// Stands in for the WeChat app (com.tencent.mm; not on this machine): answers the auth request an app sent
// it through the WeChat SDK (SendAuth.Req, IWXAPI.sendReq) with the one-time code of the account signed
// in to WeChat, sending the answer to the requesting app's WXEntryActivity the way WeChat does, through
// the SDK's own channel (MMessageActV2), so the app's IWXAPI.handleIntent accepts it.
package com.tencent.mm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;

public final class WeChatApp {
    private WeChatApp() {
    }

    /**
     * The WeChat app's package as a device lists it: com.tencent.mm, signed with the certificate the
     * SDK knows WeChat by (WXApiImplComm's WX_APP_SIGNATURE), which the SDK checks before it talks to it.
     */
    public static PackageInfo packageInfo() throws ReflectiveOperationException {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        return info;
    }

    /** The user allowed the auth request (the intent the SDK started): WeChat answers with code. */
    public static void authorize(Context context, Intent authRequest, String code) {
        SendAuth.Req request = new SendAuth.Req(authRequest.getExtras());
        SendAuth.Resp response = new SendAuth.Resp();
        response.errCode = BaseResp.ErrCode.ERR_OK;
        response.code = code;
        response.state = request.state;
        response.transaction = request.transaction;
        Bundle answer = new Bundle();
        response.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = authRequest.getStringExtra("_mmessage_appPackage");
        args.content = authRequest.getStringExtra("_mmessage_content").replace("sendreq", "sendresp");
        args.bundle = answer;
        MMessageActV2.send(context, args);
    }
}
