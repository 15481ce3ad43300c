/*
 * Adds one score string, starting empty, to LotteryInfoHistoryItemBase.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfoHistoryDLTItem extends LotteryInfoHistoryItemBase{

	public String score="";
	
}
