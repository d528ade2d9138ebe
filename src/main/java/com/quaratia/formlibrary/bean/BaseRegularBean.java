package com.quaratia.formlibrary.bean;

import java.io.Serializable;

/**
 * One validation rule from a field's config regList: a regular expression and the message shown
 * when the input does not match. Serializable because it travels inside ConfigBean.
 */
public class BaseRegularBean implements Serializable {

    private String pattern;     // 正则表达式
    private String message;     // 不匹配时的提示

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
