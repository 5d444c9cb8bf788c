/*
 * Fills a specification table with tow reverse-lookup results and shows it in the content layout.
 * bindViews must run first, since it stores the context and content layout that populateTable uses
 * for the stripe color and for showing the table. populateTable builds six localized column titles
 * and one row title per result. It fills cellValues with one string per result and column, then
 * builds each table row from those strings. Finally it replaces the layout's children with the
 * table.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.gm.dsa.rest.sdk.response.TowReverseWithCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TowLookupView extends BaseToolbarFragment {

    public HashMap<String, String> cellValues = new HashMap<String, String>();

    public Context context;

    public LinearLayout contentLayout;




    /**
     * Finds the views by id. Only the context and content layout are kept in fields for later use.
     */
    public void bindViews(View v, Context context) {
        this.context = context;
        contentLayout = v.findViewById(ViewIds.mainContentId);
        LinearLayout dataLayout = v.findViewById(ViewIds.dataLayoutId);
        LinearLayout noDataLayout = v.findViewById(ViewIds.noDataLayoutId);
    }




    /**
     * titleColumnValues gets one entry per result in list order, so index i addresses the same
     * result in both lists. An empty list yields a table with headers and no rows.
     */
    public void populateTable(SpecificationTable table,
                              List<TowReverseWithCode> reverseResults) {

        List<String> titleColumnValues = new ArrayList<String>();
        List<String> columnTitles = new ArrayList<String>();

        columnTitles.add(getString(StringResources.turbo_towLookup_cabBed));
        columnTitles.add(getString(StringResources.turbo_towLookup_driveType));
        columnTitles.add(getString(StringResources.turbo_towLookup_engine));
        columnTitles.add(getString(StringResources.turbo_towLookup_transHitch));
        columnTitles.add(getString(StringResources.turbo_towLookup_axelRatio));
        columnTitles.add(getString(StringResources.turbo_towLookup_maxWeight));

        for (TowReverseWithCode result : reverseResults) {
            titleColumnValues.add(result.cabBedName);
        }
        // Cell values are keyed by column title + row title + row index.
        for (int j = 0; j < columnTitles.size(); j++) {
            String columnTitle = columnTitles.get(j);
            int i = 0;
            for (String rowValTitle : titleColumnValues) {
                TowReverseWithCode result = reverseResults.get(i);
                // Column index j picks the result field: 0 cab/bed, 1 drive, 2 engine, 3
                // transmission, 4 axle ratio plus the extra header text, and 5 US and metric
                // maximum weight joined by a line break tag.
                if (j == 0) {
                    cellValues.put(ViewHelper.concatStringStringInt(columnTitle, rowValTitle, i), result.cabBedName);
                } else if (j == 1) {
                    cellValues.put(ViewHelper.concatStringStringInt(columnTitle, rowValTitle, i), result.drive);
                } else if (j == 2) {
                    cellValues.put(ViewHelper.concatStringStringInt(columnTitle, rowValTitle, i), result.engineName);
                } else if (j == 3) {
                    cellValues.put(ViewHelper.concatStringStringInt(columnTitle, rowValTitle, i), result.transmissionName);
                } else if (j == 4) {
                    cellValues.put(ViewHelper.concatStringStringInt(columnTitle, rowValTitle, i),
                            String.valueOf(result.axleRatio + " " + result.extraHeaderText));
                } else if (j == 5) {
                    cellValues.put(ViewHelper.concatStringStringInt(columnTitle, rowValTitle, i), result.maxWeightUS + "/<br/>" + result.maxWeightMetric);
                }
                i++;
            }
        }
        String[] columnTitleArray = columnTitles.toArray(new String[columnTitles.size()]);
        String[] rowTitleColumnArray = titleColumnValues.toArray(new String[titleColumnValues.size()]);
        table.setColumnsHeader(columnTitles);
        // i runs from 1 to the row count, so i - 1 is the zero-based result index. j runs one past
        // the column count because column 0 holds the row title.
        for (int i = 1; i < rowTitleColumnArray.length + 1; i++) {
            SpecificationRow row = new SpecificationRow();
            String rowTitle;
            if (i >= 1)
                rowTitle = rowTitleColumnArray[i - 1];
            else
                rowTitle = "";
            for (int j = 0; j < columnTitleArray.length + 1; j++) {
                String columnTitle;
                if (j >= 1)
                    columnTitle = columnTitleArray[j - 1];
                else
                    columnTitle = "";
                // Rows with an even zero-based index get the tow lookup background color, and odd
                // rows get white. For example, rows 0 and 2 are shaded and row 1 is white.
                boolean isZebraStripe = (i - 1) % rowTitleColumnArray.length % 2 == 0;

                if (isZebraStripe) {
                    row.backgroundColor = context.getResources().getColor(ColorResources5.tow_lookup_background_color);
                } else {
                    row.backgroundColor = Color.WHITE;
                }
                if (j == 0) {
                    String cellVal = rowTitleColumnArray[i - 1];
                    row.values.add(cellVal);
                } else {
                    // The lookup key is the column title, row title and zero-based index joined as
                    // strings; for example "Engine", "Crew" and 0 give "EngineCrew0". A key with
                    // no value shows as an empty cell.
                    String cellVal = cellValues.get(columnTitle + rowTitle + (i - 1));
                    if (cellVal != null) {
                        row.values.add(cellVal);
                    } else {
                        row.values.add("");
                    }

                }
            }
            table.addRow(row);
        }
        // The table is refreshed, then replaces whatever the content layout held; contentLayout
        // here is the one set by bindViews.
        table.refresh();
        contentLayout.removeAllViews();
        contentLayout.addView(table);
    }
}
