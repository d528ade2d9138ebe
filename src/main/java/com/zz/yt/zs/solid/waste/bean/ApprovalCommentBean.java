/*
 * Declares a serializable type that holds no fields and defines no methods.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

public class ApprovalCommentBean implements Serializable {
}
