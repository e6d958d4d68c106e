/*
 * Carries the data needed to create a message: its text, a numeric type, the record it belongs to,
 * a jump URL and the receiving user.
 */
package com.renrelin.flow.dto.message;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates the accessors used for JSON binding, and wrapper types let an absent field stay
 * null.
 */
@Data
@ApiModel("消息新增dto类")
public class MessageInfoDto {

    /**
     * 消息标题
     */
    @ApiModelProperty("消息标题")
    private String messageTitle;

    /**
     * 消息内容
     */
    @ApiModelProperty("消息内容")
    private String messageContent;

    /**
     * 消息类型(0-项目,1-工作项,2-代办..未完待定)
     */
    @ApiModelProperty("消息类型(0-项目,1-工作项,2-代办..未完待定)")
    private Integer messageType;

    /**
     * 所属外键id
     */
    @ApiModelProperty("所属外键id")
    private Long foreignKeyId;

    /**
     * 跳转url
     */
    @ApiModelProperty("跳转url")
    private String messageUrl;

    /**
     * 消息接收者id
     */
    @ApiModelProperty("消息接收者id")
    private Long messageOwnerId;

}
