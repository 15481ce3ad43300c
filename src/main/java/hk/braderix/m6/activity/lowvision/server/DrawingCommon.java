/*
 * Turns one push payload map into app state. scheduleJob copies the map's fields, and the nested
 * my_json draw data, into instance fields. Depending on data_type, status and seq, RefreshActivity
 * then merges those fields into the JSON cached under "DXAX" in the "hkn6hk" preferences and
 * broadcasts a refresh and a widget update, and sendNotification posts a notification. The fields
 * are the only channel between these steps, so one instance keeps values from earlier payloads
 * when a later payload leaves them out. A drawing payload is applied only when its seq is greater
 * than the "seq" stored in preferences.
 */
package hk.braderix.m6.activity.lowvision.server;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.activity.MainActivity;
import hk.braderix.m6.activity.lowvision.constant.ballImage;
import hk.braderix.m6.activity.lowvision.constant.ballImage_white;
import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;
import hk.braderix.m6.activity.lowvision.util.SharedPreferencesUtil;
import hk.braderix.m6.activity.lowvision.util.VibratorUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawingCommon {
    String my_title ="";
    String my_body= "";
    String result = "";
    String status = "";
    String pre_draw_kei = "";
    String data_type = "";
    String stream_m3u8 = "";
    String live = "";
    String drawing_live = "";
    /**
     * Read as epoch milliseconds by RefreshActivity, which formats it as the last_update time.
     */
    String timestamp = "0";
    String result_with_time2draw = "";
    String pre_draw_date = "";
    String animal = "";
    String wx = "";
    String time2draw = "";
    String draw_date_week = "";
    String score = "";
    /**
     * Compared as a long against the stored seq; a payload must carry a larger value to be
     * applied.
     */
    String seq = "0";
    /**
     * Has no initializer, so it stays null until a payload with my_json sets it.
     */
    String te3wei;
    String Ball_Num = "";
    /**
     * Channel id given to every NotificationCompat.Builder this class creates.
     */
    String channelId = "default";
    JSONObject my_json;
    /**
     * RefreshActivity reads these arrays by index: sort_result, sort_xiao and sort_wx need 7
     * entries, the unsort arrays other than unsort_tw need 6, and sort_tw and unsort_tw need 5; a
     * shorter array ends the refresh through the JSONException catch.
     */
    JSONArray sort_result;
    JSONArray unsort_result;
    JSONArray sort_wx;
    JSONArray unsort_wx;
    JSONArray sort_tw;
    JSONArray unsort_tw;
    JSONArray sort_xiao;
    JSONArray unsort_xiao;

    // 刷新MainActivity
    private void RefreshActivity(Context context){
        // Cleared first, so a refresh that stops early leaves no number from an earlier payload
        // behind.
        Ball_Num = "";
        SharedPreferences sharedPreferences = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        String DXAX_version_data = sharedPreferences.getString("DataVersion", "false");
        // The cached data is touched only when the stored DataVersion equals the local version
        // turned into a string; otherwise the method returns with nothing written or broadcast.
        if(!DXAX_version_data.equals(LoaclVersionUtil.getLoaclVersion(context) + "")) return;
        // This local hides the result field and collects the number sent in the refresh broadcast.
        String result = "";

        // An empty DXAX entry means there is nothing to merge into, so the whole block is skipped.
        String result_dxax_str = sharedPreferences.getString("DXAX", "");
        boolean isSpecial = false;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if(!result_dxax_str.equals("")) {
            try {
                JSONObject json = new JSONObject(result_dxax_str);
                JSONObject lhc_result = json.getJSONObject("lhc_result");
                JSONObject setting = json.getJSONObject("setting");
                lhc_result.put("draw_date_week", draw_date_week);
                lhc_result.put("score", score);
                lhc_result.put("status", status);
                lhc_result.put("draw_kei", pre_draw_kei);
                lhc_result.put("draw_date", pre_draw_date);
                lhc_result.put("animal", animal);
                lhc_result.put("te3wei", te3wei);
                // Formats in the default time zone, for example a timestamp of 0 gives "00:00" in
                // UTC; a non-numeric timestamp throws NumberFormatException, which the
                // JSONException catch below does not take.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                String dateStr = dateFormat.format(new Timestamp(Long.valueOf(timestamp)));
                lhc_result.put("last_update", dateStr);

                // Flattens the first five tw entries into the keys sort_tw_1 to sort_tw_5 and
                // unsort_tw_1 to unsort_tw_5.
                for(int i = 0 ; i < 5 ; i++) {
                    lhc_result.put("sort_tw_" + (i + 1), sort_tw.getString(i));
                    lhc_result.put("unsort_tw_" + (i + 1), unsort_tw.getString(i));
                }

                // Indexes 0 to 5 fill keys numbered 1 to 6 and index 6 fills the special keys; a 0
                // is stored as "". result keeps the last non-zero sort_result entry, so
                // [3,15,0,0,0,0,0] gives "15" with isSpecial false, while a non-zero index 6 gives
                // that number with isSpecial true.
                for (int i = 0; i < 7; i++) {
                    if(i != 6){
                        lhc_result.put("sort_" + (i + 1), sort_result.getInt(i) == 0 ? "" : sort_result.getInt(i) + "");
                        lhc_result.put("unsort_" + (i + 1), unsort_result.getInt(i) == 0 ? "" : unsort_result.getInt(i) + "");
                        lhc_result.put("sort_xiao_" + (i + 1), sort_xiao.getInt(i) == 0 ? "" : sort_xiao.getInt(i) + "");
                        lhc_result.put("unsort_xiao_" + (i + 1), unsort_xiao.getInt(i) == 0 ? "" : unsort_xiao.getInt(i) + "");
                        lhc_result.put("sort_wx_" + (i + 1), sort_wx.getInt(i) == 0 ? "" : sort_wx.getInt(i) + "");
                        lhc_result.put("unsort_wx_" + (i + 1), unsort_wx.getInt(i) == 0 ? "" : unsort_wx.getInt(i) + "");
                        result =  sort_result.getInt(i) == 0 ? result : sort_result.getInt(i) + "" ;
                    }else {
                        lhc_result.put("special", sort_result.getInt(i) == 0 ? "" : sort_result.getInt(i) + "");
                        lhc_result.put("special_xiao", sort_xiao.getInt(i) == 0 ? "" : sort_xiao.getInt(i) + "");
                        lhc_result.put("special_wx", sort_wx.getInt(i) == 0 ? "" : sort_wx.getInt(i) + "");
                        if(sort_result.getInt(i) != 0){
                            result =  sort_result.getInt(i) == 0 ? result : sort_result.getInt(i) + "" ;
                            isSpecial = true;
                            break;
                        }
                    }
                }

                // The whole arrays are stored as well as the flattened keys.
                lhc_result.put("sort_result", sort_result);
                lhc_result.put("unsort_result", unsort_result);
                lhc_result.put("sort_wx", sort_wx);
                lhc_result.put("unsort_wx", unsort_wx);
                lhc_result.put("sort_xiao", sort_xiao);
                lhc_result.put("unsort_xiao", unsort_xiao);
                lhc_result.put("sort_tw", sort_tw);
                lhc_result.put("unsort_tw", unsort_tw);
                json.put("lhc_result", lhc_result);
                // A null here means the payload had no such key, so the cached setting keeps its
                // earlier value.
                if(live != null) setting.put("live", live);
                if(drawing_live != null) setting.put("drawing_live", drawing_live);
                if(stream_m3u8 != null) setting.put("stream_m3u8", stream_m3u8);
                json.put("setting", setting);
                // commit writes synchronously, so the new DXAX is in place before the broadcast
                // below is sent.
                editor.putString("DXAX", json.toString());
                editor.commit();
                // Records the applied seq through SharedPreferencesUtil.
                SharedPreferencesUtil.getInstance().putString("seq", seq);
                // Receivers get num_type, num, time2draw and status as extras.
                Intent intentRefresh = new Intent("android.intent.action.RefrshDrawStatReceiverBig");
                //ball_img 開獎中號碼 ， status  DRAWING 開獎中   ,FINISHED 已開獎
                if(!isSpecial){
                    intentRefresh.putExtra("num_type", "common");
                }else{
                    intentRefresh.putExtra("num_type", "special");
                }
                // Ball_Num is set here and later read by the ball-icon notification; a refresh that
                // stops early leaves it "" and the notification takes the app icon.
                Ball_Num = result;
                intentRefresh.putExtra("num",result);
                intentRefresh.putExtra("time2draw", time2draw);
                intentRefresh.putExtra("status", status);
                context.sendBroadcast(intentRefresh);// 发送一个广播
                // Runs only after a successful merge and broadcast.
                updateWidget(context);
            } catch (JSONException e) {
                // On a JSONException, such as a missing lhc_result or setting object or a short
                // array, nothing is committed or broadcast and Ball_Num stays "".
                e.printStackTrace();
            }
        }
    }
    /**
     * ball_img receives the payload status. Ball images are used only when it is DRAWING and
     * Ball_Num is set; number N takes index N-1 of both image tables, so "1" uses entry 0.
     */
    private void sendNotification(Context context, String my_title, String my_body, String ball_img, String Ball_Num) {
        // 取得提示震動打開狀態
        SharedPreferences sharedPreferences = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        // Vibration defaults to off when the setting was never saved.
        boolean isOpen = sharedPreferences.getBoolean("activity_system_setting_tishizhendong", false);
        // Zero delay, then 1000 ms on and 1000 ms off.
        long[] pattern = {0, 1000, 1000};
        // set system sound
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(my_title)
                .setContentText(my_body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        if (ball_img.equals("DRAWING") && !Ball_Num.equals("")) {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                    ballImage.nf_ballImage_image[Integer.valueOf(Ball_Num) - 1]);
            notificationBuilder.setSmallIcon(ballImage_white.ballImage_write_image[Integer.valueOf(Ball_Num) - 1]);
            notificationBuilder.setLargeIcon(icon);
        } else {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.app_icon);
            notificationBuilder.setSmallIcon(R.drawable.app_logo);
            notificationBuilder.setLargeIcon(icon);
        }
        if (isOpen) {
            VibratorUtil.Vibrate(context, pattern, false);
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // Both sendNotification methods use id 0, so each new notification replaces the one shown
        // before.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
    /**
     * Used for text messages; it always shows the app icons and has no ball image.
     */
    private void sendNotification(Context context, String my_title, String my_body) {
        // 取得提示震動打開狀態
        SharedPreferences sharedPreferences = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        boolean isOpen = sharedPreferences.getBoolean("activity_system_setting_tishizhendong", false);
        long[] pattern = {0, 1000, 1000};
        // set system sound
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(my_title)
                .setContentText(my_body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.app_icon);
        notificationBuilder.setSmallIcon(R.drawable.app_logo);
        notificationBuilder.setLargeIcon(icon);
        if (isOpen) {
            VibratorUtil.Vibrate(context, pattern, false);
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // Same id 0 as the ball-image method, so the two replace each other.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    private void updateWidget(Context context) {
	    // Broadcasts the widget update action with no component or widget ids attached.
	    Intent updateIntent  = new Intent("android.appwidget.action.APPWIDGET_UPDATE");
        context.sendBroadcast(updateIntent);
    }
    private void PlaySound(){

    }
    /**
     * Entry point for each push payload. Parsing runs first; the decisions below read the fields
     * it sets.
     */
    public void scheduleJob(Context context, Map map) {
        try {
            // A missing my_title, my_body or data_type key throws here. The catch logs it, the
            // fields keep their earlier values, and the code after the try still runs.
            my_title = map.get("my_title").toString();
            my_body = map.get("my_body").toString();
            data_type =  map.get("data_type").toString();
            // The three optional keys become null when absent, which tells RefreshActivity to
            // leave the cached setting values alone.
            Object live_obj = map.get("live");
            if(live_obj == null) {
                live = null;
            } else {
                live = live_obj.toString();
            }
            Object drawing_live_obj =  map.get("drawing_live");
            if(drawing_live_obj == null) {
                drawing_live = null;
            } else {
                drawing_live = drawing_live_obj.toString();
            }
            Object stream_m3u8_obj = map.get("stream_m3u8");
            if(stream_m3u8_obj == null) {
                stream_m3u8 = null;
            } else {
                stream_m3u8 = stream_m3u8_obj.toString();
            }
            // Draw fields change only when my_json is present; timestamp is then required, and any
            // missing key stops the parse at that point.
            if(map.containsKey("my_json")) {
                my_json  = new JSONObject(map.get("my_json").toString());
                timestamp = map.get("timestamp").toString();
                status = my_json.getString("status");
                animal = my_json.getString("animal");
                pre_draw_date = my_json.getString("draw_date");
                pre_draw_kei = my_json.getString("draw_kei");
                result_with_time2draw = my_json.getString("time2draw_sec");
                time2draw =  my_json.getString("time2draw_sec");
                draw_date_week = my_json.getString("draw_date_week");
                score = my_json.getString("score");
                sort_result = my_json.getJSONArray("sort_result");
                unsort_result = my_json.getJSONArray("unsort_result");
                sort_wx = my_json.getJSONArray("sort_wx");
                unsort_wx = my_json.getJSONArray("unsort_wx");
                sort_tw = my_json.getJSONArray("sort_tw");
                unsort_tw = my_json.getJSONArray("unsort_tw");
                te3wei = my_json.getString("te3wei");
                sort_xiao = my_json.getJSONArray("sort_xiao");
                unsort_xiao = my_json.getJSONArray("unsort_xiao");
                seq = my_json.getString("seq");

            }
        } catch(Exception e) {
            e.printStackTrace();
            System.out.println("Exception scheduleJob RefreshActivity1"+e.toString());
        }
        // pre_seq is read before RefreshActivity runs, so the refresh and notification checks both
        // compare against the same stored value.
        SharedPreferences sharedPreferences = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        sharedPreferences.getString("timestamp", "0");
        String pre_seq = sharedPreferences.getString("seq", "0");
        // 取得角竹通知打開狀態
        boolean isOpen = sharedPreferences.getBoolean("activity_system_setting_jiaozhuzhongtishi", false);

        // Text messages notify whenever a title is present, with no seq check.
        if(!my_title.equals("") && data_type.equals("text_msg")) {
            sendNotification(context, my_title, my_body);
        }
        // For example, seq "120" against a stored "119" refreshes, and "119" is skipped as stale.
        // A non-numeric seq throws NumberFormatException, which is not caught here.
        if(data_type.equals("drawing_data") && (status.equals("DRAWING") || status.equals("FINISHED"))) {
            if(!seq.equals("") && Long.valueOf(seq) > Long.valueOf(pre_seq))
            {
                System.out.println("不应该出现");
                RefreshActivity(context);
                PlaySound();
            }
            else
            {
                System.out.println("RefreshActivity  timestampnav  過期數據");
            }
        }
        // Drawing notifications also need the setting read above. Ball_Num holds what
        // RefreshActivity just set, because ball images are used only for DRAWING, which passes
        // the same seq check in the refresh branch.
        if(!my_title.equals("") && isOpen && data_type.equals("drawing_data")) {
            if(!seq.equals("") && Long.valueOf(seq) > Long.valueOf(pre_seq)) {
                sendNotification(context, my_title, my_body, status, Ball_Num);
            }
            else
            {
                System.out.println("RefreshActivity  timestampnav  過期數據");
            }

        }
    }
}
