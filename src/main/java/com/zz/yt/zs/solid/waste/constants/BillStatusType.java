/*
 * Bill status codes 1 to 7; each STR_ constant is its int as text, e.g. STR_FINISH is
 * String.valueOf(FINISH).
 */
package com.zz.yt.zs.solid.waste.constants;

public interface BillStatusType {
	int NEW = 1;
	int HANDLE = 2;
	int TRANSPORT = 3;
	int TRANSPORT_ASSIGN = 4;
	int HANDLE_CONFIRM = 5;
	int TRANSPORT_CONFIRM = 6;
	int FINISH = 7;

	String STR_TRANSPORT = "3";
	String STR_TRANSPORT_ASSIGN = "4";
	String STR_TRANSPORT_CONFIRM = "6";
	String STR_FINISH = "7";
}
