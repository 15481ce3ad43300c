/*
 * Holds one pasted entry for the lists in INPUT_TW_pasteLayout.
 */
package hk.braderix.m6.obj.layout;

public class INPUT_TW_paste_item {
	public String input;
	public String input_type;
	public String remark;
	
	public String  id;
	/**
	 * Starts as an empty string rather than null, like the eight opt fields below, while id and
	 * the fields above stay null until assigned.
	 */
	public String  index="";
	public String  opt_zhu_1="";
	public String  opt_zhu_2="";
	public String  opt_zhu_3="";
	public String  opt_zhu_4="";
	
	public String  opt_prize_zhu_1="";
	public String  opt_prize_zhu_2="";
	public String  opt_prize_zhu_3="";
	public String  opt_prize_zhu_4="";

}
