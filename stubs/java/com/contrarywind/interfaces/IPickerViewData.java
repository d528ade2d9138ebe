/* Stand-in for Android-PickerView's wheelview (com.contrarywind:wheelview): the interface of option
 * items that give their own display text. */
package com.contrarywind.interfaces;

/**
 * An option item for OptionsPickerView.setPicker: the picker shows getPickerViewText() for it
 * instead of toString().
 */
public interface IPickerViewData {

    String getPickerViewText();
}
