package com.quaratia.formlibrary.constant;

/**
 * @Description: 自定义实现标题和提示文字
 */
public interface Title {
    /**
     * @Description: 需要显示的标题
     */
    String getTitleText();

    /**
     * @Description: 如果是选择控件，需要显示的内容
     */
    String getHintText();
}
