/*
 * Maps one row of the message_info table: a message's title, body, type code, owning record id,
 * jump URL, creator and creation time. The identifier comes from EntityImpl<Long>. Lombok's
 * callSuper setting makes equals and hashCode include the base-class fields as well.
 */
package com.renrelin.flow.model.message;

import com.renrelin.msf.commons.model.base.EntityImpl;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>消息实体类</p >
 *
 **/
@Data
@EqualsAndHashCode(callSuper = true)
@Table(name = "message_info")
@ApiModel(value = "消息实体类")
public class MessageInfoEntity extends EntityImpl<Long> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "消息标题")
    private String messageTitle;

    @ApiModelProperty(value = "消息内容")
    private String messageContent;

    @ApiModelProperty(value = "消息类型(0-项目,1-工作项,2-代办..未完待定)")
    private Integer messageType;

    /**
     * This is a plain Long with no mapped relation, so the referenced row is not loaded with this
     * entity.
     */
    @ApiModelProperty(value = "所属外键id")
    private Long foreignKeyId;

    @ApiModelProperty(value = "跳转url")
    private String messageUrl;

    @ApiModelProperty(value = "创建人")
    private Long createUser;

    @ApiModelProperty(value = "创建时间")
    private Date createDate;
}
