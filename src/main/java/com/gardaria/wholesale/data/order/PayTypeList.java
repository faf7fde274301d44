/*
 * Holds a pay-type list reply: a msgcode, a domsg message and a list of PayType entries, each with
 * a name, value, image and a selection flag.
 */
package com.gardaria.wholesale.data.order;

import java.util.ArrayList;

public class PayTypeList {
	public int msgcode;
	public String domsg;
	/**
	 * List is null until it is set, and getList returns it as stored.
	 */
	public ArrayList<PayType> List;

	public int getMsgcode() {
		return msgcode;
	}

	public void setMsgcode(int msgcode) {
		this.msgcode = msgcode;
	}

	public String getDomsg() {
		return domsg;
	}

	public void setDomsg(String domsg) {
		this.domsg = domsg;
	}

	public ArrayList<PayType> getList() {
		return List;
	}

	public void setList(ArrayList<PayType> list) {
		List = list;
	}

	public static class PayType {
		public String Name;
		public String Value;
		public String Image;
		/**
		 * isSelect starts false on each new PayType and changes only through setSelect or direct
		 * field access.
		 */
		public boolean isSelect;
		
		public boolean isSelect() {
			return isSelect;
		}
		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		}
		public String getName() {
			return Name;
		}
		public void setName(String name) {
			Name = name;
		}
		public String getValue() {
			return Value;
		}
		public void setValue(String value) {
			Value = value;
		}
		public String getImage() {
			return Image;
		}
		public void setImage(String image) {
			Image = image;
		}
	}
}
