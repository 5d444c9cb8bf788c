/*
 * Dialog that asks for a postal code and passes it to a PostalCodeCallback. The Update button
 * accepts only exactly five digits. Any other input shows an alert, and its OK button reports an
 * empty code to the callback and reopens this same dialog through the host fragment's manager.
 * Cancel does nothing beyond closing. When the country code equals "CA" ignoring case, the input
 * becomes plain text that rejects whitespace and upper-cases letters.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lint check is suppressed because collaborators arrive through constructors rather than
 * fragment arguments.
 */
@SuppressLint("ValidFragment")
public class PostalCodeDialogFragment extends BaseDialogFragment {

    public PostalCodeCallback callback;
    public EditText postalCodeInput;
    /**
     * Compared with "CA" to decide whether extra input filters are added.
     */
    public String countryCode;
    /**
     * Host whose fragment manager is used to show this dialog again after an invalid entry.
     */
    public Fragment fragment;
    public Context context;

    public interface PostalCodeCallback {
        /**
         * Callback to set the postal code after editing it.
         *
         * @param postalCode The newly set postal code from the dialog.
         */
        void onPostalCodeSet(String postalCode);
    }

    /**
     * The VinDetailsFragment serves as both callback and host, and it also supplies the current
     * user's session key as the country code and its own context.
     */
    public PostalCodeDialogFragment(VinDetailsFragment fragment) {
        this(fragment, fragment, fragment.turboDatasource.getCurrentUser().sessionKey, fragment.context);
    }

    public PostalCodeDialogFragment(PostalCodeCallback callback, Fragment fragment,
                            String countryCode, Context context) {
        this.callback = callback;
        this.countryCode=countryCode;
        this.fragment=fragment;
        this.context=context;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create the dialog using the builder
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        final LayoutInflater inflater = getActivity().getLayoutInflater();

        // Layout used for the Dialog
        final View view = inflater.inflate(LayoutIds.pricing_details_user_edit_postalcode, null);

        // Custom title: centred black bold text at 16sp, with extra top padding.
        TextView title = new TextView(getContext());
        title.setText(getContext().getString(StringIds.vehicleLocate_vinIncentives_hintEnterPostalCode));
        title.setPadding(10, 50, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        title.setTypeface(null, Typeface.BOLD);
        builder.setCustomTitle(title);
        // Cancel has an empty listener because AlertDialog already closes the dialog on any
        // button.
        builder.setView(view).setNegativeButton(getContext().getString(StringIds.common_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Do nothing
            }
        }).setPositiveButton(getContext().getString(StringIds.common_update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                String postalCode = postalCodeInput.getText().toString();
                // Accepts exactly five digits only, e.g. "48243" passes while "4824" or "A1B2C3"
                // fail.
                if (postalCode == null || postalCode.isEmpty() || !TextUtils.isDigitsOnly(postalCode) || postalCode.length() != 5) {
                    Dialog dialog2 = StringUtils.createAlertDialog(getContext(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Reports an empty code to the callback, then shows this
                                    // dialog again for another try.
                                    callback.onPostalCodeSet("");
                                    // Show this dialog again so the user can re-enter the postal code
                                    PostalCodeDialogFragment dialog3 = PostalCodeDialogFragment.this;
                                    // Reuses this same fragment instance, tagged with the hint
                                    // string.
                                    dialog3.show(fragment.getFragmentManager(),
                                            context.getString(StringIds.vehicleLocate_vinIncentives_hintEnterPostalCode));
                                }
                            }, getContext().getString(StringIds.vehicleLocate_vinDetails_enterValidPostalCode), "",
                            getContext().getString(StringIds.common_ok));
                    dialog2.show();
                } else {
                    callback.onPostalCodeSet(postalCode);
                }
            }
        });
        // Rejects a whole edit when any inserted character is whitespace. Returning "" drops the
        // inserted text, while null keeps it unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        postalCodeInput = (EditText) view.findViewById(ViewIds6.editTxtPostalCode);
        if (countryCode.equalsIgnoreCase("CA")) {
            // Filters already set on the field are kept, and the two new ones are appended after
            // them.
            List<InputFilter> filters = new ArrayList<InputFilter>(Arrays.asList(postalCodeInput.getFilters()));
            filters.add(filter);
            // AllCaps upper-cases letters as they are typed, so "a1b" is stored as "A1B".
            filters.add(new InputFilter.AllCaps());
            InputFilter[] postalCodeFilter = filters.toArray(new InputFilter[filters.size()]);
            postalCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
            postalCodeInput.setFilters(postalCodeFilter);

        }
        return builder.create();
    }
}
