/*
 * Checks that the database copy lands in the app's files directory at the database file's full
 * size and not in external storage. Also checks that FileUtils.read gives written text back with a
 * newline after each line.
 */
package com.renvaro.util;

import android.content.Context;
import android.os.Environment;

import com.renvaro.AppTestBase;
import com.renvaro.model.localdb.OfferDetail;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FileUtilsTest extends AppTestBase {

    @Test
    public void databaseCopyStaysInTheAppsOwnFiles() {
        Context app = RuntimeEnvironment.getApplication();
        new OfferDetail().save();
        FileUtils.copyDatabaseToFilesDir(app);
        File copy = new File(app.getFilesDir(), "RenvaRo.sqlite");
        assertEquals(app.getDatabasePath("RenvaRo.db").length(), copy.length());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "RenvaRo.sqlite").exists());
    }

    @Test
    public void readGivesBackTheLinesWritten() {
        FileUtils file = new FileUtils();
        file.write("first\nsecond");
        // Two lines written come back as two lines, each ending in a newline, the last one
        // included.
        assertEquals("first\nsecond\n", file.read(file.filePath));
    }
}
