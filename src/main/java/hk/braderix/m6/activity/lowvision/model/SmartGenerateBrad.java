/*
 * Request value object with an action, an include_special string and a selected-item array, built
 * on RequestBaseVo from a Context.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

public class SmartGenerateBrad extends RequestBaseVo{

	public SmartGenerateBrad(Context context) {
		super(context);
	 
	}
	String action ; 
	/**
	 * Held as a string rather than a boolean, so its accepted values depend on the caller.
	 */
	String include_special ; 
	String smart_gen_select_item [];
	public String getAction() {
		return action;
	}
	 
	public String getInclude_special() {
		return include_special;
	}
	public String[] getSmart_gen_select_item() {
		return smart_gen_select_item;
	}
	public void setAction(String action) {
		this.action = action;
	}
	 
	public void setInclude_special(String include_special) {
		this.include_special = include_special;
	}
	public void setSmart_gen_select_item(String[] smart_gen_select_item) {
		this.smart_gen_select_item = smart_gen_select_item;
	}
	
	
}
