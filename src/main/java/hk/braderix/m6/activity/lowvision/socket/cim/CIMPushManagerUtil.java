/*
 * Static helpers that start, restart and tear down the push connection and turn incoming draw
 * messages into scheduled jobs. intCIMPushManager connects, then registers and returns an
 * anonymous CIMEvent. That listener casts each message payload to DrawDataSocketVo, converts it,
 * checks it with checkDataComplete, and hands a map to DrawingCommon.scheduleJob. The getTime2Draw
 * value picks the title and body text: 5, 0 and -1 each use their own DrawingPushMessageUtil text,
 * and any other value sends empty strings. destroyCIMPushManager undoes the setup: it releases the
 * listeners, then the client, then stops HeartBreakService.
 */
package hk.braderix.m6.activity.lowvision.socket.cim;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import hk.braderix.m6.activity.lowvision.model.pojo.DXAX_POJO;
import hk.braderix.m6.activity.lowvision.server.DrawingCommon;
import hk.braderix.m6.activity.lowvision.server.HeartBreakService;
import hk.braderix.m6.activity.lowvision.socket.cim.constant.CIMConstant;
import hk.braderix.m6.activity.lowvision.socket.cim.convert.Hkm6ResultPushObjConveter;
import hk.braderix.m6.activity.lowvision.socket.cim.model.DrawDataSocketVo;
import hk.braderix.m6.activity.lowvision.socket.cim.model.SocketVo;
import hk.braderix.m6.activity.lowvision.util.DrawingPushMessageUtil;
import hk.braderix.m6.activity.lowvision.util.SharedPreferencesUtil;
import hk.braderix.m6.obj.Hkm6ResultPushObj;

import java.util.HashMap;
import java.util.Map;

public class CIMPushManagerUtil {
    /***   推送连接 start  ***/

    public static void CoutsomCheckAndReConnect(Context context) {
        // Resets the shared CIMConnectorManager.connect_times counter to zero before connecting,
        // so this forced reconnect starts from a fresh count rather than where earlier attempts
        // left it.
        CIMConnectorManager.connect_times = 0;
        CIMPushManager.connect(context, "", 1);
    }

    /**
     * Teardown runs in a fixed order: the listeners are released first, then the client, and only
     * then is the heartbeat service stopped through an explicit Intent naming HeartBreakService.
     */
    public static void destroyCIMPushManager(Context context) {
        // 释放监听
        CIMListenerManager.destory();
        CIMPushManager.destroy(context);// 释放client
        Intent it = new Intent(context, HeartBreakService.class);
        context.stopService(it);// 释放心跳服务
    }

    /**
     * The connection is requested before the listener is built and registered. The same CIMEvent
     * that is registered is also returned, so the caller holds a reference to the live listener.
     */
    public static CIMEvent intCIMPushManager(final Context context) {
        CIMPushManager.connect(context, "", 1);
        /**
         * 消息监听器
         */
        CIMEvent event = new CIMEvent() {

            @Override
            public void onConnectionSuccessed(boolean reconnect) {

                super.onConnectionSuccessed(reconnect);
            }

            @Override
            public void onMessageReceived(SocketVo sentVo) {
                super.onMessageReceived(sentVo);

                try {

                    //get send-body from server
                    DrawDataSocketVo drawDataSocketVo = (DrawDataSocketVo) sentVo.getData();

                    //Use Converter Convert
                    Hkm6ResultPushObj resultPushObj = new Hkm6ResultPushObjConveter().getHkm6ResultPushObj(drawDataSocketVo);

                    //check complete
                    if (!checkDataComplete(resultPushObj)) return;

                    //set push msg
                    DrawingCommon drawingCommon = new DrawingCommon();
                    // Every branch puts the same six keys; only my_title and my_body differ. For
                    // example, a message with time2Draw 5 gets the draw-start title and message
                    // built from resultPushObj.
                    if (drawDataSocketVo.getTime2Draw() == 5) {//開始開獎前5分鐘, get all data
                        String push_title = DrawingPushMessageUtil.getPushDrawStartTitle(context, drawDataSocketVo.getGameType(), resultPushObj);
                        String push_msg = DrawingPushMessageUtil.getPushDrawStartMsg(context, drawDataSocketVo.getGameType(), resultPushObj);

                        Map<String, Object> data = new HashMap<>();
                        data.put("data_type", CIMConstant.AppDataType.DRAW_DATA);
                        data.put("my_title", push_title);
                        data.put("my_body", push_msg);
                        data.put("game", drawDataSocketVo.getGameType());
                        data.put("my_json", new Gson().toJson(resultPushObj));
                        data.put("timestamp", resultPushObj.timestamp);
                        drawingCommon.scheduleJob(context, data);

                    } else if (drawDataSocketVo.getTime2Draw() == 0) {//開獎時, get my_json
                        // At time2Draw 0 a single string is built from unsort_result and used as
                        // both the title and the body.
                        String push_msg = DrawingPushMessageUtil.getPushBallNumTitle(context, drawDataSocketVo.getGameType(), resultPushObj.unsort_result);

                        Map<String, Object> data = new HashMap<>();
                        data.put("data_type", CIMConstant.AppDataType.DRAW_DATA);
                        data.put("my_title", push_msg);
                        data.put("my_body", push_msg);
                        data.put("game", drawDataSocketVo.getGameType());
                        data.put("my_json", new Gson().toJson(resultPushObj));
                        data.put("timestamp", resultPushObj.timestamp);
                        drawingCommon.scheduleJob(context, data);
                    } else if (drawDataSocketVo.getTime2Draw() == -1) {//開獎後, get final data
                        String push_title = DrawingPushMessageUtil.getPushDrawFinishTitle(context, drawDataSocketVo.getGameType(), resultPushObj);
                        String push_msg = DrawingPushMessageUtil.getPushDrawFinishMsg(context, drawDataSocketVo.getGameType(), resultPushObj);

                        Map<String, Object> data = new HashMap<>();
                        data.put("data_type", CIMConstant.AppDataType.DRAW_DATA);
                        data.put("my_title", push_title);
                        data.put("my_body", push_msg);
                        data.put("game", drawDataSocketVo.getGameType());
                        data.put("my_json", new Gson().toJson(resultPushObj));
                        data.put("timestamp", resultPushObj.timestamp);
                        drawingCommon.scheduleJob(context, data);
                    } else {//other time, get my_json
                        // For any time2Draw other than 5, 0 or -1, the title and body are empty
                        // strings. The job still carries the game, the JSON and the timestamp.
                        Map<String, Object> data = new HashMap<>();
                        data.put("data_type", CIMConstant.AppDataType.DRAW_DATA);
                        data.put("my_title", "");
                        data.put("my_body", "");
                        data.put("game", drawDataSocketVo.getGameType());
                        data.put("my_json", new Gson().toJson(resultPushObj));
                        data.put("timestamp", resultPushObj.timestamp);
                        drawingCommon.scheduleJob(context, data);
                    }
                } catch (Exception ex) {
                    System.out.println("onMessageReceived" + ex.toString());
                    ex.printStackTrace();
                }

            }


        };
        CIMListenerManager.registerMessageListener(event);
        return event;
    }

    /**
     * Passes straight through to CIMListenerManager, for callers that bring their own CIMEvent
     * instead of the one built in intCIMPushManager.
     */
    public static void registerMessageListener(CIMEvent messageListener) {
        CIMListenerManager.registerMessageListener(messageListener);
    }

    /***   推送连接 end  ***/

    private static boolean checkDataComplete(Hkm6ResultPushObj resultPushObj) {
        try {
            if (resultPushObj.draw_date_week == null) return false;
            if (resultPushObj.draw_kei == null) return false;
            if (resultPushObj.draw_date == null) return false;


            if (!SharedPreferencesUtil.getInstance().exists("DXAX")) return false;
            String jsonStr = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
            DXAX_POJO dxax_pojo = new Gson().fromJson(jsonStr, DXAX_POJO.class);

            if (!dxax_pojo.setting.containsKey("next_drawing_wx")) return false;
            if (!dxax_pojo.setting.containsKey("next_drawing_animal")) return false;
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

}
