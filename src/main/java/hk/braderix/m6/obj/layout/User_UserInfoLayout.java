/*
 * Holds a user_id and a UserProfileItem, as User_MyInfoLayout does.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class User_UserInfoLayout extends BaseLayout {
	
	public String user_id;
	public UserProfileItem user_profile;
}
