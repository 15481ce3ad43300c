/*
 * Carries a game name, a type, the draw's date, week and two kei fields, and five separate lists
 * of INPUT_TW_paste_item, one per number category, on top of whatever BaseLayout supplies.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

public class INPUT_TW_pasteLayout extends BaseLayout {
	public String game_name;
	public String type;

	public String draw_date;
	public String draw_date_week;
	public String draw_kei;
	public String draw_kei_very_short;
	
	public List<INPUT_TW_paste_item> hkhao_item;	//香港号码
	public List<INPUT_TW_paste_item> twhao_item;	//台湾号码
	public List<INPUT_TW_paste_item> tbhao_item;	//特别号
	public List<INPUT_TW_paste_item> tiandi_item;	//天地号
	public List<INPUT_TW_paste_item> t3w_item;
}
