/*
 * onCreateView builds every view, the three swatch adapters and the presenter from the fragment's
 * arguments, then hands control to ExteriorColorsPresenter, which answers through the
 * ColorSelectionView methods below. Both tabs reuse the same rows and adapters, and only the
 * titles, labels and the vinyl row's visibility change between them. Taps on swatches arrive in
 * onColorSelected or onTrimSelected and go on to the presenter. Saving or cancelling leads back to
 * close, which restores the parent ModelDetailsFragment's panel, toolbar and header.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gm.dsa.custom.URLImageView;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.dao.ColorCodeTrims;
import com.gm.dsa.rest.sdk.dao.ExteriorColorsWithCode;
import com.gm.dsa.rest.sdk.dao.SeatTrims;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.List;

/**
 * The exterior colour and seat trim picker of the model details screen, shown in its options
 * container. The exterior tab lists standard and premium colours, the interior tab cloth, leather
 * and vinyl seat trims in the same three rows; ExteriorColorsPresenter drives it.
 */
public class ModelDetailsColorsFragment extends BaseFragment implements ExteriorColorsPresenter.ColorSelectionView {

    /**
     * Created in onCreateView, so onStart, the click listeners and every callback rely on the view
     * having been created first.
     */
    public ExteriorColorsPresenter presenter;
    public TextView titleView, standardTitle, premiumTitle, vinylTitle, standardName, premiumName, vinylName, errorView;
    public URLImageView exteriorImage, interiorImage;
    public View exteriorImageContainer, interiorImageContainer;
    public CheckBox defaultToggle;
    public RecyclerView standardList, premiumList, vinylList;
    /**
     * One adapter per row, shared by both tabs; showSwatches swaps in the items for the current
     * tab.
     */
    public SwatchAdapter standardAdapter, premiumAdapter, vinylAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_model_detail_colors_section, container, false);
        titleView = (TextView) view.findViewById(ViewIds5.color_fragment_title);
        exteriorImageContainer = view.findViewById(ViewIds5.colors_exterior_container);
        interiorImageContainer = view.findViewById(ViewIds5.colors_interior_container);
        exteriorImage = (URLImageView) view.findViewById(ViewIds5.colors_exterior_image);
        interiorImage = (URLImageView) view.findViewById(ViewIds5.colors_interior_image);
        defaultToggle = (CheckBox) view.findViewById(ViewIds5.inside_color_selected);
        standardTitle = (TextView) view.findViewById(ViewIds5.standard_title);
        premiumTitle = (TextView) view.findViewById(ViewIds5.premium_title);
        vinylTitle = (TextView) view.findViewById(R.id.vinyl_title);
        standardName = (TextView) view.findViewById(ViewIds5.standard_colors_price_label_holder);
        premiumName = (TextView) view.findViewById(ViewIds5.premium_colors_price_label_holder);
        vinylName = (TextView) view.findViewById(R.id.vinyl_colors_price_label_holder);
        errorView = (TextView) view.findViewById(R.id.colors_error);

        // mutate gives this fragment its own copy of the border drawable, so setting a 4-pixel
        // stroke does not change other users of the resource; the one copy is shared by all three
        // adapters.
        GradientDrawable selectedBorder = (GradientDrawable) ContextCompat.getDrawable(getContext(), DrawableResourceIds.swatch_border).mutate();
        selectedBorder.setStroke(4, 0xFF0B6ED1);
        // Adapters start empty, and rows fill only when the presenter calls showExteriorColorList
        // or showSeatTrimList.
        standardAdapter = new SwatchAdapter(getContext(), new ArrayList<ColorCodeTrims>(), this, selectedBorder);
        premiumAdapter = new SwatchAdapter(getContext(), new ArrayList<ColorCodeTrims>(), this, selectedBorder);
        vinylAdapter = new SwatchAdapter(getContext(), new ArrayList<ColorCodeTrims>(), this, selectedBorder);
        standardList = bindList(view, ViewIds5.standard_colors_recyclerView, standardAdapter);
        premiumList = bindList(view, ViewIds5.premium_colors_recyclerView, premiumAdapter);
        vinylList = bindList(view, R.id.vinyl_colors_recyclerView, vinylAdapter);

        // Tab, save and cancel clicks only forward to the presenter, which answers through the
        // view methods below.
        view.findViewById(ViewIds5.exterior_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onExteriorTabSelected();
            }
        });
        view.findViewById(ViewIds5.interior_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSeatTrimTabSelected();
            }
        });
        view.findViewById(ViewIds5.save_colors_key).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveState();
            }
        });
        view.findViewById(ViewIds5.cancel_colors_key).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.dismiss();
            }
        });

        // getArguments must be non-null and hold a Serializable Vehicle under VEHICLE, or this
        // throws; missing booleans read as false and missing strings as null.
        Bundle args = getArguments();
        Vehicle vehicle = (Vehicle) args.getSerializable("VEHICLE");
        TurboApplication app = (TurboApplication) getActivity().getApplication();
        // A new ApplicationModule supplies the inherited datasource, event bus and configuration
        // fields directly, without going through Dagger.
        ApplicationModule module = new ApplicationModule(app, getActivity());
        turboDatasource = module.provideAppPreferences();
        eventBus = module.provideEventBus();
        turboConfiguration = module.provideTurboConfiguration();
        // Each view creation makes a new presenter with its own new TurboServiceLauncher and
        // ContextModule.
        presenter = new ExteriorColorsPresenter(this, getContext(), eventBus, new TurboServiceLauncher(getContext()),
                new ContextModule(getContext()), vehicle, turboDatasource, turboConfiguration);
        presenter.showVehicleTitle(args.getString("SELECTED TRIM TITLE"));
        // The exterior labels are set before initialize runs, and the toggle after it, so the
        // toggle takes the presenter's exteriorCollapsed value once initialize has finished.
        showExteriorSection();
        presenter.initialize(args.getString("DEFAULT INTERIOR"), args.getString("DEFAULT EXTERIOR"),
                args.getBoolean("PRESELECTED_EXTERIOR"), args.getBoolean("PRESELECTED_INTERIOR"));
        setSelectionEnabled(presenter.exteriorCollapsed);
        return view;
    }

    public final RecyclerView bindList(View root, int id, SwatchAdapter adapter) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        // Horizontal and not reversed, so each row scrolls sideways from the start.
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter stops before the fragment's own onStop, the reverse of the order in
        // onStart.
        presenter.onStop();
        super.onStop();
    }

    public final void showSwatches(SwatchAdapter adapter, List<? extends ColorCodeTrims> items, Object selected) {
        // The selection is set before the items are replaced, and selected is true exactly when a
        // selected object is given; the list is copied, so later changes to items do not reach the
        // adapter.
        adapter.selectedItem = selected;
        adapter.selected = selected != null;
        adapter.replaceItems(new ArrayList<ColorCodeTrims>(items));
    }

    public final void close() {
        // The parent must be a ModelDetailsFragment or the cast throws; showToolbar is this
        // fragment's inherited method, called between the parent's panel and header steps.
        ModelDetailsFragment parent = (ModelDetailsFragment) getParentFragment();
        parent.closeOptionsContainer();
        parent.showOptionsPanel();
        showToolbar();
        parent.enableNavigationHeader();
        parent.setHeaderState(SelectionState.DEFAULT);
    }

    @Override
    public void onColorSelected(ExteriorColorsWithCode exterior) {
        // Each tap makes two presenter calls, the selection first and then the pick; seat trims
        // follow the same pairing.
        presenter.onExteriorColorSelected(exterior);
        presenter.onExteriorColorPicked(exterior);
    }

    @Override
    public void onTrimSelected(SeatTrims trim) {
        presenter.onSeatTrimSelected(trim);
        presenter.onSeatTrimPicked(trim);
    }

    @Override
    public void onRequestSent() {
        showProgressDialog();
    }

    @Override
    public void onDataReady() {
        hideProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onSaveComplete() {
        // After closing, the parent's options container is also cleared; cancel goes through
        // dismissView and closes without clearing it.
        close();
        ((ModelDetailsFragment) getParentFragment()).clearOptionsContainer();
    }

    @Override
    public void dismissView() {
        close();
    }

    @Override
    public void showSeatTrimsPrompt() {
        // Only the vinyl label is emptied; the standard and premium labels keep their text.
        vinylName.setText("");
    }

    @Override
    public void showExteriorSection() {
        // The exterior tab reuses the standard and premium rows under exterior titles; the vinyl
        // row is hidden by hideSeatTrimsSection, not here.
        exteriorImageContainer.setVisibility(View.VISIBLE);
        standardTitle.setText(ResourceIds3.models_modelDetailsColors_labelChooseColorsStd);
        premiumTitle.setText(ResourceIds3.models_modelDetailsColors_labelChooseColorsPrem);
        defaultToggle.setText(ResourceIds3.models_modelDetailsColors_checkBoxLabelNoExteriorColor);
    }

    @Override
    public void hideExteriorSection() {
        exteriorImageContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSeatTrimsSection() {
        interiorImageContainer.setVisibility(View.VISIBLE);
        vinylTitle.setVisibility(View.VISIBLE);
        vinylList.setVisibility(View.VISIBLE);
        standardTitle.setText(ResourceIds3.models_modelDetailsColors_labelChooseColorsCloth);
        premiumTitle.setText(ResourceIds3.models_modelDetailsColors_labelChooseColorsLeather);
        defaultToggle.setText(ResourceIds3.models_modelDetailsColors_checkBoxLabelNoInteriorColor);
    }

    @Override
    public void hideSeatTrimsSection() {
        interiorImageContainer.setVisibility(View.GONE);
        vinylTitle.setVisibility(View.GONE);
        vinylList.setVisibility(View.GONE);
        vinylName.setText("");
    }

    /**
     * The presenter passes true while the visible section is collapsed to its default: the "no
     * colour" box shows that state, set without reporting it back.
     */
    @Override
    public void setSelectionEnabled(boolean checked) {
        // Each call installs a new listener, so taps made after this point reach onSectionToggled
        // with the new checked state.
        defaultToggle.setOnCheckedChangeListener(null);
        defaultToggle.setChecked(checked);
        defaultToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onSectionToggled(isChecked);
            }
        });
    }

    @Override
    public void showSelectedExteriorColor(ExteriorColorsWithCode selectedExteriorColor) {
        // Exterior selection marks only the standard and premium adapters and leaves vinyl
        // unchanged; these only set fields, and the rows redraw when notifyViewUpdated runs.
        for (SwatchAdapter adapter : new SwatchAdapter[]{standardAdapter, premiumAdapter}) {
            adapter.selectedItem = selectedExteriorColor;
            adapter.selected = selectedExteriorColor != null;
        }
    }

    @Override
    public void showExteriorColorList(List<ExteriorColorsWithCode> standardViewExteriorColors,
                                      List<ExteriorColorsWithCode> premiumViewExteriorColors, ExteriorColorsWithCode selectedExteriorColor) {
        // A successful list hides any earlier error; showSeatTrimList leaves errorView as it is.
        errorView.setVisibility(View.GONE);
        showSwatches(standardAdapter, standardViewExteriorColors, selectedExteriorColor);
        showSwatches(premiumAdapter, premiumViewExteriorColors, selectedExteriorColor);
    }

    @Override
    public void showSeatTrimList(List<SeatTrims> clothSeatTrims, List<SeatTrims> leatherSeatTrims,
                                 List<SeatTrims> vinylSeatTrims, SeatTrims selectedSeatTrim) {
        showSwatches(standardAdapter, clothSeatTrims, selectedSeatTrim);
        showSwatches(premiumAdapter, leatherSeatTrims, selectedSeatTrim);
        showSwatches(vinylAdapter, vinylSeatTrims, selectedSeatTrim);
    }

    @Override
    public void showSelectedSeatTrim(SeatTrims selectedSeatTrim) {
        // Seat trims can sit in any of the three rows, so all three adapters get the same
        // selection.
        for (SwatchAdapter adapter : new SwatchAdapter[]{standardAdapter, premiumAdapter, vinylAdapter}) {
            adapter.selectedItem = selectedSeatTrim;
            adapter.selected = selectedSeatTrim != null;
        }
    }

    @Override
    public void showVinylName(String name) {
        vinylName.setText(name);
    }

    @Override
    public void showStandardName(String name) {
        standardName.setText(name);
    }

    @Override
    public void showPremiumName(String name) {
        premiumName.setText(name);
    }

    @Override
    public void loadInteriorImage(String interiorUrl) {
        interiorImage.loadImage(interiorUrl);
    }

    @Override
    public void setVehicleTitle(String vehicleTitle) {
        titleView.setText(vehicleTitle);
    }

    @Override
    public void loadVehicleImage(String landscapeVehicleUrl) {
        exteriorImage.loadImage(landscapeVehicleUrl);
    }

    @Override
    public void resetExteriorLabels() {
        // Also used by clearSeatTrimLabels, which empties the vinyl label as well.
        standardName.setText("");
        premiumName.setText("");
    }

    @Override
    public void clearExteriorSelection() {
        // Passing null marks no swatch as selected in the standard and premium rows.
        showSelectedExteriorColor(null);
    }

    @Override
    public void clearSeatTrimLabels() {
        resetExteriorLabels();
        vinylName.setText("");
    }

    @Override
    public void showExteriorError() {
        // Along with showing the error, the progress dialog is hidden here.
        errorView.setVisibility(View.VISIBLE);
        hideProgressDialog();
    }

    @Override
    public void notifyViewUpdated() {
        // Redraws all three rows, vinyl included even while it is hidden.
        standardAdapter.notifyDataSetChanged();
        premiumAdapter.notifyDataSetChanged();
        vinylAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBothSelectionsMade() {
        // Save stays available throughout; nothing more to show.
    }
}
