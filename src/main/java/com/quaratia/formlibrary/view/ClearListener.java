/*
 * Callback that ClearEditText calls after an icon tap empties the text.
 */
package com.quaratia.formlibrary.view;

public interface ClearListener {

    public void clear();
}
