/*
 * Sends the user's push-notification settings to the server as soon as an instance is constructed.
 * The constructor loads a PushSetV1Vo from the context, stamps it with the given action,
 * serialises it with Gson into the "json_form" form field and posts it over HTTPS with fixed
 * headers and p1 to p3 parameters. The handler and context are kept in fields, and SettingData
 * uses the context to fill a PushSetVo.push_setting. For each setting it reads, an entry in the
 * caller's override maps wins over the value stored in SharedPreferences.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.model.PushSetV1Vo;
import hk.braderix.m6.activity.lowvision.model.PushSetVo;

import java.util.Map;

import okhttp3.Call;

public class PUSH_SET_Url_V2_Obsolete implements urlConnectState {
    Handler handler;
    private static final String TAG = "PUSH_SET_Url_V2";
    Context context;
    public PUSH_SET_Url_V2_Obsolete(final Context context, Handler handler, final String action) {
        this.handler = handler;
        this.context = context;
        PushSetV1Vo push_setting = new PushSetV1Vo(context);
        push_setting.getPush_setting();
        push_setting.setAction(action);
        Log.d(TAG, action);

        OkHttpUtils
                .post()
                .url("https://" + new SV(context).getsid() + "/"+context.getResources().getString(R.string.Url_pushSet_v1))
                .addParams("json_form", new Gson().toJson(push_setting))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .addParams("p1", "p")
                .addParams("p2", "p")
                .addParams("p3", "p")
                .build()
                .execute(new StringCallback() {
                    // Both callbacks only print a status line; neither uses handler or context, so
                    // the caller is never told the outcome.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(TAG + ":err");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(TAG + ":ok");
                    }
                });



    }


    /**
     * Builds each flag from SharedPreferences "hkn6hk" (false when absent, or "0" for the prize
     * alert) unless the override map holds that key. A key present with a null value throws
     * NullPointerException, on unboxing for appendSet or at the equals call for overPrizeSet.
     */
    private void SettingData(PushSetVo.push_setting setting, Map<String, Boolean> appendSet, Map<String, String> overPrizeSet) {
        Resources resources = context.getResources();
        String[] cbsetting = resources.getStringArray(R.array.activity_system_setting_cb);
        boolean cb0;
        boolean cb1;
        boolean cb2;
        SharedPreferences pref = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);

        cb0 = pref.getBoolean("activity_system_setting_tishisheding", false);
        if (appendSet.containsKey("activity_system_setting_tishisheding")) {
            cb0 = appendSet.get("activity_system_setting_tishisheding");
        }
        String over_prize_alert = pref.getString("activity_system_setting_jiangjintishi", "0");
        if (overPrizeSet.containsKey("activity_system_setting_jiangjintishi")) {
            over_prize_alert = overPrizeSet.get("activity_system_setting_jiangjintishi");
        }
        cb1 = pref.getBoolean("activity_system_setting_jinduobaotishi", false);
        if (appendSet.containsKey("activity_system_setting_jinduobaotishi")) {
            cb1 = appendSet.get("activity_system_setting_jinduobaotishi");
        }
        cb2 = pref.getBoolean("activity_system_setting_jiaozhuzhongtishi", false);
        if (appendSet.containsKey("activity_system_setting_jiaozhuzhongtishi")) {
            cb2 = appendSet.get("activity_system_setting_jiaozhuzhongtishi");
        }
        // Booleans go to the server as "Y" or "N" strings.
        setting.setDraw_date_alert_enable(cb0 ? "Y" : "N");
        setting.setJin_duo_bao_alert_enabled(cb1 ? "Y" : "N");
        setting.setDrawing_alert_enabled(cb2 ? "Y" : "N");
        // "0" is passed through unchanged; any other value has the
        // activity_system_setting_jiangjintishi_string text replaced by "0000", so "5" followed by
        // that text becomes "50000".
        setting.setOver_prize_alert(!over_prize_alert.equals("0") ? over_prize_alert.replace(resources.getString(R.string.activity_system_setting_jiangjintishi_string), "0000") : over_prize_alert);

    }




}
