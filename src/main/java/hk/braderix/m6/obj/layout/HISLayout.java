/*
 * BaseLayout response holder carrying only a list of history rows.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

public class HISLayout extends BaseLayout
{

	// 歷史開獎
	public List<HistoryItem> lhc_history;
}
