/*
 * Field set shared by LotteryInfo38Item, LotteryInfo39Item and LotteryInfo49Item: update time,
 * seq, current and next draw dates with their kei forms, result lists and status strings. Every
 * String field starts empty, while the seven lists stay null until a caller assigns them, so
 * readers must check them. Many names match LotteryInfoMainChaiItemBase, but the two classes
 * declare them separately, so a change to one does not reach the other.
 */
package hk.braderix.m6.obj.layout;

import java.util.List;

public class LotteryInfoLhcItemBase extends LotteryInfoItemBase{

	public String timestamp = ""; 						//接口數據最後更新時間
	public String seq = "";								//最新期數

	public String draw_date = "";						//開獎日期
	public String draw_date_week = "";					//開獎星期
	public String draw_kei = "";						//資料庫中draw_kei
	public String short_draw_kei = "";					//表格用，不拼年份
	public String very_short_draw_kei="";

	public String next_draw_date = "";					//下一期開獎日
	public String next_draw_date_week = "";
	public String next_draw_kei = "";
	public String short_next_draw_kei = "";
	public String very_short_next_draw_kei="";
	
	public List<String> prize_arr;							//開獎號碼
	public List<String> prize_name_arr;						//獎號顯示
	public List<String> zhu_arr;
	public List<Integer> unsort_result;						//原始開獎號碼，包括加綵
	public List<Integer> unsort_jia_cai_result;				//原始開獎號碼，只有加綵
	public List<Integer> sort_result;						//大小開獎號碼，包括加綵
	public List<Integer> sort_jia_cai_result;				//大小開獎號碼，只有加綵
	
	public String has_jia_cai = "";							//是否有加綵
	public String bet_amount = "";							//累積錄注額
	public String is_new = "";								//是否新期數字
	
}
