/*
 * BaseLayout response holder carrying only a list of generated smart items.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

public class INPUT_HK_smart_genLayout extends BaseLayout
{

	public List<INPUT_HK_smart_gen_item> smart_gen_item;

}
