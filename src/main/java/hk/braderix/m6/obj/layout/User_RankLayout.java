/*
 * Pairs a user_id with a UserRankItem, both null until assigned.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class User_RankLayout extends BaseLayout {
	
	public String user_id;
	public UserRankItem user_rank;
}
