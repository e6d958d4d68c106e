/*
 * Replacement of the flow service's /api/taskInfo endpoints, which can't be had here: keeps the
 * tasks in memory. DingTalk is a plain stand-in: one log line per pushed task.
 */
package flowservice;

import com.renrelin.flow.dto.task.TaskInfoDto;
import com.renrelin.flow.model.task.TaskInfoEntity;
import com.renrelin.flow.vo.task.TaskInfoVo;
import com.renrelin.msf.commons.api.result.ApiResponseResult;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 代办接口替代
 */
@Slf4j
@RestController
@RequestMapping("/api/taskInfo")
public class TaskInfoController {

    private final Map<Long, TaskInfoEntity> tasks = new ConcurrentSkipListMap<>();

    private final Set<Long> pushed = ConcurrentHashMap.newKeySet();

    private final AtomicLong ids = new AtomicLong();

    /** Skips null fields, so an update copies only the fields sent. */
    private final ObjectMapper mapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

    @PostMapping({"/insertTaskInfo", "/addTaskInfoMQ"})
    public void insertTaskInfo(@RequestBody TaskInfoEntity taskInfoEntity) {
        taskInfoEntity.setId(ids.incrementAndGet());
        tasks.put(taskInfoEntity.getId(), taskInfoEntity);
    }

    @PutMapping("/updateTaskInfo")
    public ApiResponseResult<TaskInfoEntity> updateTaskInfo(@RequestBody TaskInfoEntity taskInfoEntity) throws Exception {
        TaskInfoEntity stored = taskInfoEntity.getId() == null ? null : tasks.get(taskInfoEntity.getId());
        if (stored == null) {
            return new ApiResponseResult<>(500, "代办不存在: " + taskInfoEntity.getId(), null);
        }
        mapper.updateValue(stored, taskInfoEntity);
        return new ApiResponseResult<>(200, "success", stored);
    }

    @GetMapping("/getTaskNum")
    public Integer countTaskNum() {
        return find(task -> Objects.equals(task.getTaskStatus(), 0)).size();
    }

    @PutMapping("/updateTaskByItemId/{itemId}/{status}")
    public ApiResponseResult<List<TaskInfoVo>> updateTaskByItemId(@PathVariable Long itemId, @PathVariable Integer status) {
        List<TaskInfoEntity> found = find(task -> itemId.equals(task.getItemId()));
        found.forEach(task -> task.setTaskStatus(status));
        return result(found);
    }

    @PutMapping("/deleteTaskByItemId/{itemId}")
    public ApiResponseResult<List<TaskInfoVo>> deleteTaskByItemId(@PathVariable Long itemId) {
        return remove(task -> itemId.equals(task.getItemId()));
    }

    @PutMapping("/deleteTaskByForeignKeyId/{foreignKeyId}")
    public ApiResponseResult<List<TaskInfoVo>> deleteTaskByForeignKeyId(@PathVariable Long foreignKeyId) {
        return remove(task -> foreignKeyId.equals(task.getForeignKeyId()));
    }

    @PostMapping("/deleteTaskByItemIdAndUserId")
    public ApiResponseResult<List<TaskInfoVo>> deleteTaskByItemIdAndUserId(@RequestBody TaskInfoDto dto) {
        return remove(task -> Objects.equals(dto.getItemId(), task.getItemId())
                && Objects.equals(dto.getCreateUserId(), task.getCreateUserId()));
    }

    @PostMapping("/getTaskInfoListByProjectId")
    public ApiResponseResult<List<TaskInfoVo>> getTaskInfoListByProjectId(@RequestBody TaskInfoVo vo) {
        return result(find(task -> Objects.equals(vo.getProjectId(), task.getProjectId())));
    }

    @PostMapping("/getTaskInfoList")
    public ApiResponseResult<List<TaskInfoVo>> getTaskInfoList(@RequestBody TaskInfoDto dto) {
        List<TaskInfoEntity> found = find(task -> matches(dto.getProjectId(), task.getProjectId())
                && matches(dto.getItemId(), task.getItemId())
                && matches(dto.getTaskStatus(), task.getTaskStatus())
                && matches(dto.getTaskType(), task.getTaskType())
                && matches(dto.getCreateUserId(), task.getCreateUserId())
                && (dto.getPlanStartTime() == null || task.getPlanStartTime() != null
                        && !task.getPlanStartTime().before(dto.getPlanStartTime()))
                && (dto.getPlanEndTime() == null || task.getPlanEndTime() != null
                        && !task.getPlanEndTime().after(dto.getPlanEndTime())));
        if (dto.getPageNum() != null && dto.getPageSize() != null) {
            found = found.stream().skip((dto.getPageNum() - 1) * dto.getPageSize()).limit(dto.getPageSize()).toList();
        }
        return result(found);
    }

    @PostMapping("/selectByCondition")
    public ApiResponseResult<List<TaskInfoVo>> selectByCondition(@RequestBody TaskInfoVo vo) {
        return result(find(task -> matches(vo.getId(), task.getId())
                && matches(vo.getProjectId(), task.getProjectId())
                && matches(vo.getStageId(), task.getStageId())
                && matches(vo.getItemId(), task.getItemId())
                && matches(vo.getForeignKeyId(), task.getForeignKeyId())
                && matches(vo.getTaskStatus(), task.getTaskStatus())
                && matches(vo.getTaskType(), task.getTaskType())));
    }

    @GetMapping("/pushDingtalkEventByTaskInfo")
    public ApiResponseResult<List<TaskInfoVo>> pushDingtalkEventByTaskInfo(@RequestParam String taskId, @RequestParam String description) {
        return push(find(task -> taskId.equals(String.valueOf(task.getForeignKeyId()))), description);
    }

    @GetMapping("/pushDingtalkEventByProjectId")
    public ApiResponseResult<List<TaskInfoVo>> pushDingtalkEventByProjectId(@RequestParam Long projectId) {
        return push(find(task -> projectId.equals(task.getProjectId()) && !pushed.contains(task.getId())), null);
    }

    private ApiResponseResult<List<TaskInfoVo>> push(List<TaskInfoEntity> found, String description) {
        for (TaskInfoEntity task : found) {
            log.info("DingTalk stand-in: push task {}: {}", task.getId(), description == null ? task.getDescription() : description);
            pushed.add(task.getId());
        }
        return result(found);
    }

    private ApiResponseResult<List<TaskInfoVo>> remove(Predicate<TaskInfoEntity> filter) {
        List<TaskInfoEntity> found = find(filter);
        found.forEach(task -> tasks.remove(task.getId()));
        return result(found);
    }

    private List<TaskInfoEntity> find(Predicate<TaskInfoEntity> filter) {
        return tasks.values().stream().filter(filter).toList();
    }

    private static boolean matches(Object wanted, Object value) {
        return wanted == null || wanted.equals(value);
    }

    private static ApiResponseResult<List<TaskInfoVo>> result(List<TaskInfoEntity> found) {
        return new ApiResponseResult<>(200, "success", found.stream().map(task -> {
            TaskInfoVo vo = new TaskInfoVo();
            BeanUtils.copyProperties(task, vo);
            vo.setId(task.getId());
            return vo;
        }).toList());
    }
}
