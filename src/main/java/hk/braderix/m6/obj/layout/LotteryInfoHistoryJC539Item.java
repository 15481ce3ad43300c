/*
 * Adds a score string, empty by default, to the history base fields.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfoHistoryJC539Item extends LotteryInfoHistoryItemBase{

	public String score = "";
	
}
