/*
 * Extends the main item with a nested LotteryInfo38Item, left null until assigned.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfoWLCItem extends LotteryInfoMainChaiItemBase{


	public LotteryInfo38Item liuHeChai38;
}
