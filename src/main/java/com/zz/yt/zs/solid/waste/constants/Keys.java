/*
 * Shared string keys and int codes used across screens, for example as Bundle argument keys; keys
 * are case-sensitive.
 */
package com.zz.yt.zs.solid.waste.constants;

public class Keys {
	public static final String ZHONGSAN_TOKEN = "zhongshan_token";
	public static final String APK_URL = "APK_URL";
	public static final String CAREFUL = "careful";
	public static final String PEEL = "peel";
	public static final String CHARACTER = "character";
	public static final String COLOR = "color";
	/**
	 * The int codes in this class (File, SweepHospital, Receiving, Operation, HANDOVER, JUMP,
	 * INSTALL_APP_SOURCES_CODE, COUNT) all differ, so any of them can be told apart by value.
	 */
	public static final int File = 10077;
	public static final int SweepHospital = 10078;
	public static final int COUNT = 3;
	public static final String OPERATE = "OPERATE";
	/**
	 * Same value as ParameterKeys.Id.
	 */
	public static final String ID = "id";
	/**
	 * Differs from ParameterKeys.companyId, whose value is "companyId_One", so the two reach
	 * different entries.
	 */
	public static final String CompanyId = "companyId";
	/**
	 * Lower-case first letter, unlike ParameterKeys.CompanyName, so the two are different keys.
	 */
	public static final String CompanyName = "companyName";

	public static final String Code = "Code";
	public static final String Name = "Name";
	public static final String QrCode = "QrCode";
	public static final String CODED_CONTENT = "codedContent";
	public static final String TypeName = "TypeName";
	public static final String Wight = "Wight";
	public static final int Receiving = 10076;
	public static final int Operation = 10074;
	public static final int HANDOVER = 12345;//院区交接
	public static final int JUMP = 10075;//跳转
	public static final int INSTALL_APP_SOURCES_CODE = 10096;
	public static final String APP_ID = "YOUR_APP_ID";
	public static final String FRAGMENT_STRING = "fragmentString";
	public static final String TRANSFER = "TRANSFER";

	public static final String TIME = "time";
	public static final String CHECKTYPE = "CHECKTYPE";
	public static final String TITLE = "title";
	public static final String TITLE_BOOLEAN = "TITLE_BOOLEAN";
	public static final String TYPE = "type";

	public static final String ENTRY = "entry";

	public static final String CONTENT = "content";
    /**
     * ApprovalCommentFragment.newInstance stores its arguments under MAP, TIME, ENTRY and
     * TotalScore, and reads TotalScore back as the divisor for its conclusion.
     */
    public static final String MAP = "map";
	public static final String DETAIL_NAME = "detailName";

	public static final String Status = "status";//分发初始查询参数
	public static final String TotalScore = "totalScore";//最后结论评分
	public static final String DangerousType = "dangerousType";//危废类型
}
