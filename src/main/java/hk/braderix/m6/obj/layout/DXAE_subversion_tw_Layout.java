/*
 * Extends DXAELayout with string-keyed maps of lottery history lists, latest result items and
 * per-number interval lists.
 */
package hk.braderix.m6.obj.layout;

import java.util.List;
import java.util.Map;

public class DXAE_subversion_tw_Layout extends DXAELayout
{

	public Map<String, List<LotteryInfoHistoryItemBase>> tw_lot_history;

	public Map<String, LotteryInfoItemBase> tw_lot_result;
	
	public Map<String, List<LottoDrawNumberIntervalItem>> tw_lot_draw_number_interval;

}
