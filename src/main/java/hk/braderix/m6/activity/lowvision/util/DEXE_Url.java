/*
 * Posts the device's base request as the json_form field to /android/DXAE and reports to the
 * caller's Handler through arg1. The constructor only builds and enqueues the request; the result
 * arrives later in one of the two callbacks. A successful status stores the reply together with a
 * JSON object of draw domains, and SV later picks its host from those domains.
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
import hk.braderix.m6.activity.lowvision.model.RequestBaseVo;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The first run: registers the install and fetches all draw data (DXAELayout). Besides "DXAX" it
 * stores the install id, the country code and the host lists SV.getsid() picks from. Before any
 * host list is stored the host is the fallback draw domain (string 2131820962).
 */
public class DEXE_Url implements urlConnectState
{
    /**
     * Each key is copied from the reply's setting object into the stored SV JSON. A key missing
     * there gets the host this request used, so all four keys exist after a successful run.
     */
    static final String[] DOMAIN_KEYS = {"https_cn_draw_domain", "https_hk_draw_domain",
            "https_tw_draw_domain", "https_other_draw_domain"};

    Context context;

    Handler handler;
    public DEXE_Url(final Context context, Handler handler)
    {
        this.handler=handler;
        this.context=context;

        RequestBaseVo baseVo = new RequestBaseVo(context);

        new SV(context);
        String sid = SV.getsid();
        // An empty sid means no host list has been stored yet, so the request goes to the host
        // held in that resource string.
        final String host = sid.equals("") ? context.getResources().getString(2131820962) : sid;
        String url = "https://" + host + "/android/DXAE";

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
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        System.out.println("Exception:" + e.toString());
                        // A network or HTTP failure sends only DEXE_Connect_ERR, with no obj and
                        // nothing written to prefs.
                        Message msg = new Message();
                        msg.arg1 = DEXE_Connect_ERR;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject( response );
                            String status_code = (String) jsonObject.get("status_code");
                            // Only status_code "0" stores anything. Any other status, or a parse
                            // error caught below, leaves prefs as they were.
                            if(status_code.equals("0"))
                            {
                                JSONObject setting = jsonObject.getJSONObject("setting");
                                JSONObject sv = new JSONObject();
                                for (String key : DOMAIN_KEYS) {
                                    sv.put(key, setting.optString(key, host));
                                }
                                // Every key goes through one editor and a single synchronous
                                // commit, so the keys are saved together.
                                SharedPreferences.Editor editorM6 = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE).edit();
                                editorM6.putString("hkm6_install_SV", sv.toString());
                                // getString throws JSONException when install_id or country_code
                                // is absent. The catch then skips the commit, so none of these
                                // keys, DXAX included, is saved.
                                editorM6.putString("hkm6_install_id", jsonObject.getString("install_id"));
                                editorM6.putString("hkm6_install_country_code", jsonObject.getString("country_code"));
                                editorM6.putString("DataVersion", LoaclVersionUtil.getLoaclVersion(context) +"");
                                editorM6.putString("DXAX", response);
                                editorM6.commit();
                            }
                        }
                        catch (Exception e)
                        {
                            System.out.println("Exception DEXE_Url" + e.toString());
                        }

                        // This runs whatever the status or parse result, so the handler gets
                        // Connect_Success with the raw reply and must check status_code itself.
                        Message msg = new Message();
                        msg.arg1 = Connect_Success;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                });
    }

}
