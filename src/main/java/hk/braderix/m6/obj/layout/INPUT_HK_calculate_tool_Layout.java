/*
 * BaseLayout response holder pairing a list of prize rows with a total count string defaulting to
 * empty.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

public class INPUT_HK_calculate_tool_Layout extends BaseLayout
{
	public List<CalculatePrizeItem> prize_list;
	// 符合的獎項（中獎、部分中獎、未中獎)

	public String total_zhu = "";
	// 投注的注
}
