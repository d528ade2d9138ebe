/*
 * Turns a NumberType code string into the InputType flags an EditText uses, picking a number or
 * text keyboard and adding sign, decimal, password or capital-letter flags for each code.
 */
package com.quaratia.formlibrary.tool;

import android.text.InputType;

import com.quaratia.formlibrary.NumberType;

/**
 * Maps the type codes of NumberType to the input type of an EditText.
 */
public class ChangeInputType {

    /**
     * Unknown or null codes give plain text.
     */
    public static int getInputType(String type) {
        // The null check must come first, because a switch on a null String throws
        // NullPointerException.
        if (type == null) {
            return InputType.TYPE_CLASS_TEXT;
        }
        switch (type) {
            case NumberType.TEXT_INT:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
            case NumberType.TEXT_FLOAT:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            // TEXT_PER allows a decimal point but leaves out the signed flag, so no minus sign can
            // be typed.
            case NumberType.TEXT_PER:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case NumberType.PASSWORD:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case NumberType.TEXT_ID_CARD:
                // 身份证号末位可能是 X
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
            case NumberType.TEXT_All:
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }
}
