/*
 * Pairs a user_id with a UserGsRankItem, both null until assigned.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class User_GsRankLayout extends BaseLayout {
	
	public String user_id;
	public UserGsRankItem user_gsrank;
}
