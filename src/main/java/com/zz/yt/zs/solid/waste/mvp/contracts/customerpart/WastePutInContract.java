/*
 * Declares no members and serves only as a contract type.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

public interface WastePutInContract {
}
