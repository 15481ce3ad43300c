/*
 * Builds a share request from a draw id and two id lists, posts it as a form with one json_form
 * field, and reports the answer to the given Handler as a Message. The constructor starts the
 * request and returns at once; the reply arrives later through the callback. The URL joins
 * SV.getsid() with a string resource, and the serialised body is also printed to standard output.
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
import hk.braderix.m6.activity.lowvision.model.BuildShareWordsVo;

import java.util.List;

import okhttp3.Call;

public class Build_Share_Word_Url implements urlConnectState {
    Handler handler;
    Context context;

    public Build_Share_Word_Url(final Context context, Handler handler, String draw_kei, List id_list, List smart36_parent_id_list) {
        this.handler = handler;
        this.context = context;

        BuildShareWordsVo baseVo = new BuildShareWordsVo(context);
        baseVo.setAction("share");
        BuildShareWordsVo.share_item share_item = baseVo.getShare_item();
        share_item.setDraw_kei(draw_kei);
        share_item.setId_list(id_list);
        share_item.setSmart36_parent_id_list(smart36_parent_id_list);
        // Writes the filled item back, so the request carries it whether or not getShare_item()
        // returned the object held inside baseVo.
        baseVo.setShare_item(share_item);
        // Gson runs twice, once for this log line and once for the form field; both calls
        // serialise the same finished object.
        System.out.println("new Gson().toJson(QueryMyRecordListVo)" + (new Gson().toJson(baseVo)));
        OkHttpRequestBuilder httpRequestBuilder = OkHttpUtils.post();
        new SV(context);
        PostFormBuilder formBuilder = (PostFormBuilder) httpRequestBuilder
                .url("https://" + SV.getsid() + "/" +
                        context.getResources().getString(2131820560));
        formBuilder
                .addParams("json_form", (new Gson().toJson(baseVo))).addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("Exception:" + e.toString());
                        Message msg = new Message();
                        // Both arg1 and obj hold Share_words__ERR, so obj is not a String on
                        // failure; receivers should branch on arg1 before casting obj.
                        msg.arg1 = Share_words__ERR;
                        msg.obj = Share_words__ERR;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = new Message();
                        // On success, obj is the raw response body, unparsed.
                        msg.arg1 = Share_words_Success;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                });
    }


}
