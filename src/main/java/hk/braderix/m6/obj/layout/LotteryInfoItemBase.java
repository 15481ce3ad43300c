/*
 * Empty supertype shared by LotteryInfoLhcItemBase and LotteryInfoMainChaiItemBase, with no
 * members.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfoItemBase {

}
