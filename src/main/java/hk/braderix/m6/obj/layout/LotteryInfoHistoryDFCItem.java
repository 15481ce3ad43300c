/*
 * Adds a score string, empty by default, to the shared history fields.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfoHistoryDFCItem extends LotteryInfoHistoryItemBase{

	public String score="";
	
	
}
