/*
 * Reads the app's build number for a debug toast. In debug mode only, it turns the logo into a
 * hidden switch for a service selector spinner. Picking a service saves the choice to a separate
 * DEV_PREFERENCES file, reconfigures the application's service URLs and restarts at HomeActivity.
 * Subclasses supply the spinner, the logo and how login input is saved. The URL fields here carry
 * state from the spinner listener into the application call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.gm.dsa.CommonApplication;
import com.gm.dsa.activity.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base fragment with a hidden selector for the service environment.
 */
public abstract class BaseLoginFragment extends BaseFragment {

    /**
     * Only built and wired in debug mode; otherwise the spinner is hidden and has no adapter or
     * listener.
     */
    public Spinner serviceSpinner;
    /**
     * Maps each spinner name to a service URL. A null value means the selection changes nothing
     * beyond the saved name.
     */
    public HashMap<String, String> serviceUrls = new HashMap<String, String>();
    public List<String> serviceNames = new ArrayList<String>();
    /**
     * Assigned only in debug mode, together with app, before the listener that uses both is
     * attached.
     */
    public SharedPreferences prefs;
    public TurboApplication app;
    /**
     * serviceUrl and akamaiServiceUrl are set by the spinner listener; appId and clientId are only
     * read in this class.
     */
    public String serviceUrl, clientId, appId, akamaiServiceUrl;
    public EditText usernameInput, passwordInput;
    /**
     * Stays -1 if the package lookup fails, and the build toast then shows -1.
     */
    public int buildNumber = -1;

    /**
     * Must return a spinner, not null, since its visibility is set in both branches of
     * onViewCreated.
     */
    public abstract Spinner getEnvironmentSpinner();
    /**
     * May return null, in which case the build toast and the show/hide switch are never attached.
     */
    public abstract ImageView getLogoImage();
    public abstract void saveLoginInput();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Flag 0 asks for no extra package details; only versionCode is read.
            PackageInfo pi = getContext().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            buildNumber = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The application must be a CommonApplication here and a TurboApplication below, or the
        // casts throw ClassCastException.
        CommonApplication application = (CommonApplication) getActivity().getApplication();
        serviceSpinner = getEnvironmentSpinner();
        // In release mode only the else branch runs, so the selector stays hidden and can never be
        // shown.
        if (application.isDebugMode()) {
            ImageView imageView = getLogoImage();
            serviceSpinner = getEnvironmentSpinner();
            if (imageView != null){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(getActivity(), "Build # " + buildNumber, Toast.LENGTH_SHORT).show();
                    }
                });
                imageView.setLongClickable(true);
                // A long press shows or hides the service selector
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (serviceSpinner.getVisibility() == View.VISIBLE) {
                            serviceSpinner.setVisibility(View.GONE);
                        } else {
                            serviceSpinner.setVisibility(View.VISIBLE);
                        }
                        // Raises the spinner above sibling views so it is not drawn underneath
                        // them once shown.
                        serviceSpinner.bringToFront();
                        return true;
                    }
                });
            }

            // "Select" maps to null, so choosing it saves only the name and stops before any
            // reconfiguration.
            serviceUrls.put("Select", null);
            serviceUrls.put("Production", "https://prod.services.example/api/");
            serviceUrls.put("Pre Production", "https://preprod.services.example/api/");
            serviceUrls.put("DSA Fake", "https://fake.services.example:15101/fake/");
            serviceUrls.put("Local Fake", "http://10.0.2.2:8888/");
            serviceUrls.put("Demo Mode", "DEMO_MODE");

            // Spinner order comes from this list, not the map. Any name here without a URL in
            // serviceUrls behaves like "Select".
            serviceNames.add("Select");
            serviceNames.add("Production");
            serviceNames.add("Pre Production");
            serviceNames.add("DSA Fake");
            serviceNames.add("Local Fake");
            serviceNames.add("Demo Mode");


            prefs = getActivity().getSharedPreferences("DEV_PREFERENCES", Context.MODE_PRIVATE);
            app = (TurboApplication) getActivity().getApplication();
            // The adapter reads serviceNames, so its indexes match the positions the spinner
            // reports to the listener.
            final ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, serviceNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            serviceSpinner.setAdapter(adapter);
            // Spinner reports its first position when laid out. Position 0 is "Select", so that
            // first call only saves the name.
            serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reset first so a previous selection's URL cannot carry over into this one.
                    serviceUrl = null;
                    String serviceName = (String) adapter.getItem(position);

                    // All three branches read the map the same way; only the Production branch
                    // also sets akamaiServiceUrl. Example: picking "Pre Production" after
                    // "Production" keeps the Production value of akamaiServiceUrl and saves it as
                    // well.
                    if (serviceName.equalsIgnoreCase("SELECT")) {
                        serviceUrl = serviceUrls.get(serviceName);
                    } else if (serviceName.equalsIgnoreCase("Production")) {
                        serviceUrl = serviceUrls.get(serviceName);
                        // Only Production sets akamaiServiceUrl, and the field keeps its last
                        // value across later selections.
                        akamaiServiceUrl = "https://mobile.services.example/app/";
                    } else {
                        // "Demo Mode" maps to a non-null marker string, so it goes through the
                        // full reconfigure and restart like a real URL.
                        serviceUrl = serviceUrls.get(serviceName);
                    }

                    // The name is saved even when no URL follows.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("SERVICE__NAME_KEY", serviceName);
                    editor.apply();

                    if (BaseLoginFragment.this.serviceUrl == null) {
                        return;
                    }

                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("service_url_key", serviceUrl);
                    // akamaiServiceUrl is null here unless Production was picked earlier in this
                    // fragment's life, and putting a null string removes that key.
                    edit.putString("akamai_service_url_key", akamaiServiceUrl);
                    edit.apply();
                    // appId and clientId are passed as they stand; this class never assigns them.
                    app.configureServiceUrls(appId, serviceUrl, clientId, akamaiServiceUrl);

                    // After reconfiguring, this activity finishes and HomeActivity starts.
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing HomeActivity in
                    // the task.
                    Intent intent = new Intent(getContext(), HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // finish only marks the activity to close, so the fragment is still attached
                    // when startActivity runs on the next line.
                    getActivity().finish();
                    startActivity(intent);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } else {
            serviceSpinner.setVisibility(View.GONE);
        }
    }
}
