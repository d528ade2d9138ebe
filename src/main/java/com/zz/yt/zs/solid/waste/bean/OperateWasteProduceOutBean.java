package com.zz.yt.zs.solid.waste.bean;

/**
 * 营运企业
 */

public class OperateWasteProduceOutBean {
}
