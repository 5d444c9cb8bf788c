/*
 * Builds a one-group form in which every field must pass: a required zip with its own message and
 * a five-digit pattern, and an optional name checked by a custom rule. It then walks through
 * empty, wrong and right input, checking the message each error view shows and the zip's error
 * flag. It also checks that clearErrors hides the errors but keeps the typed text, and that reset
 * empties the fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gm.dsa.custom.TurboEditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Pattern;

/** A form built the way ObtainAuthFragment and the customer search build theirs. */
@RunWith(RobolectricTestRunner.class)
public class FormValidatorTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * The validator writes messages into the two error TextViews and sets the edit views' error
     * flags.
     */
    final TurboEditTextView zip = new TurboEditTextView(context, null);
    final TurboEditTextView name = new TurboEditTextView(context, null);
    final TextView zipError = new TextView(context);
    final TextView nameError = new TextView(context);

    FormValidator build() {
        FormValidator.FormValidatorBuilder builder = FormValidator.builder();
        builder.addGroup(1, ValidationRules.ValidationType.AllValid);
        builder.addRequired(1, zip, zipError);
        // Any string resource serves here; the test only compares the shown text with it.
        builder.setErrorMessage(zip, R.string.common_ok);
        builder.addPattern(zip, Pattern.compile("\\d{5}"), R.string.common_networkError);
        builder.addField(1, name, nameError);
        // A rule returns the message to show, or null when the field passes.
        builder.addRule(name, new FormValidator.FieldRule() {
            @Override
            public String evaluate() {
                return name.getText().toString().contains("1") ? "digits" : null;
            }
        });
        return builder.build(context);
    }

    @Test
    public void requiredPatternAndRuleDecideAndShowErrors() {
        FormValidator validator = build();
        // The zip is empty, so its required message shows and its flag is set; the empty name is
        // not required and its error view stays gone.
        assertFalse(validator.isValid());
        assertEquals(context.getString(R.string.common_ok), zipError.getText().toString());
        assertTrue(zip.getShowError());
        assertEquals(View.GONE, nameError.getVisibility());

        zip.setText("12a");
        name.setText("Smith1");
        // "12a" is not empty, so the pattern's message replaces the required one; "Smith1" holds a
        // 1, so the rule's "digits" shows.
        assertFalse(validator.isValid());
        assertEquals(context.getString(R.string.common_networkError), zipError.getText().toString());
        assertEquals("digits", nameError.getText().toString());

        zip.setText("12345");
        name.setText("Smith");
        assertTrue(validator.isValid());
        assertFalse(zip.getShowError());
        assertEquals(View.GONE, zipError.getVisibility());

        zip.setText("");
        // The emptied zip fails again, so errors are visible before clearErrors runs.
        validator.isValid();
        validator.clearErrors(); // the typed text stays
        assertFalse(zip.getShowError());
        assertEquals(View.GONE, zipError.getVisibility());
        assertEquals("Smith", name.getText().toString());

        validator.reset(); // a Clear All: the fields are emptied too
        assertEquals("", name.getText().toString());
    }
}
