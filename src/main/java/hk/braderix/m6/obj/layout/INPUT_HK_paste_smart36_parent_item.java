/*
 * Plain holder for one pasted smart parent bet, carrying its own id, count, input, type and
 * remark, with child_item holding its child paste items.
 */
package hk.braderix.m6.obj.layout;

import java.util.List;

public class INPUT_HK_paste_smart36_parent_item
{
	public String id;
	// 服務器生成的uuid

	public String zhu;
	// 輸入的注數

	public String input;
	// 原始字符串

	public String index = "";

	public String type;
	// 投注類型，single=單碼，multiple=複試，banker=膽拖，smart={智能-39}9，200就係#36

	public String remark;


	public List<INPUT_HK_paste_item> child_item;

}
