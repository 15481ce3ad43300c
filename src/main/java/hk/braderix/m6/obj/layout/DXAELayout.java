/*
 * BaseLayout response holder that gathers history rows, fixture rows, current draw info, the
 * jackpot item, per-number interval rows, an install id, a string settings map, a publication
 * flag, a country code and a message.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;
import java.util.Map;

public class DXAELayout extends BaseLayout
{
	// 歷史開獎里的記錄
	public List<HistoryItem> lhc_history;

	// 起投期數
	public List<FixtureItem> lhc_fixture;

	// 獎期信息
	public DrawInfoItem lhc_result;

	// 金多寶
	public JinDuoBaoItem jin_duo_bao;

	// 各號碼開獎區間
	public List<DrawNumberIntervalItem> draw_number_interval;

	// 安裝id
	public String install_id;

	public Map<String, String> setting;

	public String is_published;

	public String country_code;

	// 信息
	public String msg;

}
