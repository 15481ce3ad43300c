/*
 * Extends DXAELayout with four maps keyed by string. They hold per-key history lists, one result
 * item each, fixture lists and draw number interval lists.
 */
package hk.braderix.m6.activity.lowvision.model.pojo;

import hk.braderix.m6.obj.layout.DXAELayout;
import hk.braderix.m6.obj.layout.LotteryInfoHistoryItemBase;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.braderix.m6.obj.layout.LottoFixtureItem;

import java.util.List;
import java.util.Map;

public class DXAX_POJO extends DXAELayout {

	public Map<String,List<LotteryInfoHistoryItemBase>>	tw_lot_history ;
	/**
	 * The only map whose values are single items, not lists.
	 */
	public Map<String, Custom_LotteryInfoDLTItem> 	tw_lot_result;
	public Map<String,List<LottoFixtureItem>>			tw_lot_fixture ;
	public Map<String,List<LottoDrawNumberIntervalItem>>		tw_lot_draw_number_interval ;

}
