/*
 * Query filter for listing tasks that extends PageModel so paging settings travel with the
 * filters. The plan dates bind from yyyy-MM-dd in GMT+8, and their getters pass them through
 * DateUtils before use.
 */
package com.renrelin.flow.dto.task;

import com.renrelin.common.utils.DateUtils;
import com.renrelin.msf.commons.model.page.PageModel;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
@ApiModel("代办查询类")
public class TaskInfoDto extends PageModel {


    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("项目id")
    private Long projectId;

    @ApiModelProperty("项目编号")
    private String projectNumber;

    @ApiModelProperty("阶段名称")
    private String stageName;

    /**
     * Only the day part is parsed and written, and it is read in GMT+8 rather than the server's
     * default zone.
     */
    @ApiModelProperty("计划开始日期")
    @JsonFormat(pattern="yyyy-MM-dd",timezone="GMT+8")
    private Date planStartTime;

    @ApiModelProperty("计划结束日期")
    @JsonFormat(pattern="yyyy-MM-dd",timezone="GMT+8")
    private Date planEndTime;

    @ApiModelProperty("负责人id(填名字是模糊查询，填id是精准查询，留下空间给变更调整)")
    private Long projectOwnerId;

    @ApiModelProperty("项目负责人名")
    private String projectOwner;


    @ApiModelProperty("状态(0-未处理,1-处理中,2-已完成,3-已取消)")
    private Integer taskStatus;

    /**
     * 类型(1-工作项,2-项目审核,3-问卷，4-调研，5-协助,6-其他)
     */
    @ApiModelProperty("类型(1-工作项,2-项目审核,3-问卷，4-调研，5-协助,6-其他)")
    private Integer taskType;


    @ApiModelProperty("代办负责人（不用填）")
    private Long createUserId;

    /**
     * 待办内容
     */
    @ApiModelProperty("待办内容")
    private String description;

    /**
     * 工作项id
     */
    @ApiModelProperty("工作项id")
    private Long itemId;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String taskComments;

    /**
     * Replaces the Lombok getter, so callers and Jackson serialization get the value returned by
     * DateUtils.getBeginTime rather than the raw field.
     */
    public Date getPlanStartTime() {
        return DateUtils.getBeginTime(planStartTime);
    }

    /**
     * Same pattern as the start date, using DateUtils.getEndTime.
     */
    public Date getPlanEndTime() {
        return DateUtils.getEndTime(planEndTime);
    }
}
