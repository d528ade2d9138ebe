/*
 * Declares an empty class with no fields or methods.
 */
package com.quaratia.formlibrary.bean;

public class TextLocationBean {
}
