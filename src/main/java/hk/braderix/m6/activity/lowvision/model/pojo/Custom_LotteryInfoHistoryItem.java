/*
 * Adds a score string, defaulting to empty rather than null, to the base history item.
 */
package hk.braderix.m6.activity.lowvision.model.pojo;

import hk.braderix.m6.obj.layout.LotteryInfoHistoryItemBase;

@SuppressWarnings("serial")
public class Custom_LotteryInfoHistoryItem extends LotteryInfoHistoryItemBase{
	
	public String score = "";

}
