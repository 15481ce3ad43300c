/*
 * Maps a string key to a list of OddsItem rows; the map is null until assigned.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;
import java.util.Map;

public class ODDSLayout extends BaseLayout {

	public Map<String, List<OddsItem>> odds;
	
}
