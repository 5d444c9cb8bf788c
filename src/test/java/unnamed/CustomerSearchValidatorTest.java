/*
 * A phone field is valid, shown by a null result, when it is empty or holds exactly ten digits
 * once other characters are dropped; otherwise the given message is returned.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gm.dsa.custom.TurboEditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A phone passes when empty or when exactly ten digits remain after dropping the rest. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchValidatorTest {
    @Test
    public void phoneNeedsTenDigits() {
        // An empty anonymous body is enough to get an instance with the default validation.
        CustomerSearchValidator validator = new CustomerSearchValidator() { };
        TurboEditTextView phone = new TurboEditTextView(RuntimeEnvironment.getApplication(), null);
        // An empty field passes.
        assertNull(validator.validatePhoneOrDefault(phone, "bad"));
        phone.setText("(313) 555-0100");
        // Dropping the brackets, the space and the dash leaves ten digits, so it passes.
        assertNull(validator.validatePhoneOrDefault(phone, "bad"));
        phone.setText("+1 313 555 0100");
        // The leading 1 makes eleven digits, so the given message "bad" comes back.
        assertEquals("bad", validator.validatePhoneOrDefault(phone, "bad"));
    }
}
