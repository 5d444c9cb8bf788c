/*
 * Fields are registered on a builder, keyed by their text view, each with an optional error view,
 * required-message resource, rule and pattern; build hands that map to the validator. isValid
 * walks the fields in registration order, works out each one's error and shows or clears it. reset
 * and clearErrors reuse the same display step with no error.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Validates a form's text fields: an empty field with an error message is missing, then a field's
 * rule or pattern decides; each failing field shows its message in its error view.
 */
public class FormValidator {

    /** Returns the error message of the field, or null when it is valid; callers override one of the four. */
    public abstract static class FieldRule {
        /**
         * Each of the four methods calls the next, from getError down to getErrorMessage, so
         * overriding any one decides the result; with none overridden the field passes.
         */
        public String getError() {
            return evaluate();
        }

        public String evaluate() {
            return validate();
        }

        public String validate() {
            return getErrorMessage();
        }

        public String getErrorMessage() {
            return null;
        }
    }

    /**
     * An emptyMessage of zero marks the field as not required.
     */
    static class Field {
        TextView errorView;
        int emptyMessage;
        FieldRule rule;
        Pattern pattern;
        int patternMessage;
    }

    public static class FormValidatorBuilder {
        /**
         * Insertion-ordered, so checking and error display follow the order fields were first
         * registered; a view registered twice keeps one entry.
         */
        final Map<TextView, Field> fields = new LinkedHashMap<>();

        /**
         * Returns the view's entry, creating it on first use, so the setters below can be called
         * in any order and combine on one field.
         */
        Field field(TextView view) {
            Field field = fields.get(view);
            if (field == null) {
                field = new Field();
                fields.put(view, field);
            }
            return field;
        }

        public void addGroup(int group, ValidationRules.ValidationType type, TextView... views) {
        }

        public void addValidationGroup(int group, ValidationRules.ValidationType type, TextView... views) {
        }

        public void requireValidation(int group, ValidationRules.ValidationType type) {
        }

        public void setRequirement(int group, ValidationRules.ValidationType type) {
        }

        public void add(int group, ValidationRules.ValidationType type, TextView... views) {
        }

        public void addField(int group, TextView view, TextView errorView) {
            field(view).errorView = errorView;
        }

        public void add(int group, TextView view, TextView errorView) {
            addField(group, view, errorView);
        }

        public void addRequired(int group, TextView view, TextView errorView) {
            addField(group, view, errorView);
        }

        public void addRule(TextView view, FieldRule rule) {
            field(view).rule = rule;
        }

        public void add(TextView view, FieldRule rule) {
            addRule(view, rule);
        }

        public void setErrorMessage(TextView view, int message) {
            field(view).emptyMessage = message;
        }

        public void addErrorMessage(TextView view, int message) {
            setErrorMessage(view, message);
        }

        public void add(TextView view, int message) {
            setErrorMessage(view, message);
        }

        public void addPattern(TextView view, Pattern pattern, int message) {
            field(view).pattern = pattern;
            field(view).patternMessage = message;
        }

        /**
         * The builder's own map is handed over, not copied, so fields added to the builder after
         * build also reach the validator.
         */
        public FormValidator build(Context context) {
            return new FormValidator(context, fields);
        }
    }

    public static class Builder extends FormValidatorBuilder {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder createBuilder() {
        return builder();
    }

    final Context context;
    final Map<TextView, Field> fields;

    FormValidator(Context context, Map<TextView, Field> fields) {
        this.context = context;
        this.fields = fields;
    }

    /** Checks every field, showing or clearing each one's error; true when all pass. */
    public boolean isValid() {
        boolean valid = true;
        for (Map.Entry<TextView, Field> entry : fields.entrySet()) {
            String error = errorOf(entry.getKey(), entry.getValue());
            show(entry.getKey(), entry.getValue(), error);
            // Combined without short-circuiting, so every field is checked and shown even after
            // one fails.
            valid &= error == null;
        }
        return valid;
    }

    public void validate() {
        isValid();
    }

    /** Empties every field and clears its error. */
    public void reset() {
        for (TextView view : fields.keySet()) {
            view.setText("");
        }
        clearErrors();
    }

    /** Clears every field's error. */
    public void clearErrors() {
        for (Map.Entry<TextView, Field> entry : fields.entrySet()) {
            show(entry.getKey(), entry.getValue(), null);
        }
    }

    String errorOf(TextView view, Field field) {
        // Trimmed, so text of only spaces counts as empty.
        String text = view.getText() == null ? "" : view.getText().toString().trim();
        // Example: a blank field with emptyMessage set fails with that message; with emptyMessage
        // 0 it goes on to the rule and pattern.
        if (text.isEmpty() && field.emptyMessage != 0) {
            return context.getString(field.emptyMessage);
        }
        // A rule, when present, decides alone; the pattern is not consulted for that field.
        if (field.rule != null) {
            return field.rule.getError();
        }
        // The pattern must match the whole trimmed text and is skipped for empty text, so a field
        // that is not required may be left blank.
        if (field.pattern != null && !text.isEmpty() && !field.pattern.matcher(text).matches()) {
            return context.getString(field.patternMessage);
        }
        return null;
    }

    void show(TextView view, Field field, String error) {
        // Views that implement ErrorDisplay also get their own error state, besides the separate
        // error view.
        if (view instanceof ErrorDisplay) {
            if (error != null) {
                ((ErrorDisplay) view).showError();
            } else {
                ((ErrorDisplay) view).removeError();
            }
        }
        if (field.errorView != null) {
            // A null error blanks the text and hides the error view.
            field.errorView.setText(error);
            field.errorView.setVisibility(error != null ? View.VISIBLE : View.GONE);
        }
    }
}
