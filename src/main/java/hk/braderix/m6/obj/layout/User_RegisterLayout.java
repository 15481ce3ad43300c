/*
 * Carries a single user_id string, null until assigned.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class User_RegisterLayout extends BaseLayout {
	
	public String user_id;
	
}
