/*
 * BaseLayout response holder carrying a share title and content string.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class INPUT_HK_shareLayout extends BaseLayout
{

	public String title;

	// 標題

	public String content;

	// 內文

}
