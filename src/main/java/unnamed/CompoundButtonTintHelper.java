/*
 * Applies a compound button's drawable and tint from XML attributes, and re-applies a stored tint
 * to its current drawable. loadFromAttributes pushes the drawable, tint list and tint mode
 * straight into the button. applyButtonTint reads the public tint fields instead, so callers must
 * fill those values and set their flags first.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.CompoundButtonCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A Helper class that applies button drawables and tinting to a {@link CompoundButton}.
 */
public class CompoundButtonTintHelper {
    public final CompoundButton button;

    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;

    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;

    public boolean hasPendingTint;

    public CompoundButtonTintHelper(final CompoundButton button) {
        this.button = button;
    }

    /**
     * Each attribute is applied only when the styled set has it, so unset attributes leave the
     * button's current values alone. A resource id of 0 means no drawable and is skipped.
     */
    public void loadFromAttributes(final AttributeSet attrs, final int defStyleAttr) {
        final TypedArray a = button.getContext().obtainStyledAttributes(attrs, StyleableIds.CompoundButton, defStyleAttr, 0);

        try {
            if (a.hasValue(StyleableIds.CompoundButton_android_button)) {
                final int resourceId = a.getResourceId(StyleableIds.CompoundButton_android_button, 0);
                if (resourceId != 0) {
                    button.setButtonDrawable(DrawableLoader.load(button.getContext(), resourceId));
                }
            }
            if (a.hasValue(StyleableIds.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(button, a.getColorStateList(StyleableIds.CompoundButton_buttonTint));
            }
            if (a.hasValue(StyleableIds.CompoundButton_buttonTintMode)) {
                CompoundButtonCompat.setButtonTintMode(button, TintModeResolver.parseTintMode(a
                        .getInt(StyleableIds.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            a.recycle();
        }
    }

    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(button);

        // The flags, not null checks on the values, decide which parts are applied; nothing
        // changes unless a drawable exists and at least one flag is set.
        if (buttonDrawable != null && (hasButtonTint || hasButtonTintMode)) {
            // mutate gives this drawable its own state, so tinting it does not recolour other
            // drawables sharing the same constant state.
            buttonDrawable = buttonDrawable.mutate();

            if (hasButtonTint) {
                buttonDrawable.setTintList(buttonTintList);
            }

            if (hasButtonTintMode) {
                buttonDrawable.setTintMode(buttonTintMode);
            }

            // Re-apply the button's drawable state after tinting.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(button.getDrawableState());
            }

            button.setButtonDrawable(buttonDrawable);
        }
    }
}
