package com.quaratia.formlibrary.bean;

import java.io.Serializable;

/**
 * One validation rule from a field's config regList. The forms read none of its fields, so it
 * keeps none. Serializable because it travels inside ConfigBean.
 */
public class BaseRegularBean implements Serializable {
}
