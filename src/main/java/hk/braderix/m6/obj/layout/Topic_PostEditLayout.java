/*
 * Pairs a TopicItem with one PostItem, both null until set.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class Topic_PostEditLayout extends BaseLayout {

	public TopicItem topic_item;
	public PostItem post_item;

}
