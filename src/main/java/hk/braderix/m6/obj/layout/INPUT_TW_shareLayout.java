/*
 * Carries a share title and content on top of BaseLayout's own fields.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class INPUT_TW_shareLayout extends BaseLayout {
	public String title;
	public String content;
}
