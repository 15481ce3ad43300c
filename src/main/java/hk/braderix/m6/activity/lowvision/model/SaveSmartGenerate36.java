/*
 * Request value object that carries an action and a single add_item, whose one smart36_parent
 * holds type, input, remark and a raw child list. Here the parent is a stored public field created
 * with the item, not a new object per getter call. Child entries come from getChild_list1 and add
 * duo_kei related string values. The caller fills them and puts them into child_list.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SaveSmartGenerate36 extends RequestBaseVo{

	 
	
	
	
	
	String action ; 
	/**
	 * Created eagerly, so getAdd_item returns null only after setAdd_item is given null.
	 */
	add_item add_item = new add_item(); 
	
	public SaveSmartGenerate36(Context context) {
		super(context);
 
	}

	public String getAction() {
		return action;
	}
	public add_item getAdd_item() {
		return add_item;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setAdd_item(add_item add_item) {
		this.add_item = add_item;
	}

	public class add_item{
  
		String draw_kei ; 
		/**
		 * Public and also exposed by a getter and setter, so code may replace it either way; both
		 * routes change the same field.
		 */
		public smart36_parent smart36_parent = new smart36_parent(); 
		
		public String getDraw_kei() {
			return draw_kei;
		}

		public smart36_parent getSmart36_parent() {
			return smart36_parent;
		}

		public void setDraw_kei(String draw_kei) {
			this.draw_kei = draw_kei;
		}

		public void setSmart36_parent(smart36_parent smart36_parent) {
			this.smart36_parent = smart36_parent;
		}


		public class smart36_parent{
 
			String type	;
			String input ; 
			String remark;
			/**
			 * Raw List that starts empty and changes only through the returned reference or
			 * setChild_list.
			 */
			List child_list = new ArrayList();

			public List getChild_list() {
				return child_list;
			}

			/**
			 * Each call makes a new child_list1 bound to this parent, as an inner class requires;
			 * nothing is stored.
			 */
			public child_list1 getChild_list1() {
				return new child_list1();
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
				String remark ; 
				String type ; 
				
				/**
				 * All four duo_kei values are kept as strings, so any flag or amount format is
				 * left to the caller.
				 */
				String is_duo_kei ; 
				String duo_kei_over_prize;
				String is_duo_kei_jin_duo_bao;
				String is_duo_kei_over_prize;
				
				
				public String getDuo_kei_over_prize() {
					return duo_kei_over_prize;
				}
				public String getInput() {
					return input;
				}
				public String getIs_duo_kei() {
					return is_duo_kei;
				}
				public String getIs_duo_kei_jin_duo_bao() {
					return is_duo_kei_jin_duo_bao;
				}
				public String getIs_duo_kei_over_prize() {
					return is_duo_kei_over_prize;
				}
				public String getRemark() {
					return remark;
				}
				public String getType() {
					return type;
				}
				public void setDuo_kei_over_prize(String duo_kei_over_prize) {
					this.duo_kei_over_prize = duo_kei_over_prize;
				}
				public void setInput(String input) {
					this.input = input;
				}
				public void setIs_duo_kei(String is_duo_kei) {
					this.is_duo_kei = is_duo_kei;
				}
				public void setIs_duo_kei_jin_duo_bao(
						String is_duo_kei_jin_duo_bao) {
					this.is_duo_kei_jin_duo_bao = is_duo_kei_jin_duo_bao;
				}
				public void setIs_duo_kei_over_prize(String is_duo_kei_over_prize) {
					this.is_duo_kei_over_prize = is_duo_kei_over_prize;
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


	
}
