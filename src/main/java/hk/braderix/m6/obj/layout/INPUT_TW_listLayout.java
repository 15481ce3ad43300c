/*
 * BaseLayout response holder mapping string keys to lists of TW bet items, plus draw date,
 * weekday, three draw number strings, game name, input type and type.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;
import java.util.Map;

public class INPUT_TW_listLayout extends BaseLayout
{

	public Map<String, List<INPUT_TW_item>> input_item;

	public String draw_date;

	public String draw_date_week;

	public String draw_kei;

	public String draw_kei_short;

	public String draw_kei_very_short;

	public String game_name;

	public String input_type;

	public String type;

}
