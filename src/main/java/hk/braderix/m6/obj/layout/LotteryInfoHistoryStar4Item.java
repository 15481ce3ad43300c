/*
 * Declares nothing beyond LotteryInfoHistoryItemBase and serves as a distinct type.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfoHistoryStar4Item extends LotteryInfoHistoryItemBase{
	
}
