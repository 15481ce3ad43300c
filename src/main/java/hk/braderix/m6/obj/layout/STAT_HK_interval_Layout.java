/*
 * Holds four lists of DrawInterval_item: a hot2cold list and a number list for each of the include
 * and exclude variants.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

public class STAT_HK_interval_Layout extends BaseLayout {

	public List<DrawInterval_item> include_hot2cold;
	public List<DrawInterval_item> include_number;
	
	public List<DrawInterval_item> exclude_hot2cold;
	public List<DrawInterval_item> exclude_number;
	
}
