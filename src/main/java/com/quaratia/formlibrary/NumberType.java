/*
 * String keys naming kinds of text input: text, int, float, per, password and idcard.
 */
package com.quaratia.formlibrary;

public class NumberType {
    public static final String TEXT_All = "text";
    public static final String TEXT_INT = "int";
    public static final String TEXT_FLOAT = "float";
    public static final String TEXT_PER = "per";
    public static final String PASSWORD = "password";


    public static final String TEXT_ID_CARD = "idcard";
}
