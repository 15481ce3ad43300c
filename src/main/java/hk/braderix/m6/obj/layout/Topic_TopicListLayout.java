/*
 * Holds paging strings, a region and a list of TopicItem entries, all null until assigned.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

public class Topic_TopicListLayout extends BaseLayout {
	
	public String size_per_page;
	public String total_page;
	public String region;
	
	public List<TopicItem> topic_list;

}
