/*
 * BaseLayout response holder with one generated parent item and a list of generated child items.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

public class INPUT_HK_smart_gen36_Layout extends BaseLayout
{

	public INPUT_HK_smart_gen_item parent_item;

	public List<INPUT_HK_smart_gen_item> child_item;

}
