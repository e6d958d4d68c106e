/*
 * Lists the kinds of to-do task. Each constant pairs a numeric code with a Chinese display label,
 * and both are read through the two getters. Codes run from 1 to 21 in declaration order, with no
 * gaps or repeats.
 */
package com.renrelin.flow.key.task;

/**
 * 代办类型枚举
 */
public enum TaskTypeEnum {
    ITEM(1, "工作项"),
    PROJECT_STATE(2, "项目转态"),
    SHARING_CENTER(3, "共享中心"),
    CONCEPT_FURTHER_INFORMATION(4, "产品概念补充信息"),
    PLAN_PRODUCT(5, "产品线规划"),
    NUTRITION_TECHNICAL_SUMMARY(6, "科学营养-技术总结"),
    SAMPLE_APPLY(7, "样品领用"),
    APPROVALS_DOC(8, "备案批文"),
    PATENT_DOC(9, "专利"),
    BRAND_MATERIAL(10, "品牌物料"),
    CARTON_TECHNOLOGY(11,"纸箱技术"),
    COMPOSITE_MEMBRANE(12,"复合膜"),
    PREMADE_BAG(13,"预制袋"),
    APPROVAL_DOCUMENT(14,"广审批文"),
    COLOR_BOX_TECHNOLOGY(15,"彩盒技术"),
    PRODUCT_MANUAL(16,"产品说明书"),
    ASSIGN_SKU_WRITER(17,"指定SKU填写人"),
    FILL_SKU_LABEL(18,"填写SKU标签"),
    APPROVE_SKU_LABEL(19,"审核SKU标签"),
    VIEW_MANUAL_APPROVAL_RESULT(20,"查看产品说明书审核结果"),
    VIEW_SKU_APPROVAL_RESULT(21, "查看SKU标签审核结果");

    /**
     * The code is a boxed Integer, so comparing it with another Integer needs equals rather than
     * ==.
     */
    private Integer code;
    private String msg;


    TaskTypeEnum(Integer code,String msg){
        this.code=code;
        this.msg=msg;
    }
    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
