/*
 * Seek bar listener that turns the bar's progress into a radius, stores it on the dialog and shows
 * it in the miles label.
 */
package unnamed;

import android.widget.SeekBar;

/**
 * Shows the radius the seek bar stands for (progress plus the minimum radius).
 */
public class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PhoneFieldView dialog;

    public RadiusSeekBarListener(PhoneFieldView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar starts at zero, so progress is offset by minRadius: with minRadius 10, progress
        // 15 gives radius 25.
        dialog.radius = progress + dialog.minRadius;
        dialog.milesLabel.setText(dialog.getString(StringResources3.vehicleLocate_radiusSearch_searchRadiusSliderText,
                String.valueOf(dialog.radius)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
