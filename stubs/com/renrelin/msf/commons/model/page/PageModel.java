/*
 * Replacement of the maker's commons class, which can't be had here: the paging fields of a query.
 */
package com.renrelin.msf.commons.model.page;

import lombok.Data;

/**
 * 分页参数
 */
@Data
public class PageModel {

    private Integer pageNum;

    private Integer pageSize;
}
