/*
 * Adds no fields, reusing every field of LotteryInfoMainChaiItemBase under its own type.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfoDFCItem  extends LotteryInfoMainChaiItemBase{

}
