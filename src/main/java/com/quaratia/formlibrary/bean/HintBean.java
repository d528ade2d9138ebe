package com.quaratia.formlibrary.bean;

import com.quaratia.formlibrary.constant.Title;

/**
 * Title and hint texts of one form item: the title is the field's label, the hint its placeholder.
 */
public class HintBean implements Title {

    private String title;
    private String hint;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public String getTitleText() {
        return title;
    }

    @Override
    public String getHintText() {
        return hint;
    }
}
