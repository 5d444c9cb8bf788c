/*
 * Checks two input rules: a feedback page answers nothing for blank text and a trimmed label
 * otherwise, and a text watcher inserts separators at set digit counts as a date is typed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the feedback comment page and the date-of-birth input. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackInputTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aCommentWithNoTextGivesNoAnswer() {
        TextInputFeedbackView page = new TextInputFeedbackView(context, "Tell us more");
        page.input.setText("   ");
        // Three spaces trim to nothing, so no answer is expected; the next text is expected back
        // without its outer spaces.
        assertNull(page.getAnalyticItem());
        page.input.setText(" Works well ");
        assertEquals("Works well", page.getAnalyticItem().label);
    }

    @Test
    public void dateOfBirthGetsItsSeparatorsAsItIsTyped() {
        EditText dob = new EditText(context);
        // With "/" at 2 and 4, "0131" becomes "01/31"; appending "1990" gives "01/31/1990", so the
        // second separator follows the fourth digit, counted without separators.
        dob.addTextChangedListener(new SeparatorTextWatcher(dob, "/", 2, 4));
        dob.setText("0131");
        assertEquals("01/31", dob.getText().toString());
        dob.append("1990");
        assertEquals("01/31/1990", dob.getText().toString());
    }
}
