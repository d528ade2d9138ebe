/* Stand-in for FilePicker (droidninja:filepicker): the builder that opens the document picker; the
 * picked files come back to onActivityResult as local paths under "SELECTED_DOCS". */
package droidninja.filepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class FilePickerBuilder {

    private int mMaxCount = 9;
    private int mTheme;
    private boolean mDocSupport;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    /**
     * How many files may be picked; more than one lets the system picker select several.
     */
    public FilePickerBuilder setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        mTheme = theme;
        return this;
    }

    /**
     * true offers only documents (PDF, Word, Excel, PowerPoint, text); false any file.
     */
    public FilePickerBuilder enableDocSupport(boolean status) {
        mDocSupport = status;
        return this;
    }

    /**
     * Opens the picker from fragment; the result reaches fragment.onActivityResult with
     * requestCode, and the picked paths as the string list extra FilePickerActivity.KEY_SELECTED_DOCS.
     */
    public void pickFile(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, mMaxCount);
        intent.putExtra(FilePickerActivity.EXTRA_THEME, mTheme);
        intent.putExtra(FilePickerActivity.EXTRA_DOC_SUPPORT, mDocSupport);
        fragment.startActivityForResult(intent, requestCode);
    }
}
