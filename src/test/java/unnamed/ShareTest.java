/*
 * Checks under Robolectric that building a print intent for an HTML page writes the page into the
 * app's files directory, targets the print dialog activity and carries an HTML type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.activity.PrintDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void printWritesThePageAndOpensThePrintActivity() throws Exception {
        HomeActivity activity = Launch.start();
        Intent intent = ToolbarHelper.createPrintIntent("card", "<html>card</html>", null, activity);
        assertEquals(PrintDialogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("text/html", intent.getType());
        // The page is saved under email_pdf as the given title plus .html, and its text reads back
        // unchanged as UTF-8.
        File page = new File(activity.getFilesDir(), "email_pdf/card.html");
        assertEquals("<html>card</html>", new String(Files.readAllBytes(page.toPath()), "UTF-8"));
    }
}
