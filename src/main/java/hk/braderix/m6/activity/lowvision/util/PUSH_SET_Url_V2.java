/*
 * Posts push-notification settings as soon as the object is constructed. It builds a PushSetV1Vo
 * with the given action and sends it as Gson JSON in json_form to the url_push_set path. Three
 * extra form fields, p1, p2 and p3, each hold "p". The asynchronous outcome is only printed to
 * standard output, so the caller gets no message back. The private SettingData maps stored
 * preferences, optionally overridden by the caller's maps, into push_setting's Y/N and prize
 * fields.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.braderix.m6.R;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.model.PushSetV1Vo;
import hk.braderix.m6.activity.lowvision.model.PushSetVo;

import java.util.Map;

import okhttp3.Call;

public class PUSH_SET_Url_V2 implements urlConnectState {
    private static final String TAG = "PUSH_SET_Url_V2";
    Context context;
    Handler handler;

    public PUSH_SET_Url_V2(Context context, Handler handler, String action) {
        this.handler = handler;
        this.context = context;
        PushSetV1Vo push_setting = new PushSetV1Vo(context);
        push_setting.getPush_setting();

        push_setting.setAction(action);
        // The action is logged under the class tag before the request is built.
        Log.d(TAG, action);
        OkHttpRequestBuilder builder = OkHttpUtils.post();
        new SV(context);
        builder.url("https://" + SV.getsid() + "/" + context.getResources().getString(R.string.url_push_set));
        ((PostFormBuilder) builder).addParams("json_form", new Gson().toJson(push_setting))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .addParams("p1", "p")
                .addParams("p2", "p")
                .addParams("p3", "p")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("PUSH_SET_Url_V2:err");
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("PUSH_SET_Url_V2:ok");
                    }


                });
    }

    /**
     * Each setting comes from the caller's map when that map has the key, and otherwise from the
     * "hkn6hk" SharedPreferences. The stored defaults are false for the booleans and "0" for the
     * prize threshold.
     */
    private void SettingData(PushSetVo.push_setting push_setting, Map appendSet, Map overPrizeSet) {
        context.getResources().getStringArray(R.array.activity_system_setting_jiangjintishi);
        SharedPreferences hklvh = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);


        boolean activity_system_setting_tishisheding = hklvh.getBoolean("activity_system_setting_tishisheding", false);
        // The boolean cast unboxes the map value, so a present key whose value is null throws
        // NullPointerException, and a non-Boolean value throws ClassCastException.
        activity_system_setting_tishisheding = appendSet.containsKey("activity_system_setting_tishisheding") ? (boolean) appendSet.get("activity_system_setting_tishisheding") : activity_system_setting_tishisheding;

        String activity_system_setting_jiangjintishi1 = hklvh.getString("activity_system_setting_jiangjintishi", "0");
        activity_system_setting_jiangjintishi1 = overPrizeSet.containsKey("activity_system_setting_jiangjintishi") ? (String) overPrizeSet.get("activity_system_setting_jiangjintishi") : activity_system_setting_jiangjintishi1;

        boolean activity_system_setting_jinduobaotishi = hklvh.getBoolean("activity_system_setting_jinduobaotishi", false);
        activity_system_setting_jinduobaotishi = appendSet.containsKey("activity_system_setting_jinduobaotishi") ? (boolean) appendSet.get("activity_system_setting_jinduobaotishi") : activity_system_setting_jinduobaotishi;

        boolean activity_system_setting_jiaozhuzhongtishi = hklvh.getBoolean("activity_system_setting_jiaozhuzhongtishi", false);
        activity_system_setting_jiaozhuzhongtishi = appendSet.containsKey("activity_system_setting_jiaozhuzhongtishi") ? (boolean) appendSet.get("activity_system_setting_jiaozhuzhongtishi") : activity_system_setting_jiaozhuzhongtishi;

        // Booleans are sent as "Y" or "N"; for example, a true tishisheding flag sets the
        // draw-date alert to "Y".
        push_setting.setDraw_date_alert_enable(activity_system_setting_tishisheding ? "Y" : "N");
        push_setting.setJin_duo_bao_alert_enabled(activity_system_setting_jinduobaotishi ? "Y" : "N");
        push_setting.setDrawing_alert_enabled(activity_system_setting_jiaozhuzhongtishi ? "Y" : "N");
        // "0" is sent unchanged. Any other value has every occurrence of the O_over string
        // resource text replaced by "0000" before it is stored as the over-prize alert.
        push_setting.setOver_prize_alert(activity_system_setting_jiangjintishi1.equals("0") ? activity_system_setting_jiangjintishi1 : activity_system_setting_jiangjintishi1.replace(context.getResources().getString(R.string.O_over), "0000"));
    }


}
