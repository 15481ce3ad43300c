package hk.braderix.m6.obj.layout;

import java.util.List;

/**
 * One past draw; unlike DrawInfoItem, its fields start null.
 */
public class HistoryItem
{

	public String draw_date;
	// 開獎日期 yyyymmdd

	public String draw_date_week;
	// 開獎日期的星期，MON, TUE, WED, THU, FRI, SAT, SUN

	public String draw_kei;
	// 開獎的期數，110101

	public String score;
	// 開獎的分，109

	public String sort_1;
	// 排序開獎：第1個號碼

	public String sort_2;
	// 排序開獎：第2個號碼

	public String sort_3;
	// 排序開獎：第3個號碼

	public String sort_4;
	// 排序開獎：第4個號碼

	public String sort_5;
	// 排序開獎：第5個號碼

	public String sort_6;
	// 排序開獎：第6個號碼

	public String unsort_1;
	// 不排序開獎：第1個號碼

	public String unsort_2;
	// 不排序開獎：第2個號碼

	public String unsort_3;
	// 不排序開獎：第3個號碼

	public String unsort_4;
	// 不排序開獎：第4個號碼

	public String unsort_5;
	// 不排序開獎：第5個號碼

	public String unsort_6;
	// 不排序開獎：第6個號碼

	public String sort_xiao_1;
	// 排序開獎：第1個生肖

	public String sort_xiao_2;
	// 排序開獎：第2個生肖

	public String sort_xiao_3;
	// 排序開獎：第3個生肖

	public String sort_xiao_4;
	// 排序開獎：第4個生肖

	public String sort_xiao_5;
	// 排序開獎：第5個生肖

	public String sort_xiao_6;
	// 排序開獎：第6個生肖

	public String unsort_xiao_1;
	// 不排序開獎：第1個生肖

	public String unsort_xiao_2;
	// 不排序開獎：第2個生肖

	public String unsort_xiao_3;
	// 不排序開獎：第3個生肖

	public String unsort_xiao_4;
	// 不排序開獎：第4個生肖

	public String unsort_xiao_5;
	// 不排序開獎：第5個生肖

	public String unsort_xiao_6;
	// 不排序開獎：第6個生肖

	public String sort_wx_1;
	// 排序開獎：第1個五行

	public String sort_wx_2;
	// 排序開獎：第2個五行

	public String sort_wx_3;
	// 排序開獎：第3個五行

	public String sort_wx_4;
	// 排序開獎：第4個五行

	public String sort_wx_5;
	// 排序開獎：第5個五行

	public String sort_wx_6;
	// 排序開獎：第6個五行

	public String unsort_wx_1;
	// 不排序開獎：第1個五行

	public String unsort_wx_2;
	// 不排序開獎：第2個五行

	public String unsort_wx_3;
	// 不排序開獎：第3個五行

	public String unsort_wx_4;
	// 不排序開獎：第4個五行

	public String unsort_wx_5;
	// 不排序開獎：第5個五行

	public String unsort_wx_6;
	// 不排序開獎：第6個五行

	public String special;
	// 特別號碼

	public String special_xiao;
	// 特別號碼之生肖

	public String special_wx;
	// 特別號碼之五行

	public List<String> sort_tw;
	// 排序開獎記錄

	public String sort_tw_1;
	// 排序開獎記錄第1個世宗紅中白板

	public String sort_tw_2;
	// 排序開獎記錄第2個世宗紅中白板

	public String sort_tw_3;
	// 排序開獎記錄第3個世宗紅中白板

	public String sort_tw_4;
	// 排序開獎記錄第4個世宗紅中白板

	public String sort_tw_5;
	// 排序開獎記錄第5個世宗紅中白板

	public List<String> unsort_tw;
	// 不排序開獎記錄

	public String unsort_tw_1;
	// 不排序開獎記錄第1個世宗紅中白板

	public String unsort_tw_2;
	// 不排序開獎記錄第2個世宗紅中白板

	public String unsort_tw_3;
	// 不排序開獎記錄第3個世宗紅中白板

	public String unsort_tw_4;
	// 不排序開獎記錄第4個世宗紅中白板

	public String unsort_tw_5;
	// 不排序開獎記錄第5個世宗紅中白板

	public String te3wei;
	// 特別號碼之最後一位數7、8、9

	public List<Integer> unsort_result;

	/**
	 * Integer lists matching the unsort/sort string fields; all start null.
	 */
	public List<Integer> unsort_wx;

	public List<Integer> unsort_xiao;

	public List<Integer> sort_result;

	public List<Integer> sort_wx;

	public List<Integer> sort_xiao;
}
