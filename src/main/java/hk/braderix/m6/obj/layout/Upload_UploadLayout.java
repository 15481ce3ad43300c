/*
 * Carries two picture strings, pic_small and pic_big, both null until set.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class Upload_UploadLayout extends BaseLayout {
	public String pic_small;
	public String pic_big;
	
}
