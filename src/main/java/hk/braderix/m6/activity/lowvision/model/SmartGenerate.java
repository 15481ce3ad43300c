/*
 * Request value object carrying an action and an array of selected items, built on RequestBaseVo
 * from the Context.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

public class SmartGenerate extends RequestBaseVo{
	public SmartGenerate(Context context) {
		super(context);
	 
	}
	String action;
	/**
	 * The array reference is stored and returned as given, not copied.
	 */
	String[] smart_gen_select_item;
	public String getAction() {
		return action;
	}
	public String[] getSmart_gen_select_item() {
		return smart_gen_select_item;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setSmart_gen_select_item(String[] smart_gen_select_item) {
		this.smart_gen_select_item = smart_gen_select_item;
	}
	 
	
	 
	
}
