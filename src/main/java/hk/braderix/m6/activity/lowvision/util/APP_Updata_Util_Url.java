/*
 * Sends one POST request as soon as it is constructed and reports the result to the given Handler
 * as a Message. The form carries a single json_form field holding a Gson-serialised RequestBaseVo
 * built from the context. The URL joins SV.getsid() with a string resource. The request completes
 * through a callback, so the constructor returns before any answer arrives, and callers must read
 * the outcome in their Handler.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.model.RequestBaseVo;

import okhttp3.Call;

public class APP_Updata_Util_Url implements urlConnectState {
    Handler handler;
    Context context;
    private String mVersion_code;
    private String mVersion_desc;
    private String mVersion_name;
    private String mVersion_path;
    private String mVersion_force;

    public APP_Updata_Util_Url(final Context context, Handler handler) {
        this.handler = handler;
        this.context = context;
        RequestBaseVo baseVo = new RequestBaseVo(context);
        OkHttpRequestBuilder httpRequestBuilder = OkHttpUtils.post();
        new SV(context);
        PostFormBuilder formBuilder = (PostFormBuilder) httpRequestBuilder
                .url("https://" + SV.getsid() + "/" +
                        context.getResources().getString(2131820574));
        // "Connection: close" asks the server to close the connection after this one response.
        formBuilder
                .addParams("json_form", new Gson().toJson(baseVo))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, both arg1 and obj hold Connect_ERR, so obj is not a String here;
                // receivers should check arg1 before casting obj.
                Message msg = new Message();
                msg.arg1 = Connect_ERR;
                msg.obj = Connect_ERR;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(String response, int id) {
                // On success, obj is the raw response body, unparsed.
                Message msg = new Message();
                msg.arg1 = Connect_Success;
                msg.obj = response;
                handler.sendMessage(msg);
            }
        });
    }
}
