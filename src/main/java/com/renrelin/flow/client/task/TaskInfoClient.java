/*
 * Declares the flow service's task endpoints as a Feign proxy. Each method becomes an HTTP call
 * under /api/taskInfo on the service named by the feign.flow property. Entities, DTOs and VOs are
 * sent as JSON bodies, while ids go in the path or the query string. The interface holds no state
 * of its own.
 */
package com.renrelin.flow.client.task;

import com.renrelin.flow.dto.task.TaskInfoDto;
import com.renrelin.flow.model.task.TaskInfoEntity;
import com.renrelin.flow.vo.task.TaskInfoVo;
import com.renrelin.msf.commons.api.result.ApiResponseResult;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 服务类
 * </p>
 */
@FeignClient(contextId = "taskInfoClient", name = "${feign.flow:tcbj-xp-flow}", path = "/api/taskInfo")
public interface TaskInfoClient {

    /**
     * No return value, so the response body is discarded and a failure shows up only as the
     * exception Feign raises for an error status.
     */
    @PostMapping("/insertTaskInfo")
    public void insertTaskInfo(@RequestBody TaskInfoEntity taskInfoEntity);

    /**
     * Takes the same body shape as insertTaskInfo but calls a separate endpoint, and also returns
     * nothing.
     */
    @PostMapping("/addTaskInfoMQ")
    void addTaskInfoMQ(@RequestBody TaskInfoEntity taskInfoEntity);

    @PutMapping("/updateTaskInfo")
    public ApiResponseResult updateTaskInfo(@RequestBody TaskInfoEntity taskInfoEntity);


    /**
     * Routing follows the mapping, not the method name, so this calls /getTaskNum with no
     * parameters.
     */
    @GetMapping("/getTaskNum")
    public Integer countTaskNum();

    /**
     * Both values are written into the URL path, itemId first and then status.
     */
    @PutMapping("/updateTaskByItemId/{itemId}/{status}")
    public ApiResponseResult updateTaskByItemId(@PathVariable(value = "itemId") Long itemId, @PathVariable(value = "status") Integer status);

    /**
     * Deletion goes through PUT, with the id in the path and no body.
     */
    @PutMapping("/deleteTaskByItemId/{itemId}")
    public ApiResponseResult deleteTaskByItemId(@PathVariable(value = "itemId") Long itemId);

    @PutMapping("/deleteTaskByForeignKeyId/{foreignKeyId}")
    public ApiResponseResult deleteTaskByForeignKeyId(@PathVariable(value = "foreignKeyId") Long foreignKeyId);

    @ApiOperation("根据项目Id获取代办数据列")
    @PostMapping(value = "/getTaskInfoListByProjectId")
    public ApiResponseResult<List<TaskInfoVo>> getTaskInfoListByProjectId(@RequestBody TaskInfoVo taskInfoVo);

    @ApiOperation("通过工作项id和用户id逻辑删除待办")
    @PostMapping(value = "/deleteTaskByItemIdAndUserId")
    public ApiResponseResult deleteTaskByItemIdAndUserId(@RequestBody TaskInfoDto taskInfoDto);

    @ApiOperation("获取代办数据列")
    @PostMapping(value = "/getTaskInfoList")
    public ApiResponseResult<List<TaskInfoVo>> getTaskInfoList(@RequestBody TaskInfoDto taskInfo);

    @ApiOperation("根据条件获取代办数据")
    @PostMapping(value = "/selectByCondition")
    public ApiResponseResult<List<TaskInfoVo>> selectByCondition(@RequestBody TaskInfoVo taskInfo);

    /**
     * Uses GET, so taskId and description travel as URL-encoded query parameters rather than in a
     * body.
     */
    @ApiOperation("根据foreignKeyId查询任务列表进行推送")
    @GetMapping(value = "/pushDingtalkEventByTaskInfo")
    public ApiResponseResult pushDingtalkEventByTaskInfo(@RequestParam("taskId") String taskId,
                                                         @RequestParam("description") String description);

    @ApiOperation("根据projectId推送 历史未推送的待办信息")
    @GetMapping(value = "/pushDingtalkEventByProjectId")
    public ApiResponseResult pushDingtalkEventByProjectId(@RequestParam("projectId") Long projectId);

}
