/*
 * Finds activities that handle the Cardboard configure action, keeps only those from packages
 * whose names start with "com.google." that share the highest priority, and starts one. First it
 * checks for a provider through ProviderRegistry and passes the context to the shared installer
 * when none is found, then continues either way. If no activity matches, it shows a dialog with a
 * Play Store button. A single match is started by explicit class name. Several matches fall back
 * to the bare action intent, leaving the choice to the system.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for launching Cardboard, or an intent to install Cardboard if necessary.
 */
public class Navigator {
    /**
     * Static and public, so it can be replaced; it is called whenever no provider package is
     * found.
     */
    public static MissingProviderHandler installer = new MissingProviderHandler();
    /**
     * When non-null this builder is used instead of a new themed one, and because it is reused the
     * title, message and buttons set below are written onto it each time.
     */
    public static AlertDialog.Builder dialogBuilder = null;

    public static void launch(Context context) {
        PackageManager pm = context.getPackageManager();

        // Try to find all the Cardboard candidates first.
        final String action = "com.google.vrtoolkit.cardboard.CONFIGURE";
        Intent intent = new Intent();
        intent.setAction(action);
        List<ResolveInfo> rawResolvedIntents = pm.queryIntentActivities(intent, 0);

        // Now filter the candidates.
        List<Intent> resolvedIntents = new ArrayList<>();
        Integer priorityHighest = null;
        for (ResolveInfo resolveInfo : rawResolvedIntents) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Candidates from other packages, or with a null package name, are skipped and never
            // counted toward the highest priority.
            if (packageName != null && packageName.startsWith("com.google.")) {
                int priority = resolveInfo.priority;

                boolean inSystem = false;
                try {
                    ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
                    int flags = 0;
                    if (applicationInfo != null) {
                        flags = applicationInfo.flags;
                    }
                    // Updated system apps count as system packages too.
                    if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                        inSystem = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Package no longer available.
                }

                // The bonus breaks ties in favour of system packages: two candidates at priority 0
                // become 1 for the system one and 0 for the other, so only the system one is kept;
                // a non-system candidate at priority 1 would tie with it.
                if (inSystem) {
                    // Prioritize system packages.
                    priority += 1;
                }

                // The first accepted candidate sets the bar, and a higher one clears everything
                // kept so far.
                if (priorityHighest == null) {
                    priorityHighest = priority;
                } else if (priority > priorityHighest) {
                    // We found a higher priority.
                    priorityHighest = priority;

                    // Filter lower priority resolved intents.
                    resolvedIntents.clear();
                } else if (priority < priorityHighest) {
                    // Only add equal priority resolved intents after this point.
                    continue;
                }

                // A copy of the action intent pinned to this activity's class, so it launches
                // exactly that component.
                Intent resolved = new Intent(intent);
                resolved.setClassName(packageName, resolveInfo.activityInfo.name);
                resolvedIntents.add(resolved);
            }
        }

        // Check whether a provider is available.
        boolean foundPackage;
        ProviderBinding provider = ProviderRegistry.activeProvider;
        // An active local provider binding counts as found without querying provider packages.
        if (provider != null && provider instanceof LocalProviderBinding) {
            foundPackage = true;
        } else {
            List<String> providerPackages = ProviderRegistry.getProviderPackages(context);
            foundPackage = providerPackages != null && !providerPackages.isEmpty();
        }

        // The installer runs, but the launch below still goes ahead.
        if (!foundPackage) {
            installer.handle(context);
        }

        if (resolvedIntents.isEmpty()) {
            AlertDialog.Builder builder;
            PlayStoreListener playstoreListener = new PlayStoreListener(context);

            if (dialogBuilder != null) {
                builder = dialogBuilder;
            } else {
                builder = new AlertDialog.Builder(context, ThemeIds.GvrDialogTheme);
            }
            builder.setTitle(StringIds.dialog_title)
                    .setMessage(StringIds.dialog_message_no_cardboard)
                    .setPositiveButton(StringIds.go_to_playstore_button, playstoreListener)
                    .setNegativeButton(StringIds.cancel_button, null);

            AlertDialog dialog = builder.create();
            // The window is not focusable while it is shown and its system UI visibility is
            // copied; the flag is cleared afterwards so the dialog can take input.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();

            // Match the activity's system bar visibility in the dialog.
            Activity activity = ParcelReader.getActivity(context);
            if (activity != null) {
                int windowSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                dialog.getWindow().getDecorView().setSystemUiVisibility(windowSystemUiVisibility);
            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            // With two or more equal-priority matches, the unpinned action intent lets the system
            // resolve among them.
            context.startActivity((resolvedIntents.size() == 1) ? resolvedIntents.get(0) : intent);
        }
    }
}
