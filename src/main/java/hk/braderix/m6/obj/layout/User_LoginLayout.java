/*
 * Carries a user_id and a UserProfileItem, the same two fields as User_EditLayout.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class User_LoginLayout extends BaseLayout {
	
	public String user_id;
	public UserProfileItem user_profile;

}
