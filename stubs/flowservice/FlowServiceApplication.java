/*
 * Replacement of the flow service, which can't be had here: starts TaskInfoController on server.port.
 */
package flowservice;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 流程服务替代启动类
 */
@SpringBootApplication
public class FlowServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(FlowServiceApplication.class, args);
    }
}
