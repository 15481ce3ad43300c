/*
 * Carries only a topic_id string, null until assigned.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class Topic_TopicNewLayout extends BaseLayout {
	public String topic_id;
}
