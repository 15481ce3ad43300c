/*
 * Sends an "enquiry" request in a LottieVo to the url_rollplay path as soon as the object is
 * constructed. It reports the outcome to the handler with the Lottie_ERR and Lottie_Success codes.
 * Unlike the other request helpers here, it shows no progress HUD and sends no Connection: close
 * header.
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
import hk.braderix.m6.activity.lowvision.model.LottieVo;

import okhttp3.Call;

public class Lottie_Url {
    Context context;
    Handler handler;

    public Lottie_Url(Context context, Handler handler) {
        this.handler = handler;
        this.context = context;
        LottieVo lottieVo = new LottieVo(context);
        lottieVo.setAction("enquiry");
        // Prints the JSON body to standard output before sending; it is the same string that goes
        // in json_form.
        System.out.println("getPasteItemInfoVo-->" + new Gson().toJson(lottieVo));
        OkHttpRequestBuilder builder = OkHttpUtils.post();
        new SV(context);
        builder.url("https://" + SV.getsid() + "/" + context.getResources().getString(R.string.url_rollplay));
        ((PostFormBuilder) builder).addParams("json_form", new Gson().toJson(lottieVo))
                .addHeader("Accept-Language", LanguageUtil.getCountryName()).addHeader("Accept-Charset", "UTF-8")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("Exception:" + e.toString());
                        Message msg = new Message();
                        // Failure carries the exception text in obj.
                        msg.arg1 = urlConnectState.Lottie_ERR;
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = new Message();
                        // Success carries the raw response body in obj.
                        msg.arg1 = urlConnectState.Lottie_Success;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                });
    }
}
