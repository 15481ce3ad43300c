/*
 * Sends a "smart_generate" request as soon as the object is constructed. It shows the shared
 * dimmed progress HUD and builds a SmartGenerate holding only the action and the selected items
 * converted from the given map; it has no include-special switch. The model is sent as Gson JSON
 * in the json_form field of an HTTPS form POST to the url_first_page path. The asynchronous
 * outcome comes back to the caller as a Message on the given handler.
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

import hk.braderix.m6.R;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.model.SmartGenerate;

import java.util.HashMap;

import okhttp3.Call;

public class Input_Smart_Generate_Url {
    Context context;
    Handler handler;

    public Input_Smart_Generate_Url(Context context, Handler handler, HashMap hashMap) {
        ProgressHudHelper.showDim_background(context);
        this.handler = handler;
        this.context = context;
        SmartGenerate smartGenerate = new SmartGenerate(context);
        smartGenerate.setAction("smart_generate");
        smartGenerate.setSmart_gen_select_item(ReadHashMap.Hash2List(hashMap));


        // The request carries an Accept-Language header chosen from the device country, plus UTF-8
        // charset and Connection: close headers.
        OkHttpRequestBuilder builder = OkHttpUtils.post();
        new SV(context);
        builder.url("https://" + SV.getsid() + "/" + context.getResources().getString(R.string.url_first_page));
        ((PostFormBuilder) builder).addParams("json_form", new Gson().toJson(smartGenerate))
                .addHeader("Accept-Language", LanguageUtil.getCountryName()).addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("Exception:" + e.toString());
                        // Failure is reported with arg1 Connect_ERR and obj set to the exception's
                        // text.
                        Message msg = new Message();
                        msg.arg1 = urlConnectState.Connect_ERR;
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        // Success is reported with arg1 Connect_Success and obj set to the raw
                        // response string.
                        Message msg = new Message();
                        msg.arg1 = urlConnectState.Connect_Success;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                });
    }
}
