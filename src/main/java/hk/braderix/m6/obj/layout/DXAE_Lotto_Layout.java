/*
 * BaseLayout response holder whose result and history maps are keyed by string, each key pairing
 * with one result item or a history list, plus install id, country code, settings and message.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;
import java.util.Map;

public class DXAE_Lotto_Layout extends BaseLayout
{

	// 台票信息
	public Map<String, LotteryInfoItemBase> tw_lot_result;

	// 台票歷史開獎記錄
	public Map<String, List<LotteryInfoHistoryItemBase>> tw_lot_history;

	public String install_id;

	public String country_code;

	// 語言列表
	public Map<String, String> setting;

	// 消息
	public String msg;

}
