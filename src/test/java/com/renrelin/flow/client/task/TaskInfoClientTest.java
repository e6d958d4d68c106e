/*
 * Integration tests start the flow service on a free port, then start a second, non-web context
 * from TaskInfoExample whose TaskInfoClient points at that port, and drive the client calls over
 * HTTP. Both contexts are started once and shared by all tests, so data is never reset. Each test
 * therefore uses its own project id (1 to 8) and item ids, and the open-task count is checked as a
 * difference. Helpers build a task and read back a project's list.
 */
package com.renrelin.flow.client.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.renrelin.flow.dto.task.TaskInfoDto;
import com.renrelin.flow.model.task.TaskInfoEntity;
import com.renrelin.flow.vo.task.TaskInfoVo;
import com.renrelin.msf.commons.api.result.ApiResponseResult;

import feign.FeignException;
import flowclient.TaskInfoExample;
import flowservice.FlowServiceApplication;

import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

class TaskInfoClientTest {

    static ConfigurableApplicationContext service, caller;
    static TaskInfoClient client;

    @BeforeAll
    static void start() {
        // Port 0 lets the server choose a free port, read back below from local.server.port.
        service = new SpringApplicationBuilder(FlowServiceApplication.class).run("--server.port=0");
        // Building from the class does not run TaskInfoExample.main, so the properties main sets
        // are passed here as arguments. This context must start after the service so the port is
        // known.
        caller = new SpringApplicationBuilder(TaskInfoExample.class).web(WebApplicationType.NONE).run("--feign.flow=flow",
                "--spring.cloud.discovery.client.simple.instances.flow[0].uri=http://localhost:"
                        + service.getEnvironment().getProperty("local.server.port"));
        client = caller.getBean(TaskInfoClient.class);
    }

    @AfterAll
    static void stop() {
        // The caller is closed before the service it calls.
        caller.close();
        service.close();
    }

    /**
     * The foreign key is set equal to the item id, so a test can select a task by either one, and
     * status 0 is what countTaskNum counts.
     */
    static TaskInfoEntity task(long projectId, long itemId, String description) {
        TaskInfoEntity task = new TaskInfoEntity();
        task.setProjectId(projectId);
        task.setItemId(itemId);
        task.setForeignKeyId(itemId);
        task.setTaskStatus(0);
        task.setDescription(description);
        return task;
    }

    static List<TaskInfoVo> project(long projectId) {
        TaskInfoVo vo = new TaskInfoVo();
        vo.setProjectId(projectId);
        return client.getTaskInfoListByProjectId(vo).getData();
    }

    static List<String> descriptions(List<TaskInfoVo> tasks) {
        return tasks.stream().map(TaskInfoVo::getDescription).toList();
    }

    /**
     * Takes the raw result and casts data to a list, because only the size of a push result is
     * needed.
     */
    static int size(ApiResponseResult result) {
        return ((List<?>) result.getData()).size();
    }

    @Test
    void insertAndAddMqAreListedByProject() {
        client.insertTaskInfo(task(1, 11, "a"));
        client.addTaskInfoMQ(task(1, 12, "b"));
        client.insertTaskInfo(task(2, 21, "other"));
        List<TaskInfoVo> tasks = project(1);
        // Tasks sent through insertTaskInfo and addTaskInfoMQ are both listed, in insertion order,
        // and project 2's task is left out.
        assertEquals(List.of("a", "b"), descriptions(tasks));
        // Expects the two inserts to get consecutive ids.
        assertEquals(tasks.get(0).getId() + 1, tasks.get(1).getId());
    }

    @Test
    void updateTaskInfoCopiesGivenFieldsAndFailsOnUnknownId() {
        client.insertTaskInfo(task(3, 31, "a"));
        client.insertTaskInfo(task(3, 32, "b"));
        TaskInfoEntity change = new TaskInfoEntity();
        // The change carries only an id and a description.
        change.setId(project(3).get(0).getId());
        change.setDescription("changed");
        assertEquals(200, client.updateTaskInfo(change).getCode());
        assertEquals(List.of("changed", "b"), descriptions(project(3)));
        // The foreign key 31 survives, so fields left null in the change are not copied over.
        assertEquals(31L, project(3).get(0).getForeignKeyId());
        change.setId(-1L);
        // An unknown id is reported as code 500 in the result body rather than as an HTTP error.
        assertEquals(500, client.updateTaskInfo(change).getCode());
    }

    @Test
    void countAndUpdateStatusByItemId() {
        // Taken first, because tasks that other tests leave open also count. The three new tasks
        // all have status 0, so the count grows by 3.
        int open = client.countTaskNum();
        client.insertTaskInfo(task(4, 41, "a"));
        client.insertTaskInfo(task(4, 41, "b"));
        client.insertTaskInfo(task(4, 42, "c"));
        assertEquals(open + 3, client.countTaskNum());
        client.updateTaskByItemId(41L, 2);
        // Both item-41 tasks become 2 and item 42 keeps 0, in insertion order.
        assertEquals(List.of(2, 2, 0), project(4).stream().map(TaskInfoVo::getTaskStatus).toList());
    }

    @Test
    void deletesRemoveOnlyMatchingTasks() {
        client.insertTaskInfo(task(5, 51, "item"));
        client.insertTaskInfo(task(5, 52, "foreign key"));
        // Makes two tasks for item 53 that differ only in creator, so the combined delete must
        // match both fields.
        for (long user = 1; user <= 2; user++) {
            TaskInfoEntity task = task(5, 53, "user " + user);
            task.setCreateUserId(user);
            client.insertTaskInfo(task);
        }
        client.deleteTaskByItemId(51L);
        client.deleteTaskByForeignKeyId(52L);
        TaskInfoDto dto = new TaskInfoDto();
        dto.setItemId(53L);
        dto.setCreateUserId(1L);
        client.deleteTaskByItemIdAndUserId(dto);
        // Items 51 and 52 are gone, and of the two item-53 tasks only user 1's is removed.
        assertEquals(List.of("user 2"), descriptions(project(5)));
    }

    @Test
    void getTaskInfoListFiltersByDayAndPages() {
        // Days 4, 5 and 6 each run from 01:00 to 15:00 UTC.
        for (int day = 4; day <= 6; day++) {
            TaskInfoEntity task = task(6, 60 + day, "day " + day);
            task.setPlanStartTime(Date.from(Instant.parse("2024-03-0" + day + "T01:00:00Z")));
            task.setPlanEndTime(Date.from(Instant.parse("2024-03-0" + day + "T15:00:00Z")));
            client.insertTaskInfo(task);
        }
        TaskInfoDto dto = new TaskInfoDto();
        dto.setProjectId(6L);
        dto.setPageNum(2);
        dto.setPageSize(1);
        // With page 2 and size 1, one task is skipped and one is taken, which gives the second of
        // the three, day 5.
        assertEquals(List.of("day 5"), descriptions(client.getTaskInfoList(dto).getData()));
        // A null page number turns paging off for the date query.
        dto.setPageNum(null);
        dto.setPlanStartTime(Date.from(Instant.parse("2024-03-05T00:00:00Z")));
        dto.setPlanEndTime(dto.getPlanStartTime());
        // Expects both bounds to widen to the whole day 2024-03-05 in GMT+8, from
        // 2024-03-04T16:00Z to 2024-03-05T15:59:59.999Z, as TaskInfoDtoTest checks. Day 5 lies
        // inside, day 4 starts before the range and day 6 ends after it.
        assertEquals(List.of("day 5"), descriptions(client.getTaskInfoList(dto).getData()));
    }

    @Test
    void selectByConditionMatchesGivenFields() {
        for (int type = 1; type <= 2; type++) {
            TaskInfoEntity task = task(7, 71, "type " + type);
            task.setTaskType(type);
            client.insertTaskInfo(task);
        }
        TaskInfoVo vo = new TaskInfoVo();
        vo.setItemId(71L);
        vo.setTaskType(2);
        // Fields left null in the condition are ignored, so only item 71 with type 2 matches.
        assertEquals(List.of("type 2"), descriptions(client.selectByCondition(vo).getData()));
    }

    @Test
    void pushesByForeignKeyAndUnpushedOfProject() {
        client.insertTaskInfo(task(8, 81, "a"));
        client.insertTaskInfo(task(8, 81, "b"));
        client.insertTaskInfo(task(8, 82, "c"));
        // The id "81" matches the foreign key of two tasks, so two are pushed.
        assertEquals(2, size(client.pushDingtalkEventByTaskInfo("81", "请处理")));
        // Expects a call without a description to be rejected with HTTP 400, which Feign throws as
        // FeignException.
        assertEquals(400, assertThrows(FeignException.class, () -> client.pushDingtalkEventByTaskInfo("81", null)).status());
        // Of project 8's three tasks, two were already pushed above, so only c is left, and a
        // repeat call finds none.
        assertEquals(1, size(client.pushDingtalkEventByProjectId(8L)));
        assertEquals(0, size(client.pushDingtalkEventByProjectId(8L)));
    }
}
