/*
 * Starts a Spring context with no web server, whose Feign TaskInfoClient reaches the flow service
 * through simple discovery, then calls the service in sequence and prints each result. It inserts
 * two tasks for project 7, lists them, sets a status by item id, counts, pushes events, deletes
 * item 1 and lists again so the two listings can be compared.
 */
package flowclient;

import com.renrelin.flow.client.task.TaskInfoClient;
import com.renrelin.flow.model.task.TaskInfoEntity;
import com.renrelin.flow.vo.task.TaskInfoVo;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 示例：调用方服务通过 TaskInfoClient 调用流程服务，服务地址是设置 flow.url
 */
@SpringBootApplication
@EnableFeignClients(clients = TaskInfoClient.class)
public class TaskInfoExample {

    public static void main(String[] args) {
        // The try-with-resources closes the context once the calls return. The simple discovery
        // entry maps the service name flow to one URI, taken from flow.url (for example
        // --flow.url=... in args) or localhost:8080 when unset.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(TaskInfoExample.class)
                .properties("spring.main.web-application-type=none", "feign.flow=flow",
                        "spring.cloud.discovery.client.simple.instances.flow[0].uri=${flow.url:http://localhost:8080}")
                .run(args)) {
            TaskInfoClient client = context.getBean(TaskInfoClient.class);
            // Makes item ids 1 and 2, with each foreign key equal to its item id and status 0,
            // which TaskInfoEntity lists as unhandled.
            for (long itemId = 1; itemId <= 2; itemId++) {
                TaskInfoEntity task = new TaskInfoEntity();
                task.setProjectId(7L);
                task.setItemId(itemId);
                task.setForeignKeyId(itemId);
                task.setTaskStatus(0);
                task.setDescription("工作项 " + itemId);
                client.insertTaskInfo(task);
            }
            TaskInfoVo project = new TaskInfoVo();
            project.setProjectId(7L);
            System.out.println("list: " + client.getTaskInfoListByProjectId(project));
            // Under TaskInfoEntity's status codes, 2 means done, so item 1's tasks are marked
            // done.
            System.out.println("updateTaskByItemId: " + client.updateTaskByItemId(1L, 2));
            System.out.println("countTaskNum: " + client.countTaskNum());
            // The id goes as a string; TaskInfoClientTest matches it against foreignKeyId, so it
            // selects the task for item 2.
            System.out.println("pushByTaskInfo: " + client.pushDingtalkEventByTaskInfo("2", "请处理"));
            System.out.println("pushByProjectId: " + client.pushDingtalkEventByProjectId(7L));
            System.out.println("deleteTaskByItemId: " + client.deleteTaskByItemId(1L));
            System.out.println("list: " + client.getTaskInfoListByProjectId(project));
        }
    }
}
