/*
 * Describes an update notice: has_update and force_update default to N, while the title, body,
 * market and url strings default to empty.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class UPDATELayout extends BaseLayout {

	public String has_update = "N";
	public String title = "";
	public String body = "";
	public String force_update = "N";
	public String market = "";
	public String url = "";
	
}
