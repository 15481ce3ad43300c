/*
 * Redeclares last_update, bet_amount and status, hiding the inherited fields of the same names
 * rather than overriding them.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfoStar3Item extends LotteryInfoMainChaiItemBase {
	
	public String last_update = "";             //投注到接口的最後更新時間
	public String bet_amount = "";                   //累積下注額
	public String status = "";
}
