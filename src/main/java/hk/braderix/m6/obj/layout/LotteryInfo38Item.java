/*
 * Adds nothing to LotteryInfoLhcItemBase; LotteryInfoWLCItem holds it as its own distinct type.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfo38Item extends LotteryInfoLhcItemBase{

}
