/*
 * Sends one smart-generated set of 36 to the server as an "add" record and reports the result to a
 * Handler. The parent's input, remark and type come from parent_item. Each object in child_item
 * becomes a child carrying its type, remark and input plus fixed defaults for the three flags and
 * the over-prize amount. The record is Gson-serialized into json_form and posted to a host chosen
 * by SV. The callback sends Save_CongMin36_Success with the response or Save_CongMin36_ERR with
 * the exception text.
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

import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.model.SaveSmartGenerate36;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Save_YuLan_Smart_Generate_36_Url {
	Handler handler;
	Context context;

    public Save_YuLan_Smart_Generate_36_Url(Context context, final Handler handler, JSONObject jsonobject, String draw_kei) {
    	this.handler = handler;
    	this.context = context;

        SaveSmartGenerate36 saveSmartGenerate36 = new SaveSmartGenerate36(context);
        // Building shares one try, so a JSON error stops it partway, yet the request below is
        // still sent with whatever was filled in.
        try {
			saveSmartGenerate36.setAction("add");
			SaveSmartGenerate36.add_item addItem = saveSmartGenerate36.getAdd_item();
			addItem.setDraw_kei(draw_kei);
			SaveSmartGenerate36.add_item.smart36_parent parent = addItem.getSmart36_parent();
			parent .setInput(jsonobject.getJSONObject("parent_item").getString("input"));
			parent .setRemark(jsonobject.getJSONObject("parent_item").getString("remark"));
			parent .setType(jsonobject.getJSONObject("parent_item").getString("type"));
            
			List child_list = parent .getChild_list();
            // child_item is looked up again on each test and each pass, so the whole array is
            // walked by index.
            for (int i = 0; i < jsonobject.getJSONArray("child_item").length(); i++) {
            	JSONObject childJson = jsonobject.getJSONArray("child_item").getJSONObject(i);
                SaveSmartGenerate36.add_item.smart36_parent.child_list1 child = parent.getChild_list1();
                // Every child is saved with flags "N" and an over-prize amount of "0", whatever
                // the input JSON holds.
                child.setIs_duo_kei("N");
                child.setIs_duo_kei_jin_duo_bao("N");
                child.setDuo_kei_over_prize("0");
                child.setIs_duo_kei_over_prize("N");
                
                child.setType(childJson.getString("type"));
                child.setRemark(childJson.getString("remark"));
                child.setInput(childJson.getString("input"));
                child_list.add(child);
			}
            // Stores the filled child list back on the parent, and then the parent back on the
            // item, before serializing.
            parent.setChild_list(child_list);
            addItem.setSmart36_parent(parent );
		} catch (JSONException e) {
			e.printStackTrace();
		}
        
        
        OkHttpRequestBuilder builder = OkHttpUtils.post();
        new SV(context);
        // Uses the same resource path and random host selection as the other save requests.
        String baseUrl =  "https://" + SV.getsid() + "/" + context.getResources().getString(2131820560);
        PostFormBuilder formBuilder = (PostFormBuilder) builder.url(baseUrl);
       
         //普通的参数
          
          formBuilder.addParams("json_form", new Gson().toJson(saveSmartGenerate36)).addHeader("Accept-Language", LanguageUtil.getCountryName()).addHeader("Accept-Charset", "UTF-8").addHeader("Connection", "close");
          
          formBuilder.build().execute(new StringCallback(){
	             @Override
	                public void onError(Call arg0, Exception e, int id) {

	                     System.out.println(  "Exception:"+e.toString());
		                 Message message = new Message();
		       			// arg1 carries the status code and obj the exception text for the handler
		       			// to read.
		       			message.arg1 = urlConnectState.Save_CongMin36_ERR;
		       			message.obj = e.toString();
		       			handler.sendMessage(message);
	             }
	
	    
	             @Override
	                public void onResponse(String response, int id) {
	                 Message message = new Message();
	       			message.arg1 = urlConnectState.Save_CongMin36_Success;
	       			message.obj = response;
	       			handler.sendMessage(message);
	                }
          
          });

    }


}
