/*
 * Builds table rows in code. Each row is a ConstraintLayout whose height and margins come from
 * R.dimen.consolidated_incentives_row_height and which holds one, three or four TextViews. Columns
 * come from ViewHelper.createTextViewWith, which receives this factory and two integers per
 * column, or from createTextView directly. Every row method follows the same order: set layout
 * params, add the children, clone a ViewIdNotifier from the root, connect and chain the columns,
 * apply the set and clear the root's constraint set. addStripedRows places finished rows into a
 * LinearLayout with alternating backgrounds, and the other helpers format amounts and dates and
 * look up a pricing level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TextViewFactoryAlt {

    public final Context context;
    public final FinanceTerms textHelper;
    /**
     * Read only by addFrenchSuffix. formatDate works from the locale passed to it, which shadows
     * this field.
     */
    public final Locale locale;

    public TextViewFactoryAlt(Context context, FinanceTerms textHelper, Locale locale) {
        this.context = context;
        this.textHelper = textHelper;
        this.locale = locale;
    }

    /**
     * Appends a dollar sign when the field locale's language equals that of Locale.CANADA_FRENCH,
     * which is fr, so any French locale qualifies, not only Canadian French. For example, 1500
     * becomes 1500$. Other languages get the text back unchanged.
     */
    public final String addFrenchSuffix(String text) {
        if (locale.getLanguage().equalsIgnoreCase(Locale.CANADA_FRENCH.getLanguage())) {
            return String.format("%s", text) + "$";
        }

        return text;
    }

    /**
     * Always appends a percent sign, so 4.9 becomes 4.9%. A null text is first formatted by %s as
     * the word null, giving null%.
     */
    public final String addPercentSuffix(String text) {
        text = String.format("%s", text) + "%";
        return text;
    }

    /**
     * Builds a full-width row of fixed height holding one column that spans it. The root and the
     * column each take half the row height as a side margin. With a row height of 45 px, integer
     * division makes that 22 px.
     */
    public final View createSingleColumnRow(String firsColumnText, int textAppearance, boolean isHeader) {
        ConstraintLayout root = new ConstraintLayout(context);
        root.setId(0);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        layoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        layoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        root.setLayoutParams(layoutParams);

        // The two integers go to ViewHelper.createTextViewWith unchanged. The id that the connects
        // below read from this view is whatever that helper leaves on it.
        TextView column1TextView = ViewHelper.createTextViewWith(this, firsColumnText, textAppearance, 1, 6);
        // A width of 0 is ConstraintLayout's match-constraint size, so the column's width comes
        // from the constraints applied below rather than from its text.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        column1TextView.setLayoutParams(params);

        // isHeader only switches the typeface to bold. Nothing else about the row differs for
        // headers.
        if (isHeader) {
            column1TextView.setTypeface(null, Typeface.BOLD);
        }

        root.addView(column1TextView);

        ViewIdNotifier constraintSet = new ViewIdNotifier();
        // cloneFrom reads the root only after addView, so the column is already a child when the
        // set is copied.
        constraintSet.cloneFrom(root);
        // Ties the column to the root on all four sides, 1 to 4. The anchor is root.getId(), so it
        // follows whatever id setId gave the root above.
        constraintSet.connect(column1TextView.getId(), 3, root.getId(), 3);
        constraintSet.connect(column1TextView.getId(), 4, root.getId(), 4);
        constraintSet.connect(column1TextView.getId(), 1, root.getId(), 1);
        constraintSet.connect(column1TextView.getId(), 2, root.getId(), 2);

        constraintSet.applyTo(root);
        root.setConstraintSet(null);
        return root;
    }

    /**
     * Same shape as createSingleColumnRow, but the column is a plain TextView from createTextView.
     * It is kept to one line, aligned to the text start and given id 1, with its half-row-height
     * margin on the left instead of the right.
     */
    public final View createTextRow(String firstColumnText, int textAppearance, boolean setToBold) {
        ConstraintLayout root = new ConstraintLayout(context);
        root.setId(0);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        layoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        layoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        root.setLayoutParams(layoutParams);

        TextView column1TextView = createTextView(firstColumnText, textAppearance);
        column1TextView.setSingleLine(true);
        // The fixed id 1 is what the connects below read back through getId.
        column1TextView.setId(1);
        column1TextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        column1TextView.setLayoutParams(params);

        if (setToBold) {
            column1TextView.setTypeface(null, Typeface.BOLD);
        }

        root.addView(column1TextView);

        ViewIdNotifier constraintSet = new ViewIdNotifier();
        constraintSet.cloneFrom(root);

        constraintSet.connect(column1TextView.getId(), 3, root.getId(), 3);
        constraintSet.connect(column1TextView.getId(), 4, root.getId(), 4);
        constraintSet.connect(column1TextView.getId(), 1, root.getId(), 1);
        constraintSet.connect(column1TextView.getId(), 2, root.getId(), 2);

        constraintSet.applyTo(root);
        root.setConstraintSet(null);
        return root;
    }

    /**
     * Creates a vertically centred TextView. A textAppearance of -1 skips setTextAppearance so the
     * default style is kept; any other value is applied as a style resource.
     */
    public final TextView createTextView(String text, int textAppearance) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(text);
        if (textAppearance != -1) {
            textView.setTextAppearance(context, textAppearance);
        }

        return textView;
    }

    @SuppressLint("ResourceType")
    public final View createThreeColumnRow(String firstColText, String secondColText,
                                           String thirdColText, int textAppearance, boolean setToBold) {

        // Three columns across a full-width row of fixed height. Unlike the one- and four-column
        // rows, the root itself gets no side margins here.
        ConstraintLayout root = new ConstraintLayout(context);
        root.setId(2);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        root.setLayoutParams(params);

        TextView column1TextView = ViewHelper.createTextViewWith(this, firstColText, textAppearance, 3, 2);
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        // The first column's left margin is a full row height, while the third column's right
        // margin is half of it. With a 48 px row that is 48 px versus 24 px.
        layoutParams1.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height);
        column1TextView.setLayoutParams(layoutParams1);

        TextView column2TextView = ViewHelper.createTextViewWith(this, secondColText, textAppearance, 4, 4);
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        column2TextView.setLayoutParams(layoutParams2);

        TextView column3TextView = ViewHelper.createTextViewWith(this, thirdColText, textAppearance, 5, 3);
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        layoutParams3.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        column3TextView.setLayoutParams(layoutParams3);

        if (setToBold) {
            column1TextView.setTypeface(null, Typeface.BOLD);
            column2TextView.setTypeface(null, Typeface.BOLD);
            column3TextView.setTypeface(null, Typeface.BOLD);
        }

        // Column ids are read here, before setViewIdAndNotify runs, and this array is what
        // createChain receives.
        int[] views = new int[]{column1TextView.getId(), column2TextView.getId(), column3TextView.getId()};
        float[] bias = new float[]{0, 0, 0};

        root.addView(column1TextView);
        root.addView(column2TextView);
        root.addView(column3TextView);

        ViewIdNotifier constraintSet = new ViewIdNotifier();
        constraintSet.cloneFrom(root);

        // Every column is connected to the root on sides 3 and 4. Only the outer columns get side
        // 1 or side 2 against the root; the middle one is linked through the two calls that
        // follow.
        constraintSet.connect(column1TextView.getId(), 3, root.getId(), 3);
        constraintSet.connect(column2TextView.getId(), 3, root.getId(), 3);
        constraintSet.connect(column3TextView.getId(), 3, root.getId(), 3);

        constraintSet.connect(column1TextView.getId(), 4, root.getId(), 4);
        constraintSet.connect(column2TextView.getId(), 4, root.getId(), 4);
        constraintSet.connect(column3TextView.getId(), 4, root.getId(), 4);

        constraintSet.connect(column1TextView.getId(), 1, root.getId(), 1);
        constraintSet.connect(column3TextView.getId(), 2, root.getId(), 2);

        // The first argument of each connect is the id returned by ViewHelper.setViewIdAndNotify,
        // called with the constraint set, the preceding column's id and sides 2 and 1. That id's
        // side 1 is then tied to the preceding column's side 2.
        constraintSet.connect(ViewHelper.setViewIdAndNotify(column2TextView, constraintSet, column1TextView.getId(), 2, 1), 1, column1TextView.getId(), 2);
        constraintSet.connect(ViewHelper.setViewIdAndNotify(column2TextView, constraintSet, column2TextView.getId(), 2, 1), 1, column2TextView.getId(), 2);

        // chain the columns across the row
        constraintSet.createChain(0, 1, 0, 2, views, bias, 0);
        // These widths repeat the 0 given in each column's layout params, so all three stay sized
        // by constraints once the chain exists.
        constraintSet.constrainWidth(column1TextView.getId(), 0);
        constraintSet.constrainWidth(column2TextView.getId(), 0);
        constraintSet.constrainWidth(column3TextView.getId(), 0);
        constraintSet.applyTo(root);
        root.setConstraintSet(null);
        return root;
    }

    /**
     * Four-column row whose height is WRAP_CONTENT rather than fixed, so a column whose text wraps
     * onto more lines can make the row taller than the others. The row height is used as
     * matchConstraintMinHeight on the root and on each column. The argument order differs from
     * createThreeColumnRow: setToBold comes before textAppearance.
     */
    public final View createFourColumnRow(String firstColText, String secondColText, String thirdColText, String forthColText, boolean setToBold, int textAppearance) {
        ConstraintLayout root = new ConstraintLayout(context);
        root.setId(6);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        params.matchConstraintMinHeight = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height);
        root.setLayoutParams(params);

        TextView column1TextView = ViewHelper.createTextViewWith(this, firstColText, textAppearance, 7, 2);
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Here the first column's left margin is half the row height, where createThreeColumnRow
        // and createFourColumnRowWithWidth use a full row height.
        layoutParams1.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        layoutParams1.matchConstraintMinHeight = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height);
        column1TextView.setLayoutParams(layoutParams1);

        TextView column2TextView = ViewHelper.createTextViewWith(this, secondColText, textAppearance, 8, 2);
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.matchConstraintMinHeight = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height);
        params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        column2TextView.setLayoutParams(layoutParams2);

        TextView column3TextView = ViewHelper.createTextViewWith(this, thirdColText, textAppearance, 9, 2);
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.matchConstraintMinHeight = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height);
        column3TextView.setLayoutParams(layoutParams3);

        TextView column4TextView = ViewHelper.createTextViewWith(this, forthColText, textAppearance, 10, 3);
        ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the last column carries a right margin, half the row height.
        layoutParams4.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        layoutParams4.matchConstraintMinHeight = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height);
        column4TextView.setLayoutParams(layoutParams4);

        if (setToBold) {
            column4TextView.setTypeface(null, Typeface.BOLD);
            column1TextView.setTypeface(null, Typeface.BOLD);
            column2TextView.setTypeface(null, Typeface.BOLD);
            column3TextView.setTypeface(null, Typeface.BOLD);

        }

        // Captured before setViewIdAndNotify runs, as in createThreeColumnRow.
        int[] views = new int[]{column1TextView.getId(), column2TextView.getId(), column3TextView.getId(), column4TextView.getId()};
        float[] bias = new float[]{0, 0, 0, 0};

        root.addView(column1TextView);
        root.addView(column2TextView);
        root.addView(column3TextView);
        root.addView(column4TextView);

        ViewIdNotifier constraintSet = new ViewIdNotifier();
        constraintSet.cloneFrom(root);

        constraintSet.connect(column1TextView.getId(), 3, root.getId(), 3);
        constraintSet.connect(column2TextView.getId(), 3, root.getId(), 3);
        constraintSet.connect(column3TextView.getId(), 3, root.getId(), 3);
        constraintSet.connect(column4TextView.getId(), 3, root.getId(), 3);

        constraintSet.connect(column1TextView.getId(), 4, root.getId(), 4);
        constraintSet.connect(column2TextView.getId(), 4, root.getId(), 4);
        constraintSet.connect(column3TextView.getId(), 4, root.getId(), 4);
        constraintSet.connect(column4TextView.getId(), 4, root.getId(), 4);

        // Only the outer columns are pinned to the root on sides 1 and 2. Columns 2 to 4 are each
        // linked to the column before them.
        constraintSet.connect(column1TextView.getId(), 1, root.getId(), 1);
        constraintSet.connect(column4TextView.getId(), 2, root.getId(), 2);

        constraintSet.connect(ViewHelper.setViewIdAndNotify(column2TextView, constraintSet, column1TextView.getId(), 2, 1), 1, column1TextView.getId(), 2);
        constraintSet.connect(ViewHelper.setViewIdAndNotify(column3TextView, constraintSet, column2TextView.getId(), 2, 1), 1, column2TextView.getId(), 2);
        constraintSet.connect(ViewHelper.setViewIdAndNotify(column4TextView, constraintSet, column3TextView.getId(), 2, 1), 1, column3TextView.getId(), 2);

        // chain the columns across the row
        constraintSet.createChain(0, 1, 0, 2, views, bias, 0);
        constraintSet.constrainWidth(column1TextView.getId(), 0);
        constraintSet.constrainWidth(column2TextView.getId(), 0);
        constraintSet.constrainWidth(column3TextView.getId(), 0);
        constraintSet.constrainWidth(column4TextView.getId(), 0);
        constraintSet.applyTo(root);
        root.setConstraintSet(null);
        return root;
    }

    /**
     * Like createFourColumnRow, but with a fixed-height row and one column given an explicit pixel
     * width. Children are added in column order, so columnIndexToChange runs from 0 for the first
     * column to 3 for the last. Any other value makes getChildAt return null, and the following
     * call throws NullPointerException.
     */
    public final View createFourColumnRowWithWidth(String firstColText, String secondColText,
                                                   String thirdColText, String forthColText, boolean setToBold, int textAppearance,
                                                   int columnIndexToChange, int columnWidth) {

        ConstraintLayout root = new ConstraintLayout(context);
        root.setId(4);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        root.setLayoutParams(params);

        TextView column1TextView = ViewHelper.createTextViewWith(this, firstColText, textAppearance, 5, 2);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        // Both the first and the second column get a full-row-height left margin here, where the
        // other rows give margins only to the outer columns.
        layoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height);
        column1TextView.setLayoutParams(layoutParams);

        TextView column2TextView = ViewHelper.createTextViewWith(this, secondColText, textAppearance, 6, 2);
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        layoutParams2.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height);
        column2TextView.setLayoutParams(layoutParams2);

        TextView column3TextView = ViewHelper.createTextViewWith(this, thirdColText, textAppearance, 7, 4);
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        column3TextView.setLayoutParams(layoutParams3);

        TextView column4TextView = ViewHelper.createTextViewWith(this, forthColText, textAppearance, 8, 3);
        ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height));
        layoutParams4.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.consolidated_incentives_row_height) / 2;
        column4TextView.setLayoutParams(layoutParams4);

        if (setToBold) {
            column4TextView.setTypeface(null, Typeface.BOLD);
            column1TextView.setTypeface(null, Typeface.BOLD);
            column2TextView.setTypeface(null, Typeface.BOLD);
            column3TextView.setTypeface(null, Typeface.BOLD);

        }

        int[] views = new int[]{column1TextView.getId(), column2TextView.getId(), column3TextView.getId(), column4TextView.getId()};
        float[] bias = new float[]{0, 0, 0, 0};

        root.addView(column1TextView);
        root.addView(column2TextView);
        root.addView(column3TextView);
        root.addView(column4TextView);


        // The chosen column's width is replaced after addView and before the constraint set is
        // cloned. Unlike the other multi-column rows, no constrainWidth calls follow, so the other
        // columns stay at width 0 in their layout params. For example, index 2 with width 120
        // gives the third column 120 px.
        ConstraintLayout.LayoutParams newChild = (ConstraintLayout.LayoutParams)
                root.getChildAt(columnIndexToChange).getLayoutParams();
        newChild.width = columnWidth;
        root.getChildAt(columnIndexToChange).setLayoutParams(newChild);

        ViewIdNotifier constraintSet = new ViewIdNotifier();
        constraintSet.cloneFrom(root);

        constraintSet.connect(column1TextView.getId(), 3, root.getId(), 3);
        constraintSet.connect(column2TextView.getId(), 3, root.getId(), 3);
        constraintSet.connect(column3TextView.getId(), 3, root.getId(), 3);
        constraintSet.connect(column4TextView.getId(), 3, root.getId(), 3);

        constraintSet.connect(column1TextView.getId(), 4, root.getId(), 4);
        constraintSet.connect(column2TextView.getId(), 4, root.getId(), 4);
        constraintSet.connect(column3TextView.getId(), 4, root.getId(), 4);
        constraintSet.connect(column4TextView.getId(), 4, root.getId(), 4);

        constraintSet.connect(column1TextView.getId(), 1, root.getId(), 1);
        constraintSet.connect(column4TextView.getId(), 2, root.getId(), 2);

        constraintSet.connect(ViewHelper.setViewIdAndNotify(column2TextView, constraintSet, column1TextView.getId(), 2, 1), 1, column1TextView.getId(), 2);
        constraintSet.connect(ViewHelper.setViewIdAndNotify(column3TextView, constraintSet, column2TextView.getId(), 2, 1), 1, column2TextView.getId(), 2);
        constraintSet.connect(ViewHelper.setViewIdAndNotify(column4TextView, constraintSet, column3TextView.getId(), 2, 1), 1, column3TextView.getId(), 2);

        // chain the columns across the row
        constraintSet.createChain(0, 1, 0, 2, views, bias, 0);
        constraintSet.applyTo(root);
        root.setConstraintSet(null);
        return root;
    }

    /**
     * Returns the value of the first selection whose type equals Pricing Level, ignoring case. An
     * empty list or no match gives the empty string.
     */
    public final String findPricingLevel(ArrayList<GeneralIncentivesResponse.FilterSelection> selections) {
        for (GeneralIncentivesResponse.FilterSelection filterSelection : selections) {
            if (filterSelection.type.equalsIgnoreCase("Pricing Level")) {
                return filterSelection.value;
            }
        }

        return "";
    }

    /**
     * Striping follows the container's current child count, so a new batch continues the pattern
     * of rows already there. A row landing at an odd index gets selected_gray and a row at an even
     * index gets white. With three existing children, the next two rows go to index 3 (gray) and
     * index 4 (white).
     */
    public final void addStripedRows(List<View> rows, LinearLayout container) {
        for (View view : rows) {
            if (container.getChildCount() % 2 == 1) {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_gray));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            container.addView(view);
        }
    }

    /**
     * Plain String.format wrapper for a one-argument pattern. A pattern with no specifier ignores
     * value, and one with two specifiers throws MissingFormatArgumentException.
     */
    public static String formatString(String pattern, String value) {
        return String.format(pattern, value);
    }

    /**
     * Returns the text untouched, null included, when the given locale's country is CA in any
     * letter case. Otherwise it parses the text with StringUtils.parseToMillis and prints it as
     * two-digit month, two-digit day and four-digit year, separated by slashes.
     */
    public final String formatDate(Locale locale, String valueToDate) {
        if (locale.getCountry().equalsIgnoreCase("ca")) {
            return valueToDate;
        }

        Date date = new Date();
        // Only null falls back to the current date. An empty or unparsable string is still handed
        // to parseToMillis.
        if (valueToDate != null) {
            date = new Date(StringUtils.parseToMillis(locale, valueToDate));
        }

        return new SimpleDateFormat("MM/dd/yyyy", locale).format(date);
    }
}
