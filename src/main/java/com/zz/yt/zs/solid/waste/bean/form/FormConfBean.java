/*
 * Mutable holder for form layout settings: every field starts null and each setter stores its
 * argument unchecked. All settings except fields are kept as text, so numeric-looking values such
 * as size, span, labelWidth or gutter must be parsed by whoever reads them.
 */
package com.zz.yt.zs.solid.waste.bean.form;

public class FormConfBean {


	/**
	 * Typed Object so it can hold whatever structure describes the form's fields; readers must
	 * check and cast it themselves.
	 */
	private Object fields;
	private String size;
	private String span;
	private String labelPosition;
	private String labelWidth;
	private String formModel;
	private String formRef;
	private String formRules;
	private String gutter;


	public String getGutter() {
		return gutter;
	}

	public void setGutter(String gutter) {
		this.gutter = gutter;
	}

	public String getFormRef() {
		return formRef;
	}

	public void setFormRef(String formRef) {
		this.formRef = formRef;
	}

	public String getFormRules() {
		return formRules;
	}

	public void setFormRules(String formRules) {
		this.formRules = formRules;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getLabelPosition() {
		return labelPosition;
	}

	public void setLabelPosition(String labelPosition) {
		this.labelPosition = labelPosition;
	}

	public String getLabelWidth() {
		return labelWidth;
	}

	public void setLabelWidth(String labelWidth) {
		this.labelWidth = labelWidth;
	}

	public String getFormModel() {
		return formModel;
	}

	public void setFormModel(String formModel) {
		this.formModel = formModel;
	}

	public Object getFields() {
		return fields;
	}

	public void setFields(Object fields) {
		this.fields = fields;
	}

	public String getSpan() {
		return span;
	}

	public void setSpan(String span) {
		this.span = span;
	}
}
