/*
 * Downloads history data once constructed, caches it when the server reports success, then
 * notifies the caller's Handler. It follows the same steps as the fixture request: base request
 * fields serialized by Gson into json_form, posted to the SV host plus a string resource path. The
 * body is stored in the hkn6hk preferences only when status_code is "0". Here it goes under
 * lhc_history, and DataVersion is overwritten with the current local version, the same key the
 * fixture request writes.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.model.RequestBaseJosnFormVo;
import hk.braderix.m6.activity.lowvision.model.RequestBaseVo;

import okhttp3.Call;

import org.json.JSONObject;

public class HIS_Url implements urlConnectState
{
    Context context;

    Handler handler;
    /**
     * Only the constructor exists; the request runs immediately and its result reaches the caller
     * through handler.
     */
    public HIS_Url(final Context context, Handler handler)
    {
    	this.handler=handler;
    	this.context=context;
    	
        RequestBaseJosnFormVo requestBaseVo = new RequestBaseJosnFormVo();
        RequestBaseVo   baseVo = new RequestBaseVo(context);
        requestBaseVo.setJson_form(baseVo);

        new SV(context);
        String url = "https://" + SV.getsid() +"/" + context.getResources().getString( 2131820558 );

        OkHttpUtils
                .post()
                .url(url)
                .addParams( "json_form", new Gson().toJson( baseVo ) )
                .addHeader( "Accept-Language", LanguageUtil.getCountryName() )
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection","close")
                .build()
                .execute(new StringCallback()
                {
                    // Errors send Connect_ERR with no obj attached.
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        System.out.println("Exception:" + e.toString());
                        Message msg = new Message();
                        msg.arg1 = Connect_ERR;
                        handler.sendMessage(msg);
                    }

                    // Parsing and caching failures are caught and printed, so Connect_Success and
                    // the raw body still reach the Handler even when nothing was cached.
                    @Override
                    public void onResponse(String response, int id)
                    {
                    	 try
                         {

                         	JSONObject jsonObject = new JSONObject( response );
                         	// status_code must be a JSON string; a numeric value makes the cast
                         	// throw and skips the caching.
                         	String status_code = (String) jsonObject.get("status_code");
                         	 if(status_code.equals("0"))
                             {
                             	  SharedPreferences.Editor editorM6 = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE).edit();
                             	 editorM6.putString("lhc_history", response);
                          	     editorM6.putString("DataVersion", LoaclVersionUtil.getLoaclVersion(context) +"");
                          	     // commit() is synchronous, so both keys are saved before the
                          	     // Handler is notified.
                          	     editorM6.commit();
                        	}
                         }
                         catch (Exception e)
                         {
                         	System.out.println("Exception HIS" + e.toString());
                         }
                    	
                        Message msg = new Message();
                        msg.arg1 = Connect_Success;
                        msg.obj = response;
                        handler.sendMessage(msg);

                    }
                });
    }

}
