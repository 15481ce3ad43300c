/*
 * One odds row: a number with cheng_ben, prize_awards and prize_odds strings, all empty by
 * default.
 */
package hk.braderix.m6.obj.layout;

public class OddsItem {

	public String number = "";
	
	public String cheng_ben = "";
	
	public String prize_awards = "";
	public String prize_odds = "";
	
}
