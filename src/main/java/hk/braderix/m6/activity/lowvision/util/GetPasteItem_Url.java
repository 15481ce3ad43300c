/*
 * Sends pasted text to the server under the action "paste" and hands the reply back through the
 * caller's Handler. The request item is serialized with Gson into the json_form parameter and
 * posted to the same resource path as the record-deletion request. Outcomes arrive as a Message
 * with Connect_Success or Connect_ERR in arg1, and the body or the exception text in obj.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.model.GetPasteItemInfoVo;
import hk.braderix.m6.activity.lowvision.model.RequestBaseJosnFormVo;

import okhttp3.Call;

public class GetPasteItem_Url implements urlConnectState {
    Context context;
    Handler handler;


    /**
     * The request starts as soon as the object is built. The response is passed on unparsed, so
     * the Handler must read the server's status itself.
     */
    public GetPasteItem_Url(final Context context, Handler handler, String paste_item  ) {

        this.handler=handler;
        this.context=context;

        RequestBaseJosnFormVo requestVo = new RequestBaseJosnFormVo();
        GetPasteItemInfoVo item = new GetPasteItemInfoVo(context);
        item.setAction("paste");
        item.setPaste_item(paste_item);
        requestVo.setJson_form(item);

        new SV(context);
        String url = "https://" + SV.getsid() +"/" + context.getResources().getString( 2131820560 );

        OkHttpUtils
                .post()
                .url(url)
                .addParams("json_form", new Gson().toJson(item) )
                .addHeader( "Accept-Language", LanguageUtil.getCountryName() )
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection","close")
                .build()
                .execute(new StringCallback()
                {
                    // Unlike the fixture and history requests, errors here carry the exception
                    // text in obj.
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        System.out.println("Exception:" + e.toString());
                        Message msg = new Message();
                        msg.arg1 = Connect_ERR;
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        Message msg = new Message();
                        msg.arg1 = Connect_Success ;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                });
    }




}
