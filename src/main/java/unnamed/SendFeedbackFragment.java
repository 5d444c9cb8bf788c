/*
 * Fragment screen for sending feedback by email, with the app's log files optionally attached.
 * onCreateView builds the presenter and the injected services by hand, sets up the toolbar and the
 * text, and hands send button taps to the presenter. sendEmail is this fragment's side of the
 * presenter's Listener contract. It builds a send intent with several recipients and asks whether
 * to attach logs. Yes zips the non-empty logs into one archive in the files directory's log
 * folder, turns it into a FileProvider content URI and attaches it; no opens the chooser without
 * attachments.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class SendFeedbackFragment extends BaseFragment implements SendFeedbackPresenter.Listener {
    public SendFeedbackPresenter presenter;
    public TurboTextView thoughtsView;
    public Button      sendButton;
    //--------------------------------------------------------------------------------------------
    //--Overrides

    @Override
    public void sendEmail(final String[] emails, final String subjectResId, final String values, final String[] ccEmails) {
        // Set before the dialog, so the flag is on whichever button the user picks.
        turboDatasource.setEmailBeingSent(true);
        final Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("plain/text");
        intent.putExtra("android.intent.extra.EMAIL", emails);
        intent.putExtra("android.intent.extra.CC", ccEmails);
        // subjectResId is a string resource name, not an id, and it is looked up in this app's
        // package at run time; the format string found there takes values as its one argument. An
        // unknown name gives id 0, and getString then throws.
        final int resId = this.getResources().getIdentifier(subjectResId, "string", this.getContext().getPackageName());
        intent.putExtra("android.intent.extra.SUBJECT", String.format(this.getContext().getString(resId), values));
        // The intent is final so both buttons share it: the positive button attaches logs before
        // opening the chooser, and the negative one opens the chooser as is.
        StringUtils.createConfirmDialog(this.getActivity(), (DialogInterface.OnClickListener)new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final ArrayList<File> fileUris = new ArrayList<File>();
                final ArrayList<Uri> uris = new ArrayList<Uri>();
                // These paths must stay in step with the log folder that zipLogFiles writes its
                // archive to.
                final String logDirectory = SendFeedbackFragment.this.getContext().getFilesDir() + "/log/";
                final String log1 = ViewHelper.concatStrings(logDirectory, "dsa_client_log_1.log");
                final String log2 = ViewHelper.concatStrings(logDirectory, "dsa_client_log_2.log");
                final File f1 = new File(log1);
                final List<File> files = new ArrayList<File>();
                // Missing or empty logs are left out, so the archive holds zero, one or two
                // entries.
                if (f1.exists() && f1.length() > 0L) {
                    files.add(f1);
                }
                final File f2 = new File(log2);
                if (f2.exists() && f2.length() > 0L) {
                    files.add(f2);
                }
                // zipLogFiles catches its own I/O errors, so a failed write does not stop the
                // email; the size check below then decides whether anything is attached.
                SendFeedbackFragment.this.zipLogFiles(files);
                final File gzipFile = new File(ViewHelper.concatStrings(logDirectory, "dsa_client_log.gzip"));
                // Only a non-empty archive is attached; if it is missing, the list stays empty.
                if (gzipFile.exists() && gzipFile.length() > 0L) {
                    fileUris.add(gzipFile);
                }
                // Each file becomes a content URI through FileProvider, so the receiving mail app
                // can read it.
                SendFeedbackFragment.this.addLogUris(fileUris, uris);
                // With no URIs, EXTRA_STREAM is left unset and the email goes out without
                // attachments.
                if (!uris.isEmpty()) {
                    intent.putExtra("android.intent.extra.STREAM", uris);
                }
                SendFeedbackFragment.this.startActivity(Intent.createChooser(intent, ""));
            }
        }, (DialogInterface.OnClickListener)new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SendFeedbackFragment.this.startActivity(Intent.createChooser(intent, ""));
            }
        }, getString(StringResources.turbo_sendFeedback_sendLogsTitle), getString(StringResources.turbo_sendFeedback_sendLogsMsg),
                getString(StringResources.common_yes), getString(StringResources.common_no), true).show();
    }

    /**
     * Appends one URI per file to uris, in the same order. The authority is the application
     * package name plus ".provider". It must match a FileProvider declared for the app, and each
     * file must lie under a path that provider shares, or getUriForFile throws
     * IllegalArgumentException.
     */
    public void addLogUris(final ArrayList<File> fileUris, final ArrayList<Uri> uris) {
        for (final File fileUri : fileUris) {
            final Uri uri = FileProvider.getUriForFile(this.getContext(), this.getContext().getApplicationContext().getPackageName() + ".provider", fileUri);
            uris.add(uri);
        }
    }

    //--Lifecycle
    //--------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the view
        View view = inflater.inflate(LayoutResources.send_feedback, container, false);
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setToolbarTitle(getString(StringResources.turbo_sendFeedback_commonTitle));
        ToolbarHelper.showContentView();

        // The activity's Application must be a TurboApplication, or this cast throws.
        TurboApplication turboApplication = (TurboApplication) getActivity().getApplication();

        SendFeedbackModule providerModule = new SendFeedbackModule(this);
        ApplicationModule applicationModule = new ApplicationModule(turboApplication, getActivity());

        // Throws if either module is null, before any provider is built from it.
        Preconditions.checkBuilderRequirement(providerModule, SendFeedbackModule.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);

        // DoubleCheck memoizes, so every get on this provider returns one instance; the presenter
        // below therefore gets the same preferences object that is stored on this fragment.
        Provider<AppPreferences> turboDatasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
        Provider<TurboConfiguration> turboConfigurationProvider = ViewHelper.turboConfigurationProvider(applicationModule);
        Provider<FeedbackManager> feedbackManagerProvider = ViewHelper.feedbackManagerProvider(applicationModule);
        Provider<ConfigurationManager> configurationManagerProvider = ViewHelper.configurationManagerProvider(applicationModule);
        Provider<EventBus> eventBusProvider = ViewHelper.eventBusProvider(applicationModule);

        // Also memoized; the presenter's listener comes from the module built around this
        // fragment.
        Provider<SendFeedbackPresenter.Listener> viewProvider =
                DoubleCheck.provider(new ProvidedInstanceFactory(providerModule));

        // Make sure to initialize all available dependencies
        this.turboDatasource = turboDatasourceProvider.get();
        this.turboConfiguration = turboConfigurationProvider.get();
        this.feedbackManager = feedbackManagerProvider.get();
        this.configurationManager = configurationManagerProvider.get();
        this.eventBus = eventBusProvider.get();

        // The presenter receives the listener, the preferences, the configuration and the event
        // bus, pulled again from their providers.
        presenter = new SendFeedbackPresenter(viewProvider.get(), turboDatasourceProvider.get(), turboConfigurationProvider.get(), eventBusProvider.get());

        thoughtsView = (TurboTextView)view.findViewById(ViewIds.sendFeedbackThoughts);
        // The thoughts text is a format string with the app name as its one argument.
        thoughtsView.setText(String.format(getContext().getString(StringResources.turbo_sendFeedback_sendThoughts), getContext().getString(StringResources.turbo_about_appNameDSA)));

        sendButton   = (Button)view.findViewById(ViewIds.sendFeedbackButton);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendFeedback();
            }
        });

        // Tracked each time the view is created, not once per fragment.
        presenter.trackAnalytics(DSALogEntry.Event.FeedbackEmail);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the tag is current whenever the screen comes back.
        setAnalyticsTag(getString(StringResources.leftMenu_clickLocation_sendfeedback));
    }

    /**
     * Writes each given file as one ZIP entry, named by the file name alone, into a single archive
     * at the path the send flow reads back. An empty list still creates the archive. Errors are
     * printed to standard error and not rethrown.
     */
    public void zipLogFiles(final List<File> logs) {
        try {
            final String logLocation = getContext().getFilesDir() + "/log/";
            String outFilename = logLocation + "dsa_client_log.gzip";
            // Opening without append truncates any archive from an earlier send.
            FileOutputStream outStream = new FileOutputStream(outFilename);
            ZipOutputStream outZipStream = new ZipOutputStream(outStream);

            for (File log : logs){
                ZipEntry e = new ZipEntry(log.getName());
                outZipStream.putNextEntry(e);

                FileInputStream inStream = new FileInputStream(log.getAbsolutePath());

                int size;
                // The buffer is the size of the whole file, so a log is usually copied in one
                // read. Example: a 4,096-byte log gets a 4,096-byte buffer and one read of 4,096.
                // A zero-length file gets an empty buffer, reads 0 at once and becomes an empty
                // entry.
                byte[] buffer = new byte[(int)log.length()];
                // read returns -1 at end of file and 0 only for an empty buffer, and both end the
                // loop.
                while ((size = inStream.read(buffer)) > 0){
                    outZipStream.write(buffer, 0, size);
                }
                inStream.close();
                outZipStream.closeEntry();
            }
            outZipStream.close();
        }catch(FileNotFoundException ex) {
            System.err.println("File not found: " + ex);
        } catch(IOException ex) {
            System.err.println("I/O error: " + ex);
        }

        return;
    }
}
