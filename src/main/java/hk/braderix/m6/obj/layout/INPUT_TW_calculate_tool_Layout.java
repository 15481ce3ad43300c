/*
 * BaseLayout response holder with a total count string defaulting to empty, prize rows, and game
 * name, input type and type strings.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

public class INPUT_TW_calculate_tool_Layout extends BaseLayout
{
	public String total_zhu = "";

	public List<CalculatePrizeItem> prize_list;

	public String game_name;

	public String input_type;

	public String type;
}
