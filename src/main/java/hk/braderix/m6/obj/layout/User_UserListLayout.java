/*
 * Holds two paging strings and a list of UserProfileItem entries, all null until assigned.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

public class User_UserListLayout extends BaseLayout {
	
	public String size_per_page;
	public String total_page;
	
	public List<UserProfileItem> user_list;
	
}
