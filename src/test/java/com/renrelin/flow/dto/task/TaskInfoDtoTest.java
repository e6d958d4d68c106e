/*
 * Checks TaskInfoDto's JSON dates: a date-only string is read as the start or end of that day in
 * GMT+8, whatever the JVM zone is, and null dates are still written.
 */
package com.renrelin.flow.dto.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Instant;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class TaskInfoDtoTest {

    @Test
    void datesReadAsWholeDaysInGmt8OnUtcJvmAndWrittenWhenNull() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        TimeZone own = TimeZone.getDefault();
        // A UTC default zone shows that GMT+8 comes from the DTO and not the JVM. The old zone is
        // restored in finally so other tests in the same JVM are not affected.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            TaskInfoDto dto = mapper.readValue("{\"planStartTime\":\"2024-03-05\",\"planEndTime\":\"2024-03-05\"}", TaskInfoDto.class);
            // Midnight on 2024-03-05 in GMT+8 is 16:00 UTC the day before, and the end bound is
            // the last millisecond of that day.
            assertEquals(Date.from(Instant.parse("2024-03-04T16:00:00Z")), dto.getPlanStartTime());
            assertEquals(Date.from(Instant.parse("2024-03-05T15:59:59.999Z")), dto.getPlanEndTime());
        } finally {
            TimeZone.setDefault(own);
        }
        // The field is written as null and not skipped.
        assertTrue(mapper.writeValueAsString(new TaskInfoDto()).contains("\"planStartTime\":null"));
    }
}
