/*
 * Sends a list of share entries for a draw to the server as one "add_paste" record and reports the
 * result to a Handler. Each JSONObject entry of type SINGLE, MULTIPLE or BANKER becomes a flat
 * input item. Any other type becomes a smart36 parent whose children come from its child_item
 * array. The record is Gson-serialized into the json_form field and posted to a host chosen by SV,
 * without a progress overlay. The callback reports Connect_Success with the response or
 * Connect_ERR with the exception text.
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
import hk.braderix.m6.activity.lowvision.model.SaveShareWordsVo;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Save_Share_record_Url {
	Handler handler;
	Context context;

    public Save_Share_record_Url(Context context, final Handler handler, String draw_kei, List jsonArrayList) {
    	this.handler = handler;
       
        this.context = context;

        SaveShareWordsVo record = new SaveShareWordsVo(context);
        
        
        record.setAction("add_paste");
        SaveShareWordsVo.add_paste_item addPasteItem = record.getAdd_paste_item();
        addPasteItem.setDraw_kei(draw_kei);
        
       List input_list = addPasteItem.getInput_list();
       List smart36_parent_list = addPasteItem.getSmart36_parent_list();
       
       for (int i = 0; i < jsonArrayList.size(); i++) {
    	   JSONObject itemJson = (JSONObject)jsonArrayList.get(i);
    	   
    	   String type =  "";
           String input =  "";
           String remark =  "";
           String id =  "";
    	   // The four reads share one try, so a missing key leaves that field and every later one
    	   // empty: without "remark", id stays "" while type and input are kept.
    	   try {
    		   type = itemJson.getString("type");
    		   input = itemJson.getString("input");
    		   remark = itemJson.getString("remark");
    		   id = itemJson.getString("id");
           
           } catch (JSONException e) {
               e.printStackTrace();
           }
           // An entry whose type could not be read keeps type "" and so is handled as a smart36
           // parent.
           if(!type.equals("SINGLE") && !type.equals("MULTIPLE") && !type.equals("BANKER")){
        	   SaveShareWordsVo.add_paste_item.smart36_parent parent = addPasteItem.getSmart36_parent();
        	   parent.setInput(input);
        	   parent.setRemark(remark);
        	   parent.setType(type);
        	   parent.setId(id);
               
               List child_list =  parent.getChild_list();
               
               // Starts empty so a missing child_item gives a parent with no children instead of
               // stopping the loop.
               JSONArray child_item = new JSONArray();;
               try {
            	   child_item = itemJson.getJSONArray("child_item");
               } catch (JSONException e) {
            	   System.out.println( "Exception-->Save_Share_record_Url1"+e.toString() );
                   e.printStackTrace();
               }
               
               for (int ii = 0; ii < child_item.length(); ii++) {                   
                   // Each child has its own try, so a child missing a field is skipped while the
                   // others are still added.
                   try {
                       JSONObject childJson = child_item.getJSONObject(ii);
                       SaveShareWordsVo.add_paste_item.smart36_parent.child_list1 child = parent.getChild_list1();
                       child.setInput(childJson.getString("input"));
                       child.setRemark(childJson.getString("remark"));
                       child.setType(childJson.getString("type"));
                       child.setId(childJson.getString("id"));
                       child_list.add(child);
                   } catch (JSONException e) {
                	   System.out.println( "Exception-->Save_Share_record_Url1"+e.toString() );
                       e.printStackTrace();
                   }
               }
               // Stores the filled child list back on the parent before the parent joins the
               // record.
               parent.setChild_list(child_list);
               
               smart36_parent_list.add(parent);
           }else{
        	   SaveShareWordsVo.add_paste_item.input_list1 input_list1 = addPasteItem.getinput_list1();
        	   input_list1.setInput(input);
        	   input_list1.setRemark(remark);
        	   input_list1.setType(type);
        	   input_list1.setId(id);
        	   input_list.add(input_list1);
           }
           
           
       }
       // Both lists are set back on the item and the item on the record, so the serialized form
       // carries every converted entry.
       addPasteItem.setInput_list(input_list);
       addPasteItem.setSmart36_parent_list(smart36_parent_list);
       record.setAdd_paste_item(addPasteItem);
        
        OkHttpRequestBuilder builder = OkHttpUtils.post();
        // Loads SV's static preferences so getsid below can read the stored host list.
        new SV(context);
        String baseUrl =  "https://" + SV.getsid() + "/" + context.getResources().getString(2131820560);
        PostFormBuilder formBuilder = (PostFormBuilder) builder.url(baseUrl);
       
         //普通的参数
          
          formBuilder.addParams("json_form", new Gson().toJson(record)).addHeader("Accept-Language", LanguageUtil.getCountryName()).addHeader("Accept-Charset", "UTF-8").addHeader("Connection", "close");
          
          formBuilder.build().execute(new StringCallback(){
	             @Override
	                public void onError(Call arg0, Exception e, int id) {
	                 System.out.println(  "Exception:"+e.toString());
	                 Message message = new Message();
	       			// Uses the generic Connect_ERR and Connect_Success codes, not the
	       			// save-specific ones used by the ball-info request.
	       			message.arg1 = urlConnectState.Connect_ERR;
	       			message.obj = e.toString();
	       			handler.sendMessage(message);
	                
	             }
	
	    
	             @Override
	             public void onResponse(String response, int id) {
	                 Message message = new Message();
	       			message.arg1 = urlConnectState.Connect_Success;
	       			message.obj = response;
	       			handler.sendMessage(message);
	             }
          
          });

    }


}
