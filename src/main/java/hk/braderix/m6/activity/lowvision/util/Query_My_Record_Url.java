/*
 * Requests the user's record list with the "list" action to the url_first_page path as soon as the
 * object is constructed. It can narrow the list by draw date and draw kei, and it posts the result
 * to the handler. Because the class implements urlConnectState, the status codes are used without
 * a prefix.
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
import hk.braderix.m6.activity.lowvision.model.QueryMyRecordListVo;

import okhttp3.Call;

/**
 * 我的记录
 */

public class Query_My_Record_Url implements urlConnectState {


    Context context;
    Handler handler;

    public Query_My_Record_Url(Context context, Handler handler,String DrawKei,String DrawDate) {
        this.handler=handler;
        this.context=context;

        QueryMyRecordListVo.list_item list_item ;
        QueryMyRecordListVo query_my_record_list=new QueryMyRecordListVo(context);
        query_my_record_list.setAction("list");
        list_item = query_my_record_list.getList_item();
        // A null filter leaves that field as QueryMyRecordListVo set it, so passing both as null
        // sends the default list query.
        if (DrawDate!=null){
            list_item.setDraw_date(DrawDate);
        }
        if (DrawKei!=null){
            list_item.setDraw_kei(DrawKei);
        }
        // The body goes as Gson JSON in json_form, with the same language, charset and Connection:
        // close headers as the other request helpers.
        OkHttpRequestBuilder builder = OkHttpUtils.post();
        new SV(context);
        builder.url("https://" + SV.getsid() + "/" + context.getResources().getString(R.string.url_first_page));
        ((PostFormBuilder) builder).addParams("json_form", new Gson().toJson(query_my_record_list))
                .addHeader("Accept-Language", LanguageUtil.getCountryName()).addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection","close")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message msg = new Message();
                        // Unlike the other helpers, obj here holds the Connect_ERR code itself
                        // (boxed as an Integer) rather than the exception text, so the handler
                        // cannot read an error message from it.
                        msg.arg1 = Connect_ERR;
                        msg.obj = Connect_ERR;
                        handler.sendMessage(msg);
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = new Message();
                        // On success, obj is the raw response string, which the handler must
                        // parse.
                        msg.arg1 = Connect_Success;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                });

    }


}
