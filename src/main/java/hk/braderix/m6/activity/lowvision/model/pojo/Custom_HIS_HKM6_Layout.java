/*
 * Layout holder pairing a list of HistoryItem entries with a map from string keys to lists of
 * custom lottery history items.
 */
package hk.braderix.m6.activity.lowvision.model.pojo;

import hk.braderix.framework.servlet.json.layout.BaseLayout;
import hk.braderix.m6.obj.layout.HistoryItem;

import java.util.List;
import java.util.Map;

public class Custom_HIS_HKM6_Layout extends BaseLayout {

	public List<HistoryItem>			lhc_history ;
	public Map<String,List<Custom_LotteryInfoHistoryItem>>	tw_lot_history ;

}
