/*
 * Home-screen widget base that shows the latest draw from cached preferences. On each update or
 * broadcast it reads the hkn6hk preferences. If the stored DataVersion matches the local version
 * and a DXAX JSON string with a non-empty lhc_result special is present, it renders the draw title
 * and seven ball images. Otherwise update2wait puts up the bare layout with only the click action.
 * Subclasses pick the layout through getResWidgetId, and tapping the ll view of any updated widget
 * opens the app's launch intent.
 */
package hk.braderix.m6.activity.lowvision.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.R;
import android.widget.RemoteViews;

import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;
import hk.braderix.m6.activity.lowvision.util.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DrawInfoWidgetProvider extends AppWidgetProvider{
	
	/**
	 * Created in the constructor so every provider instance can look up drawable and view ids by
	 * name.
	 */
	protected ResourcesUtils resourcesUtils = null; 
	public DrawInfoWidgetProvider() {
		super();
		resourcesUtils = new ResourcesUtils();
	}

	/**
	 * Layout resource id used for every RemoteViews built by this class.
	 */
	public abstract int getResWidgetId();
	private void setClick(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {

		for (int appWidgetId : appWidgetIds) {

			RemoteViews updateViews = new RemoteViews(context.getPackageName(),getResWidgetId() );
			PendingIntent pending = PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), 0);

			updateViews.setOnClickPendingIntent(R.id.ll, pending);

			appWidgetManager.updateAppWidget(appWidgetId, updateViews);
		}
	}
	
	
	
	/**
	 * Replaces each widget's views with the plain layout and click action, leaving the layout's
	 * own default content since no text or image is set.
	 */
	private synchronized void update2wait(Context context,AppWidgetManager appWidgetManager,int[] appWidgetIds){ 
		ComponentName thisAppWidget = new ComponentName(context, getClass());
		for (int appWidgetId : appWidgetIds) { 
			RemoteViews updateViews = new RemoteViews(context.getPackageName(),getResWidgetId() );
			PendingIntent pending = PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), 0);

			updateViews.setOnClickPendingIntent(R.id.ll, pending);

			appWidgetManager.updateAppWidget(appWidgetId, updateViews);
			
			}
			
	}
	private synchronized void updateWidgetUI(Context context,AppWidgetManager appWidgetManager,int[] appWidgetIds){
		SharedPreferences prefs = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE );
		
		// A missing DataVersion falls back to the string false. Any mismatch with the local
		// version shows the waiting layout instead of the cached draw.
		if(!prefs.getString("DataVersion", "false").equals(LoaclVersionUtil.getLoaclVersion(context)+"")) {
			update2wait(context,appWidgetManager,appWidgetIds);
			return; 
		}else{
			String dxax = prefs.getString("DXAX", "");
			if("".equals(dxax)) {
				update2wait(context,appWidgetManager,appWidgetIds);
				return; }
			String draw_date  = "" , 
		 		   draw_kei	  = "" ,
				   draw_date_week = "" ;
			String sort_1 = "" ;
			String sort_2 = "" ;
			String sort_3 = "" ;
			String sort_4 = "" ;
			String sort_5 = "" ;
			String sort_6 = "" ;
			String special = "";
				
			JSONObject	json = null ;
			
			// On a JSONException the stack trace is printed and every field not yet read stays
			// empty, so a failure before special is read ends in the waiting layout.
			try {
				
				json = new JSONObject(dxax);
				sort_1 = json.getJSONObject("lhc_result").getString("sort_1");
				sort_2 = json.getJSONObject("lhc_result").getString("sort_2");
				sort_3 = json.getJSONObject("lhc_result").getString("sort_3");
				sort_4 = json.getJSONObject("lhc_result").getString("sort_4");
				sort_5 = json.getJSONObject("lhc_result").getString("sort_5");
				sort_6 = json.getJSONObject("lhc_result").getString("sort_6");
				special = json.getJSONObject("lhc_result").getString("special");
				draw_date = json.getJSONObject("lhc_result").getString("draw_date");
				draw_kei = json.getJSONObject("lhc_result").getString("draw_kei");
				draw_date_week = json.getJSONObject("lhc_result").getString("draw_date_week");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Only special is tested here. Integer.parseInt below throws NumberFormatException if
			// any sort value is empty or not numeric, and this method does not catch it.
			if(special!=null&&!"".equals(special)){
			ComponentName thisAppWidget = new ComponentName(context, getClass());
			for (int appWidgetId : appWidgetIds) { 
				RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getResWidgetId());
				
				// keep only the part after the slash, e.g. "2020/001" -> "001"
				if(draw_kei!=null){
					// Since draw_kei is overwritten inside the loop, later widgets split the
					// already trimmed value, which has one part and so stays the same.
					String[] strArr = draw_kei.split("/");
					if(strArr.length==2){
						draw_kei = strArr[1];
					}
				}else{
					draw_kei = "";
				}
				remoteViews.setTextViewText(R.id.title, "第"+draw_kei+"期 "+draw_date+"("+draw_date_week+")");
	 
				// Order matters: indexes 0 to 5 are sort_1 to sort_6 and index 6 is special,
				// matching views ball_1 to ball_7.
				List<Integer> ballList = new ArrayList<Integer>();
				ballList.add(Integer.parseInt(sort_1 ));
				ballList.add(Integer.parseInt(sort_2 ));
				ballList.add(Integer.parseInt(sort_3 ));
				ballList.add(Integer.parseInt(sort_4 ));
				ballList.add(Integer.parseInt(sort_5 ));
				ballList.add(Integer.parseInt(sort_6 ));
				ballList.add(Integer.parseInt(special ));
				int imgid = 0;
				// replace each ball number with its drawable resource
				for(int i = 0 ; i < ballList.size() ; i++){
					// For example, ball number 7 becomes the drawable name ball_7, and that list
					// slot then holds the drawable id.
					String resimg = "ball_"+ballList.get(i);
					imgid = resourcesUtils.getDrawableRes(context,resimg);
					ballList.set(i, new Integer(imgid));
				}
				// assign the drawables to the views ball_1 .. ball_7
				for(int i = 0 ; i < ballList.size() ; i++){
					String resid = "ball_"+(i+1);
					imgid = resourcesUtils.getIdRes(context,resid);
					remoteViews.setImageViewResource(imgid,ballList.get(i));
				}
				
				// Request code 0 and flags 0 give every widget the same launch PendingIntent.
				PendingIntent pending = PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), 0);

				remoteViews.setOnClickPendingIntent(R.id.ll, pending);

				appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
					
			
				}
				
			}else{
				update2wait(context,appWidgetManager,appWidgetIds);
				return; }
		}
		
		
	}

 
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// super.onReceive already calls onUpdate for update broadcasts, so those refresh twice.
		// Every other broadcast to this provider also refreshes all its widgets. getClass finds
		// them per concrete subclass.
		updateWidgetUI(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass())));
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		updateWidgetUI(context,appWidgetManager,appWidgetIds);
	}

}
