/*
 * Drives an Android form screen where the user picks a program, answers a government-affiliation
 * question, picks a relationship, enters a postal code and a date of birth, accepts agreements,
 * submits a key request, and then sees or shares the result. The fragment implements the
 * presenter's view interface. FamilyFirstPresenter calls its show and hide methods to change the
 * UI, while the click, text and checkbox listeners pass user input back to the presenter. onCreate
 * wires the presenter once, and onCreateView inflates the root and then the form through initForm.
 * showPrograms, the callback that fills the program list, attaches most of the form listeners.
 * Three drop-down RecyclerViews share one expand and collapse scheme, in which visibility changes
 * only when a slide animation ends.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.support.v4.app.Fragment;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.custom.TintImageView;
import com.gm.dsa.custom.TurboEditTextView;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.request.FFAuthorizationKeyRequest;
import com.gm.dsa.rest.sdk.response.FamilyFirstProgramAuthenticator;
import com.gm.dsa.rest.sdk.response.FamilyFirstPrograms;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Fragment for requesting an authorization key.
 */
public class ObtainAuthFragment extends BaseFragment
		implements FamilyFirstPresenter.FamilyFirstView, GovListAdapter.GovItemClickListener, ProgramListAdapter.ProgramItemClickListener {

	public TurboEditTextView dobEditText;
	public TurboEditTextView postalCodeEditText;
	public TurboTextView dobCodeError;
	public TurboTextView postalCodeError;
	public View rootView;
	public View formView;
	public View resultView;
	public View govSpinner;
	public View relationshipSpinner;
	public View programSpinner;
	public Button requestButton;
	public Button restartButton;
	public CheckBox legalAgreementCheckBox;
	public LinearLayout legalAgreementContainer;
	public TurboTextView legalAgreementText;
	public TurboTextView privacyStatementText;
	public TurboTextView decisionAuthorityText;
	public LinearLayout informationUsedContainer;
	public TextView govResultText;
	public TextView authorizationResultText;
	public TextView expirationResultText;
	public TextView relationshipResultText;
	public TextView programResultText;
	public TextView remainingResultText;
	public TextView newChangeMessage;
	/**
	 * Set in onAttach. Every dialog, animation, color and string lookup in this class reads it, so
	 * it is valid only after attach.
	 */
	public Context context;
	public TextView keyCountText;
	public FrameLayout dataContainer;
	public FrameLayout shareContainer;
	public TextView govSpinnerText;
	public TextView relationshipSpinnerText;
	public TextView programSpinnerText;
	public TintImageView govSpinnerImage;
	public TurboTextView govEmployeeError;
	public TurboTextView relationshipError;
	public CheckBox decisionAuthorityCheckBox;

	public RelativeLayout keyCountContainer;
	public RelativeLayout disclaimerContainer;

	public GovListAdapter govAdapter;
	public TintImageView relationshipSpinnerImage;
	public TintImageView programSpinnerImage;
	public ProgramListAdapter programAdapter;
	public TextView disclaimerPrompt;
	public ImageView infoIcon;

	public RecyclerView govList;
	public RecyclerView relationshipList;
	public RecyclerView programList;
	public RelativeLayout authorizationContainer;
	/**
	 * Group id shared by every rule that validateInputs adds, so the postal and date fields are
	 * checked together as one AllValid group.
	 */
	public int validatorId = 1;
	public FormValidator validator;
	/**
	 * Current postal-code expression, set by setZipHint, showPrograms and onAuthenticatorSelected.
	 * The postal text watcher and the hint choice test whether it contains the character 3, so it
	 * must be non-null before the user types in the postal field.
	 */
	public String regexp;
	/**
	 * Matches MM/DD/YYYY with month 01-12, day 01-31 and year 1900-2099. For example, 07/04/1985
	 * matches, and 13/01/1990 fails on the month. The day range does not depend on the month.
	 */
	public String dobRegex = "^(0[1-9]|1[012])[/](0[1-9]|[12][0-9]|3[01])[/](19|20)\\d\\d$";
	public FamilyFirstPresenter presenter;
	/**
	 * Subdirectory under the app's internal files directory that shareEmail passes to
	 * createPdfFromData as the output directory.
	 */
	private static final String EMAIL_PDF_DIR = "/email_pdf/";
	/**
	 * Deleted in onDetach if it exists. sharePrint passes whatever this field currently holds to
	 * the print intent.
	 */
	public File pdfFile;

	/**
	 * Displays the authorization disclaimer dialog.
	 */
	@Override
	public void showNoAuthCodes() {
		AlertDialog dialog = StringUtils.buildDialog(
				context,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						presenter.onShowHelp();
					}
				},
				context.getString(StringResources.obtainAuth_disclaimerTitle),
				context.getString(StringResources.obtainAuth_disclaimerMessage),
				context.getString(StringResources.common_ok));
		// onShowHelp is attached both to the button listener and to this dismiss listener, so
		// closing the dialog by back press or an outside touch still reaches the presenter.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				presenter.onShowHelp();
			}
		});
		dialog.show();
	}

	/**
	 * Shows the decision-making authority disclaimer in its normal colors
	 */
	@Override
	public void showRulesChecked() {
		setDisclaimerEnabled(true);
	}

	/**
	 * Clears the government employee selection
	 */
	@Override
	public void clearZipInput() {
		govSpinnerText.setText("");
	}

	/**
	 * Hides the government employee spinner error indicator
	 */
	@Override
	public void hideProgress() {
		// Restores the plain border, the theme tint and the hidden label that showGovEmployeeError
		// swapped for the error styling.
		govSpinner.setBackgroundResource(DrawableResources.border);
		govSpinnerImage.setThemeTint();
		govEmployeeError.setVisibility(View.GONE);
	}

	/**
	 * Evaluates whether the date of birth input is empty
	 */
	@Override
	public boolean isAuthCodeLimitReached() {
		// True only when the field has zero characters, so a lone space counts as input.
		return dobEditText.getText().toString().isEmpty();
	}

	@Override
	public void showGovRulesError() {
		// Only the agreement text takes the error color, and the checkbox keeps its tint. The
		// legal checkbox listener set in showPrograms restores appTextColor once the box is
		// checked.
		legalAgreementText.setTextColor(getResources().getColor(ColorResources.error_border_color));

	}

	@Override
	public void hideGovRulesError() {
		legalAgreementText.setTextColor(getResources().getColor(ColorResources.appTextColor));

	}

	@Override
	public void hideAuthCodeSection() {
		// Pairs with showAuthCodeButton, which makes the same key-count container visible again.
		keyCountContainer.setVisibility(View.GONE);
	}

	/**
	 * Collapses the relationship list
	 */
	@Override
	public void refreshRelationships() {
		// Acts only while the list is expanded, so callers can invoke it without checking. A
		// collapsed list is left untouched.
		if (relationshipList.getVisibility() == View.VISIBLE) {
			final Animation myAnim = AnimationUtils.loadAnimation(context, AnimationResources.slide_out_to_top);
			// fillAfter false drops the animation's end frame, so the view returns to its laid-out
			// state once it is set to GONE.
			myAnim.setFillAfter(false);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					// Scale 1 turns the spinner arrow back after showRelationshipList flipped it
					// with -1.
					relationshipSpinnerImage.setScaleY(1f);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Visibility changes only here, when the slide ends, so a click during the
					// slide still sees VISIBLE.
					relationshipList.setVisibility(View.GONE);

					// Restores the request button and the information block that
					// showRelationshipList made INVISIBLE when the expansion started.
					requestButton.setVisibility(View.VISIBLE);
					informationUsedContainer.setVisibility(View.VISIBLE);

				}
			});
			relationshipList.startAnimation(myAnim);
		}
	}

	@Override
	public void showDialog() {
		// showDialog and showHelp toggle the same disclaimer overlay. INVISIBLE keeps its layout
		// space, where GONE would release it.
		disclaimerContainer.setVisibility(View.INVISIBLE);
	}

	/**
	 * Sets the zip code filter expression
	 *
	 * @param regexp zip/postal/state/region code filter expression
	 */
	@Override
	public void setZipHint(String regexp) {
		// Only stores the expression. Unlike onAuthenticatorSelected, this changes neither the
		// postal hint nor the validator.
		this.regexp = regexp;
	}

	@Override
	public void showHelp() {
		disclaimerContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Evaluates whether the postal code input is empty
	 */
	@Override
	public boolean isSupplierLimitReached() {
		return postalCodeEditText.getText().toString().isEmpty();
	}

	/**
	 * Clears the government employee and relationship selections
	 */
	@Override
	public void clearForm() {
		govSpinnerText.setText("");
		relationshipSpinnerText.setText("");
	}

	/**
	 * Displays a general error dialog
	 *
	 * @param message message to display
	 */
	@Override
	public void showError(String message) {
		// Passes no click listener and an empty title. showMessage and showDecisionDescription
		// build the same kind of dialog.
		AlertDialog dialog = StringUtils.buildDialog(context, null, "", message, context
				.getString(StringResources.common_ok));
		dialog.show();

	}

	@Override
	public void showAuthCodeForm() {
		legalAgreementContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the share container
	 */
	@Override
	public void showExpanded() {
		// Also clears the toolbar share selection and the share menu, so the toolbar state stays
		// in step with the container visibility that showCollapsed sets.
		shareContainer.setVisibility(View.GONE);
		ToolbarHelper.setShareSelected(false);
		hideShareMenu();
	}

	/**
	 * Shows the relationship spinner error indicator
	 */
	@Override
	public void hideRelationships() {
		// Applies the error border, the error tint and the visible error label to the relationship
		// spinner. showRelationshipSelected undoes all three.
		relationshipSpinner.setBackgroundResource(DrawableResources.edittext_error_border);
		relationshipSpinnerImage.setErrorTint();
		relationshipError.setVisibility(View.VISIBLE);
	}

	/**
	 * Creates/displays gov rules info dialog
	 *
	 * @param htmlString text to display
	 */
	@Override
	public void showInfo(String htmlString) {
		// Delegates to the two-argument overload, using the government-employee alert title as the
		// dialog title.
		showInfo(context.getString(StringResources.obtainAuth_isGovtEmployeeAlertTitle), htmlString);
	}

	/**
	 * Creates/displays an info dialog under the given title
	 *
	 * @param titleText  dialog title
	 * @param htmlString text to display
	 */
	@Override
	public void showInfo(String titleText, String htmlString) {
		// Uses getActivity for the builder and the inflater, so the fragment must be attached when
		// this runs.
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View layout = inflater.inflate(LayoutResources.gov_prompt_dialog_layout, null);
		TextView title = (TextView) layout.findViewById(ViewIds.dialog_title);
		TextView positiveResponse = (TextView) layout.findViewById(ViewIds.pos_text);
		WebView webView = (WebView) layout.findViewById(ViewIds.dialog_html_view);
		ScrollView scrollView = (ScrollView) layout.findViewById(ViewIds.dialog_scroll_view);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
		// On phones the scroll area is stretched to MATCH_PARENT. On tablets the layout's own
		// height is kept.
		if (!isTablet()) {
			params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			scrollView.setLayoutParams(params);
		}
		title.setText(titleText);
		alert.setView(layout);
		// Held in a final local so the click listener below can dismiss this same dialog instance.
		final AlertDialog infoDialog = alert.create();
		infoDialog.show();

		positiveResponse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				infoDialog.dismiss();
			}
		});
		// With null base and history URLs, the HTML string is loaded directly into the WebView as
		// UTF-8 text.
		webView.loadDataWithBaseURL(null, htmlString, "text/HTML", "UTF-8", null);
	}

	/**
	 * Evaluates whether the decision-making authority rules have been checked
	 */
	@Override
	public boolean hasRulesAccepted() {
		return decisionAuthorityCheckBox.isChecked();
	}

	/**
	 * Collapses the program list
	 */
	@Override
	public void updateRulesView() {
		// Same collapse pattern as refreshRelationships, except that no other views are restored
		// at the end.
		if (programList.getVisibility() == View.VISIBLE) {
			final Animation myAnim = AnimationUtils.loadAnimation(context, AnimationResources.slide_out_to_top);
			myAnim.setFillAfter(false);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					programSpinnerImage.setScaleY(1f);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					programList.setVisibility(View.GONE);
				}
			});
			programList.startAnimation(myAnim);
		}
	}

	/**
	 * Inflates the Obtain Authorization Key form layout
	 *
	 * @param inflater LayoutInflater
	 */
	public final void initForm(LayoutInflater inflater) {
		// The theme color feeds a single-state ColorStateList, which later tints both agreement
		// checkboxes.
		int tintColor = ParcelReader.getThemeColor(context);
		ColorStateList infoIconColor = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{tintColor});
		// Inflated with a null parent and attached by the addView below. initForm runs on first
		// creation and again from the restart button, and each run produces new form views.
		formView = inflater.inflate(LayoutResources.obtain_auth_form_layout, null);

		// Clearing first leaves exactly one child in dataContainer, whether it held the result
		// view or an earlier form.
		dataContainer.removeAllViews();
		// The disclaimer prompt and govList are looked up in rootView, while the other spinners,
		// lists and fields come from the freshly inflated formView.
		disclaimerPrompt = (TextView) rootView.findViewById(ViewIds.disclaimer_prompt);
		disclaimerPrompt.setText(Html.fromHtml(ViewHelper.newStringBuilder("<u>")
				.append(context.getString(StringResources.obtainAuth_showDisclaimerButton))
				.append("</u>")
				.toString()));
		dataContainer.addView(formView);

		keyCountContainer = (RelativeLayout) formView.findViewById(ViewIds.obtain_auth_key_count_container);
		infoIcon = (ImageView) formView.findViewById(ViewIds.obtain_auth_info_icon);
		requestButton = (Button) formView.findViewById(ViewIds.requestButton);
		govList = (RecyclerView) rootView.findViewById(ViewIds.gov_list_view);
		keyCountText = (TextView) formView.findViewById(ViewIds.obtain_auth_key_count);

		govSpinner = formView.findViewById(ViewIds.obtain_auth_gov_employee_spinner);
		govSpinnerImage = (TintImageView) govSpinner.findViewById(ViewIds.year_spinner_image);
		govSpinnerText = (TextView) govSpinner.findViewById(ViewIds.spinner_text);

		relationshipSpinner = formView.findViewById(ViewIds.obtain_auth_relationship_spinner);
		relationshipSpinnerImage = (TintImageView) relationshipSpinner.findViewById(ViewIds.relationship_spinner_image);
		relationshipSpinnerText = (TextView) relationshipSpinner.findViewById(ViewIds.relationship_spinner_text);

		programSpinner = formView.findViewById(ViewIds.obtain_auth_program_spinner);
		programSpinnerImage = (TintImageView) formView.findViewById(ViewIds.program_spinner_image);
		programSpinnerText = (TextView) formView.findViewById(ViewIds.program_spinner_text);

		programList = (RecyclerView) formView.findViewById(ViewIds.program_spinner_listview);

		legalAgreementCheckBox = (CheckBox) formView.findViewById(ViewIds.obtain_auth_legal_agreement);

		legalAgreementContainer = (LinearLayout) formView.findViewById(ViewIds.legal_agreement_container);

		decisionAuthorityCheckBox = (CheckBox) formView.findViewById(ViewIds.decision_making_authority_agreement);

		decisionAuthorityText = (TurboTextView) formView.findViewById(ViewIds.decision_making_authority_agreement_text);

		legalAgreementText = (TurboTextView) formView.findViewById(ViewIds.obtain_auth_legal_agreement_text);

		privacyStatementText = (TurboTextView) formView.findViewById(ViewIds.privacyStatement);

		informationUsedContainer = (LinearLayout) formView.findViewById(ViewIds.informationUsedContainer);
		postalCodeEditText = (TurboEditTextView) formView.findViewById(ViewIds.obtain_auth_postal_edit_text);
		dobEditText = (TurboEditTextView) formView.findViewById(ViewIds.obtain_auth_dob_edit_text);

		dobCodeError = (TurboTextView) formView.findViewById(ViewIds.dob_code_error);
		postalCodeError = (TurboTextView) formView.findViewById(ViewIds.postal_code_error);
		relationshipError = (TurboTextView) formView.findViewById(ViewIds.purchaser_relationship_error);
		govEmployeeError = (TurboTextView) formView.findViewById(ViewIds.gov_employee_error);
		relationshipList = (RecyclerView) formView.findViewById(ViewIds.relationship_list_view);
		// Placeholder text is wrapped in <i> and parsed by Html.fromHtml, so the hints render in
		// italics.
		postalCodeEditText.setHint(Html.fromHtml(ViewHelper.newStringBuilder("<i>")
				.append(context.getString(StringResources.obtainAuth_postalCodePlaceholder))
				.append("</i>")
				.toString()));
		dobEditText.setHint(Html.fromHtml(ViewHelper.newStringBuilder("<i>")
				.append(context.getString(StringResources.obtainAuth_dateOfBirthPlaceholder))
				.append("</i>")
				.toString()));
		CompoundButtonCompat.setButtonTintList(legalAgreementCheckBox, infoIconColor);
		CompoundButtonCompat.setButtonTintList(decisionAuthorityCheckBox, infoIconColor);

		// Resets the toolbar to this screen's title and content view every time the form is
		// rebuilt.
		ToolbarHelper.resetToolbar();
		ToolbarHelper.setToolbarTitle(getString(StringResources.obtainAuth_menuSettings));
		ToolbarHelper.showContentView();
		postalCodeEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// three-character codes when the expression mentions 3, otherwise five
				int checkSize = 5;
				// An expression containing 3 lowers the threshold to three characters, so the
				// first check runs when the third character is typed. Any other expression waits
				// for five.
				if (regexp.contains("3")) {
					checkSize = 3;
				}

				// Input shorter than the threshold hides any error. Input at or above it is
				// matched in full against regexp.
				if (postalCodeEditText.getText().toString().length() >= checkSize) {

					if (postalCodeEditText.getText().toString().matches(regexp)) {
						hidePostalCodeError();
					} else {
						showPostalCodeError();
					}
				} else {
					hidePostalCodeError();
				}
			}
		});
		dobEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {


				// Exactly ten characters, the length of MM/DD/YYYY, triggers a full match. Any
				// other length clears the error, so an eleven-character entry is not flagged by
				// this watcher.
				if (dobEditText.getText().toString().length() == 10) {

					if (dobEditText.getText().toString().matches(dobRegex)) {
						hideDobError();
					} else {
						showDobError();
					}
				} else {
					hideDobError();
				}
			}
		});
		govSpinnerText.setHint(Html.fromHtml(ViewHelper.newStringBuilder("<i>")
				.append(context.getString(StringResources.obtainAuth_isGovtEmployeePlaceholder))
				.append("</i>")
				.toString()));

		// Copying the fixed-size Arrays.asList view into an ArrayList gives the adapter its own
		// resizable list.
		ArrayList<String> govSpinnerDataList = new ArrayList<String>(Arrays.asList(
				context.getResources().getStringArray(ArrayResources.obtain_authorization_gov_spinner_choices)));
		govAdapter = new GovListAdapter(context, govSpinnerDataList, "", this, true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		govList.setAdapter(govAdapter);
		govList.setLayoutManager(layoutManager);
	}

	/**
	 * Starts the share activity for the result
	 *
	 * @param shareContent content to share
	 */
	@Override
	public void sharePrint(String shareContent) {
		showProgressDialog();
		// The print intent is built from the share subject string, the content and pdfFile as it
		// currently stands.
		Intent shareIntent = ToolbarHelper.createPrintIntent(context.getString(
						StringResources.obtainAuth_result_shareEmailSubject),
				shareContent, pdfFile, context);
		startActivity(shareIntent);
	}


	/**
	 * Called when a government affiliation is selected in the list
	 *
	 * @param item     user's government affiliation
	 * @param position position of the selected item
	 */
	@Override
	public void onItemClicked(String item, int position) {
		// Updates the label first, then passes only the position, not the text, to the presenter.
		govSpinnerText.setText(item);
		presenter.onGovEmployeeAnswer(position);
	}

	/**
	 * Shows the share container
	 */
	@Override
	public void showCollapsed() {
		shareContainer.setVisibility(View.VISIBLE);
		shareContainer.bringToFront();
		ToolbarHelper.setShareSelected(true);
		showShareMenu();
	}

	/**
	 * Builds the validator for the given filter expressions
	 *
	 * @param zip zip, postal, state, region code filter expression
	 * @param dob date of birth filter expression
	 */
	@Override
	public void validateInput(String zip, String dob) {
		// validateInputs already assigns the field itself, so this assignment stores the same
		// validator again.
		validator = validateInputs(zip, dob);
	}

	/**
	 * Marks empty postal code and date of birth inputs as errors
	 */
	@Override
	public void showLimitReached() {
		// If both fields are empty, both errors show and the postal field gets focus. If only the
		// date is empty, its error shows and the date field gets focus.
		if (isSupplierLimitReached()) {
			showPostalCodeError();
			postalCodeEditText.requestFocus();
		}
		if (isAuthCodeLimitReached()) {
			showDobError();
			if (!isSupplierLimitReached()) {
				dobEditText.requestFocus();
			}
		}

	}

	/**
	 * Validates user input
	 *
	 * @param zip zip, postal, state, region code filter expression
	 * @param dob date of birth filter expression
	 * @return the FormValidator controlling this set of inputs
	 */
	@Override
	public FormValidator validateInputs(String zip, String dob) {
		FormValidator.FormValidatorBuilder builder = FormValidator.builder();

		// Both fields join group validatorId. Each gets a required rule tied to its error label
		// and a pattern rule with its message resource.
		builder.addGroup(validatorId, ValidationRules.ValidationType.AllValid);
		builder.addRequired(validatorId, postalCodeEditText, postalCodeError);
		// Pattern.compile throws PatternSyntaxException if zip or dob is not a valid expression.
		builder.addPattern(postalCodeEditText, Pattern.compile(zip), StringResources.obtainAuth_postalCodeError);
		builder.addRequired(validatorId, dobEditText, dobCodeError);
		builder.addPattern(dobEditText, Pattern.compile(dob), StringResources.obtainAuth_dateOfBirthError);

		// getContext returns null when the fragment is detached, so this expects an attached
		// fragment.
		validator = builder.build(getContext());

		return validator;
	}

	/**
	 * Displays a message
	 *
	 * @param message message to display
	 */
	@Override
	public void showMessage(String message) {
		AlertDialog dialog = StringUtils.buildDialog(context, null, "", message, context
				.getString(StringResources.common_ok));
		dialog.show();
	}

	/**
	 * Shows the government employee spinner error indicator
	 */
	@Override
	public void showGovEmployeeError() {
		govSpinner.setBackgroundResource(DrawableResources.edittext_error_border);
		govSpinnerImage.setErrorTint();
		govEmployeeError.setVisibility(View.VISIBLE);
	}

	/**
	 * Called when share method is e-mail
	 *
	 * @param shareContent content to share
	 */
	@Override
	public void shareEmail(String shareContent) {
		showProgressDialog();
		String fileName = context.getString(StringResources.obtainAuth_result_shareEmailSubject);
		// A4 media, a 400 by 400 resolution and no margins describe the pages of the generated
		// PDF.
		PrintAttributes pa = new PrintAttributes.Builder()
				.setMediaSize(PrintAttributes.MediaSize.ISO_A4)
				.setResolution(new PrintAttributes.Resolution("pdf", "pdf", 400, 400))
				.setMinMargins(PrintAttributes.Margins.NO_MARGINS)
				.build();

		// The leading and trailing slashes in the child name still resolve to a directory directly
		// under getFilesDir.
		final File pdfDir = new File(context.getFilesDir(), EMAIL_PDF_DIR);

		// PdfData wraps the page attributes. The host activity must be HomeActivity, or the cast
		// on the next line throws ClassCastException.
		PdfData pdfData = new PdfData(pa);
		((HomeActivity) getActivity()).setUseBaseUrl(true);
		// PdfShareCallback receives this fragment and the subject string, which is also used as
		// the file name.
		createPdfFromData(pdfData, fileName, shareContent, pdfDir, new PdfShareCallback(this, fileName));

	}

	/**
	 * Evaluates whether user has accepted government rules
	 *
	 * @return whether user has accepted government rules
	 */
	@Override
	public boolean hasGovRules() {
		return legalAgreementCheckBox.isChecked();
	}

	@Override
	public void showAuthCodeButton() {
		keyCountContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void showExecutiveLayout() {
		// Hides the same legal agreement block that showAuthCodeForm makes visible.
		legalAgreementContainer.setVisibility(View.GONE);
	}

	/**
	 * Builds the decision-making authority disclaimer text
	 *
	 * @param enable true for normal colors, false to show the text in the error color
	 */
	public final void setDisclaimerEnabled(final boolean enable) {
		String disclaimer = getString(StringResources.obtainAuth_decisionMakingAuthorityDisclaimer);
		// The on-screen color of the asterisk comes from errorClickableSpan on range 0 to 1,
		// because only the plain string of errorSpan is used below.
		Spannable errorSpan = new SpannableString(getString(StringResources.common_asterisk) + disclaimer);
		errorSpan.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.error_border_color)), 0, 1, Spannable
				.SPAN_EXCLUSIVE_EXCLUSIVE);
		String userPlainText = errorSpan.toString();
		// the link part of the text is delimited by "$" characters
		StringTokenizer tokens = new StringTokenizer(userPlainText, "$$$");
		tokens.nextToken();
		String link = tokens.nextToken();
		String lastPart = tokens.nextToken();
		// Stripping every $ gives the displayed text. For the example, this is *Text link rest,
		// with linkStart 6 and linkEnd 10. indexOf finds the first occurrence, so the link text
		// must not also appear earlier in the string.
		String cleanedUpText = userPlainText.replace("$", "");
		Spannable spanText = Spannable.Factory.getInstance().newSpannable(cleanedUpText);
		int linkStart = cleanedUpText.indexOf(link, 0);
		int linkEnd = cleanedUpText.indexOf(lastPart, 0);
		// Four clickable spans cover the whole text: the asterisk, the text before the link, the
		// link, and the text after it. Taps on every part except the link toggle
		// decisionAuthorityCheckBox.
		ClickableSpan errorClickableSpan = new ClickableSpan() {

			@Override
			public void onClick(View view) {
				decisionAuthorityCheckBox.setChecked(!decisionAuthorityCheckBox.isChecked());
			}

			@Override
			public void updateDrawState(TextPaint textPaint) {
				// The asterisk keeps the error color whatever the value of enable.
				textPaint.setColor(getResources().getColor(ColorResources.error_border_color));
				textPaint.setUnderlineText(false);
			}
		};
		ClickableSpan clickableSpan = new ClickableSpan() {

			@Override
			public void onClick(View view) {
				decisionAuthorityCheckBox.setChecked(!decisionAuthorityCheckBox.isChecked());
			}

			@Override
			public void updateDrawState(TextPaint textPaint) {

				// With enable false, every part is painted in the error color. hideRules calls
				// this method that way.
				if (enable) {
					textPaint.setColor(getResources().getColor(ColorResources.appTextColor));
				} else {
					textPaint.setColor(getResources().getColor(ColorResources.error_border_color));
				}
				textPaint.setUnderlineText(false);
			}
		};
		ClickableSpan clickableSpan2 = new ClickableSpan() {

			@Override
			public void onClick(View view) {
				// Only the link part calls back into the presenter instead of toggling the
				// checkbox.
				presenter.showDecisionAuthority();
			}

			@Override
			public void updateDrawState(TextPaint textPaint) {

				if (enable) {
					textPaint.setColor(getResources().getColor(ColorResources.useful_links_link_color));
				} else {
					textPaint.setColor(getResources().getColor(ColorResources.error_border_color));
				}
				// The link is the only underlined part.
				textPaint.setUnderlineText(true);
			}
		};
		ClickableSpan clickableSpan3 = new ClickableSpan() {

			@Override
			public void onClick(View view) {
				decisionAuthorityCheckBox.setChecked(!decisionAuthorityCheckBox.isChecked());
			}

			@Override
			public void updateDrawState(TextPaint textPaint) {

				if (enable) {
					textPaint.setColor(getResources().getColor(ColorResources.appTextColor));
				} else {
					textPaint.setColor(getResources().getColor(ColorResources.error_border_color));
				}
				textPaint.setUnderlineText(false);
			}
		};
		spanText.setSpan(errorClickableSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanText.setSpan(clickableSpan, 1, linkStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanText.setSpan(clickableSpan2, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanText.setSpan(clickableSpan3, linkEnd, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		decisionAuthorityText.setText(spanText);
		// LinkMovementMethod is needed for taps on ClickableSpan regions to reach their onClick.
		decisionAuthorityText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept because the form setup, animations and dialogs all read this Context rather than
		// calling getContext.
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter survives view recreation on the same instance, so dependencies are built
		// only on the first onCreate.
		if (presenter == null) {
			TurboApplication app = (TurboApplication) getActivity().getApplication();
			FragmentModule fragmentModule = new FragmentModule(this);
			ApplicationModule applicationModule = new ApplicationModule(app, getActivity());
			Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
			Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
			// DoubleCheck.provider memoizes its factory, so this provider returns one
			// AppPreferences both for the field and for the presenter.
			Provider turboDatasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
			Provider turboConfigurationProvider = ViewHelper.turboConfigurationProvider(applicationModule);
			Provider feedbackManagerProvider = ViewHelper.feedbackManagerProvider(applicationModule);
			Provider configurationManagerProvider = ViewHelper.configurationManagerProvider(applicationModule);
			Provider eventBusProvider = ViewHelper.eventBusProvider(applicationModule);
			// fragmentProvider is built from a FragmentModule holding this fragment and supplies
			// the view that the presenter drives.
			Provider fragmentProvider = DoubleCheck.provider(new ObtainAuthComponentModule(fragmentModule));
			Provider contextProvider = ViewHelper.contextProvider(applicationModule);
			this.turboDatasource = (AppPreferences) turboDatasourceProvider.get();
			this.turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
			this.feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
			this.configurationManager = (ConfigurationManager) configurationManagerProvider.get();
			this.eventBus = (EventBus) eventBusProvider.get();
			this.presenter = new FamilyFirstPresenter((FamilyFirstPresenter.FamilyFirstView) fragmentProvider.get(), (Context) contextProvider
					.get(), (EventBus) eventBusProvider.get(), (AppPreferences) turboDatasourceProvider.get());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is kept across onCreateView calls, so the form is inflated and programs are
		// loaded only once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(LayoutResources.obtain_authorization_key, container, false);
			dataContainer = (FrameLayout) rootView.findViewById(ViewIds.obtain_auth_data_container);
			// initForm needs rootView and dataContainer, which are set just above.
			initForm(inflater);
			shareContainer = (FrameLayout) rootView.findViewById(ViewIds.share_container);
			disclaimerContainer = (RelativeLayout) rootView.findViewById(ViewIds.disclaimer_container);
			// Runs after shareContainer and disclaimerContainer are looked up, because
			// showPrograms sets click listeners on both.
			presenter.loadPrograms();
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// presenter.onPause runs at destroy time, not from the fragment's onPause.
		presenter.onPause();
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Removes any PDF left from sharing once the fragment leaves its activity.
		if (pdfFile != null && pdfFile.exists()) {
			pdfFile.delete();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.onResume();
		setAnalyticsTag(getString(StringResources.leftMenu_clickLocation_obtainAuthorization));
	}

	/**
	 * Sets the key count text
	 *
	 * @param keyCountText count to display
	 */
	@Override
	public void setHeaderText(String keyCountText) {
		// Uses the theme color each time, the same color that tints the checkboxes in initForm.
		int textColor = ParcelReader.getThemeColor(context);
		this.keyCountText.setTextColor(textColor);
		this.keyCountText.setText(keyCountText);
	}

	/**
	 * Hides the date of birth error
	 */
	public void hideDobError() {
		dobCodeError.setVisibility(View.GONE);
		dobEditText.removeError();
	}

	/**
	 * Shows the decision-making authority disclaimer in the error color
	 */
	@Override
	public void hideRules() {
		setDisclaimerEnabled(false);
	}

	/**
	 * Hides the postal code error
	 */
	public void hidePostalCodeError() {
		postalCodeError.setVisibility(View.GONE);
		postalCodeEditText.removeError();
	}

	/**
	 * Shows the date of birth error
	 */
	public void showDobError() {
		dobCodeError.setVisibility(View.VISIBLE);
		dobCodeError.setText(context.getString(StringResources.obtainAuth_dateOfBirthError));
		dobEditText.showError();
	}

	/**
	 * Hides the spinner error indicator
	 */
	@Override
	public void showRelationshipSelected() {
		relationshipSpinner.setBackgroundResource(DrawableResources.border);
		relationshipSpinnerImage.setThemeTint();
		relationshipError.setVisibility(View.GONE);
	}

	public void showGovList() {
		// Unlike the program and relationship lists, this slide-in does not set fillAfter.
		if (govList.getVisibility() == View.GONE) {
			final Animation myAnim = AnimationUtils.loadAnimation(context, AnimationResources.slide_in_from_top);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					// Scale -1 flips the arrow vertically while the list opens.
					govSpinnerImage.setScaleY(-1f);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					govList.setVisibility(View.VISIBLE);

				}
			});
			govList.startAnimation(myAnim);
		}
	}

	/**
	 * Replaces the form with the authorization result view
	 */
	@Override
	public void showAuthCodeResult() {
		// A new result view is inflated on each call and replaces whatever dataContainer held. The
		// fields below point into this new view.
		LayoutInflater inflater = LayoutInflater.from(context);
		resultView = inflater.inflate(LayoutResources.obtain_auth_result, null);
		dataContainer.removeAllViews();
		dataContainer.addView(resultView);
		View resultContainer = resultView.findViewById(ViewIds.result_container);
		authorizationResultText = (TextView) resultContainer.findViewById(ViewIds.authorization_result);
		relationshipResultText = (TextView) resultView.findViewById(ViewIds.purchaser_relationship_result);
		expirationResultText = (TextView) resultView.findViewById(ViewIds.expiration_result);
		programResultText = (TextView) resultView.findViewById(ViewIds.program_result);
		govResultText = (TextView) resultView.findViewById(ViewIds.gov_result);
		authorizationContainer = (RelativeLayout) resultView.findViewById(ViewIds.authorization_container);
		remainingResultText = (TextView) resultView.findViewById(ViewIds.authorization_remaining_result);
		restartButton = (Button) resultView.findViewById(ViewIds.restart_view_button);
		newChangeMessage = (TextView) resultView.findViewById(ViewIds.new_change_message);
		// The message is a format string whose placeholder receives a fixed web address.
		newChangeMessage.setText(String.format(context.getString(StringResources.obtainAuth_result_makeChangeMessage),
				"https://programs.example "));
		restartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rebuilds the form views, then resets the presenter. The listeners from
				// showPrograms were attached to the previous form's views.
				LayoutInflater inflater = LayoutInflater.from(context);
				initForm(inflater);
				presenter.reset();
			}
		});
		ToolbarHelper.resetToolbar();
		ToolbarHelper.setToolbarTitle(getString(StringResources.obtainAuth_menuSettings));
		// The toolbar share button toggles the share container through the presenter.
		ToolbarHelper.setShareClickListener(true, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.toggleExpanded();
			}
		});
		// shareAuthCode receives the theme color. showAuthCode runs last, after the share
		// listeners are set.
		presenter.shareAuthCode(ParcelReader.getThemeColor(context));
		setEmailOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.onShareSelected(ShareMethod.EMAIL);
			}
		});

		setPrintOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.onShareSelected(ShareMethod.PRINT);
			}
		});

		presenter.showAuthCode();

	}

	public void showProgramList() {
		if (programList.getVisibility() == View.GONE) {
			final Animation myAnim = AnimationUtils.loadAnimation(context, AnimationResources.slide_in_from_top);
			// fillAfter true keeps the end frame applied while visibility switches to VISIBLE.
			myAnim.setFillAfter(true);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					programSpinnerImage.setScaleY(-1f);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					programList.setVisibility(View.VISIBLE);
				}
			});
			programList.startAnimation(myAnim);
		}
	}

	public void showRelationshipList() {
		if (relationshipList.getVisibility() == View.GONE) {
			final Animation myAnim = AnimationUtils.loadAnimation(context, AnimationResources.slide_in_from_top);
			myAnim.setFillAfter(true);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					relationshipSpinnerImage.setScaleY(-1f);
					// The request button and the information block become INVISIBLE, keeping their
					// space. refreshRelationships restores them when the list collapses.
					requestButton.setVisibility(View.INVISIBLE);
					informationUsedContainer.setVisibility(View.INVISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					relationshipList.setVisibility(View.VISIBLE);

				}
			});
			relationshipList.startAnimation(myAnim);
		}
	}

	/**
	 * Collapses the government employee list
	 */
	@Override
	public void hideProgressSpinner() {
		if (govList.getVisibility() == View.VISIBLE) {
			final Animation myAnim = AnimationUtils.loadAnimation(context, AnimationResources.slide_out_to_top);
			myAnim.setFillAfter(false);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					govSpinnerImage.setScaleY(1f);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					govList.setVisibility(View.GONE);
				}
			});
			govList.startAnimation(myAnim);
		}

	}

	/**
	 * Shows the postal code error
	 */
	public void showPostalCodeError() {
		postalCodeError.setVisibility(View.VISIBLE);
		postalCodeError.setText(context.getString(StringResources.obtainAuth_postalCodeError));
		postalCodeEditText.showError();
	}

	/**
	 * sets Decision Description dialog
	 *
	 * @param htmlString description text
	 */
	@Override
	public void showDecisionDescription(String htmlString) {
		AlertDialog dialog = StringUtils.buildDialog(context, null, "", htmlString, context
				.getString(StringResources.common_ok));
		dialog.show();
	}

	/**
	 * collapses any expanded drop-down lists
	 */
	public static void collapseAllLists(ObtainAuthFragment view) {
		// Performs the same checks as the root click handler in showPrograms. Each collapse method
		// also rechecks visibility itself.
		if (view.govList.getVisibility() == View.VISIBLE) {
			view.hideProgressSpinner();
		}
		if (view.relationshipList.getVisibility() == View.VISIBLE) {
			view.refreshRelationships();
		}
		if (view.programList.getVisibility() == View.VISIBLE) {
			view.updateRulesView();
		}

	}

	/**
	 * Fills the relationship list
	 *
	 * @param relationships String array of relationships the user can pick from to make the request.
	 */
	@Override
	public void showRelationships(String[] relationships) {

		ArrayList<String> govSpinnerDataList = new ArrayList<String>(Arrays.asList(
				relationships));
		// Relationships reuse GovListAdapter with false as its last argument, while the gov list
		// passes true.
		GovListAdapter relationShipAdapter = new GovListAdapter(context, govSpinnerDataList, "", this, false);
		relationshipList.setAdapter(relationShipAdapter);

		// Sets the placeholder as the label's text, not as its hint, so the italic prompt is the
		// displayed value until a relationship is chosen.
		relationshipSpinnerText.setText(Html.fromHtml(ViewHelper.newStringBuilder("<i>")
				.append(context.getString(StringResources.obtainAuth_relationshipsPlaceholder))
				.append("</i>")
				.toString()));
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		relationshipList.setLayoutManager(layoutManager);

	}

	/**
	 * Fills the program list and sets up the form listeners
	 *
	 * @param programs      ArrayList of program options
	 * @param selectedIndex index of the selected program
	 */
	@Override
	public void showPrograms(ArrayList<FamilyFirstPrograms> programs, int selectedIndex) {

		// Works on a shallow clone, so the adapter's list is a different object from the caller's
		// list while the elements are shared.
		ArrayList<FamilyFirstPrograms> programsCopy = (ArrayList<FamilyFirstPrograms>) programs.clone();
		// The adapter is built only on the first call. Later calls keep the first list and the
		// first selected name.
		if (programAdapter == null) {
			// selectedIndex must lie within programs, or get throws IndexOutOfBoundsException.
			programAdapter = new ProgramListAdapter(context, programsCopy, programsCopy.get(selectedIndex).name, this);
		}

		programSpinnerText.setText(programsCopy.get(selectedIndex).name);
		// The selected program must have at least two authenticators. Entry 1 supplies the postal
		// expression.
		regexp = presenter.getSelectedProgram().authenticators[1].regexp; // format for zip input

		// Uses the same test on the character 3 as the postal watcher. A match gets the general
		// placeholder, and anything else gets the placeholder5 string.
		if (!regexp.contains("3")) {
			postalCodeEditText.setHint(Html.fromHtml(ViewHelper.newStringBuilder("<i>")
					.append(context.getString(StringResources.obtainAuth_postalCodePlaceholder5))
					.append("</i>")
					.toString()));
		} else {
			postalCodeEditText.setHint(Html.fromHtml(ViewHelper.newStringBuilder("<i>")
					.append(context.getString(StringResources.obtainAuth_postalCodePlaceholder))
					.append("</i>")
					.toString()));
		}
		programList.setAdapter(programAdapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		programList.setLayoutManager(layoutManager);
		// SeparatorTextWatcher receives / and the values 2 and 4. Each call to this method adds
		// one more watcher to the date field.
		dobEditText.addTextChangedListener(new SeparatorTextWatcher(dobEditText, "/", 2, 4));
		disclaimerContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A tap on the disclaimer overlay runs the root click handler below, which
				// collapses any open list.
				rootView.callOnClick();
			}
		});
		disclaimerPrompt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.onDismiss();
			}
		});

		// Each spinner toggles its own list and collapses the other two before expanding.
		govSpinner.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (govList.getVisibility() == View.VISIBLE) {
					hideProgressSpinner();
				} else {
					if (relationshipList.getVisibility() == View.VISIBLE) {
						refreshRelationships();
					}
					if (programList.getVisibility() == View.VISIBLE) {
						updateRulesView();
					}
					showGovList();

				}
			}
		});
		// Taps on the root or the form background collapse whichever lists are open.
		rootView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (govList.getVisibility() == View.VISIBLE) {
					hideProgressSpinner();
				}
				if (relationshipList.getVisibility() == View.VISIBLE) {
					refreshRelationships();
				}
				if (programList.getVisibility() == View.VISIBLE) {
					updateRulesView();
				}
			}
		});
		formView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (govList.getVisibility() == View.VISIBLE) {
					hideProgressSpinner();
				}
				if (relationshipList.getVisibility() == View.VISIBLE) {
					refreshRelationships();
				}
				if (programList.getVisibility() == View.VISIBLE) {
					updateRulesView();
				}
			}
		});

		relationshipSpinner.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (relationshipList.getVisibility() == View.VISIBLE) {
					refreshRelationships();
				} else {
					if (govList.getVisibility() == View.VISIBLE) {
						hideProgressSpinner();
					}
					if (programList.getVisibility() == View.VISIBLE) {
						updateRulesView();
					}
					showRelationshipList();

				}
			}
		});
		programSpinner.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (programList.getVisibility() == View.VISIBLE) {
					updateRulesView();
				} else {
					if (govList.getVisibility() == View.VISIBLE) {
						hideProgressSpinner();
					}
					if (relationshipList.getVisibility() == View.VISIBLE) {
						refreshRelationships();
					}
					showProgramList();

				}
			}
		});

		requestButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the raw text of both fields to the presenter.
				presenter.submitAuthRequest(postalCodeEditText.getText().toString(), dobEditText.getText().toString());


			}
		});

		legalAgreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// Unchecking informs the presenter but does not bring back the error color. Only
				// showGovRulesError sets that color.
				presenter.setRulesAccepted(isChecked);
				if (isChecked) {
					hideGovRulesError();
				}
			}
		});
		decisionAuthorityCheckBox.setOnCheckedChangeListener(new DecisionAuthorityCheckedListener(this));
		legalAgreementText.setTextColor(getResources().getColor(ColorResources.appTextColor));
		legalAgreementText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				legalAgreementCheckBox.setChecked(!legalAgreementCheckBox.isChecked());

			}
		});

		// Draws the decision-authority disclaimer in normal colors for the fresh form.
		setDisclaimerEnabled(true);


		// ORs in the underline flag so that existing paint flags are kept.
		privacyStatementText.setPaintFlags(privacyStatementText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		privacyStatementText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.showPrivacyStatement();
			}
		});
		infoIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (govList.getVisibility() == View.VISIBLE) {
					hideProgressSpinner();
				}
				if (relationshipList.getVisibility() == View.VISIBLE) {
					refreshRelationships();
				}
				if (programList.getVisibility() == View.VISIBLE) {
					updateRulesView();
				}
				// Open lists are collapsed before the presenter is asked for the key-count
				// disclaimer.
				presenter.showAuthCodeDisclaimer();

			}
		});

		shareContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				presenter.toggleExpanded();
			}
		});
	}

	/**
	 * Opens the authorization result fragment for the given request
	 */
	@Override
	public void requestAuthCode(String relationship, FFAuthorizationKeyRequest keyRequest) {
		// Hides the keyboard, then hands the request and the relationship to
		// AuthorizationResultFragment under the keys param1 and param2, which the receiver must
		// read back with the same keys. The host must be HomeActivity.
		dismissKeyboard();
		Fragment fragment = new AuthorizationResultFragment();

		Bundle arguments = new Bundle();
		arguments.putSerializable("param1", keyRequest);
		arguments.putSerializable("param2", relationship);
		fragment.setArguments(arguments);
		((HomeActivity) getActivity()).showFragment(fragment, true);
	}

	/**
	 * Fills the authorization result view
	 *
	 * @param key          authorization key
	 * @param relationship user's relationship to the affiliation that granted the key
	 * @param expiration   expiration date
	 * @param program      program
	 * @param gov          government affiliation
	 * @param remaining    number of key requests remaining, -1 hides the count
	 */
	@Override
	public void showAuthCodeShare(String key, String relationship, String expiration, String program, String gov, int remaining) {
		authorizationResultText.setText(key);
		relationshipResultText.setText(relationship);
		expirationResultText.setText(expiration);
		programResultText.setText(program);
		govResultText.setText(gov);

		// -1 is the only value that hides the container. Any other value, 0 included, is shown, so
		// remaining 2 displays 2.
		if (remaining == -1) {
			authorizationContainer.setVisibility(View.GONE);
		} else {
			authorizationContainer.setVisibility(View.VISIBLE);
			remainingResultText.setText(Integer.toString(remaining));
		}
	}

	@Override
	//Updates View when a relationship item is clicked in list
	public void onItemSelected(String item, int position) {
		relationshipSpinnerText.setText(item);
		presenter.onRelationshipSelected(position);
	}

	@Override
	//Updates View when a program item is clicked in list
	public void onAuthenticatorSelected(FamilyFirstProgramAuthenticator autheticator, String name, int position) {
		// The presenter and the local regexp both take the new expression before the validator is
		// rebuilt with it and with dobRegex.
		presenter.setZipRegexp(autheticator.regexp);
		regexp = autheticator.regexp;
		validateInput(regexp, dobRegex);
		// Clears any error raised against the previous program's expression.
		hidePostalCodeError();
		programSpinnerText.setText(name);
		presenter.selectProgram(position);
		// Uses the same hint rule on the character 3 as showPrograms, so the placeholder follows
		// the newly selected expression.
		if (!regexp.contains("3")) {
			postalCodeEditText.setHint(Html.fromHtml(ViewHelper.newStringBuilder("<i>")
					.append(context.getString(StringResources.obtainAuth_postalCodePlaceholder5))
					.append("</i>")
					.toString()));
		} else {
			postalCodeEditText.setHint(Html.fromHtml(ViewHelper.newStringBuilder("<i>")
					.append(context.getString(StringResources.obtainAuth_postalCodePlaceholder))
					.append("</i>")
					.toString()));
		}
	}
}
