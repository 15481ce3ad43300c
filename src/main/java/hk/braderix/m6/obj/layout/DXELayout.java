/*
 * BaseLayout response holder carrying an ad, current draw info, per-number intervals, the jackpot
 * item, a settings map and a message; last_show starts empty rather than null.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;
import java.util.Map;

public class DXELayout extends BaseLayout
{

	// 廣告信息
	public AdsItem ads;

	// 獎期信息
	public DrawInfoItem lhc_result;

	// 各號碼開獎區間
	public List<DrawNumberIntervalItem> draw_number_interval;

	// 金多寶
	public JinDuoBaoItem jin_duo_bao;

	public Map<String, String> setting;

	// 消息
	public String msg;

	// 最後更新(取參數用)
	public String last_show = "";
}
