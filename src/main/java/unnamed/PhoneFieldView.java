/*
 * Fills a filter dialog's widgets from the settings field, then turns them back into a new
 * RadiusFilterState. onCreateDialog inflates the layout, wires listeners that each hold this
 * fragment, and configures the postal code input from settings. applyFilter reads the same
 * widgets, passes the result to filterListener.applyRadiusFilter and dismisses. settings and
 * filterListener must be assigned before the dialog is created or applied.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.gm.dsa.custom.TurboEditTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dialog for editing a RadiusFilterState. The spinner positions, the seek bar offset and the
 * postal code input rules must stay in step between onCreateDialog and applyFilter.
 */
public class PhoneFieldView extends BaseDialogFragment {
	
	/**
	 * When false, onCreateDialog greys out and disables the include-selected-colour row; it must
	 * be set before the dialog is created.
	 */
	public boolean includeSelectedColorEnabled;
	
	
	public TextView includeSelectedColorLabel;
	
	public AppCompatCheckBox includeIntransitCheckBox;
	
	public RadiusFilterState settings;
	
	public TurboEditTextView postalCodeEditText;
	
	public LocateVehicleFragment filterListener;
	public String postalCode;
	public String distributionShortName;

	public Spinner highToLowSpinner;
	public Spinner priceAndDistanceSpinner;
	public AppCompatCheckBox includeSelectedCheckBox;

	public SeekBar milesSeekBar;
	public TextView milesLabel;
	
	public TextView postalCodeErrorMessage;
	
	/**
	 * Lowest selectable radius; the seek bar stores an offset from it, so radius = progress +
	 * minRadius.
	 */
	public int minRadius = 50;

	public int radius = minRadius;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// The screen width changes on rotation, so the 85% width is recomputed.
		updateDialogWidth();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// inflate layout
		View v = View.inflate(getActivity(), LayoutResources2.radius_locate_filter_popup, null);


		// top bar and its buttons
		getActivity();
		TextView button = (TextView) v.findViewById(ViewIds6.doneId);
		button.setOnClickListener(new DoneClickListener(this));
		button = (TextView) v.findViewById(ViewIds6.cancelId);
		button.setOnClickListener(new CancelClickListener(this));

		includeSelectedColorLabel = (TextView) v.findViewById(ViewIds6.includeSelectedColorTextViewId);
		
		includeSelectedCheckBox = (AppCompatCheckBox) v.findViewById(ViewIds6.includeSelectedColorCheckBoxId);
		includeIntransitCheckBox = (AppCompatCheckBox) v.findViewById(ViewIds6.includeIntransitVehicleCheckBoxId);

		// spinners
		highToLowSpinner = (Spinner) v.findViewById(ViewIds6.highToLowSpinnerId);
		priceAndDistanceSpinner = (Spinner) v.findViewById(ViewIds6.priceAndDistanceSpinnerId);

		postalCodeErrorMessage = (TextView) v.findViewById(ViewIds6.postal_code_error_message);
		
		// Item order defines the mapping used below and in applyFilter: position 0 is low to high,
		// position 1 is high to low.
		List<String> strings = new ArrayList<String>();
		strings.add(getString(StringResources3.vehicleLocate_inventoryTab_displayByLowToHigh));
		strings.add(getString(StringResources3.vehicleLocate_inventoryTab_displayByHighToLow));

		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				getActivity(), LayoutResources2.locate_spinner_item, strings);

		spinnerArrayAdapter.setDropDownViewResource(LayoutResources2.locate_spinner_item);
		highToLowSpinner.setAdapter(spinnerArrayAdapter);
		highToLowSpinner.setSelection(0, false);
		// end spinners

		// spinner 2
		strings = new ArrayList<String>();
		// Position 0 is price and position 1 is distance, matching the checks in applyFilter.
		strings.add(getString(StringResources3.vehicleLocate_inventoryTab_priceLabel));
		strings.add(getString(StringResources3.vehicleLocate_inventoryTab_distanceLabel));

		spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), LayoutResources2.locate_spinner_item, strings);
		spinnerArrayAdapter.setDropDownViewResource(LayoutResources2.locate_spinner_item);
		priceAndDistanceSpinner.setAdapter(spinnerArrayAdapter);
		priceAndDistanceSpinner.setSelection(0, false);
		// end spinner 2

		// miles seekbar
		// label
		milesLabel = (TextView) v.findViewById(ViewIds6.toolBarMilesTextViewId);
		int processColor = ParcelReader.getThemeColor(getActivity());
		milesSeekBar = (SeekBar) v.findViewById(ViewIds6.toolBarMilesSeekbarId);
		// The progress track and the thumb are both tinted with SRC_IN, which keeps each
		// drawable's shape and replaces its colour.
		milesSeekBar.getProgressDrawable().setColorFilter(processColor, PorterDuff.Mode.SRC_IN);
				
		Drawable thumbDrawable = ContextCompat.getDrawable(getContext(),
				DrawableIds2.thumb_drawable);

		milesSeekBar.setThumb(thumbDrawable);
		milesSeekBar.getThumb().setColorFilter(processColor, PorterDuff.Mode.SRC_IN);
		
		milesLabel.setText(getString(StringResources3.vehicleLocate_radiusSearch_searchRadiusSliderText, String.valueOf(minRadius)));
		// end miles seekbar

		// postal code edittext
		postalCodeEditText = (TurboEditTextView) v.findViewById(ViewIds6.toolBarPostalCodeEditTextId);
		// Starts from the view's existing filters so they are kept, then adds a length limit of
		// settings.maxLength.
		ArrayList<InputFilter> listuh = new ArrayList<InputFilter>(Arrays.asList(postalCodeEditText.getFilters()));
		listuh.add(new InputFilter.LengthFilter(settings.maxLength));

		InputFilter whiteSpaceFilter = new WhitespaceRejectingFilter(this);

		postalCodeEditText.setInputType(settings.inputType);

		// Only plain text input also gets the whitespace-rejecting and all-caps filters; other
		// input types get just the length limit.
		if (InputType.TYPE_CLASS_TEXT == settings.inputType) {
			listuh.add(whiteSpaceFilter);
			listuh.add(new InputFilter.AllCaps());
		}

		InputFilter[] filters = new InputFilter[listuh.size()];
		filters = (InputFilter[]) listuh.toArray(filters);
		postalCodeEditText.setFilters(filters);
		
		// The hint is parsed as HTML with italic tags so it is shown in italics.
		postalCodeEditText.setHint(Html.fromHtml("<i>" + getString(StringResources3.vehicleLocate_radiusSearch_hintEnterPostalCode) + "</i>"));
		postalCodeEditText.addTextChangedListener(new PostalCodeTextWatcher(this));
		postalCodeEditText.setOnEditorActionListener(new PhoneEditorActionListener(this));

		//End Postal code edittext

		String packageName = settings.postalCode;
		if (packageName != null) {
			postalCodeEditText.setText(packageName);
		}

		// set up seekbar
		milesSeekBar.incrementProgressBy(minRadius);
		// With max 450 and minRadius 50, the selectable radius runs from 50 to 500.
		milesSeekBar.setMax(450);

		// A saved radius of 200 sets progress 150, which applyFilter turns back into 200; a radius
		// of 0 or less puts the bar at 0, which applies as 50.
		int packageState = settings.radius;
		if (packageState > 0) {
			milesSeekBar.setProgress(packageState - minRadius);
		}
		else {
			milesSeekBar.setProgress(0);
		}

		milesLabel.setText(getString(StringResources3.vehicleLocate_radiusSearch_searchRadiusSliderText, String.valueOf(settings.radius)));
		milesSeekBar.setOnSeekBarChangeListener(new RadiusSeekBarListener(this));

		LinearLayout includeSelectedColorContainer = (LinearLayout) v.findViewById(ViewIds6.includeSelectedColorContainerId);
		includeSelectedColorContainer.setOnClickListener(new IncludeSelectedColorClickListener(this));

		LinearLayout includeTradingPartnersContainer = (LinearLayout) v.findViewById(ViewIds6.includeTradingPartnersContainerId);
		includeTradingPartnersContainer.setOnClickListener(new CheckToggleListener(this));

		if (!includeSelectedColorEnabled) {
			includeSelectedColorLabel.setTextColor(getResources().getColor(ColorResources3.disable_color));
			includeSelectedCheckBox.setEnabled(false);
			includeSelectedCheckBox.setChecked(false);
			
			// The first entry matches checked views and the empty set matches every other state;
			// both map to the same disabled colour, so the box looks the same checked or not.
			int[][] states = new int[][] { 
					new int[] { android.R.attr.state_checked},
					new int[] { }
			};

			int[] checkBoxColors = new int[] { getResources().getColor(ColorResources3.check_box_disable_color),
					getResources().getColor(ColorResources3.check_box_disable_color) };

			CompoundButtonCompat.setButtonTintList(includeSelectedCheckBox, new ColorStateList(states, checkBoxColors));
			includeSelectedColorContainer.setEnabled(false);
		}

		if (settings != null) {
			includeSelectedCheckBox.setChecked(settings.includeColor);

			includeIntransitCheckBox.setChecked(settings.includeInTransit);

			// Any sort direction other than HIGH_TO_LOW selects position 0; likewise any sort
			// field other than PRICE selects distance.
			if (SortDirection.HIGH_TO_LOW == settings.sortDirection) {
				highToLowSpinner.setSelection(1);
			}
			else {
				highToLowSpinner.setSelection(0);
			}

			if (SortField.PRICE == settings.sortField) {
				priceAndDistanceSpinner.setSelection(0);
			}
			else {
				priceAndDistanceSpinner.setSelection(1);
			}
		}

		Dialog dialog = new Dialog(getActivity(), StyleSheets.dailog_fragment);
		dialog.setContentView(v);
		return dialog;
	}

	public final void applyFilter() {
		RadiusFilterState newSettings = new RadiusFilterState();

		if (highToLowSpinner.getSelectedItemPosition() == 0) {
			newSettings.sortDirection = SortDirection.LOW_TO_HIGH;
		}
		else {
			newSettings.sortDirection = SortDirection.HIGH_TO_LOW;
		}

		newSettings.includeInTransit = includeIntransitCheckBox.isChecked();
		newSettings.includeColor = includeSelectedCheckBox.isChecked();

		if (priceAndDistanceSpinner.getSelectedItemPosition() == 0) {
			newSettings.sortField = SortField.PRICE;
		}
		else {
			newSettings.sortField = SortField.DISTANCE;
		}

		// Inverse of the offset used in onCreateDialog: progress 120 gives a radius of 170.
		newSettings.radius = milesSeekBar.getProgress() + minRadius;
		// Taken as typed; for text input the all-caps filter has already uppercased it.
		newSettings.postalCode = postalCodeEditText.getText().toString();
		// The dialog does not edit length or input type, so they are copied over and the next
		// dialog configures the input the same way.
		newSettings.maxLength = settings.maxLength;
		newSettings.inputType = settings.inputType;

		filterListener.applyRadiusFilter(newSettings);
		dismiss();
	}

	@Override
	public void onStart() {
		super.onStart();

		// By onStart the dialog from onCreateDialog exists, so the width takes effect when it is
		// first shown.
		updateDialogWidth();
	}

	/**
	 * Compiles the pattern from a string resource on each call and matches it against the
	 * uppercased field text, so lowercase entries can match uppercase-only patterns; callers
	 * choose between matches and find.
	 */
	public static Matcher postalCodeMatcher(PhoneFieldView f) {
		Pattern p = Pattern.compile(f.getString(StringResources3.postalCodeRegex));
		Matcher m = p.matcher(f.postalCodeEditText.getText().toString().toUpperCase());
		return m;
	}
	
	
	public final void updateDialogWidth() {
		Dialog dialog = getDialog();
		// getDialog is null when no dialog has been created, and the update is then skipped.
		if (dialog != null) {
			// 85% of the display width, truncated: a 1080-pixel-wide screen gives 918.
			int deviceWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
			getDialog().getWindow().setLayout(deviceWidth, WindowManager.LayoutParams.WRAP_CONTENT);

			// A transparent window background lets the inflated layout's own background show
			// instead of the default window background.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}
}
