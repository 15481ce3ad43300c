/*
 * Extends the main item with a nested LotteryInfo49Item, null until set, and three jia_cai strings
 * that start empty.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfoDLTItem extends LotteryInfoMainChaiItemBase{

	public LotteryInfo49Item liuHeChai49;
	public String prize_name_jia_cai="";
	public String prize_jia_cai="";
	public String zhu_jia_cai="";
	
}
