/*
 * Request value object that carries only an action string on top of what RequestBaseVo builds from
 * the Context.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

public class StatisticsVo extends RequestBaseVo {

	String action;
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public StatisticsVo(Context context) {
		super(context);
	}
	
}
