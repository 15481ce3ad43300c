/*
 * Declares no fields of its own beyond BaseLayout.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class User_GetVerifyCodeLayout extends BaseLayout {

}
