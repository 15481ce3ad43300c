/*
 * Request value object holding an action string and one nested add_paste_item, which holds a
 * draw_kei, two raw lists and factory methods for inner item types. Every class here only stores
 * and returns values. Nothing validates or copies the lists, and nothing links them to the items.
 * Callers build an item through a factory getter, fill it with setters and add it to the matching
 * list themselves.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Construction passes the Context straight to RequestBaseVo. The action starts as null and the
 * nested item as an empty holder.
 */
public class SaveShareWordsVo extends RequestBaseVo {

	String action;
	add_paste_item add_paste_item = new add_paste_item();

	public SaveShareWordsVo(Context context) {
		super(context);
	}

	public String getAction() {
		return action;
	}

	public add_paste_item getAdd_paste_item() {
		return add_paste_item;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setAdd_paste_item(add_paste_item add_paste_item) {
		this.add_paste_item = add_paste_item;
	}

	
	public class add_paste_item {
		String draw_kei ; 
		/**
		 * Raw List, so any object type is accepted; getSmart36_parent only creates instances and
		 * never adds them here.
		 */
		List smart36_parent_list = new ArrayList();
		List input_list = new ArrayList();

		public String getDraw_kei() {
			return draw_kei;
		}

		public List getInput_list() {
			return input_list;
		}

		/**
		 * Returns a new smart36_parent bound to this add_paste_item on every call, since an inner
		 * class needs an enclosing instance; two calls give two separate objects.
		 */
		public smart36_parent getSmart36_parent() {
			return new smart36_parent();
		}

		public List getSmart36_parent_list() {
			return smart36_parent_list;
		}
		/**
		 * Same pattern as getSmart36_parent for input_list1; the caller must add the result to
		 * input_list for it to be kept.
		 */
		public input_list1 getinput_list1() {
			return new input_list1();
		}

		public void setDraw_kei(String draw_kei) {
			this.draw_kei = draw_kei;
		}

		public void setInput_list(List input_list) {
			this.input_list = input_list;
		}

		public void setSmart36_parent_list(List smart36_parent_list) {
			this.smart36_parent_list = smart36_parent_list;
		}

		 


		public class smart36_parent {

			String id ; 
			String type	;
			String input ; 
			String remark;
			List child_list = new ArrayList();

			public List getChild_list() {
				return child_list;
			}

			/**
			 * Creates a fresh child_list1 tied to this parent; it is not added to child_list.
			 */
			public child_list1 getChild_list1() {
				return new child_list1();
			}

			public String getId() {
				return id;
			}

			public String getInput() {
				return input;
			}

			public String getRemark() {
				return remark;
			}

			public String getType() {
				return type;
			}

			public void setChild_list(List child_list) {
				this.child_list = child_list;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setInput(String input) {
				this.input = input;
			}

			public void setRemark(String remark) {
				this.remark = remark;
			}

			public void setType(String type) {
				this.type = type;
			}


			public class child_list1 {
				
				String input ; 
				String id ; 
				String remark ; 
				String type ; 
				
				public String getId() {
					return id;
				}
				public String getInput() {
					return input;
				}
				public String getRemark() {
					return remark;
				}
				public String getType() {
					return type;
				}
				public void setId(String id) {
					this.id = id;
				}
				public void setInput(String input) {
					this.input = input;
				}
				public void setRemark(String remark) {
					this.remark = remark;
				}
				public void setType(String type) {
					this.type = type;
				}
				
				
			}

		}
		
		
		public class input_list1 {
			String input ; 
			String id ; 
			String remark ; 
			String type ; 
			public String getId() {
				return id;
			}
			public String getInput() {
				return input;
			}
			public String getRemark() {
				return remark;
			}
			public String getType() {
				return type;
			}
			public void setId(String id) {
				this.id = id;
			}
			public void setInput(String input) {
				this.input = input;
			}
			public void setRemark(String remark) {
				this.remark = remark;
			}
			public void setType(String type) {
				this.type = type;
			}
			
			

		}
	}


}
