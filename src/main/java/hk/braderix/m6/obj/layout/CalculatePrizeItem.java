/*
 * Plain holder for one prize row: index, prize name, total and winning bet counts, all strings
 * defaulting to empty.
 */
package hk.braderix.m6.obj.layout;

public class CalculatePrizeItem
{

	public String index = "";

	public String prize_name = "";
	// 獎項名稱

	public String total_zhu = "";
	// 投注的注

	public String bingo_zhu = "";
	// 中獎注數

}
