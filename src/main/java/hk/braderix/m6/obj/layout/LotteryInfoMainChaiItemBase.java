/*
 * Field set shared by the DFC, DLT, JC539, Star3, Star4 and WLC items: timestamps, status,
 * amounts, current and next draw dates with kei forms, and result lists. All String fields start
 * empty and all seven lists start null. A subclass that redeclares a field, as
 * LotteryInfoStar3Item does with last_update, bet_amount and status, hides the copy here, so code
 * reading through a base-typed reference sees a different field.
 */
package hk.braderix.m6.obj.layout;

import java.util.List;

public class LotteryInfoMainChaiItemBase extends LotteryInfoItemBase {

	public String timestamp = ""; 						//接口數據最後更新時間
	public String seq = "";								//開獎期數
	public String last_update = "";                   	//投注到接口的最後更新時間
	public String snow_ball = "";
	public String score = "";
	public String bet_amount = "";                      //累積下注額
	public String status = "";
	public String draw_date = "";						//開獎日期
	public String draw_date_week = "";					//開獎星期
	public String draw_kei = "";						//資料庫中draw_kei
	public String short_draw_kei = "";					//表格用，不拼年份
	public String next_draw_date = "";					//下一期開獎日
	public String next_draw_date_week = "";
	public String next_draw_kei = "";
	public String short_next_draw_kei = "";				//表格用，不拼年份

	public String has_jia_cai = ""; 					//是否有加綵
	public String is_new = "";                   	//是否新期數字

	public String time2draw_sec = "";
	public String time2draw = "";
	
	public List<String> prize_arr; 						//開獎號碼
	public List<String> prize_name_arr; 				//獎號顯示
	public List<String> zhu_arr;
	public List<Integer> unsort_result; 				//原始開獎號碼，包括加綵
	public List<Integer> unsort_jia_cai_result; 		//原始開獎號碼，只有加綵

	public List<Integer> sort_result; 					//大小開獎號碼，包括加綵
	public List<Integer> sort_jia_cai_result; 			//大小開獎號碼，只有加綵
	
}
