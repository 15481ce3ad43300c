/*
 * Holds sixteen lists of DrawOccurrence_item arranged as a grid: four windows (this_year,
 * last_100, last_50, last_20) times include or exclude times hot2cold or number. Adding a window
 * means adding four fields with the same naming pattern, and all sixteen lists stay null until
 * assigned.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

public class STAT_HK_occurrence_Layout extends BaseLayout {

	public List<DrawOccurrence_item> this_year_include_hot2cold;
	public List<DrawOccurrence_item> this_year_include_number;

	public List<DrawOccurrence_item> this_year_exclude_hot2cold;
	public List<DrawOccurrence_item> this_year_exclude_number;

	public List<DrawOccurrence_item> last_100_include_hot2cold;
	public List<DrawOccurrence_item> last_100_include_number;
	public List<DrawOccurrence_item> last_100_exclude_hot2cold;
	public List<DrawOccurrence_item> last_100_exclude_number;

	public List<DrawOccurrence_item> last_50_include_hot2cold;
	public List<DrawOccurrence_item> last_50_include_number;
	public List<DrawOccurrence_item> last_50_exclude_hot2cold;
	public List<DrawOccurrence_item> last_50_exclude_number;

	public List<DrawOccurrence_item> last_20_include_hot2cold;
	public List<DrawOccurrence_item> last_20_include_number;
	public List<DrawOccurrence_item> last_20_exclude_hot2cold;
	public List<DrawOccurrence_item> last_20_exclude_number;

}
