/*
 * Shared shape for one past draw: four integer result lists, left null until assigned, plus
 * has_jia_cai, date, week and three draw_kei forms that all start as empty strings.
 */
package hk.braderix.m6.obj.layout;

import java.util.List;

public class LotteryInfoHistoryItemBase {
	
	public List<Integer> unsort_result;				//原始開獎號碼，包括加綵
	public List<Integer> unsort_jia_cai_result;		//原始開獎號碼，只有加綵
	public List<Integer> sort_result;				//大小開獎號碼，包括加綵
	public List<Integer> sort_jia_cai_result;		//大小開獎號碼，只有加綵

	public String has_jia_cai="";				
	public String draw_date = "";						//開獎日期
	public String draw_date_week = "";					//開獎星期
	public String draw_kei = "";						//資料庫中draw_kei
	public String short_draw_kei = "";					//表格用，不拼年份
	public String very_short_draw_kei = "";
	
}
