package hk.braderix.m6.obj.layout;

/**
 * One TW bet; it has ten prize tiers and per-option counts, and no sort order.
 */
public class INPUT_TW_item
{

	public String id;
	// 輸入時產生的id唯一值

	public String type;
	// 玩法id，td_2, d_3, te2_p1, c2_p2

	public String input_type;
	// 輸入類型

	public String input;
	// 記錄用戶原始輸入串

	public String index;
	// 根據內容排序用的索引

	public String zhu;
	// 注數

	public String is_bingo;
	// 是否含有中獎記錄，Y=是、N=否。

	public String bingo_detail;
	// 中獎細節json數據

	public String prize_zhu_1;
	// 中獎等級1的注數

	public String prize_zhu_2;
	// 中獎等級2的注數

	public String prize_zhu_3;
	// 中獎等級3的注數

	public String prize_zhu_4;
	// 中獎等級4的注數

	public String prize_zhu_5;
	// 中獎等級5的注數

	public String prize_zhu_6;
	// 中獎等級6的注數

	public String prize_zhu_7;
	// 中獎等級7的注數

	public String prize_zhu_8;
	// 中獎等級8的注數

	public String prize_zhu_9;
	// 中獎等級9的注數

	public String prize_zhu_10;
	// 中獎等級10的注數

	public String remark;
	// 對投注記錄的備注

	public String opt_zhu_zheng;
	// 正码

	public String opt_zhu_zu;
	// 组码

	public String opt_zhu_dui;
	// 对应

	public String opt_zhu_1;
	// 开奖1

	public String opt_zhu_2;
	// 开奖2

	public String opt_zhu_3;
	// 开奖3

	public String opt_zhu_4;
	// 开奖4

	public String opt_zhu_5;
	// 开奖5

	public String opt_prize_zhu_zheng;
	// 正码——中獎

	public String opt_prize_zhu_zu;
	// 组码——中獎

	public String opt_prize_zhu_dui;
	// 对应——中獎

	public String opt_prize_zhu_1;
	// 开奖1——中獎

	public String opt_prize_zhu_2;
	// 开奖2——中獎

	public String opt_prize_zhu_3;
	// 开奖3——中獎

	public String opt_prize_zhu_4;
	// 开奖4——中獎

	public String opt_prize_zhu_5;
	// 开奖5——中獎

}
