/*
 * Combines paging strings with a TopicItem, a main PostItem and a list of PostItem entries; every
 * field starts null.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

public class Topic_PostListLayout extends BaseLayout {

	public String size_per_page;
	public String total_page;
	public String pager;
	public String push_current_page_index;//跳頁
	
	public TopicItem topic;
	public PostItem post_main;
	
	public List<PostItem> post_list;

}
