/*
 * BaseLayout subclass adding no fields; this response carries only inherited data.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class INPUT_HK_deleteLayout extends BaseLayout
{
}
