/*
 * Sends a "calculate" request as soon as the object is constructed. The request is built from
 * selected ball numbers in one of two paste types. Each entry of item_list is treated as a HashMap
 * and passed to pasteTypeIndex, which writes a type and an input string into the calculate_item
 * held by the JiShuanZhuShuVo. The finished model is then sent as Gson JSON in the json_form field
 * of an HTTPS form POST. The outcome goes to the handler with the Ji_Shu_Zhu_Shu codes rather than
 * the generic connect codes.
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
import hk.braderix.m6.activity.lowvision.model.JiShuanZhuShuVo;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class JI_SHUAN_ZHU_SHU_Url {
    Context context;
    Handler handler;

    public JI_SHUAN_ZHU_SHU_Url(Context context, Handler handler, int mPasteType, List item_list) {
        ProgressHudHelper.showDim_background(context);
        this.handler = handler;
        this.context = context;
        JiShuanZhuShuVo jiShuanZhuShuVo = new JiShuanZhuShuVo(context);
        jiShuanZhuShuVo.setAction("calculate");
        JiShuanZhuShuVo.calculate_item item = jiShuanZhuShuVo.getCalculate_item();
        // Every entry writes into the same calculate_item object, so each call sets type and input
        // on that one item in list order. An empty item_list sends the item without touching it.
        for (int i = 0; i < item_list.size(); i++) {
            // The cast is unchecked; an element that is not a HashMap throws ClassCastException
            // here, on the calling thread.
            HashMap<String, Object> stringObjectHashMap = (HashMap) item_list.get(i);
            pasteTypeIndex(mPasteType, item, stringObjectHashMap);
        }
        OkHttpRequestBuilder builder = OkHttpUtils.post();
        new SV(context);
        builder.url("https://" + SV.getsid() + "/" + context.getResources().getString(R.string.url_first_page));
        ((PostFormBuilder) builder).addParams("json_form", new Gson().toJson(jiShuanZhuShuVo))
                .addHeader("Accept-Language", LanguageUtil.getCountryName()).addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("Exception:" + e.toString());
                        Message msg = new Message();
                        // Errors use Ji_Shu_Zhu_Shu_ERR so the handler can tell this reply from
                        // other requests that share it. obj is the exception text.
                        msg.arg1 = urlConnectState.Ji_Shu_Zhu_Shu_ERR;
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = new Message();
                        msg.arg1 = urlConnectState.Ji_Shu_Zhu_Shu_Success;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                });
    }

    // Builds the calculation input: numbers are sent 1-based, comma separated; banker bets as "dan x bet".
    private void pasteTypeIndex(int mPasteType, JiShuanZhuShuVo.calculate_item item, HashMap<String, Object> stringObjectHashMap) {
        String danNum;
        String betNum;
        String finalResult = "";
        String result = "";
        switch (mPasteType) {
            // Paste type 65282 gives a MULTIPLE input. For example, ball_num_list [0, 4, 9] builds
            // "1,5,10," and the trailing comma is then cut off, leaving "1,5,10".
            case 65282:
                item.setType("MULTIPLE");
                List num_list = (List) stringObjectHashMap.get("ball_num_list");
                for (int j = 0; j < num_list.size(); j++) {
                    Integer i1 = (Integer) num_list.get(j);
                    int num = i1 + 1;
                    result = result + String.valueOf(num) + ",";
                }
                // An empty list leaves result as "", so lastIndexOf returns -1 and substring(0,
                // -1) throws StringIndexOutOfBoundsException. Each element must also be an
                // Integer, or the cast above throws.
                finalResult = result.substring(0, result.lastIndexOf(","));
                item.setInput(finalResult);

                break;
            // Paste type 65283 gives a BANKER input. It needs both ball_num_list and
            // ball_num_dan_list, and each must be non-empty for the same substring reason as
            // above.
            case 65283:
                item.setType("BANKER");

                List ball_num_list = (List) stringObjectHashMap.get("ball_num_list");
                List ball_num_dan_list = (List) stringObjectHashMap.get("ball_num_dan_list");
                betNum = "";
                danNum = "";
                for (int k = 0; k < ball_num_list.size(); k++) {
                    Integer i1 = (Integer) ball_num_list.get(k);
                    int num = i1 + 1;
                    betNum = betNum + String.valueOf(num) + ",";
                }
                for (int l = 0; l < ball_num_dan_list.size(); l++) {
                    Integer i1 = (Integer) ball_num_dan_list.get(l);
                    int num = i1 + 1;
                    danNum = danNum + String.valueOf(num) + ",";
                }
                betNum = betNum.substring(0, betNum.lastIndexOf(","));
                danNum = danNum.substring(0, danNum.lastIndexOf(","));
                // The banker numbers come first. For example, dan list [2] and bet list [0, 5]
                // give "3x1,6". Any paste type other than these two leaves the item unchanged.
                finalResult = danNum + "x" + betNum;
                item.setInput(finalResult);
                break;
        }
    }
}
