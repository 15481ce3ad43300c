/*
 * Request value object with an action, a selected-item array and a smart_gen_type string, adding
 * the type field to what SmartGenerate holds.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

public class SmartGenerate36 extends RequestBaseVo{

	public SmartGenerate36(Context context) {
		super(context);
	 
	}
	String action;
	/**
	 * Null until setSmart_gen_select_item runs; the same array reference is then returned.
	 */
	String smart_gen_select_item[];
	String smart_gen_type;
	public String getAction() {
		return action;
	}
	public String[] getSmart_gen_select_item() {
		return smart_gen_select_item;
	}
	public String getSmart_gen_type() {
		return smart_gen_type;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setSmart_gen_select_item(String[] smart_gen_select_item) {
		this.smart_gen_select_item = smart_gen_select_item;
	}
	public void setSmart_gen_type(String smart_gen_type) {
		this.smart_gen_type = smart_gen_type;
	}
	 
	
}
