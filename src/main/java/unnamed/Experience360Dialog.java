/*
 * Dialog fragment that shows one tappable label per entry of contentByName and a separate exit
 * button. The host must set contentByName, listener and exitClickListener before the view is
 * created, because onCreateView reads them to build the labels and wire the exit button. Tapping a
 * label logs a 360-view launch with part of the content's context and asks listener to load that
 * content's action URL as a panorama.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.rest.sdk.dao.DynamicContentDAO;

import java.util.HashMap;
import java.util.Map;

public class Experience360Dialog extends BaseDialogFragment {

  public View.OnClickListener exitClickListener;

  public LinearLayout labelLayout;

  public Button exitButton;

  public HashMap<String, DynamicContentDAO> contentByName;

  public View rootView;

  public ModelDetailsFragment listener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the theme changes.
    setStyle(STYLE_NORMAL, StyleIds.dailog_fragment);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with no parent, so the window size is set in onStart instead of by a container.
    rootView = inflater.inflate(LayoutIds2.experience_360_dialog, null, false);
    labelLayout = (LinearLayout) rootView.findViewById( ViewIds5.labelLayout);
    // Labels appear in HashMap iteration order, which need not match the order entries were added.
    for (Map.Entry<String, DynamicContentDAO> entry : contentByName.entrySet()) {
      final DynamicContentDAO content = entry.getValue();
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
      TurboTextView label = new TurboTextView(getContext(), null);
      label.setLayoutParams(layoutParams);
      label.setText(String.format(getString( ResourceIds3.models_modelsDetails_360ViewLaunch),
        content.getLocalizedDisplay()));
      label.setTextAppearance( StyleIds.experience_360_labels);
      // setPadding takes pixels, so this is 70 px of bottom spacing whatever the screen density.
      label.setPadding(0, 0, 0, 70);
      label.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // the content context is "|"-separated; the second part names the content
          String[] split = content.getContext().split("\\|");
          // split[1] needs at least one "|" in the context; for example "a|b" splits to ["a", "b"]
          // and logs "b".
          listener.trackActionWithSelection(DSALogEntry.EventAction.Launch360View, split[1]);
          listener.loadPanoramaWithProgress(content.getActionUrl());
        }
      });
      labelLayout.addView(label);
    }
    exitButton = (Button) rootView.findViewById( ViewIds5.exit360View);
    exitButton.setOnClickListener(exitClickListener);
    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog df = getDialog();
    if (df != null) {
      DisplayMetrics display = getResources().getDisplayMetrics();
      // The width is 85% of the screen, truncated to an int; for example 1080 px gives 918.
      int width = (int) (display.widthPixels * 0.85);
      df.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Back presses and outside touches do not dismiss the dialog.
      df.setCancelable(false);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
}
