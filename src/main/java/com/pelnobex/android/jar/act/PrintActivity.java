package com.pelnobex.android.jar.act;

import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;

/**
 * Base of the app's print page: a framework activity (white status bar, loading dialog) that the
 * app's PrintActivity extends. Nothing in the code passes it content, so the page shows none.
 */
public class PrintActivity extends BaseSetSystemUiVisibility {
}
