/*
 * Declares an interface with no members.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

public interface MedicalInformationContract {
}
