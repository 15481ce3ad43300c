/*
 * BaseLayout response holder combining the history row list with string-keyed lottery history
 * lists.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;
import java.util.Map;

public class HIS_HKM6_Layout extends BaseLayout
{

	// 歷史開獎里的記錄
	public List<HistoryItem> lhc_history;

	// 台票歷史開獎記錄
	public Map<String, List<LotteryInfoHistoryItemBase>> tw_lot_history;

}
