/*
 * Holds one smart parent bet with the same flag, win, input, remark and tier-count string fields
 * as INPUT_HK_item, plus a child list of INPUT_HK_item records. Unlike INPUT_HK_item it implements
 * no Comparable, so sorting these parents needs an explicit comparator. Index defaults to empty
 * while the other fields start null.
 */
package hk.braderix.m6.obj.layout;

import java.util.List;

public class INPUT_HK_smart36_parent_item
{
	public String id;
	// 服務器生成的uuid，僅smart36區分id，才有這個值

	public String can_edit;
	// 是否可以標準修整：Y=是、N=否。僅開獎前可以。

	public String can_delete;
	// 是否可以刪除：Y=是、N=否。僅開獎前可以。

	public String is_bingo;
	// 是否含有中獎記錄，Y=是、N=否。

	public String bingo_detail;
	// 六合玩法非中獎細節json數據，有數據時返回，參考HK六合開獎資訊

	public String bingo_count;
	// 六合玩法非中獎往期未中筆數，有數據時返回

	public String zhu;
	// 投注里的注數

	public String input;
	// 投注號碼輸入的原始值

	public String index = "";

	public String type;
	// 投注類型，single=單碼，multiple=複式，banker=膽拖，smart={智能-39}9，200就係#36

	public String remark;
	// 投注備注

	public String prize_1_zhu;
	// 第1等中獎注數

	public String prize_2_zhu;
	// 第2等中獎注數

	public String prize_3_zhu;
	// 第3等中獎注數

	public String prize_4_zhu;
	// 第4等中獎注數

	public String prize_5_zhu;
	// 第5等中獎注數

	public String prize_6_zhu;
	// 第6等中獎注數

	public String prize_7_zhu;
	// 第7等中獎注數


	public List<INPUT_HK_item> child;

}
