/*
 * BaseLayout response holder grouping bet records by type into single, multiple, banker and smart
 * lists, plus separate multi-draw lists, with draw date, weekday and draw number.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.ArrayList;
import java.util.List;

public class INPUT_HK_listLayout extends BaseLayout
{

	/**
	 * Each list starts as an empty ArrayList, so a newly built instance always has non-null lists
	 * to iterate.
	 */
	public List<INPUT_HK_item> single_item = new ArrayList<>();

	public List<INPUT_HK_item> multiple_item = new ArrayList<>();

	public List<INPUT_HK_item> banker_item = new ArrayList<>();

	public List<INPUT_HK_smart36_parent_item> smart_item = new ArrayList<>();

	public List<INPUT_HK_item> duo_kei_single_item = new ArrayList<>();
	// 金多寶的單碼投注記錄，zhu同single_item.zhu

	public List<INPUT_HK_item> duo_kei_multiple_item = new ArrayList<>();
	// 金多寶的複試投注記錄，zhu同multiple_item.zhu

	public List<INPUT_HK_item> duo_kei_banker_item = new ArrayList<>();
	// 金多寶的膽拖投注記錄，zhu同banker_item.zhu


	public String draw_date;

	public String draw_date_week;

	public String draw_kei;

}
