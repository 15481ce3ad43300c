/*
 * Sends a delete request for saved records to the server as soon as it is constructed, and reports
 * the outcome to the caller's Handler. The constructor shows a dimmed progress overlay and builds
 * one of two request objects, chosen by the game type. It serializes that object with Gson into a
 * single json_form form field and posts it to an HTTPS address made of the host from SV.getsid()
 * and a string resource path. Both callbacks send a Message whose arg1 holds a result code from
 * urlConnectState and whose obj holds text.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.model.DeleteMyRecordDuoQiVo;
import hk.braderix.m6.activity.lowvision.model.DeleteMyRecordVo;

import java.util.List;

import okhttp3.Call;

public class DeleteMyRecord_Url implements urlConnectState {
    Context context;
    Handler handler;


    /**
     * Construction is the whole API: the request starts at once, and the caller only learns the
     * result from the later Handler message. GameType 1 selects the single-draw form, which sends
     * Draw_kei, IdList and smart36_parent_id_list; any other value sends only IdList in the
     * multi-draw form.
     */
    public DeleteMyRecord_Url(final Context context, Handler handler, int GameType, List IdList, String Draw_kei, List  smart36_parent_id_list  ) {

        ProgressHudHelper.showDim_background(context);
        this.handler=handler;
        this.context=context;

        // GameType ==1 單記
        DeleteMyRecordVo requestVo = new DeleteMyRecordVo(context);
        // Both request objects are built up front, but only the one matching GameType is filled
        // and serialized into json_form.
        DeleteMyRecordDuoQiVo requestDuoQiVo = new DeleteMyRecordDuoQiVo(context);
        String  json_form = "";
        if( GameType == 1 ){
            requestVo.setAction("delete_dan_kei");
            requestVo.getDelete_dan_kei_item().setDraw_kei(Draw_kei);
            requestVo.getDelete_dan_kei_item().setId_list(IdList);
            requestVo.getDelete_dan_kei_item().setSmart36_parent_id_list(smart36_parent_id_list);
            json_form = new Gson().toJson(requestVo);
        } else {
            requestDuoQiVo.setAction("delete_duo_kei");
            requestDuoQiVo.getDelete_duo_kei_item().setId_list(IdList);
            json_form = new Gson().toJson(requestDuoQiVo);
        }

        System.out.println("DeleteMyRecordVo" +  new Gson().toJson(requestVo) );

        // new SV(context) runs before the static SV.getsid() is read for the host; every request
        // class here uses the same pair of calls.
        new SV(context);
        String url = "https://" + SV.getsid() +"/" + context.getResources().getString( 2131820560 );

        OkHttpUtils
                .post()
                .url(url)
                .addParams("json_form", json_form )
                .addHeader( "Accept-Language", LanguageUtil.getCountryName() )
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection","close")
                .build()
                .execute(new StringCallback()
                {
                    // A failure sends Myrecord_Delete_ERR with the exception text as obj.
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        System.out.println("Exception:" + e.toString());
                        Message msg = new Message();
                        msg.arg1 = Myrecord_Delete_ERR;
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }

                    // Any body delivered here is passed on unparsed as Myrecord_Delete_Success, so
                    // the caller must read the server's own status from the text.
                    @Override
                    public void onResponse(String response, int id)
                    {
                        Message msg = new Message();
                        msg.arg1 = Myrecord_Delete_Success ;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                });
    }




}
