/*
 * Declares an empty public class with no fields or methods.
 */
package com.zz.yt.zs.solid.waste.bean;

public class NewsNean {
}
