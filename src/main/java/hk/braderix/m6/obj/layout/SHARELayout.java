/*
 * Carries a share title and content, the same two fields as INPUT_TW_shareLayout.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class SHARELayout extends BaseLayout {
	public String title;
	public String content;
}
