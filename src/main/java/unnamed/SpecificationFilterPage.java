package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.dsa.plugin_common.specification.MultiSelectionSpinner;
import com.gm.dsa.rest.sdk.response.ModelDimension;
import com.gm.dsa.rest.sdk.response.ModelDimensions;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen for the specification table: holds filter state, builds the table and leaves filter
 * visibility and selection handling to subclasses.
 */
public abstract class SpecificationFilterPage extends BaseFragment {

    // Remember which filters are currently applied
    public List<String> selectedBodyStyles = new ArrayList<>();
    public List<String> selectedDriveTypes = new ArrayList<>();

    // All available filter options
    public List<String> bodyStyles;
    public List<String> driveTypes;

    // Dimension/spec row data
    public List<ModelDimensions> modelDimensions;

    // References to the screen layout parts (filters panel, table area, etc.)
    public LinearLayout filterToggle;
    public LinearLayout filtersContainer;
    public TextView filterToggleText;
    public ImageView filterToggleImage;
    public LinearLayout mainContainer;
    public LinearLayout dataLayout;
    public LinearLayout noDataLayout;

    public View view;
    public Context context;

    // Implemented by subclasses
    public abstract void setFiltersVisible(boolean visible);

    public abstract void onBodyStylesSelected(List<String> selectedBodyStyles);

    public abstract void onDriveTypesSelected(List<String> selectedDriveTypes);

    /**
     * Must run before the other methods, which use these views and the context without null
     * checks.
     */
    public void bindViews(View view, Context context) {
        this.view = view;
        this.context = context;

        // Find all UI elements used by the filter drawer and layout
        this.filterToggle = view.findViewById(ViewIds.viewFilterId);
        this.filtersContainer = view.findViewById(ViewIds.filtersContainer);
        this.filterToggleText = view.findViewById(ViewIds.viewFilterTextId);
        this.filterToggleImage = view.findViewById(ViewIds.viewFewerFilterImageViewId);
        this.mainContainer = view.findViewById(ViewIds.mainContentId);
        this.dataLayout = view.findViewById(ViewIds.dataLayoutId);
        this.noDataLayout = view.findViewById(ViewIds.noDataLayoutId);
    }

    /**
     * Sets the start state, then installs the toggle handler; a later call replaces the earlier
     * listener.
     */
    public void setFiltersExpanded(boolean expandFilters) {
        if (expandFilters) {
            expandFilters();
        } else {
            collapseFilters();
        }

        // Toggle filters on click
        this.filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the panel's visibility, so collapseFilters must set GONE; an
                // INVISIBLE panel would count as expanded.
                if (filtersContainer.getVisibility() == View.GONE) {
                    expandFilters();
                } else {
                    collapseFilters();
                }
            }
        });
    }

    // Apply body style + drive type filters and redraw the table
    public final void applyFilters() {
        List<ModelDimensions> filtered = new ArrayList<>();

        // Basic filtering logic – treat null/empty as "match all"
        for (ModelDimensions mv : modelDimensions) {
            // A row with a null or empty cabBed passes every selected body style, and the same
            // holds for driveType below. Empty selection lists add nothing, so the container ends
            // up empty.
            for (String selectedBodyStyle : selectedBodyStyles) {
                if (mv.cabBed != null && !mv.cabBed.isEmpty() &&
                        !mv.cabBed.equalsIgnoreCase(selectedBodyStyle)) {
                    // Skip body styles that don't match this row
                    continue;
                }

                for (String selectedDriveType : selectedDriveTypes) {
                    if (mv.driveType != null && !mv.driveType.isEmpty() &&
                            !mv.driveType.equalsIgnoreCase(selectedDriveType)) {
                        continue;
                    }
                    filtered.add(mv);
                    // Stops testing further drive types once the row has been added for this body
                    // style.
                    break;
                }
            }
        }

        // Clear table container
        mainContainer.removeAllViews();

        // Create new table based on filtered dimensions
        if (!filtered.isEmpty()) {
            // Reached only when at least one row matched; otherwise the container stays empty
            // after the clear above.
            SpecificationTableView tableView = new SpecificationTableView(context);
            // The filtered list only decides which columns and rows appear; cell values are still
            // looked up in the full modelDimensions.
            buildTable(tableView, filtered);
            tableView.buildLayout();
            mainContainer.removeAllViews();
            mainContainer.addView(tableView);
        }
    }

    /**
     * Keeps the panel, label and icon in step; expandFilters sets the opposite state.
     */
    public final void collapseFilters() {
        setFiltersVisible(false);
        filtersContainer.setVisibility(View.GONE);
        filterToggleText.setText(getString(StringResources.turbo_specification_showFilters));
        filterToggleImage.setImageResource(DrawableIds3.expand_ico);
    }

    public final void expandFilters() {
        setFiltersVisible(true);
        filtersContainer.setVisibility(View.VISIBLE);
        filterToggleText.setText(getString(StringResources.turbo_specification_hideFilters));
        filterToggleImage.setImageResource(DrawableIds3.collaps_ico);
    }

    /**
     * Sets the full list of dimension rows for this model + trim.
     */
    public void setModelDimensions(List<ModelDimensions> modelDimensions) {
        // bodyStyles and driveTypes must be set and bindViews called first, since both are used
        // here without null checks.
        this.modelDimensions = modelDimensions;

        // Configure Body Style multi-select spinner
        MultiSelectionSpinner bodyStyleSpinner = view.findViewById(ViewIds.allBodyStyleSpinnerId);
        // With fewer than two options there is nothing to choose. INVISIBLE hides the spinner but
        // keeps its layout space.
        if (this.bodyStyles.size() >= 2) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, LayoutResources.spinner_item, this.bodyStyles);
            adapter.setDropDownViewResource(LayoutResources.spinner_item);
            bodyStyleSpinner.setItems(bodyStyles,
                    getString(StringResources.turbo_specification_selectAll),
                    getString(StringResources.turbo_specification_allBodyStyles),
                    getString(StringResources.turbo_specification_selectBodyStyle),
                    getString(StringResources.turbo_specification_done));
            // Restores the current selection so it survives a data reload.
            bodyStyleSpinner.setSelection(selectedBodyStyles);

            bodyStyleSpinner.setListener(new BodyStyleSpinnerListener(this));
        } else {
            // Hide the spinner if there are not enough options
            bodyStyleSpinner.setVisibility(View.INVISIBLE);
        }

        // Configure Drive Type multi-select spinner
        MultiSelectionSpinner driveTypeSpinner = view.findViewById(ViewIds.allDriveTypesSpinnerId);
        if (this.driveTypes.size() >= 2) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, LayoutResources.spinner_item, this.driveTypes);
            adapter.setDropDownViewResource(LayoutResources.spinner_item);
            driveTypeSpinner.setItems(driveTypes,
                    getString(StringResources.turbo_specification_selectAll),
                    getString(StringResources.turbo_specification_allDriveTypes),
                    getString(StringResources.turbo_specification_selectDriveType),
                    getString(StringResources.turbo_specification_done));
            driveTypeSpinner.setSelection(selectedDriveTypes);

            driveTypeSpinner.setListener(new DriveTypeSpinnerListener(this));
        } else {
            // Hide the spinner if there are not enough options
            driveTypeSpinner.setVisibility(View.INVISIBLE);
        }

        // Build initial table using all provided dimensions
        final SpecificationTableView tableView = new SpecificationTableView(context);
        // buildTable places this unfiltered table in mainContainer right away.
        buildTable(tableView, modelDimensions);

        // If user has some selected filters, reapply them on new data
        // Otherwise the initial table is already showing everything
        if (selectedBodyStyles.size() != this.bodyStyles.size() ||
                selectedDriveTypes.size() != this.driveTypes.size()) {
            // Only counts are compared, so selecting as many items as there are options counts as
            // "all". For example, 3 of 3 body styles and 2 of 2 drive types skips filtering.
            // Otherwise applyFilters replaces the table just shown.
            applyFilters();
        }
    }

    /**
     * Builds the table view given rows of ModelDimensions.
     * Columns = cabBed + driveType combinations.
     * Rows = dimension titles.
     * Cells = localized values for that column/row.
     */
    public void buildTable(SpecificationTableView tableView, List<ModelDimensions> modelDimensions) {
        // Columns and rows keep first-seen order, and duplicates are dropped with case-sensitive
        // equals. Cell lookup below ignores case.
        List<String> columnsHeader = new ArrayList<>();
        List<String> rowsHeader = new ArrayList<>();

        // Collect all unique column keys (cabBed + driveType) and unique row titles
        for (ModelDimensions mv : modelDimensions) {
            String columnTitle = getRowKey(mv);

            if (!columnsHeader.contains(columnTitle)) {
                columnsHeader.add(columnTitle);
            }

            List<ModelDimension> dimensions = mv.dimensions;

            // A row with null or empty dimensions still adds a column, but no row titles.
            if (dimensions != null && dimensions.size() > 0) {
                for (int j = 0; j < dimensions.size(); j++) {
                    String rowTitle = getDimensionTitle(dimensions.get(j));

                    if (!rowsHeader.contains(rowTitle)) {
                        rowsHeader.add(rowTitle);
                    }
                }
            }
        }

        // Convert lists into arrays for easier indexing
        String[] columnHeaders = new String[columnsHeader.size()];
        columnHeaders = columnsHeader.toArray(columnHeaders);

        String[] rowHeaders = new String[rowsHeader.size()];
        rowHeaders = rowsHeader.toArray(rowHeaders);

        // Header row for columns
        tableView.setColumnsHeader(columnsHeader);

        // One extra cell per row for the title; 3 column keys give 4 cells.
        final int columns = columnHeaders.length + 1;

        // Build each row: first cell is row title, remaining cells are spec values per column
        for (int i = 1; i < rowHeaders.length + 1; i++) {
            SpecificationRow rowData = new SpecificationRow();

            // i starts at 1, so this always takes rowHeaders[i - 1].
            final String rowText = i >= 1 ? rowHeaders[i - 1] : "";

            for (int j = 0; j < columns; j++) {
                final String columnText = j >= 1 ? columnHeaders[j - 1] : "";

                // Zebra striping effect for rows
                boolean isEvenRow = (i - 1) % rowHeaders.length % 2 == 0;

                // (i - 1) is always below rowHeaders.length, so rows alternate: the 1st, 3rd and
                // 5th are #eaeaea and the 2nd and 4th white. The colour is set per row, and every
                // column assigns the same value.
                if (isEvenRow) {
                    rowData.backgroundColor = Color.parseColor("#eaeaea");
                } else {
                    rowData.backgroundColor = Color.WHITE;
                }

                // j == 0 → row title column
                if (j == 0) {
                    String rowTitle = rowHeaders[i - 1];
                    rowData.values.add(rowTitle);
                } else {
                    // For other columns, take the first matching value for this row + column from the full data
                    String value = "";

                    // The first match in the full data wins; a column and row with no match get an
                    // empty string.
                    search:
                    for (ModelDimensions mv : this.modelDimensions) {
                        // getRowKey returns null when cabBed is empty and driveType is null; such
                        // a column never gets values.
                        if (columnText == null || !columnText.equalsIgnoreCase(getRowKey(mv)) || mv.dimensions == null) {
                            continue;
                        }

                        for (ModelDimension dimension : mv.dimensions) {
                            if (rowText == null || !rowText.equalsIgnoreCase(getDimensionTitle(dimension))) {
                                continue;
                            }
                            value = dimension.localizedValue;
                            // Leaves both loops so later matches cannot overwrite the first value.
                            break search;
                        }
                    }

                    rowData.values.add(value);
                }
            }

            tableView.addRow(rowData);
        }

        // Finalize layout of the table
        tableView.buildLayout();

        // Configure and show table inside main container
        mainContainer.removeAllViews();
        // Replaces any earlier table, so the container only ever holds one.
        mainContainer.addView(tableView);
    }

    /**
     * Builds a key string for column headers using cabBed + driveType.
     * If only one of them is present, uses that value.
     */
    public final String getRowKey(ModelDimensions modelDimensions) {
        // An empty cabBed returns driveType unchanged, even if it is empty or null.
        if (StringUtils.isEmpty(modelDimensions.cabBed)) {
            return modelDimensions.driveType;
        } else if (StringUtils.isEmpty(modelDimensions.driveType)) {
            return modelDimensions.cabBed;
        }

        // "Crew Cab" and "4WD" give "Crew Cab\n4WD", a two-line column header.
        return modelDimensions.cabBed + "\n" + modelDimensions.driveType;
    }

    /**
     * Returns the localized title for a dimension (used as row label).
     */
    public final String getDimensionTitle(ModelDimension dimension) {
        // A null dimension becomes a row titled "".
        if (dimension == null) {
            return "";
        }

        return dimension.localizedTitle;
    }


}
