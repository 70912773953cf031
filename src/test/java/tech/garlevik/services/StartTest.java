/*
 * Checks that the example host runs each command line in turn and reports figures read from this
 * process.
 */
package tech.garlevik.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(PluginTestRunner.class)
public class StartTest {
    @Test
    public void hostRunsEachCallAndGoesOnPastAMisspeltOne() throws Exception {
        // The misspelt name prints a NoSuchMethodException, and the calls after it still answer.
        String out = new HostRun().run("notifications_permission", "proc_stauts", "installer", "tcf_storage_consent");
        assertEquals("> notifications_permission\n= \"ask\"\n"
                + "> proc_stauts\nerror: java.lang.NoSuchMethodException: no method proc_stauts taking 0 arguments\n"
                + "> installer\n= \"\"\n> tcf_storage_consent\n= -1\n", out);
    }

    @Test
    public void procStatusReadsThisProcess() throws Exception {
        String out = new HostRun().run("proc_status");
        // Each of maps, rss_kb and threads must be a positive integer.
        assertTrue(out, out.matches("(?s)> proc_status\n= \\{\"maps\": [1-9]\\d*, \"rss_kb\": [1-9]\\d*, \"threads\": [1-9]\\d*\\}\n"));
    }
}
