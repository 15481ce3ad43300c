/*
 * Supplies its own fixed numeric layout resource id for the base provider to inflate into each
 * widget.
 */
package hk.braderix.m6.activity.lowvision.provider;

public class DrawInfoWidgetProvider50 extends DrawInfoWidgetProvider{

	@Override
	public int getResWidgetId(){
		return 2131492988;
		
	}
	
}
