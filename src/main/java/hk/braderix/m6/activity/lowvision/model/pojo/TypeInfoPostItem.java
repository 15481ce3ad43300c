/*
 * Extends PostItem with a data_type tag taken from the nested Color enum, which has two values,
 * Main and Common.
 */
package hk.braderix.m6.activity.lowvision.model.pojo;

import hk.braderix.m6.obj.layout.PostItem;

public class TypeInfoPostItem extends PostItem {
	
	Color data_type ;

	public Color getData_type() {
	    return data_type;
	}

	public void setData_type(Color data_type) {
	    this.data_type = data_type;
	}

	public static enum Color{  
		Main,Common;
    }
}
