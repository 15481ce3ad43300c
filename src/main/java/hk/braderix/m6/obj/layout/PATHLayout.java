/*
 * Adds a single is_review string, null by default, to BaseLayout.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class PATHLayout extends BaseLayout {
	
	public String is_review;
	
}
