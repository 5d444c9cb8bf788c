package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.core.sdk.enums.UserType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * The incentives adapter on the {@link android.support.v7.widget.RecyclerView}.
 */
public class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Incentives data provider.
     */
    public DealsModel dealsData;

    /**
     * Layout to show the deals.
     */
    public int layoutResId;

    /**
     * App preferences.
     */
    public AppPreferences host;

    /**
     * Locale used in this adapter, taken from the app preferences.
     */
    public Locale locale;

    /**
     * Application context.
     */
    public Context context;

    /**
     * Listener to be notified of relevant events.
     */
    public DealsModel.DealsListener listener;

    /**
     * Modelo/descrição do veículo exibido no cabeçalho do card (quando houver).
     */
    public String vehicleDescription;

    /**
     * Identifica se os botões de ação devem ser ocultados.
     */
    public boolean hideActionButtons;

    /**
     * Creates the adapter.
     *
     * @param newData deals data handler.
     * @param layoutResId layoutResId.
     * @param host app preferences.
     */
    public DealsAdapter(DealsModel newData, int layoutResId, AppPreferences host) {
        super();
        this.dealsData = newData;
        this.layoutResId = layoutResId;
        this.host = host;
        // The locale is read once at construction; changing the selected locale later does not
        // affect an existing adapter until it is recreated.
        this.locale = host.getSelectedLocale();

        // With null data the listener stays null, but getItemCount and onBindViewHolder still read
        // dealsData and would throw.
        if (newData != null) {
            this.listener = newData.dealsListener;
        }
    }

    /**
     * Appends a dollar signal at the end if this adapter's locale language is French.
     *
     * @param originalValue value to localize.
     * @return localized value.
     */
    public final String localizeSuffix(String originalValue) {
        String result = originalValue;
        Locale frenchCanada = Locale.CANADA_FRENCH;
        // Only the language is compared, so any French locale (France, Canada, Switzerland) gets
        // the "$" suffix, not just Canadian French. A null locale from the preferences would throw
        // here.
        if (locale.getLanguage().equalsIgnoreCase(frenchCanada.getLanguage())) {
            // Formatting with "%s" turns a null originalValue into the text "null" before the "$"
            // is appended; non-French locales return null unchanged.
            result = String.format("%s", originalValue) + "$";
        }
        return result;
    }

    /**
     * Triggers {@link DealsModel.DealsListener#onDealSelected}
     *
     * @param dealPosition deal's position in the list.
     */
    public void onDealClicked(int dealPosition) {
        // Clicks are ignored when no listener was taken from the model. The position is the one
        // captured at bind time, so it can be stale if the list changed without rebinding.
        if (listener != null) {
            IncentiveVehicle incentiveVehicle = dealsData.incentiveVehicles.get(dealPosition);
            listener.onDealSelected(incentiveVehicle);
        }
    }

    @Override
    public int getItemCount() {
        // Item count follows the model's list directly; callers must notify the adapter after
        // changing incentiveVehicles.
        return dealsData.incentiveVehicles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int childLayoutPosition) {
        final DealViewHolder holder = (DealViewHolder) viewHolder;
        IncentiveVehicle incentiveVehicle = dealsData.incentiveVehicles.get(childLayoutPosition);
        final Incentive incentive = incentiveVehicle.getTopOfTheDeal();

        final int position = childLayoutPosition;

        if (TextUtils.isEmpty(vehicleDescription)) {
            holder.headerSection.setVisibility(View.GONE);
        } else {
            holder.headerSection.setVisibility(View.VISIBLE);

            TextView vehicleDescriptionTextView =
                    (TextView) holder.headerSection.findViewById(
                            ViewIds6.vehicle_description);
            vehicleDescriptionTextView.setText(vehicleDescription);
        }

        // context is only assigned in onCreateViewHolder, so binding relies on RecyclerView having
        // created a holder through this adapter first; otherwise context is null here.
        Resources resources = context.getResources();
        int yesColor = resources.getColor(ColorResources3.has_vin_exception_condition);
        int noColor = resources.getColor(ColorResources3.has_no_vin_exception_condition);

        // Cash Value.

        if (DealType.from(incentive.type) == DealType.CASH) {
            TextView textView = holder.cashValue;

            Locale activeLocale = this.locale;
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(activeLocale);
            // CurrencyConfig.decimal caps the fraction digits; digits beyond it are rounded by
            // NumberFormat, not cut off.
            numberFormat.setMaximumFractionDigits(CurrencyConfig.decimal);

            Locale frenchCanada = Locale.CANADA_FRENCH;
            if (activeLocale.getLanguage().equalsIgnoreCase(frenchCanada.getLanguage())) {
                // This cast assumes the currency NumberFormat for the locale is a DecimalFormat; a
                // different subclass would throw ClassCastException.
                DecimalFormat decimalFormat = (DecimalFormat)numberFormat;
                DecimalFormatSymbols decimalFormatSymbols =
                        decimalFormat.getDecimalFormatSymbols();
                // For French the currency symbol is blanked so localizeSuffix can append "$" after
                // the number, giving a French-style "1 500$"-like result instead of a leading
                // symbol.
                decimalFormatSymbols.setCurrencySymbol("");
                decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            }

            String output = numberFormat.format(incentive.cashValue);
            String localizedOutput = localizeSuffix(output);
            textView.setText(localizedOutput);
        } else {
            // Non-cash deals are formatted by the incentive itself, then get the same French "$"
            // suffix as cash values.
            String cashValue = incentive.formatCash(locale);
            holder.cashValue.setText(localizeSuffix(cashValue));
        }

        // End Date.

        holder.endDate.setText(DateFormatter.format(this.locale, incentive.endDate));

        // Financial Provider.

        holder.financialProvider.setText(incentive.financialProvider);

        // Incentive Code.

        holder.incentiveCode.setText(incentive.code);

        // Interest Rate.

        holder.interestRate.setText(String.format("%s%%", incentive.formatInterestRate()));

        // Program Name.

        holder.programName.setText(incentive.programName);

        // Program Number.

        holder.programNumber.setText(incentive.programNumber);

        holder.residualRate.setText(String.format("%s%%", incentive.formatResidualRate()));

        // Start Date.

        holder.startDate.setText(DateFormatter.format(this.locale, incentive.beginDate));

        // Term.

        holder.term.setText(incentive.getTermRange());

        // Type.

        holder.type.setText(incentive.type);

        holder.waiveSecurityDeposit.setText(context.getString(incentive.waiveSecurityDeposit ? StringResources3.common_yes : StringResources3.common_no));

        // The program name color shows whether the incentive has a VIN exception.
        holder.programName.setTextColor(incentive.hasVinException ? yesColor : noColor);

        // Users that are not GM_FAMILY_FIRST always get the details buttons. Family First users
        // get them only on large or xlarge screens and only when hideActionButtons is false.
        if(host.getCurrentUser().userType != UserType.GM_FAMILY_FIRST) {
            bindDetailsButtons(position, holder);
        } else {
            Configuration configuration = context.getResources().getConfiguration();
            // Screen size is taken from the screenLayout size bits; LARGE and XLARGE both count as
            // tablet.
            boolean isTablet = (configuration.screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_LARGE ||
                    (configuration.screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) ==
                            Configuration.SCREENLAYOUT_SIZE_XLARGE;

            if(isTablet && !hideActionButtons) {
                bindDetailsButtons(position, holder);
            } else {
                // INVISIBLE rather than GONE keeps the button's space so card layouts stay
                // aligned. Click listeners bound earlier on a recycled holder are not removed
                // here.
                holder.actionButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // The context is kept from the parent so onBindViewHolder can resolve colors and strings.
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutResId,
                parent, false);
        DealViewHolder viewHolder = new DealViewHolder(view);
        return viewHolder;
    }

    /**
     * Shows the action button and makes both the button and the whole card open the deal at the
     * given position, replacing any listeners left by a recycled holder.
     */
    public final void bindDetailsButtons(final int position, DealViewHolder holder) {
        holder.actionButton.setVisibility(View.VISIBLE);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDealClicked(position);
            }
        });
        holder.viewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDealClicked(position);
            }
        });
    }

    /**
     * View holder for a deal card.
     */
    public class DealViewHolder extends RecyclerView.ViewHolder {

        /**
         * Seção de cabeçalho.
         */
        public View headerSection;

        /**
         * Text view to show the {@link Incentive#cashValue} value.
         */
        public TextView cashValue;

        /**
         * Text view to show the {@link Incentive#endDate} value.
         */
        public TextView endDate;

        /**
         * Text view to show the {@link Incentive#financialProvider} value.
         */
        public TextView financialProvider;

        /**
         * Text view to show the {@link Incentive#incentiveCode} value.
         */
        public TextView incentiveCode;

        /**
         * Text view to show the {@link Incentive#getInterestRate} value.
         */
        public TextView interestRate;

        /**
         * Text view to show the {@link Incentive#programName} value.
         */
        public TextView programName;

        /**
         * Text view to show the {@link Incentive#programNumber} value.
         */
        public TextView programNumber;

        /**
         * Text view to show the {@link Incentive#getResidualRate} value.
         */
        public TextView residualRate;

        /**
         * Text view to show the {@link Incentive#startDate} value.
         */
        public TextView startDate;

        /**
         * Text view to show the {@link Incentive#getTerm} value.
         */
        public TextView term;

        /**
         * Text view to show the {@link Incentive#type} value.
         */
        public TextView type;

        /**
         * Text view to show the {@link Incentive#waiveSecurityDeposit} value.
         */
        public TextView waiveSecurityDeposit;

        /**
         * Button that opens the deal details.
         */
        public View actionButton;

        /**
         * Card container, also opens the deal details.
         */
        public View viewContainer;

        /**
         * Default Constructor.
         *
         * @param view view to initialize this ViewHolder.
         */
        public DealViewHolder(View view) {
            // Views are looked up once per holder so binding avoids repeated findViewById calls;
            // the casts assume the layout uses TextViews for these ids.
            super(view);

            headerSection = view.findViewById(
                    ViewIds6.vehicle_description_header_section);

            cashValue = (TextView) view.findViewById(
                    ViewIds6.deal_card_cash_value);

            endDate = (TextView) view.findViewById(
                    ViewIds6.deal_card_details_end_date_value);

            financialProvider = (TextView) view.findViewById(
                    ViewIds6.deal_card_details_financial_provider_value);

            incentiveCode = (TextView) view.findViewById(
                    ViewIds6.deal_card_details_incentive_code_value);

            interestRate = (TextView) view.findViewById(
                    ViewIds6.deal_card_details_interest_rate_value);

            programName = (TextView) view.findViewById(
                    ViewIds6.deal_card_program_name);

            programNumber = (TextView) view.findViewById(
                    ViewIds6.deal_card_program_number);

            residualRate = (TextView) view.findViewById(
                    ViewIds6.deal_card_details_residual_rate_value);

            startDate = (TextView) view.findViewById(
                    ViewIds6.deal_card_details_start_date_value);

            term = (TextView) view.findViewById(
                    ViewIds6.deal_card_details_term_value);

            type = (TextView) view.findViewById(
                    ViewIds6.deal_card_details_type_value);

            waiveSecurityDeposit = (TextView) view.findViewById(
                    ViewIds6.deal_card_details_waive_security_deposit_value);

            actionButton = view.findViewById(
                    ViewIds6.deal_card_action_button);
            viewContainer = view.findViewById(
                    ViewIds6.view_container);
        }
    }
}
