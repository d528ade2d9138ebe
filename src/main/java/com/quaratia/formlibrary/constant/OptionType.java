/*
 * String constants for the two option display styles, button and default.
 */
package com.quaratia.formlibrary.constant;

public class OptionType {
    /**
     * 按钮
     */
    public static final String OPTION_BUTTON="button";
    /**
     * 默认
     */
    public static final String OPTION_DEFAULT="default";

    private OptionType() {
    }
}
