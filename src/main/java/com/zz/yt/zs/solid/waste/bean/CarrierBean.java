/*
 * Declares a type with no fields or methods, and it is not marked Serializable.
 */
package com.zz.yt.zs.solid.waste.bean;

public class CarrierBean  {
}
