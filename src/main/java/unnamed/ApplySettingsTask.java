/*
 * Pushes a stored Settings snapshot into a SettingsController, writing only when the controller's
 * current settings differ by equals.
 */
package unnamed;

public class ApplySettingsTask extends PriorityRunnable {
    public final SettingsController settingsController;
    public final Settings settings;

    public ApplySettingsTask(SettingsController settingsController, Settings settings) {
        this.settingsController = settingsController;
        this.settings = settings;
    }

    @Override
    public void runTask() {
        Settings settings = this.settingsController.getSettings();
        // equals is called on this task's snapshot, so that field must not be null; an equal
        // snapshot leaves the controller untouched.
        if (!this.settings.equals(settings)) {
            LoggerProvider.getLogger().isLoggable("Fabric", 3);
            // The value stored is this task's settings.
            this.settingsController.setSettings(this.settings);
        }
    }
}
