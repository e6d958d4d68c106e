/*
 * Carries one to-do row returned by a task query. It extends TaskInfoEntity and adds project,
 * stage and initiator details next to the task's own fields. Lombok @Data generates the accessors.
 * The two plan dates serialize through Jackson as yyyy-MM-dd in GMT+8, which drops the time of
 * day.
 */
package com.renrelin.flow.vo.task;

import com.renrelin.flow.model.task.TaskInfoEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 代办查询返回类
 * </p >
 *
 **/
@Data
@ApiModel(value = "代办查询返回类")
public class TaskInfoVo extends TaskInfoEntity {

    @ApiModelProperty(value = "代办id")
    private Long id;

    @ApiModelProperty(value = "项目id")
    private Long projectId;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "项目编号")
    private String projectNumber;

    @ApiModelProperty(value = "项目负责人")
    private String projectOwner;

    @ApiModelProperty(value = "阶段id")
    private Long stageId;

    @ApiModelProperty(value = "阶段名称")
    private String stageName;

    @ApiModelProperty(value = "待办内容")
    private String description;

    /**
     * Example: an instant at 23:30 UTC is written as the following day's date, because formatting
     * shifts it to GMT+8.
     */
    @ApiModelProperty(value = "计划开始日期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planStartTime;

    @ApiModelProperty(value = "计划结束日期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planEndTime;

    @ApiModelProperty(value = "状态(0-未处理,1-处理中,2-已完成,3-已取消)")
    private Integer taskStatus;

    @ApiModelProperty(value = "类型(1-工作项,2-项目审核,3-问卷，4-调研，5-协助,6-其他)")
    private Integer taskType;

    @ApiModelProperty(value = "外键id，当taskType是项目审核是此就为项目审核的id")
    private Long foreignKeyId;

    @ApiModelProperty(value = "发起人")
    private String createUserName;

}
