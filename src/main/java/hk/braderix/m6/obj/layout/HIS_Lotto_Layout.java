/*
 * BaseLayout response holder carrying only string-keyed lists of lottery history items.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;
import java.util.Map;

public class HIS_Lotto_Layout extends BaseLayout
{

	// 台票歷史開獎記錄
	public Map<String, List<LotteryInfoHistoryItemBase>> tw_lot_history;

}
