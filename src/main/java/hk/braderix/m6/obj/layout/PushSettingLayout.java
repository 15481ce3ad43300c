/*
 * Carries a token and an is_expired flag, both starting as empty strings.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class PushSettingLayout extends BaseLayout {
	
	public String token = "";
	public String is_expired = "";
	
}
