/*
 * Holds common response fields as public strings, each starting from a non-null literal, so an
 * unset field is never null.
 */
package hk.braderix.framework.servlet.json.layout;

public class BaseLayout {
	//基本
	
	public String status_code = "0";//默认成功
	public String status_msg = "";
	public String show_status_msg = "N";//是否要弹出报错讯息窗体
	public String remark = "";
	
	//參數紀錄
	public String req = "";
	
	//紀錄上次联網成功時間
	public String last_connect_date = "";
	
}
