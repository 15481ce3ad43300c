/*
 * BaseLayout response holder for pasted bets: single, multiple and banker lists, smart parent
 * items with children, and draw date, weekday and number; the lists start null.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

public class INPUT_HK_pasteLayout extends BaseLayout
{

	public List<INPUT_HK_paste_item> single_item;

	public List<INPUT_HK_paste_item> multiple_item;

	public List<INPUT_HK_paste_item> banker_item;

	public List<INPUT_HK_paste_smart36_parent_item> smart36_parent_item;

	public String draw_date;

	public String draw_date_week;

	public String draw_kei;
}
