/*
 * Holds one bet record as string fields (id, edit and delete flags, multi-draw links, win data,
 * raw input and per-tier win counts) and defines its natural order. compareTo walks tiers one to
 * seven through compare, which reads each count with toInt, and turns to the lists
 * CollectionUtils.string2intList returns for input only when all seven tie. A record with more
 * wins in the highest differing tier sorts first; remaining ties go to the shorter input list,
 * then to the smaller number at the first difference.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.m6.activity.lowvision.util.Device.StringUtils;
import hk.braderix.utils.CollectionUtils;

import java.util.List;

public class INPUT_HK_item implements Comparable<INPUT_HK_item>
{

	public String id;
	// 注id

	public String can_edit;
	// 是否可以標準修整：Y=是、N=否。僅開獎前可以。

	public String can_delete;
	// 是否可以刪除：Y=是、N=否。僅開獎前可以。

	public String duo_kei_parent_id;
	// 多期父記錄id

	public String is_duo_kei;
	// 是否已投注多期，Y=是、N=否。

	public String is_duo_kei_jin_duo_bao;
	// 是否含有金多寶記錄，Y=是、N=否。

	public String is_duo_kei_over_prize;
	// 是否多期里已中獎，Y=是、N=否。

	public String duo_kei_over_prize;
	// 多期是否已中獎，如果是，返回【1】。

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

	public String smart_gen_parent_id;
	// 服務器生成智能復式的父注id

	@Override
	public int compareTo(INPUT_HK_item another)
	{

		// 從第一等開始比較，相同則比較第二等，依此類推，數量值越大的在越前，數量相同則按投注號碼排列的順序在越前。

		// first

		int p1 = compare(prize_1_zhu, another.prize_1_zhu);
		// Each tier decides only when its counts differ, and a non-zero result returns at once, so
		// a lower tier never overrides a higher one.
		if (p1 != 0)
			return p1;

		// second

		int p2 = compare(prize_2_zhu, another.prize_2_zhu);
		if (p2 != 0)
			return p2;

		// third

		int p3 = compare(prize_3_zhu, another.prize_3_zhu);
		if (p3 != 0)
			return p3;

		// forth

		int p4 = compare(prize_4_zhu, another.prize_4_zhu);
		if (p4 != 0)
			return p4;

		// fifth

		int p5 = compare(prize_5_zhu, another.prize_5_zhu);
		if (p5 != 0)
			return p5;

		// sixth

		int p6 = compare(prize_6_zhu, another.prize_6_zhu);
		if (p6 != 0)
			return p6;

		// seventh

		int p7 = compare(prize_7_zhu, another.prize_7_zhu);
		if (p7 != 0)
			return p7;

		// same

		List<Integer> thisList = CollectionUtils.string2intList(input);
		List<Integer> anotherList = CollectionUtils.string2intList(another.input);

		int sizeCompare;

		// Lists of different length are ordered by size alone, shorter first: 3 numbers against 5
		// gives -2.
		sizeCompare = thisList.size() - anotherList.size();

		if (sizeCompare != 0)
		{
			return sizeCompare;
		}

		// Same-size lists compare element by element and the first mismatch decides, e.g. [1,5,9]
		// against [1,7,2] gives 5-7=-2.
		for (int i = 0; i < thisList.size(); i++)
		{
			int thisItem = thisList.get(i);
			int anotherItem = anotherList.get(i);
			if (thisItem != anotherItem)
			{
				return thisItem - anotherItem;
			}
		}

		// Every tier and every input number matched, so the two records count as equal.
		return 0;
	}

	/**
	 * Returns the second count minus the first so larger counts sort earlier: 2 against 0 gives
	 * 0-2=-2.
	 */
	public int compare(String s1, String s2)
	{

		int i1 = toInt(s1);
		int i2 = toInt(s2);

		return i2 - i1;
	}

	public int toInt(String value)
	{
		// Values StringUtils.isEmpty reports as empty read as zero, ranking that tier below any
		// with wins; other non-numeric text still makes parseInt throw.
		if (StringUtils.isEmpty(value))
		{
			return 0;
		}
		return Integer.parseInt(value);
	}
}
