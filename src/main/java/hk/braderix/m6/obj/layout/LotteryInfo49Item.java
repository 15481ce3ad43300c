/*
 * Adds nothing to LotteryInfoLhcItemBase; LotteryInfoDLTItem holds it as its own distinct type.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfo49Item extends LotteryInfoLhcItemBase{

}
