/*
 * BaseLayout response holder carrying a single zhu string as its only field.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class INPUT_HK_calculateLayout extends BaseLayout
{

	public String zhu;
	// 判斷的唯一id值，多個注或組成，輸入是反饋回來的字符串。

}
