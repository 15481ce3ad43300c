/*
 * Adds string-keyed interval lists and result items to everything DXELayout already carries.
 */
package hk.braderix.m6.obj.layout;

import java.util.List;
import java.util.Map;

public class DXE_subversion_tw_Layout extends DXELayout
{

	public Map<String, List<LottoDrawNumberIntervalItem>> tw_lot_draw_number_interval;

	public Map<String, LotteryInfoItemBase> tw_lot_result;

}
