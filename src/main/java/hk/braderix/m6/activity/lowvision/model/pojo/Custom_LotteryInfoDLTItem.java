/*
 * Extends LotteryInfoDLTItem with two public fields holding a LotteryInfo38Item and a
 * LotteryInfo39Item beside the inherited data.
 */
package hk.braderix.m6.activity.lowvision.model.pojo;

import hk.braderix.m6.obj.layout.LotteryInfo38Item;
import hk.braderix.m6.obj.layout.LotteryInfo39Item;
import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;

@SuppressWarnings("serial")
public class Custom_LotteryInfoDLTItem extends LotteryInfoDLTItem {

	public LotteryInfo38Item liuHeChai38;
	public LotteryInfo39Item liuHeChai39;
}
