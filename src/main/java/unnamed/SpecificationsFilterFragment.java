/*
 * Shows specification entries as a table that three multi-select filters narrow by trim, body
 * style and drive type. setSpecifications stores the list, derives option lists from it, sets the
 * filter panel state and the selections, then calls setupSpinners. setupSpinners wires the
 * spinners and draws the full table; when any selection is partial it redraws through
 * filterSpecifications. populateTable turns a list into trim blocks of rows, with one column per
 * body style and drive type key, and reads cell values from the stored full list. initViews must
 * run first, since the other methods use the views and context it stores.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.dsa.plugin_common.specification.MultiSelectionSpinner;
import com.gm.dsa.rest.sdk.response.Specification;
import com.gm.dsa.rest.sdk.response.Specifications;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class SpecificationsFilterFragment extends BaseFragment {
    public LinearLayout tableContainer;
    /**
     * Current selections per filter; they may include the localized all label, which
     * filterSpecifications compares like any other value.
     */
    public List<String> selectedTrims;
    public List<String> selectedBodyStyles;
    public List<String> selectedDriveTypes;
    /**
     * Option lists built by setSpecifications: the localized all label first, then each distinct
     * non-empty value in first-seen order.
     */
    public List<String> trimOptions;
    public List<String> driveTypeOptions;
    public List<String> bodyStyleOptions;
    /**
     * Full list last passed to setSpecifications; populateTable reads cell values from it even
     * when it draws a filtered list.
     */
    public List<Specifications> specifications;
    public LinearLayout filterToggleView;
    public ImageView filterToggleIcon;
    public TextView filterToggleLabel;
    public LinearLayout filtersContainer;
    public Context context;
    public View rootView;
    public LinearLayout noDataLayout;
    public LinearLayout dataLayout;
    /**
     * Distinct trim titles of the list last drawn, in first-seen order, rewritten by each
     * populateTable call that gets a non-empty list.
     */
    public String[] trimTitles;

    /**
     * Selections start empty so that setSpecifications can clear and refill the same lists in
     * place.
     */
    public SpecificationsFilterFragment() {
        this.selectedTrims = new ArrayList();
        this.selectedBodyStyles = new ArrayList();
        this.selectedDriveTypes = new ArrayList();
    }

    /**
     * Shows the data layout and hides the no-data layout; onNoSpecifications does the reverse.
     */
    public void onLoadStarted() {
        this.dataLayout.setVisibility(View.VISIBLE);
        this.noDataLayout.setVisibility(View.GONE);
    }

    /**
     * Looks up every view the fragment touches; the other methods dereference these fields, so
     * this must run before them.
     */
    public void initViews(View rootView, Context context) {
        this.rootView = rootView;
        this.context = context;
        this.filterToggleView = (LinearLayout) rootView.findViewById(ViewIds.viewFilterId);
        this.filtersContainer = (LinearLayout) rootView.findViewById(ViewIds.filtersContainer);
        this.filterToggleLabel = (TextView) rootView.findViewById(ViewIds.viewFilterTextId);
        this.filterToggleIcon = (ImageView) rootView.findViewById(ViewIds.viewFewerFilterImageViewId);
        this.tableContainer = (LinearLayout) rootView.findViewById(ViewIds.mainContentId);
        this.dataLayout = (LinearLayout) rootView.findViewById(ViewIds.dataLayoutId);
        this.noDataLayout = (LinearLayout) rootView.findViewById(ViewIds.noDataLayoutId);
    }

    public void onNoSpecifications() {
        this.dataLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the initial panel state, then on each tap toggles by reading the container's current
     * visibility rather than a stored flag.
     */
    public void bindFilterToggle(boolean expanded) {
        if(expanded) {
            this.expandFilters();
        } else {
            this.collapseFilters();
        }

        this.filterToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filtersContainer.getVisibility() == View.GONE) {
                    expandFilters();
                } else {
                    collapseFilters();
                }

            }
        });
    }

    /**
     * Builds the list shown under the current selections and hands it to populateTable; when no
     * trim is selected nothing is kept, which clears the table.
     */
    public final void filterSpecifications() {
        List<Specifications> filteredList = new ArrayList<>();
        if(this.selectedTrims.size() > 0) {
            // an empty trim, body style or drive type matches every selection
            for (Specifications specification : this.specifications) {
                // A specification can be added once per matching trim and body style pair, because
                // the break below only leaves the drive type loop; populateTable drops the repeats
                // when it collects titles and columns.
                for (String trim : this.selectedTrims) {
                    if (specification.trimTitle != null && !specification.trimTitle.isEmpty() && !specification.trimTitle.equalsIgnoreCase(trim)) {
                        continue;
                    }
                    // An empty body style selection leaves the specification out, and so does an
                    // empty drive type selection below.
                    for (String bodyStyle : this.selectedBodyStyles) {
                        if (specification.cabBed != null && !specification.cabBed.isEmpty() && !specification.cabBed.equalsIgnoreCase(bodyStyle)) {
                            continue;
                        }
                        for (String driveType : this.selectedDriveTypes) {
                            if (specification.driveType != null && !specification.driveType.isEmpty() && !specification.driveType.equalsIgnoreCase(driveType)) {
                                continue;
                            }
                            filteredList.add(specification);
                            // Stops at the first matching drive type, so each trim and body style
                            // pair adds the specification at most once.
                            break;
                        }
                    }
                }
            }
        }

        // Entries without a specifications list are removed before drawing, matching the same pass
        // in setupSpinners.
        Iterator iterator = filteredList.iterator();

        Specifications current;
        while(iterator.hasNext()) {
            current = (Specifications)iterator.next();
            if(current.specifications == null) {
                iterator.remove();
            }
        }

        this.populateTable(new SpecificationTableView(this.context), filteredList);
    }

    /**
     * In both collapse and expand, onFiltersVisibilityChanged runs before the container, label and
     * icon change.
     */
    public final void collapseFilters() {
        this.onFiltersVisibilityChanged(false);
        this.filtersContainer.setVisibility(View.GONE);
        this.filterToggleLabel.setText(this.getString(StringResources.turbo_specification_showFilters));
        this.filterToggleIcon.setImageResource(DrawableIds3.expand_ico);
    }

    public final void expandFilters() {
        this.onFiltersVisibilityChanged(true);
        this.filtersContainer.setVisibility(View.VISIBLE);
        this.filterToggleLabel.setText(this.getString(StringResources.turbo_specification_hideFilters));
        this.filterToggleIcon.setImageResource(DrawableIds3.collaps_ico);
    }

    /**
     * Each spinner is set up only when it has at least two options; its selection changes go to a
     * listener object built with this fragment.
     */
    public void setupSpinners(List<Specifications> specifications) {
        MultiSelectionSpinner spinner = (MultiSelectionSpinner)this.rootView.findViewById(ViewIds.allTrimsSpinnerId);

        ArrayAdapter adapter;
        // Example: trims LT and LS give trimOptions of all label, LT and LS, size 3, so the
        // spinner shows; one trim still gives size 2 and shows, while no trims give size 1 and
        // hide it.
        if(this.trimOptions.size() >= 2) {
            adapter = new ArrayAdapter(this.context, LayoutResources.spinner_item, this.trimOptions);
            adapter.setDropDownViewResource(LayoutResources.spinner_item);
            spinner.setItems(this.trimOptions, this.getString(StringResources.turbo_specification_selectAll), this.getString(StringResources.turbo_specification_allTrims), this.getString(StringResources.turbo_specification_selectTrim), this.getString(StringResources.turbo_specification_done));
            spinner.setSelection(this.selectedTrims);
            spinner.setListener(new TrimSelectionListener(this));
        } else {
            // INVISIBLE keeps the spinner's space in the layout.
            spinner.setVisibility(View.INVISIBLE);
        }

        spinner = (MultiSelectionSpinner) this.rootView.findViewById(ViewIds.allBodyStyleSpinnerId);
        if(this.bodyStyleOptions.size() >= 2) {
            adapter = new ArrayAdapter(this.context, LayoutResources.spinner_item, this.bodyStyleOptions);
            adapter.setDropDownViewResource(LayoutResources.spinner_item);
            spinner.setItems(this.bodyStyleOptions, this.getString(StringResources.turbo_specification_selectAll), this.getString(StringResources.turbo_specification_allBodyStyles), this.getString(StringResources.turbo_specification_selectBodyStyle), this.getString(StringResources.turbo_specification_done));
            spinner.setSelection(this.selectedBodyStyles);
            spinner.setListener(new BodyStyleSelectionListener(this));
        } else {
            spinner.setVisibility(View.INVISIBLE);
        }

        spinner = (MultiSelectionSpinner) this.rootView.findViewById(ViewIds.allDriveTypesSpinnerId);
        if(this.driveTypeOptions.size() >= 2) {
            adapter = new ArrayAdapter(this.context, LayoutResources.spinner_item, this.driveTypeOptions);
            adapter.setDropDownViewResource(LayoutResources.spinner_item);
            spinner.setItems(this.driveTypeOptions, this.getString(StringResources.turbo_specification_selectAll), this.getString(StringResources.turbo_specification_allDriveTypes), this.getString(StringResources.turbo_specification_selectDriveType), this.getString(StringResources.turbo_specification_done));
            spinner.setSelection(this.selectedDriveTypes);
            spinner.setListener(new DriveTypeSelectionListener(this));
        } else {
            spinner.setVisibility(View.INVISIBLE);
        }

        // The full table is drawn first from a copy of the list without the entries lacking a
        // specifications list, so the caller's list is left as it was.
        SpecificationTableView table = new SpecificationTableView(this.context);
        ArrayList withSpecifications = new ArrayList(specifications);
        Iterator iterator = withSpecifications.iterator();

        Specifications current;
        while(iterator.hasNext()) {
            current = (Specifications)iterator.next();
            if(current.specifications == null) {
                iterator.remove();
            }
        }

        this.populateTable(table, withSpecifications);
        // A selection whose size differs from its option list counts as partial and triggers a
        // second draw with the filtered list, which replaces the table just added; for example,
        // options of size 4 with 2 selected trims redraw.
        if(this.selectedTrims.size() != this.trimOptions.size() || this.selectedBodyStyles.size() != this.bodyStyleOptions.size() || this.selectedDriveTypes.size() != this.driveTypeOptions.size()) {
            this.filterSpecifications();
        }

    }

    /**
     * Order matters: the option lists must exist before the selection sizes are compared against
     * them and before setupSpinners reads them.
     */
    public void setSpecifications(List<Specifications> specifications, List<String> trims, List<String> bodyStyles, List<String> driveTypes, boolean expanded) {
        this.specifications = specifications;
        // LinkedHashSet drops repeated values while keeping the all label first and the other
        // values in first-seen order.
        Set<String> trimSet = new LinkedHashSet<>();
        trimSet.add(this.getString(StringResources.turbo_specification_allTrims));
        Set<String> bodyStyleSet = new LinkedHashSet<>();
        bodyStyleSet.add(this.getString(StringResources.turbo_specification_allBodyStyles));
        Set<String> driveTypeSet = new LinkedHashSet<>();
        driveTypeSet.add(this.getString(StringResources.turbo_specification_allDriveTypes));
        Iterator iterator = this.specifications.iterator();

        while(iterator.hasNext()) {
            Specifications current = (Specifications)iterator.next();
            if(current.trimTitle != null && !current.trimTitle.isEmpty()) {
                trimSet.add(current.trimTitle);
            }

            if(current.cabBed != null && !current.cabBed.isEmpty()) {
                bodyStyleSet.add(current.cabBed);
            }

            if(current.driveType != null && !current.driveType.isEmpty()) {
                driveTypeSet.add(current.driveType);
            }
        }

        this.trimOptions = new ArrayList<String>(trimSet);
        this.bodyStyleOptions = new ArrayList<String>(bodyStyleSet);
        this.driveTypeOptions = new ArrayList<>(driveTypeSet);
        this.bindFilterToggle(expanded);
        this.selectedTrims.clear();
        // A single incoming value is always kept as given; an empty list, a list as long as the
        // options, or a list one element shorter selects every option including the label.
        // Example: with options all label, LT, LS and RS, three incoming trims select all four,
        // while two are kept as given.
        if(trims.size() != 1 && (trims.size() == 0 || trims.size() == this.trimOptions.size() || trims.size() == this.trimOptions.size() - 1)) {
            this.selectedTrims.addAll(this.trimOptions);
        } else {
            this.selectedTrims.addAll(trims);
        }

        this.selectedBodyStyles.clear();
        // Body styles here and drive types below follow the same size rule as trims.
        if(bodyStyles.size() != 1 && (bodyStyles.size() == 0 || bodyStyles.size() == this.bodyStyleOptions.size() || bodyStyles.size() == this.bodyStyleOptions.size() - 1)) {
            this.selectedBodyStyles.addAll(this.bodyStyleOptions);
        } else {
            this.selectedBodyStyles.addAll(bodyStyles);
        }

        this.selectedDriveTypes.clear();
        if(driveTypes.size() != 1 && (driveTypes.size() == 0 || driveTypes.size() == this.driveTypeOptions.size() || driveTypes.size() == this.driveTypeOptions.size() - 1)) {
            this.selectedDriveTypes.addAll(this.driveTypeOptions);
        } else {
            this.selectedDriveTypes.addAll(driveTypes);
        }

        this.setupSpinners(specifications);
    }

    /**
     * With an empty list, clears the container and returns without building; otherwise collects
     * distinct trim titles, column keys and specification titles in first-seen order and lays them
     * out in a grid whose first column holds the labels.
     */
    public void populateTable(SpecificationTableView mainTable, List<Specifications> specificationsList) {
        ArrayList trimTitleList = new ArrayList();
        List cabBedDriveTypeList = new ArrayList();
        List specificationTitleList = new ArrayList();
        if(specificationsList.isEmpty()) {
            this.tableContainer.removeAllViews();
            return;
        }

        for (Specifications current : specificationsList) {
            if(!trimTitleList.contains(current.trimTitle)) {
                trimTitleList.add(current.trimTitle);
            }

            // buildColumnKey returns driveType itself when cabBed counts as empty, so a key can be
            // null; cells under a null key stay empty because the cell search skips it.
            String columnKey = this.buildColumnKey(current);
            if(!cabBedDriveTypeList.contains(columnKey)) {
                cabBedDriveTypeList.add(columnKey);
            }

            if(current.specifications != null && current.specifications.size() > 0) {
                for(int tCount = 0; tCount < current.specifications.size(); ++tCount) {
                    String specificationTitle = current.specifications.get(tCount).localizedTitle;
                    if(!specificationTitleList.contains(specificationTitle)) {
                        specificationTitleList.add(specificationTitle);
                    }
                }
            }
        }

        this.trimTitles = new String[trimTitleList.size()];
        this.trimTitles = (String[])trimTitleList.toArray(this.trimTitles);
        String[] columnKeys = (String[])cabBedDriveTypeList.toArray(new String[cabBedDriveTypeList.size()]);
        String[] rowTitles = (String[])specificationTitleList.toArray(new String[specificationTitleList.size()]);
        // The header receives the key list, while the loops below index the array copy of the same
        // keys, so both keep one order.
        mainTable.setColumnsHeader(cabBedDriveTypeList);
        String tColumn1 = null;
        String tRow1 = null;
        // each trim gets a header row followed by one row per specification title
        int totalRows = rowTitles.length * this.trimTitles.length + this.trimTitles.length + 1;

        // Example: two trims and three titles give totalRows 9, so rows 1 to 8 form two blocks of
        // four; row 5 has position (5-1)%4 = 0 and is the header of trim (5-1)/4 = 1, while row 3
        // has position 2 and shows title index 1.
        for(int currentRow = 1; currentRow < totalRows; ++currentRow) {
            SpecificationRow tableRow = new SpecificationRow();

            // Column 0 must be handled first in each row, because it sets tColumn1 and tRow1,
            // which the later columns use to find their cells; tColumn1 also carries over to the
            // title rows after each header.
            for(int currentColumn = 0; currentColumn < columnKeys.length + 1; ++currentColumn) {
                String columnKey = "";
                if(currentColumn >= 1) {
                    columnKey = columnKeys[currentColumn - 1];
                }

                // Title rows alternate grey, starting with the first title of each block: position
                // 1 gives (1-1)%2 = 0, grey, and position 2 gives 1, not grey. Java's remainder
                // keeps the sign, so position 0 gives -1, and header rows are overridden below
                // anyway.
                if(((currentRow - 1) % (rowTitles.length + 1) - 1) % 2 == 0) {
                    tableRow.backgroundColor = this.getResources().getColor(ColorResources.row_grey_caolor);
                } else {
                    tableRow.backgroundColor = -1;
                }

                if(currentColumn == 0) {
                    if((currentRow - 1) % (rowTitles.length + 1) == 0) {
                        tColumn1 = this.trimTitles[(currentRow - 1) / (rowTitles.length + 1)];
                        // Header rows replace the stripe color with a fixed color value and are
                        // flagged isHeader.
                        tableRow.backgroundColor = 17170454;
                        tableRow.isHeader = true;
                        tableRow.values.add(this.trimTitles[(currentRow - 1) / (rowTitles.length + 1)]);
                    } else {
                        tRow1 = rowTitles[(currentRow - 1) % (rowTitles.length + 1) - 1];
                        tableRow.values.add(tRow1);
                    }
                } else if((currentRow - 1) % (rowTitles.length + 1) == 0) {
                    // The later columns of a header row get empty text under that same fixed
                    // color.
                    tableRow.backgroundColor = 17170454;
                    tableRow.isHeader = true;
                    tableRow.values.add("");
                } else {
                    // the first specification matching trim, column and title decides the cell
                    String cellValue = "";

                    // The search runs over the full stored list, not the list being drawn,
                    // matching trim and column key case-insensitively; an entry whose title
                    // matches but whose value is null ends the search with an empty cell.
                    search:
                    for (Specifications candidate : this.specifications) {
                        if(candidate.specifications == null || tColumn1 == null || !tColumn1.equalsIgnoreCase(candidate.trimTitle) || columnKey == null || !columnKey.equalsIgnoreCase(this.buildColumnKey(candidate))) {
                            continue;
                        }

                        for (Specification specification : candidate.specifications) {
                            if(tRow1 != null && tRow1.equalsIgnoreCase(specification.localizedTitle)) {
                                if(specification.localizedValue != null) {
                                    cellValue = specification.localizedValue;
                                }
                                break search;
                            }
                        }
                    }

                    tableRow.values.add(cellValue);
                }
            }

            mainTable.addRow(tableRow);
        }

        // The finished table replaces whatever the container held, so only the latest call's table
        // stays visible.
        mainTable.buildLayout();
        this.tableContainer.removeAllViews();
        this.tableContainer.addView(mainTable);
    }

    /**
     * Example: cabBed Crew Cab and driveType 4WD give the two joined by an HTML line-break tag; an
     * empty driveType gives cabBed alone, and an empty cabBed gives driveType as it is.
     */
    public final String buildColumnKey(Specifications specification) {
        return StringUtils.isEmpty(specification.cabBed)?specification.driveType: (! StringUtils.isEmpty(specification.driveType)?specification.cabBed + "<br/>" + specification.driveType:specification.cabBed);
    }

    public abstract void setTrimOptions(List<String> values);

    public abstract void setBodyStyleOptions(List<String> values);

    public abstract void setDriveTypeOptions(List<String> values);

    /**
     * Called at the start of expandFilters and collapseFilters with the new visibility.
     */
    public abstract void onFiltersVisibilityChanged(boolean visible);
}
