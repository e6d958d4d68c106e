/*
 * Replacement of the maker's commons class, which can't be had here: the base entity that holds
 * the id.
 */
package com.renrelin.msf.commons.model.base;

import java.io.Serializable;

import lombok.Data;

/**
 * 实体基类
 */
@Data
public class EntityImpl<ID> implements Serializable {

    private static final long serialVersionUID = 1L;

    private ID id;
}
