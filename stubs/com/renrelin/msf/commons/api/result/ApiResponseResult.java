/*
 * Replacement of the maker's commons class, which can't be had here: a call's result with a code,
 * a message and data.
 */
package com.renrelin.msf.commons.api.result;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 接口返回结果
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApiResponseResult<T> {

    private Integer code;

    private String message;

    private T data;
}
