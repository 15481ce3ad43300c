package hk.braderix.m6.obj.layout;

/**
 * One start period; is_jdb defaults to "N" and has_record to "".
 */
public class FixtureItem
{

	public String draw_date;
	// 起投期數的日期，yyyymmdd

	public String draw_kei;
	// 該起投期數的期數，110101

	public String is_jdb = "N";
	// 是否是金多寶投注

	public String has_record = "";
	// 已經有投注記錄
	// Y=是、N=否。
}
