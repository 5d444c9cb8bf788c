/*
 * Drives the screen for requesting Family First authorization codes. It turns the programs in the
 * stored access token into a filtered, sorted list, picks a starting program, and tells the view
 * which rules, forms and errors to show. The program category comes from substrings of the program
 * code and decides the rules text, the layout and how codes are shared. The usual flow is
 * loadPrograms, then the user's answers and selections, then submitAuthRequest, which hands a
 * built request to the view; the result comes back as an event caught by onEvent while the
 * presenter is registered between onResume and onPause. Afterwards showAuthCode and shareAuthCode
 * render the code, and reset starts over with the same program list.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.event.FamilyFirstAuthSuccessEvent;
import com.gm.dsa.rest.sdk.request.FFAuthorizationKeyRequest;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;
import com.gm.dsa.rest.sdk.response.FamilyFirstAuthKeyResponse;
import com.gm.dsa.rest.sdk.response.FamilyFirstPrograms;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class FamilyFirstPresenter extends BasePresenter
{
    /**
     * Screen operations the presenter drives. Besides display calls, the presenter reads
     * hasGovRules and hasRulesAccepted to seed the rule flags in selectProgram, reads the two
     * limit flags in canSubmit and submitAuthRequest, and uses the FormValidator from
     * validateInputs to gate submission.
     */
    public static interface FamilyFirstView
    {

        public abstract void clearForm();

        public abstract void clearZipInput();

        public abstract boolean hasGovRules();

        public abstract boolean hasRulesAccepted();

        public abstract boolean isAuthCodeLimitReached();

        public abstract boolean isSupplierLimitReached();

        public abstract void refreshRelationships();

        public abstract void requestAuthCode(String s, FFAuthorizationKeyRequest ffauthorizationkeyrequest);

        public abstract void setHeaderText(String s);

        public abstract void setZipHint(String s);

        public abstract void shareEmail(String s);

        public abstract void sharePrint(String s);

        public abstract void showAuthCodeButton();

        public abstract void showAuthCodeForm();

        public abstract void showAuthCodeResult();

        public abstract void showAuthCodeShare(String s, String s1, String s2, String s3, String s4, int i);

        public abstract void showCollapsed();

        public abstract void showDecisionDescription(String s);

        public abstract void showDialog();

        public abstract void showError(String s);

        public abstract void showExecutiveLayout();

        public abstract void showExpanded();

        public abstract void showGovEmployeeError();

        public abstract void showGovRulesError();

        public abstract void showHelp();

        public abstract void showInfo(String s);

        public abstract void showInfo(String s, String s1);

        public abstract void showLimitReached();

        public abstract void showMessage(String s);

        public abstract void showNoAuthCodes();

        public abstract void showPrograms(ArrayList<FamilyFirstPrograms> arraylist, int i);

        public abstract void showRelationshipSelected();

        public abstract void showRelationships(String as[]);

        public abstract void showRulesChecked();

        public abstract FormValidator validateInputs(String s, String s1);

        public abstract void validateInput(String s, String s1);

        public abstract void hideProgress();

        public abstract void hideProgressSpinner();

        public abstract void hideAuthCodeSection();

        public abstract void hideRules();

        public abstract void hideRelationships();

        public abstract void hideGovRulesError();

        public abstract void updateRulesView();
    }

    /**
     * Receives the authorization result posted on the event bus; it is only delivered while the
     * presenter is registered, after onResume and before onPause.
     */
    @Subscribe
    public void onEvent(FamilyFirstAuthSuccessEvent event) {
        // Stored so showAuthCode and shareAuthCode can later render the code, the expiration date
        // and the remaining count.
        authKeyResponse = event.getFamilyFirstAuthKeyResponse();
        // The null check is on the token's program array, while the update goes to the filtered
        // programs list at selectedIndex, so the selected program's remaining count follows the
        // value in the response.
        if (authKeyResponse != null && tokenResponse.familyfirst[0].programs != null) {
            programs.get(selectedIndex).remainingAuths = authKeyResponse.remaining;
        }
        view.showAuthCodeResult();
    }

    public final FamilyFirstView view;
    public final Context context;
    /**
     * Index into programs of the current program; set by loadPrograms and selectProgram, and read
     * by onEvent, onRelationshipSelected and updateProgramView.
     */
    public int selectedIndex;
    public AccessTokenResponse tokenResponse;
    /**
     * Postal code pattern taken from the selected program's second authenticator; passed to
     * validateInputs in canSubmit.
     */
    public String zipRegexp;
    public String dateOfBirthPattern;
    public String relationship;
    public ArrayList<FamilyFirstPrograms> programs;
    public FamilyFirstPrograms selectedProgram;
    /**
     * Null until answered, an empty string after answer 0 in onGovEmployeeAnswer, and NO
     * otherwise; canSubmit accepts only NO.
     */
    public String govEmployee;
    public boolean expanded;
    public String shareText;
    public boolean rulesAccepted;
    public boolean rulesChecked;
    /**
     * Raw resource of the selected program's rules text; 0 means no program has been selected
     * since construction or reset, which makes loadPrograms call selectProgram.
     */
    public int rulesResId;
    public FamilyFirstAuthKeyResponse authKeyResponse;
    /**
     * Order used to sort programs in loadPrograms.
     */
    public Comparator<FamilyFirstPrograms> programComparator;

    public FamilyFirstPresenter(FamilyFirstView view, Context context, EventBus eventBus,
                                AppPreferences turboDatasource) {
        this.rulesResId = 0;
        this.zipRegexp = "";
        // Accepts only MM/DD/YYYY with a two-digit month 01-12, a two-digit day 01-31 and a year
        // from 1900 to 2099. For example, 07/04/1985 matches, while 7/4/1985 and 07/04/1885 do
        // not. Day and month are checked only as ranges.
        this.dateOfBirthPattern = "^(0[1-9]|1[012])[/](0[1-9]|[12][0-9]|3[01])[/](19|20)\\d\\d$";
        this.view = view;
        this.context = context;
        this.eventBus = eventBus;
        this.turboDatasource = turboDatasource;
        // The token is read once here; loadPrograms and submitAuthRequest use its first
        // familyfirst entry.
        this.tokenResponse = turboDatasource.getAccessToken();
        this.programComparator = new ProgramComparator(this);

    }

    /**
     * Tests run in order on the uppercased code, and the first match wins. For example, gmsexec
     * becomes GMSEXEC, which contains EXEC, so it is EXECUTIVE_CODE even though it also contains
     * GMS. A code with none of EXEC, SDFF2 or GMS is MISC_CODE.
     */
    public final CodeCategory categoryOf(FamilyFirstPrograms program) {
        String code = program.code.toUpperCase();
        if (code.contains("EXEC")) {
            return CodeCategory.EXECUTIVE_CODE;
        }
        if (code.contains("SDFF2")) {
            return CodeCategory.SUPPLIER_CODE;
        }
        if (code.contains("GMS")) {
            return CodeCategory.DEFAULT_CODE;
        }
        return CodeCategory.MISC_CODE;
    }

    public void setZipRegexp(String value) {
        zipRegexp = value;
    }

    public void setRulesChecked(boolean checked) {
        rulesChecked = checked;
    }

    /**
     * Answer 0 shows the warning text and leaves govEmployee empty, which canSubmit rejects and
     * submitAuthRequest reports as a missing answer; any other answer records NO.
     */
    public void onGovEmployeeAnswer(int which) {
        if (which == 0) {
            try {
                String govWarn = StringUtils.readRawResource(context, RawResources.obtain_auth_gov_warn);
                view.showInfo(govWarn);
            } catch (IOException e) {
                e.printStackTrace();
            }

            govEmployee = "";
            view.clearZipInput();
        } else {
            govEmployee = "NO";
        }

        // Both progress indicators are hidden whichever answer was given.
        view.hideProgress();
        view.hideProgressSpinner();
    }

    /**
     * An index at or past the end of the selected program's relationships clears the choice to an
     * empty string, which counts as empty in submitAuthRequest's error checks.
     */
    public void onRelationshipSelected(int which) {
        if (which >= programs.get(selectedIndex).relationships.length) {
            relationship = "";
        } else {
            relationship = programs.get(selectedIndex).relationships[which];
        }
        view.showRelationshipSelected();
        view.refreshRelationships();
    }

    public FamilyFirstPrograms getSelectedProgram() {
        return selectedProgram;
    }

    /**
     * Returns the stored customer search email value when it is non-empty, otherwise an empty
     * string.
     */
    public String getPostalCode() {
        return !StringUtils.isEmpty(turboDatasource.getCustomerSearchEmail()) ?
                turboDatasource.getCustomerSearchEmail() : "";
    }

    /**
     * Builds the program list only on the first call, while programs is null. Later calls,
     * including the one from reset, re-sort the same objects, so remaining counts updated by
     * onEvent are kept.
     */
    public void loadPrograms() {
        int index = 0;
        if (programs == null) {
            ArrayList<FamilyFirstPrograms> tempPrograms = new ArrayList<>();
            // Takes programs from the first familyfirst entry only and drops the codes USEXEC,
            // GMFEXEC and MKTEXEC regardless of case; other codes containing EXEC stay and are
            // categorized as executive.
            for (FamilyFirstPrograms prog : tokenResponse.familyfirst[0].programs) {
                String programCode = prog.code.toUpperCase();
                if (!programCode.equalsIgnoreCase("USEXEC") && !programCode.equalsIgnoreCase
                        ("GMFEXEC") && !programCode.equalsIgnoreCase("MKTEXEC")) {
                    tempPrograms.add(prog);
                }
            }

            programs = tempPrograms;
        }

        // An empty list leaves selectedIndex, selectedProgram and the view untouched.
        if (programs != null && !programs.isEmpty()) {
            if (programComparator == null) {
                programComparator = new ProgramComparator(this);
            }

            // Sorting first means each pick below is the first match in comparator order.
            Collections.sort(programs, programComparator);
            boolean hasDefaultProgram = false;
            for (FamilyFirstPrograms prog : programs) {
                if (categoryOf(prog) == CodeCategory.DEFAULT_CODE) {
                    hasDefaultProgram = true;
                    break;
                }
            }

            // A program whose category is DEFAULT_CODE wins outright, whatever its remaining
            // count; for example, if the sorted codes are SDFF2 and GMS1, index 1 is selected.
            if (hasDefaultProgram) {
                int defaultIndex = -1;
                for (FamilyFirstPrograms prog : programs) {
                    if (categoryOf(prog) == CodeCategory.DEFAULT_CODE) {
                        defaultIndex = programs.indexOf(prog);
                        break;
                    }
                }

                selectedIndex = defaultIndex;
            } else {
                // Prefer an executive program with codes left, else any program with codes left
                FamilyFirstPrograms available = null;
                for (FamilyFirstPrograms prog : programs) {
                    if (prog.remainingAuths > 0 && categoryOf(prog) == CodeCategory.EXECUTIVE_CODE) {
                        available = prog;
                        break;
                    }
                }

                if (available == null) {
                    for (FamilyFirstPrograms prog : programs) {
                        if (prog.remainingAuths > 0) {
                            available = prog;
                            break;
                        }
                    }
                }

                // If no program has codes left, index stays 0 and the first sorted program is
                // selected. For example, remaining counts 0, 3 and 2 with no executive code select
                // index 1.
                if (available != null) {
                    index = programs.indexOf(available);
                }

                selectedIndex = index;
            }

            selectedProgram = programs.get(selectedIndex);
            // The second authenticator supplies the postal code pattern, so each program is
            // expected to carry at least two authenticators; the same pattern feeds validation,
            // the hint and zipRegexp.
            view.validateInput(selectedProgram.authenticators[1].regexp, dateOfBirthPattern);
            view.showPrograms(programs, selectedIndex);
            view.setZipHint(selectedProgram.authenticators[1].regexp);
            setZipRegexp(selectedProgram.authenticators[1].regexp);
            // A zero rulesResId means no program is selected yet, so selectProgram sets the rules
            // and refreshes the view. Otherwise only the program view is refreshed, and the
            // existing rule flags are kept.
            if (rulesResId == 0) {
                selectProgram(selectedIndex);
            } else {
                updateProgramView();
            }
        }
    }

    /**
     * The local selectedProgram shadows the field. The remaining-count check below reads the
     * field, which loadPrograms and selectProgram set to the same entry before calling here.
     */
    public final void updateProgramView() {
        FamilyFirstPrograms selectedProgram = programs.get(selectedIndex);
        String header = String.format(context.getString(StringResources.obtainAuth_authCodesRemaining),
                selectedProgram.remainingAuths);
        view.setHeaderText(header);
        view.showRelationships(selectedProgram.relationships);
        // Executive programs hide the code request section entirely. Other programs show the form
        // and offer the request button only while codes remain; otherwise they show an error
        // naming the program.
        if (categoryOf(selectedProgram) == CodeCategory.EXECUTIVE_CODE) {
            view.showExecutiveLayout();
            view.hideAuthCodeSection();
        } else {
            view.showAuthCodeForm();
            if (this.selectedProgram.remainingAuths > 0) {
                view.showAuthCodeButton();
            } else {
                view.hideAuthCodeSection();
                view.showError(String.format(context.getString(StringResources
                                .obtainAuth_noAuthCodesMessage),
                        this.selectedProgram.name));
            }
        }
    }

    /**
     * Needs authKeyResponse set by onEvent. Shows authorizationNumber and the uppercased incentive
     * code joined by a dash, with the expiration date as MM/dd/yyyy in the selected locale; for
     * example, number 123 with code ab9 shows 123-AB9.
     */
    public void showAuthCode() {
        Date expireDate = new Date(authKeyResponse.expirationDate);

        // Executive programs pass -1 in place of a remaining count; other programs pass the count
        // from the response.
        if (categoryOf(selectedProgram) == CodeCategory.EXECUTIVE_CODE) {
            view.showAuthCodeShare(authKeyResponse.authorizationNumber + "-" + authKeyResponse
                            .incentiveCode.toUpperCase(), relationship,
                    (new SimpleDateFormat("MM/dd/yyyy", turboDatasource.getSelectedLocale()))
                            .format(expireDate), selectedProgram.name, govEmployee, -1);
        } else {
            view.showAuthCodeShare(authKeyResponse.authorizationNumber + "-" + authKeyResponse
                            .incentiveCode.toUpperCase(), relationship,
                    (new SimpleDateFormat("MM/dd/yyyy", turboDatasource.getSelectedLocale()))
                            .format(expireDate), selectedProgram.name, govEmployee, authKeyResponse
                            .remaining);
        }
    }

    /**
     * Clears the answers, the rules and the response, then reloads. Setting rulesResId back to 0
     * makes loadPrograms reselect a program through selectProgram, and the programs list itself is
     * kept, so it is not rebuilt from the token.
     */
    public void reset() {
        selectedProgram = null;
        govEmployee = null;
        relationship = null;
        rulesAccepted = false;
        rulesChecked = false;
        authKeyResponse = null;
        rulesResId = 0;
        view.clearForm();
        loadPrograms();
    }

    public void onRetry() {
        // Only raises the datasource's email-being-sent flag.
        turboDatasource.setEmailBeingSent(true);
    }

    public void onShowHelp() {
        view.showHelp();
    }

    public void onDismiss() {
        view.showDialog();
        view.showNoAuthCodes();
    }

    /**
     * The view call reflects the state before the flip. While expanded is false it calls
     * showCollapsed and then marks expanded true, so the next call shows the expanded view.
     */
    public void toggleExpanded() {
        if (expanded) {
            view.showExpanded();
        } else {
            view.showCollapsed();
        }

        expanded = !expanded;
    }

    public void onPause() {
        // Unregistering stops onEvent from receiving results while paused.
        eventBus.unregister(this);
    }

    public void onResume() {
        // Registration is needed for the auth result event to reach onEvent; analytics for the
        // request screen are logged on every resume.
        eventBus.register(this);
        trackAnalytics(DSALogEntry.Event.FFAuthRequest);
    }

    @Override
    public void setAnalyticsActionEntryData(DSALogEntry logEntry) {
        // Only share entries are tagged, with obtainauth as both the single share item and the
        // share location; other actions pass through unchanged.
        if (logEntry.getEventAction() == DSALogEntry.EventAction.ShareEmail || logEntry
                .getEventAction() == DSALogEntry.EventAction.SharePrint) {
            ArrayList<String> shareItems = new ArrayList<>();
            shareItems.add("obtainauth");
            logEntry.setShareItems(shareItems);
            logEntry.setShareLocation("obtainauth");
        }

    }

    public void showPostalCodeInfo() {
        view.showMessage(context.getString(StringResources.obtainAuth_postalCodeInfo));
    }

    /**
     * Builds the shareable text from a raw template and saves it via setAuthCode; onShareSelected
     * later sends shareText. Needs authKeyResponse from onEvent.
     */
    public void shareAuthCode(int accentColor) {
        Date expirationDate = new Date(authKeyResponse.expirationDate);

        try {
            // Keeps only the RGB bits so the hex string has six digits; for example, 0xFF3366CC
            // becomes 0x3366CC and formats as 3366CC.
            accentColor &= 0xFFFFFF;
            if (categoryOf(selectedProgram) == CodeCategory.EXECUTIVE_CODE) {
                // Template arguments in order: sizes 14 and 16, the color, 17, the color, 17, the
                // color, the code joined with a dash (incentive code as received, not uppercased),
                // the relationship, the expiration date, the government answer, then two fixed
                // link strings. The executive template has no remaining count.
                shareText = String.format(StringUtils.readRawResource(context, RawResources
                                .obtain_auth_code_share_executive), 14, 16,
                        String.format("%06X", accentColor), 17, String.format("%06X", accentColor),
                        17, String.format("%06X", accentColor), authKeyResponse.authorizationNumber
                                + "-" + authKeyResponse.incentiveCode, relationship, (new
                                SimpleDateFormat("MM/dd/yyyy", turboDatasource.getSelectedLocale()))
                                .format(expirationDate), govEmployee, "https://portal.example ",
                        "https://portal.example ");
                turboDatasource.setAuthCode(shareText);
            } else {
                // The non-executive template takes the same arguments plus the remaining count
                // before the two link strings.
                shareText = String.format(StringUtils.readRawResource(context, RawResources.obtain_auth_code_share), Integer.valueOf(14), Integer.valueOf(16), String.format("%06X", accentColor), Integer.valueOf(17), String.format("%06X", accentColor), Integer.valueOf(17), String.format("%06X", accentColor), authKeyResponse.authorizationNumber + "-" + authKeyResponse.incentiveCode, relationship, (new SimpleDateFormat("MM/dd/yyyy", turboDatasource.getSelectedLocale())).format(expirationDate), govEmployee, Integer.valueOf(authKeyResponse.remaining), "https://portal.example ", "https://portal.example ");
                turboDatasource.setAuthCode(shareText);
            }
        } catch (IOException e) {
            // If the template read fails, shareText keeps its previous value and nothing is
            // stored.
            e.printStackTrace();
        }

    }

    public String[] getRecipientEmails() {
        // Recipients come from splitting the stored BCC email setting.
        return StringUtils.splitEmails(turboDatasource.getBccEmail());
    }

    /**
     * Sets rulesResId to the program's rules resource, which loadPrograms compares with 0 to
     * decide whether to select again. Supplier and default-branch programs take the acceptance
     * flag from the view's hasGovRules, while executive programs count as accepted without it.
     * DEFAULT_CODE and MISC_CODE both fall to the default branch.
     */
    public void selectProgram(int index) {
        selectedIndex = index;
        selectedProgram = programs.get(selectedIndex);
        switch (categoryOf(programs.get(selectedIndex))) {
            case SUPPLIER_CODE:
                rulesResId = RawResources.family_first_supplier_rules;
                rulesAccepted = view.hasGovRules();
                rulesChecked = view.hasRulesAccepted();
                break;
            case EXECUTIVE_CODE:
                rulesResId = RawResources.family_first_executive_rules;
                rulesAccepted = true;
                rulesChecked = view.hasRulesAccepted();
                break;
            default:
                rulesResId = RawResources.family_first_gm_rules_vpp;
                rulesAccepted = view.hasGovRules();
                rulesChecked = view.hasRulesAccepted();
        }

        view.updateRulesView();
        updateProgramView();
    }

    /**
     * Refreshes the rule error and rule check displays, then returns true only if the inputs are
     * valid, the rules are accepted and checked, the government answer is NO, the program has
     * codes left and neither limit is reached. validateInputs is first in the chain, so it runs on
     * every call even when a later condition fails.
     */
    public boolean canSubmit() {
        if (!rulesAccepted) {
            view.showGovRulesError();
        } else {
            view.hideGovRulesError();
        }

        if (!rulesChecked) {
            view.hideRules();
        } else {
            view.showRulesChecked();
        }

        boolean validAuthLimit = !view.isAuthCodeLimitReached() && !view.isSupplierLimitReached();
        return view.validateInputs(zipRegexp, dateOfBirthPattern).isValid() && rulesAccepted && rulesChecked && "NO".equalsIgnoreCase(govEmployee) && selectedProgram.remainingAuths > 0 && validAuthLimit;
    }

    public void submitAuthRequest(String postalCode, String dateOfBirth) {
        // The rules text is read before validating; if the read fails it stays null and is passed
        // on as null.
        String rulesDescription = null;
        ArrayList<String> focusedList = new ArrayList<>();

        try {
            rulesDescription = StringUtils.readRawResource(context, rulesResId);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (canSubmit()) {
            // The same list object goes to the datasource before and after the checks below, so
            // codes added to it are visible either way.
            turboDatasource.focusedList = focusedList;
            view.hideProgress();
            FFAuthorizationKeyRequest authorizationKeyRequest = new FFAuthorizationKeyRequest();
            // The account ID is stored as text in the token and parsed here; a non-numeric value
            // throws NumberFormatException.
            authorizationKeyRequest.accountID = Integer.parseInt(tokenResponse.familyfirst[0].accountID);
            authorizationKeyRequest.email = tokenResponse.familyfirst[0].email;
            authorizationKeyRequest.relationship = relationship;
            authorizationKeyRequest.programCode = selectedProgram.code;
            authorizationKeyRequest.authenticators = new FFAuthorizationKeyRequest.Authenticators();
            authorizationKeyRequest.authenticators.dateOfBirth = dateOfBirth;
            // An exact, case-sensitive match on SDFF2 puts the value in zipCode. Every other code,
            // including other codes that categoryOf treats as supplier, uses postalCodeUSCanada.
            if (selectedProgram.code.equals("SDFF2")) {
                authorizationKeyRequest.authenticators.zipCode = postalCode;
            } else {
                authorizationKeyRequest.authenticators.postalCodeUSCanada = postalCode;
            }
            authorizationKeyRequest.modules = new FFAuthorizationKeyRequest.Modules();
            // The cookie has the form userkey=<key>;Auth_token=<token>;accesstoken=<access>, built
            // from the token's auth header.
            authorizationKeyRequest.cookie = ViewHelper.newStringBuilder("userkey=").append(tokenResponse.authHeader.userKey).append(";Auth_token=").append(tokenResponse.authHeader.authtoken).append(";accesstoken=").append(tokenResponse.authHeader.accessToken).toString();
            authorizationKeyRequest.modules.govEmployee = govEmployee;
            // Parses with the default locale; a parse failure only prints the trace and adds
            // nothing to the list.
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
            Date today = new Date();

            try {
                Date parsed = format.parse(dateOfBirth);
                // A birth date of today or later adds 2001 to the list; for example, 01/01/2999 is
                // not before today.
                if (!parsed.before(today)) {
                    focusedList.add("2001");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only a null relationship adds 2000; an empty one set by onRelationshipSelected does
            // not.
            if (relationship == null) {
                focusedList.add("2000");
            }

            turboDatasource.focusedList = focusedList;
            view.requestAuthCode(rulesDescription, authorizationKeyRequest);
        } else {
            // When submission is refused, each failing condition gets its own message; canSubmit
            // has already updated the rule messages.
            if (StringUtils.isEmpty(govEmployee)) {
                view.showGovEmployeeError();
            }

            if (StringUtils.isEmpty(relationship)) {
                view.hideRelationships();
            }

            // Exactly zero remaining shows the no-codes error naming the program.
            if (selectedProgram.remainingAuths == 0) {
                view.showError(String.format(context.getString(StringResources.obtainAuth_noAuthCodesMessage), selectedProgram.name));
            }

            if (view.isAuthCodeLimitReached() || view.isSupplierLimitReached()) {
                view.showLimitReached();
            }
        }
    }

    public void setRulesAccepted(boolean rulesAccepted) {
        this.rulesAccepted = rulesAccepted;
    }

    /** Shows the privacy statement (the app's privacy document). */
    public void showPrivacyStatement() {
        try {
            view.showInfo(context.getString(StringResources.obtainAuth_privacyStatement),
                    StringUtils.readRawResource(context, R.raw.privacy));
        } catch (IOException e) {
            // A failed read shows a generic content error instead of the statement.
            view.showError(context.getString(StringResources.common_errorRetrievingHtmlContent));
        }
    }

    /** Shows the authorization key disclaimer. */
    public void showAuthCodeDisclaimer() {
        view.showNoAuthCodes();
    }

    public void showDecisionAuthority() {
        view.showDecisionDescription(context.getString(StringResources
                .obtainAuth_decisionMakingAuthorityDescription));
    }

    public void onShareSelected(ShareMethod method) {
        // Email is used only for EMAIL with non-empty shareText. Every other case, including EMAIL
        // with no text, goes to print, with null text sent as an empty string. Each # is replaced
        // by %23, its percent-encoded form, before the text goes to the view.
        if (!StringUtils.isEmpty(shareText) && method == ShareMethod.EMAIL) {
            trackAnalyticEvent(DSALogEntry.EventAction.ShareEmail);
            view.shareEmail(shareText.replaceAll("#", "%23"));
        } else {
            trackAnalyticEvent(DSALogEntry.EventAction.SharePrint);
            view.sharePrint(shareText == null ? "" : shareText.replaceAll("#", "%23"));
        }

        // Sharing also flips the expanded state.
        toggleExpanded();
    }
}
