/*
 * Checks the backup save and the identity token through the example host, keeping only the signal
 * lines of each run with HostRun.only. A payload's lines count as chunks, as the skip reasons
 * show.
 */
package tech.garlevik.services;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(PluginTestRunner.class)
public class SaveTest {
    @Test
    public void firstReadTakesTheEarlyReadThenReadsAgain() throws Exception {
        // The first read answers with an empty payload; only the second returns the three lines
        // written.
        String out = new HostRun().run("backup_write \"a\\nb\\nc\"", "backup_read", "backup_read");
        assertEquals("signal save_backup \"write\" \"ok\" \"local\"\nsignal save_backup \"read\" \"ok\" \"\"\n"
                + "signal save_backup \"read\" \"ok\" \"a\\nb\\nc\"\n", HostRun.only("signal ", out));
    }

    @Test
    public void shorterSaveDeletesTheOldSlots() throws Exception {
        HostRun run = new HostRun();
        // After a three-line save, writing one line leaves only that line to read back.
        run.run("backup_write \"a\\nb\\nc\"", "backup_read", "backup_write \"x\"");
        assertEquals("signal save_backup \"read\" \"ok\" \"x\"\n", HostRun.only("signal ", run.run("backup_read")));
    }

    @Test
    public void rejectedPayloadsSkipAndKeepTheSave() throws Exception {
        HostRun run = new HostRun();
        run.run("backup_write \"kept\"", "backup_read");
        String big = "y".repeat(4001);
        // Four lines exceed the chunk limit, an empty payload is skipped, and a 4001-character
        // line is too big. Then 4000 characters followed by two newlines are saved and read back
        // without the newlines.
        String out = run.run("backup_write \"1\\n2\\n3\\n4\"", "backup_write \"\"", "backup_write \"a\\n" + big + "\"",
                "backup_write \"" + "y".repeat(4000) + "\\n\\n\"", "backup_read");
        assertEquals("signal save_backup \"write\" \"skip\" \"too many chunks 4\"\n"
                + "signal save_backup \"write\" \"skip\" \"no activity or data\"\n"
                + "signal save_backup \"write\" \"skip\" \"chunk too big 4001\"\n"
                + "signal save_backup \"write\" \"ok\" \"local\"\n"
                + "signal save_backup \"read\" \"ok\" \"" + "y".repeat(4000) + "\"\n", HostRun.only("signal ", out));
    }

    @Test
    public void writeSaysEndToEndWhenBlockStoreHasIt() throws Exception {
        // When end-to-end encryption is reported, the write names e2ee instead of local.
        String out = new HostRun("m2.blockstore.e2ee=true").run("backup_write \"a\"");
        assertEquals("signal save_backup \"write\" \"ok\" \"e2ee\"\n", HostRun.only("signal ", out));
    }

    @Test
    public void identityLoadsWhatWasStored() throws Exception {
        // Loading before anything is stored gives an empty token.
        String out = new HostRun().run("identity_load", "identity_store \"t1\"", "identity_load");
        assertEquals("signal identity_loaded \"\"\nsignal identity_loaded \"t1\"\n", HostRun.only("signal ", out));
    }
}
