/*
 * Holds label strings for a title, date, kei and prize, text values for the date, kei and prize,
 * and an is_show flag that starts at N.
 */
package hk.braderix.m6.obj.layout;

public class JinDuoBaoItem {

	public String lbl_title = "";
	public String lbl_date = "";
	public String lbl_kei = "";
	public String lbl_prize = "";
	
	public String txt_date = "";
	public String txt_prize = "";
	public String txt_kei = "";
	
	public String is_show= "N";
}
