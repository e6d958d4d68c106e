/*
 * Holds one to-do row of table task_info, tied to a project, stage, work item and, for some types,
 * another record through foreignKeyId. Lombok builds the accessors, and equals and hashCode also
 * compare the id inherited from EntityImpl.
 */
package com.renrelin.flow.model.task;

import com.renrelin.msf.commons.model.base.EntityImpl;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>代办实体类</p >
 *
 **/
@Data
@EqualsAndHashCode(callSuper = true)
@Table(name = "task_info")
@ApiModel(value = "代办实体类")
public class TaskInfoEntity extends EntityImpl<Long> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "项目id")
    private Long projectId;

    @ApiModelProperty(value = "阶段id")
    private Long stageId;

    @ApiModelProperty(value = "工作项id")
    private Long itemId;

    @ApiModelProperty(value = "外键id，当taskType是项目审核是此就为项目审核的id")
    private Long foreignKeyId;

    @ApiModelProperty(value = "待办内容")
    private String description;

    /**
     * This is a plain Integer, and nothing in this class checks it against the listed codes.
     */
    @ApiModelProperty(value = "状态(0-未处理,1-处理中,2-已完成,3-已取消)")
    private Integer taskStatus;

    /**
     * This is unchecked here too; a task inserted without it keeps null, and null type filters in
     * TaskInfoClientTest match it.
     */
    @ApiModelProperty(value = "类型(1-工作项,2-项目审核,3-问卷，4-调研，5-协助,6-其他)")
    private Integer taskType;

    @ApiModelProperty(value = "计划开始日期")
    private Date planStartTime;

    @ApiModelProperty(value = "计划结束日期")
    private Date planEndTime;

    @ApiModelProperty(value = "代办负责人（不用填）")
    private Long createUserId;

    @ApiModelProperty(value = "备注")
    private String taskComments;
}
