/*
 * Chooses a server host for request URLs from values stored in the private preferences file
 * "hkn6hk". The constructor must run before getsid, because it fills the static preferences field
 * that getsid reads. getsid maps the stored install country code to a JSON key and reads that key
 * from the stored SV JSON. It then returns one random entry from that comma-separated host list.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.content.SharedPreferences;

import hk.braderix.utils.KLog;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SV {
	Context context;
	/**
	 * Static, so the most recently constructed instance sets the preferences for every getsid
	 * caller.
	 */
	static SharedPreferences preferences;

	public SV(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("hkn6hk", context.MODE_PRIVATE);
	}

	public static void main(String[] args) {

		for (int i = 0; i < 30; i++) {
			Random r = new Random();

			int s2 = r.nextInt(1);

			try {
				Thread.sleep(60);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}
	
	public static String  getsid(){
		String draw_domain_name = "";
		
		String country_code = preferences.getString("hkm6_install_country_code", "");
		
		// Any code other than CN, HK or OTHER, including a missing one, falls through to the TW
		// key.
		if(country_code.equals("CN")){
			draw_domain_name = "https_cn_draw_domain"; //CN開獎
		}else if(country_code.equals("HK")){
			draw_domain_name = "https_hk_draw_domain"; //HK開獎
		}else 
		if(country_code.equals("OTHER")){
			draw_domain_name = "https_other_draw_domain"; //OTHER開獎
		}else{
			draw_domain_name = "https_tw_draw_domain"; //TW開獎
		}
		
		
		String sid = "";
		String svJson = preferences.getString("hkm6_install_SV", "");
		
		try {
			KLog.i("country_codejson "+svJson);
			JSONObject jsondata = new JSONObject(svJson);
			
			sid = jsondata.getString(draw_domain_name);
		} catch (JSONException e) {
			e.printStackTrace();
			
			// On malformed JSON or a missing key, the raw stored string itself is treated as the
			// host list.
			sid = preferences.getString("hkm6_install_SV", ""); //伺服器
		}
		
		String[] sarray = sid.split(",");
		// Floor of Math.random() times the length gives an index from 0 to length-1, so "a,b"
		// picks each about half the time.
		sid = sarray[(int)Math.floor(Math.random() * sarray.length)];
		return sid;
	}

}
