/*
 * BaseLayout response holder for fixture rows plus a string-keyed map of lottery fixture lists.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;
import java.util.Map;

public class FIXLayout extends BaseLayout
{
	// 起投期數
	public List<FixtureItem> lhc_fixture;

	// 台票起投期數
	public Map<String, List<LottoFixtureItem>> tw_lot_fixture;
}
