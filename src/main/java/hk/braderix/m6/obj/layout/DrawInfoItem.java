package hk.braderix.m6.obj.layout;

import java.util.List;

/**
 * Current draw details. String fields start as "" so an unfilled field is blank, not null; the
 * List fields start null.
 */
public class DrawInfoItem
{

	public String last_update = "";
	// 記錄最後更新的時間戳，格式yyyymmddhhiiss

	public String draw_date = "";
	// 開獎日期 yyyymmdd

	public String draw_date_week = "";
	// 開獎日期的星期，MON, TUE, WED, THU, FRI, SAT, SUN

	public String draw_kei = "";
	// 開獎的期數，110101

	public String score = "";
	// 開獎的分，109

	public String animal = "";
	// 開獎的生肖說明

	public String sort_1 = "";
	// 排序開獎：第1個號碼

	public String sort_2 = "";
	// 排序開獎：第2個號碼

	public String sort_3 = "";
	// 排序開獎：第3個號碼

	public String sort_4 = "";
	// 排序開獎：第4個號碼

	public String sort_5 = "";
	// 排序開獎：第5個號碼

	public String sort_6 = "";
	// 排序開獎：第6個號碼

	public String unsort_1 = "";
	// 不排序開獎：第1個號碼

	public String unsort_2 = "";
	// 不排序開獎：第2個號碼

	public String unsort_3 = "";
	// 不排序開獎：第3個號碼

	public String unsort_4 = "";
	// 不排序開獎：第4個號碼

	public String unsort_5 = "";
	// 不排序開獎：第5個號碼

	public String unsort_6 = "";
	// 不排序開獎：第6個號碼

	public String sort_xiao_1 = "";
	// 排序開獎：第1個生肖

	public String sort_xiao_2 = "";
	// 排序開獎：第2個生肖

	public String sort_xiao_3 = "";
	// 排序開獎：第3個生肖

	public String sort_xiao_4 = "";
	// 排序開獎：第4個生肖

	public String sort_xiao_5 = "";
	// 排序開獎：第5個生肖

	public String sort_xiao_6 = "";
	// 排序開獎：第6個生肖

	public String unsort_xiao_1 = "";
	// 不排序開獎：第1個生肖

	public String unsort_xiao_2 = "";
	// 不排序開獎：第2個生肖

	public String unsort_xiao_3 = "";
	// 不排序開獎：第3個生肖

	public String unsort_xiao_4 = "";
	// 不排序開獎：第4個生肖

	public String unsort_xiao_5 = "";
	// 不排序開獎：第5個生肖

	public String unsort_xiao_6 = "";
	// 不排序開獎：第6個生肖

	public String sort_wx_1 = "";
	// 排序開獎：第1個五行

	public String sort_wx_2 = "";
	// 排序開獎：第2個五行

	public String sort_wx_3 = "";
	// 排序開獎：第3個五行

	public String sort_wx_4 = "";
	// 排序開獎：第4個五行

	public String sort_wx_5 = "";
	// 排序開獎：第5個五行

	public String sort_wx_6 = "";
	// 排序開獎：第6個五行

	public String unsort_wx_1 = "";
	// 不排序開獎：第1個五行

	public String unsort_wx_2 = "";
	// 不排序開獎：第2個五行

	public String unsort_wx_3 = "";
	// 不排序開獎：第3個五行

	public String unsort_wx_4 = "";
	// 不排序開獎：第4個五行

	public String unsort_wx_5 = "";
	// 不排序開獎：第5個五行

	public String unsort_wx_6 = "";
	// 不排序開獎：第6個五行

	public String special = "";
	// 特別號碼

	public String special_xiao = "";
	// 特別號碼之生肖

	public String special_wx = "";
	// 特別號碼之五行

	public List<String> sort_tw;
	// 排序開獎記錄

	public String sort_tw_1 = "";
	// 排序開獎記錄第1個世宗紅中白板

	public String sort_tw_2 = "";
	// 排序開獎記錄第2個世宗紅中白板

	public String sort_tw_3 = "";
	// 排序開獎記錄第3個世宗紅中白板

	public String sort_tw_4 = "";
	// 排序開獎記錄第4個世宗紅中白板

	public String sort_tw_5 = "";
	// 排序開獎記錄第5個世宗紅中白板

	public List<String> unsort_tw;
	// 不排序開獎記錄

	public String unsort_tw_1 = "";
	// 不排序開獎記錄第1個世宗紅中白板

	public String unsort_tw_2 = "";
	// 不排序開獎記錄第2個世宗紅中白板

	public String unsort_tw_3 = "";
	// 不排序開獎記錄第3個世宗紅中白板

	public String unsort_tw_4 = "";
	// 不排序開獎記錄第4個世宗紅中白板

	public String unsort_tw_5 = "";
	// 不排序開獎記錄第5個世宗紅中白板

	public String te3wei = "";
	// 特別號碼之最後一位數7、8、9

	public String bet_amount = "";
	// 投注總額

	public String prize_name_1 = "";
	// 中獎等級名稱：第一等，一中一

	public String prize_name_2 = "";
	// 中獎等級名稱：第二等

	public String prize_name_3 = "";
	// 中獎等級名稱：第三等

	public String prize_name_4 = "";
	// 中獎等級名稱：第四等

	public String prize_name_5 = "";
	// 中獎等級名稱：第五等

	public String prize_name_6 = "";
	// 中獎等級名稱：第六等

	public String prize_name_7 = "";
	// 中獎等級名稱：第七等

	public String prize_1 = "";
	// 中獎等級獎金：第一等，一中一

	public String prize_2 = "";
	// 中獎等級獎金：第二等

	public String prize_3 = "";
	// 中獎等級獎金：第三等

	public String prize_4 = "";
	// 中獎等級獎金：第四等

	public String prize_5 = "";
	// 中獎等級獎金：第五等

	public String prize_6 = "";
	// 中獎等級獎金：第六等

	public String prize_7 = "";
	// 中獎等級獎金：第七等

	public String zhu_1 = "";
	// 中獎等級注數：第一等，一中一

	public String zhu_2 = "";
	// 中獎等級注數：第二等

	public String zhu_3 = "";
	// 中獎等級注數：第三等

	public String zhu_4 = "";
	// 中獎等級注數：第四等

	public String zhu_5 = "";
	// 中獎等級注數：第五等

	public String zhu_6 = "";
	// 中獎等級注數：第六等

	public String zhu_7 = "";
	// 中獎等級注數：第七等

	public List<String> zhu_arr;
	// 中獎等級注數：第一等，一中一

	public List<String> prize_arr;
	// 中獎等級獎金：第一等，一中一

	public List<String> prize_name_arr;
	// 中獎等級名稱：第一等，一中一

	public List<Integer> sort_result;

	/**
	 * Integer lists parallel to the sort_* strings; they start null, unlike the string fields.
	 */
	public List<Integer> sort_wx;

	public List<Integer> sort_xiao;

	public List<Integer> unsort_result;

	public List<Integer> unsort_wx;

	public List<Integer> unsort_xiao;

	public String next_date = "";
	// 下一期期數，yyyymmdd

	public String next_date_week = "";
	// 下一期期數的星期，MON, TUE, WED, THU, FRI, SAT, SUN

	public String next_kei = "";
	// 下一期開獎期數，110101

	public String dead_line = "";
	// 本期截止投注時間，格式 2020-04-25 21:00:00

	public String draw_time = "";
	// 本期開獎時間，格式 2020-04-25 21:30:00

	public String next_bet_amount = "";
	// 下一期金多寶投注總額

	public String duo_bao_prize = "";
	// 當前連開n期累積金多寶獎金

	public String next_prize = "";
	// 下一期金多寶獎金

	public String status = "";

	/**
	 * Numeric seconds form of the same countdown that time2draw shows as text.
	 */
	public String time2draw_sec = "";
	// 距離本期下注截止時間呀，秒數

	public String time2draw = "";
	// 距離本期下注截止時間呀，格式：00 040 59
	// 01	小時	格式固定是2位
	// 040	日	格式最多可能是3位，超過1000天會再變成4位，以此類推
	// 59	分	格式固定是2位

	public String timestamp = "";
	// Unix Timestamp

	public String seq = "";

	/**
	 * Y or N flag.
	 */
	public String is_new = "";
	// 是否是新的開獎記錄，Y=是，N=否
}
