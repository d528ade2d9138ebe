/*
 * Pairs customer data, which the setter can replace, with a data value fixed at construction,
 * since dataValue is final and has no setter.
 */
package com.zz.yt.zs.solid.waste.bean.form;

public class LaunchAddFlowBean {

	private Object customerData;
	private final String dataValue;

	public LaunchAddFlowBean(Object customerData,String dataValue) {
		this.customerData = customerData;
		this.dataValue = dataValue;
	}

	public Object getCustomerData() {
		return customerData;
	}

	public void setCustomerData(Object customerData) {
		this.customerData = customerData;
	}

	public String getDataValue() {
		return dataValue;
	}
}
