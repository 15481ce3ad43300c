/*
 * Extends the main item with one nested LotteryInfo39Item, null until assigned.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfoJC539Item extends LotteryInfoMainChaiItemBase{

	public LotteryInfo39Item liuHeChai39;

}
