/*
 * Exposes settings as a string-to-string map, null until assigned.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.Map;

public class SETLayout extends BaseLayout {

	public Map<String, String> setting;
}
