/*
 * Sends the user's selected-ball entries for a draw to the server and reports the outcome to a
 * Handler. All the work happens in the constructor. It shows a dimmed progress overlay, turns each
 * input map into one input_list entry with a type and an input string, and wraps the entries in an
 * "add" record. It then posts the Gson-serialized record as the single form field json_form to a
 * host chosen by SV. The asynchronous callback sends the handler a Message whose arg1 is
 * Save_Ball_info_Success with the response body, or Save_Ball_info_ERR with the exception text.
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
import hk.braderix.m6.activity.lowvision.model.SaveSelectBallInfoVo;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Save_Ball_info_Url {
	Handler handler;
	Context context;

    public Save_Ball_info_Url(Context context, final Handler handler, String draw_kei, List inputList) {
    	// The overlay is shown before any work, and no code in this class dismisses it.
    	ProgressHudHelper.showDim_background(context);
    	
    	
    	this.handler = handler;
       
        this.context = context;

        SaveSelectBallInfoVo record = new SaveSelectBallInfoVo(context);
        record.setAction("add");
        SaveSelectBallInfoVo.add_item addItem = record.getAdd_item();
        addItem.setDraw_kei(draw_kei);
        List add_item_input_list = addItem.getInput_list();
        
        
        // Each map must hold String flag values and an Integer item_type; a missing item_type
        // unboxes null and throws.
        for (int ii = 0 ; ii < inputList.size() ; ii++) {
        	SaveSelectBallInfoVo.input_list inputItem = record.newInput_List();
        	HashMap inputMap = (HashMap)inputList.get(ii);
            inputItem.setIs_duo_kei((String)inputMap.get("is_duo_kei"));
            inputItem.setIs_duo_kei_jin_duo_bao((String)inputMap.get("is_duo_kei_jin_duo_bao"));
            inputItem.setIs_duo_kei_over_prize((String)inputMap.get("is_duo_kei_over_prize"));
            inputItem.setDuo_kei_over_prize((String)inputMap.get("duo_kei_over_prize"));

            
            
            
            
            inputItem.setRemark((String)inputMap.get("remark"));
        	
            int item_type = (Integer)inputMap.get("item_type");
        	System.out.print("item_type"+item_type);
            // The three item_type codes are checked separately and map to SINGLE, BANKER and
            // MULTIPLE respectively.
            if(65281 == item_type){
            	
            	inputItem.setType("SINGLE");
            	
            	List ball_num_list = (List)inputMap.get("ball_num_list");
            	String betNum = "";
            	
            	 for (int i = 0 ; i< ball_num_list.size() ; i++){
            		 Integer j = (Integer)ball_num_list.get(i);
            		 // Ball numbers are stored zero-based, so each is written plus one: [0, 5, 11]
            		 // becomes "1,6,12,".
            		 betNum +=  String.valueOf((j+1))+",";
            	 }
            	 // Cuts off the trailing comma; an empty ball list leaves lastIndexOf at -1, and
            	 // substring then throws.
            	 betNum = betNum.substring(0, betNum.lastIndexOf(","));
            	 inputItem.setInput(betNum);
            	 
            }
            
            if(65283 == item_type){
            	inputItem.setType("BANKER");
            	
            	List ball_num_list = (List)inputMap.get("ball_num_list");
            	List ball_num_dan_list = (List)inputMap.get("ball_num_dan_list");
            	String betNum = "";
            	
            	for (int i = 0 ; i< ball_num_list.size() ; i++){
            		 Integer j = (Integer)ball_num_list.get(i);
            		 betNum +=  String.valueOf((j+1))+",";
            	 }
            	 betNum = betNum.substring(0, betNum.lastIndexOf(","));
            	 
            	 
            	 String danNum = "";
            	 for (int i = 0 ; i< ball_num_dan_list.size() ; i++){
            		 Integer j = (Integer)ball_num_dan_list.get(i);
            		danNum +=  String.valueOf((j+1))+",";
            	 }
            	 danNum = danNum.substring(0, danNum.lastIndexOf(","));
            	 
             	String all = "";
             	// Banker input puts the banker numbers before an "x" and the others after it:
             	// banker [2] with others [6, 9] gives "3x7,10".
             	all+= danNum+"x"+betNum;
             	
             	inputItem.setInput(all);
            	
            	
            	
            }
            
            // An item_type matching none of the three codes still adds an entry, with no type or
            // input set.
            if(65282 == item_type){
            	inputItem.setType("MULTIPLE");
            	 
            	List ball_num_list = (List)inputMap.get("ball_num_list");
            	String betNum = "";
            	
            	 for (int i = 0 ; i< ball_num_list.size() ; i++){
            		 Integer j = (Integer)ball_num_list.get(i);
            		 betNum +=  String.valueOf((j+1))+",";
            	 }
            	 betNum = betNum.substring(0, betNum.lastIndexOf(","));
            	 inputItem.setInput(betNum);
            	 
            	
            }
            
        	add_item_input_list.add(inputItem);
		}
        
     
        
        OkHttpRequestBuilder builder = OkHttpUtils.post();
        // Constructed only so that SV's static preferences are loaded before getsid is called.
        new SV(context);
        // The host part can differ between calls because getsid picks one at random; the path
        // comes from a string resource looked up by its numeric id.
        String baseUrl =  "https://" + SV.getsid() + "/" + context.getResources().getString(2131820560);
        // The request headers carry Accept-Language from LanguageUtil, UTF-8 as the accepted
        // charset, and a close-connection hint.
        PostFormBuilder formBuilder = (PostFormBuilder) builder.url(baseUrl);
       
         //普通的参数
          
          formBuilder.addParams("json_form", new Gson().toJson(record)).addHeader("Accept-Language", LanguageUtil.getCountryName()).addHeader("Accept-Charset", "UTF-8").addHeader("Connection", "close");
          
          // execute returns at once; results arrive only through the callback below, never as a
          // return value.
          formBuilder.build().execute(new StringCallback(){
	             @Override
	                public void onError(Call arg0, Exception e, int id) {
	                 System.out.println(  "Exception:"+e.toString());
	                 Message message = new Message();
	       			// arg1 carries the status code and obj the text, which the handler's receiver
	       			// distinguishes by arg1.
	       			message.arg1 = urlConnectState.Save_Ball_info_ERR;
	       			message.obj = e.toString();
	       			handler.sendMessage(message);
	                
	             }
	
	    
	             @Override
	             public void onResponse(String response, int id) {
	                 Message message = new Message();
	       			message.arg1 = urlConnectState.Save_Ball_info_Success;
	       			message.obj = response;
	       			handler.sendMessage(message);
	             }
          
          });

    }


}
