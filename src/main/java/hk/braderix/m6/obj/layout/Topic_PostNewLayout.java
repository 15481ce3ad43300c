/*
 * Carries only a post_id string, null until assigned.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class Topic_PostNewLayout extends BaseLayout {
	public String post_id;
}
