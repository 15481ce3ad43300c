/*
 * Plain holder for one generated bet: input string, index, type and remark.
 */
package hk.braderix.m6.obj.layout;

public class INPUT_HK_smart_gen_item
{

	public String input;
	// 生成帶選中后的號碼字符串

	public String index;

	public String type;
	// 根據所選號碼而變的投注類型：single=單碼，multiple=複式，banker=膽拖，#36=智能36

	public String remark;
	// 根據所選號碼而變的投注類型，對應冠字的單碼複試膽拖
}
