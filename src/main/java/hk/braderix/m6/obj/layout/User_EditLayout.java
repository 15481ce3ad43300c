/*
 * Pairs a user_id string with a UserProfileItem, both null until assigned.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class User_EditLayout extends BaseLayout {
	
	public String user_id;
	public UserProfileItem user_profile;
}
