package com.quaratia.formlibrary.constant;

/**
 * 操作状态，对应于表单操作
 *
 */

public enum OperationStatus {
    /**
     * 查看
     */
    CHECK,
    /**
     * 新增
     */
    ADD,
    /**
     * 编辑
     */
    EDIT
}
