/*
 * Builds a frozen-pane table inside a RelativeLayout: a corner cell, a header row of column
 * titles, a left column of row labels, and a grid of data cells. Callers set the column headers
 * and add rows first, then call buildLayout. buildLayout creates all views, fills the corner and
 * header rows, builds one left row and one right row per SpecificationRow, and then matches
 * heights so labels line up with their data and the corner with the header. Grid lines come from
 * cell margins that reveal each row's border-coloured background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpecificationTableView extends RelativeLayout
{
    /**
     * Column titles with an empty entry at index 0 for the corner; null until setColumnsHeader
     * runs, and the corner and header builders read it unchecked.
     */
    public String columnHeaders[];
    public Context context;
    /**
     * Holds one data row per SpecificationRow, placed inside dataScrollView, which sits inside
     * dataScrollContainer.
     */
    public TableLayout dataTable;
    public VerticalScrollView dataScrollContainer;
    public FlingScrollView dataScrollView;
    /**
     * Holds the single header row of column titles, placed inside headerScrollView.
     */
    public TableLayout fixedTable;
    /**
     * Holds only the corner row.
     */
    public TableLayout headerTable;
    public VerticalScrollView headerScrollContainer;
    public FlingScrollView headerScrollView;
    /**
     * Pixel gap around cells; the border-coloured row background shows through these gaps as grid
     * lines.
     */
    public int rowMargin;
    /**
     * Filled by addRow; only rows present when buildLayout runs are drawn. Each row's values hold
     * the label at index 0 and one entry per data column after it.
     */
    public List<SpecificationRow> rows;
    /**
     * Holds one label row per SpecificationRow, placed inside headerScrollContainer.
     */
    public TableLayout scrollTable;
    /**
     * Pixel widths parallel to columnHeaders; every entry is 150 dp passed through dpToPx.
     */
    public int columnWidths[];

    public SpecificationTableView(Context context1)
    {
        super(context1);
        rows = new ArrayList<>();
        rowMargin = 0;
        context = context1;
        // getDimension returns pixels as a float, and the cast drops the fraction.
        rowMargin = (int)context1.getResources().getDimension(DimenResources.specification_table_row_margin);
    }

    public void addRow(SpecificationRow specificationrow)
    {
        rows.add(specificationrow);
    }

    public TableRow createHeaderRow()
    {
        TableRow tablerow = new TableRow(context);
        String headers[] = columnHeaders;
        // Index 0 is the corner's empty title, so the loop makes count - 1 cells from headers[1]
        // onward; headers "", "A", "B" give cells A and B.
        int count = headers.length;
        // Width 135 dp, height MATCH_PARENT.
        android.widget.TableRow.LayoutParams layoutparams = new android.widget.TableRow.LayoutParams(dpToPx(135), TableRow.LayoutParams.MATCH_PARENT);
        // No left margin; each header cell gets gaps only at top, right and bottom.
        layoutparams.setMargins(0, rowMargin, rowMargin, rowMargin);
        tablerow.setBackgroundColor(getResources().getColor(ColorResources5.table_border));
        for (int j = 0; j < count - 1; j++)
        {
            TextView textview = createHeaderCell(headers[j + 1]);
            // The shared TableRow params replace the RelativeLayout params that createHeaderCell
            // set.
            textview.setLayoutParams(layoutparams);
            // setWidth fixes the text view to the 150 dp column width in pixels.
            textview.setWidth(columnWidths[j + 1]);
            tablerow.addView(textview);
        }

        return tablerow;
    }

    public void buildLayout()
    {
        // Each call creates a fresh set of views and adds them to this layout. setColumnsHeader
        // must already have run, because the corner and header rows read columnHeaders and
        // columnWidths.
        headerTable = new TableLayout(context);
        fixedTable = new TableLayout(context);
        scrollTable = new TableLayout(context);
        dataTable = new TableLayout(context);
        headerScrollView = new FlingScrollView(context);
        dataScrollView = new FlingScrollView(context);
        headerScrollContainer = new VerticalScrollView(context);
        dataScrollContainer = new VerticalScrollView(context);
        headerTable.setBackgroundColor(-1);
        headerScrollView.setBackgroundColor(context.getResources().getColor(ColorResources5.specification_table_background_color));
        dataScrollView.setBackgroundColor(context.getResources().getColor(ColorResources5.specification_table_background_color));
        headerScrollContainer.setBackgroundColor(context.getResources().getColor(ColorResources5.specification_table_background_color));
        dataScrollContainer.setBackgroundColor(context.getResources().getColor(ColorResources5.specification_table_background_color));
        headerScrollContainer.setScrollbarFadingEnabled(false);
        headerScrollContainer.setHorizontalScrollBarEnabled(false);
        headerScrollContainer.setVerticalScrollBarEnabled(false);
        dataScrollContainer.setScrollbarFadingEnabled(false);
        dataScrollContainer.setHorizontalScrollBarEnabled(false);
        dataScrollContainer.setVerticalScrollBarEnabled(false);
        headerScrollView.setScrollbarFadingEnabled(false);
        headerScrollView.setHorizontalScrollBarEnabled(false);
        headerScrollView.setVerticalScrollBarEnabled(false);
        dataScrollView.setScrollbarFadingEnabled(false);
        dataScrollView.setHorizontalScrollBarEnabled(false);
        dataScrollView.setVerticalScrollBarEnabled(false);
        // Ids are assigned here because the RelativeLayout rules below point at these views
        // through getId.
        headerTable.setId(1);
        headerScrollView.setId(2);
        headerScrollContainer.setId(3);
        dataScrollContainer.setId(4);
        headerScrollView.setTag("horizontal scroll view b");
        dataScrollView.setTag("horizontal scroll view d");
        headerScrollContainer.setTag("scroll view c");
        dataScrollContainer.setTag("scroll view d");
        headerScrollView.addView(fixedTable);
        headerScrollContainer.addView(scrollTable);
        dataScrollContainer.addView(dataScrollView);
        dataScrollView.addView(dataTable);
        // verticalSync pairs the container of the label column with the data container;
        // horizontalSync pairs the header's FlingScrollView with the data FlingScrollView.
        ScrollSynchronizer verticalSync = new ScrollSynchronizer();
        verticalSync.register(headerScrollContainer);
        verticalSync.register(dataScrollContainer);
        ScrollSynchronizer horizontalSync = new ScrollSynchronizer();
        horizontalSync.register(headerScrollView);
        horizontalSync.register(dataScrollView);
        // The header goes right of the corner, the left column below it, and the data grid right of
        // the left column and below the header.
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutparams.addRule(RelativeLayout.RIGHT_OF, headerTable.getId());
        android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutparams1.addRule(RelativeLayout.BELOW, headerTable.getId());
        android.widget.RelativeLayout.LayoutParams layoutparams2 = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutparams2.addRule(RelativeLayout.RIGHT_OF, headerScrollContainer.getId());
        layoutparams2.addRule(RelativeLayout.BELOW, headerScrollView.getId());
        addView(headerTable);
        addView(headerScrollView, layoutparams);
        addView(headerScrollContainer, layoutparams1);
        addView(dataScrollContainer, layoutparams2);
        setBackgroundColor(-1);
        // The corner and header rows must be in place before syncHeaderHeights reads child 0 of
        // each, and before createRightRow counts the header row's cells.
        headerTable.addView(createCornerRow());
        fixedTable.addView(createHeaderRow());
        syncHeaderHeights();
        for (int i = 0; i < rows.size(); i++)
        {
            SpecificationRow specificationrow = (SpecificationRow)rows.get(i);
            TableRow tablerow1 = createLeftRow(specificationrow);
            TableRow tablerow = createRightRow(specificationrow);
            // The border colour set on each row shows through its cells' margins.
            tablerow1.setBackgroundColor(getResources().getColor(ColorResources5.table_border));
            tablerow.setBackgroundColor(getResources().getColor(ColorResources5.table_border));
            scrollTable.addView(tablerow1);
            dataTable.addView(tablerow);
        }

        // Heights are matched only after every row pair is added; row j of scrollTable is paired
        // with row j of dataTable.
        syncRowHeights();
    }

    public void syncRowHeights()
    {
        int i = scrollTable.getChildCount();
        for (int j = 0; j < i; j++)
        {
            TableRow tablerow = (TableRow)scrollTable.getChildAt(j);
            TableRow tablerow1 = (TableRow)dataTable.getChildAt(j);
            int leftHeight = measureHeight(tablerow);
            int rightHeight = measureHeight(tablerow1);
            // The lower of the two rows is stretched to the taller one's height
            if (leftHeight >= rightHeight)
            {
                tablerow = tablerow1;
            }
            int maxHeight;
            if (leftHeight > rightHeight)
            {
                maxHeight = leftHeight;
            } else
            {
                maxHeight = rightHeight;
            }
            // Example: a 80 px label row and a 120 px data row leave the label row as target and
            // set it to 120. With equal heights the data row is set to its own height.
            setRowHeight(tablerow, maxHeight);
        }

    }

    public void syncHeaderHeights()
    {
        // Same rule for the corner row against the header row. Example: a 90 px corner and a 110
        // px header make the corner the target at 110; equal heights pick the header row.
        TableRow tablerow = (TableRow)headerTable.getChildAt(0);
        TableRow tablerow1 = (TableRow)fixedTable.getChildAt(0);
        int leftHeight = measureHeight(tablerow);
        int rightHeight = measureHeight(tablerow1);
        TableRow target;
        if (leftHeight >= rightHeight)
        {
            target = tablerow1;
        } else
        {
            target = tablerow;
        }
        // leftHeight is reused here to hold the larger of the two heights.
        if (leftHeight <= rightHeight)
        {
            leftHeight = rightHeight;
        }
        setRowHeight(target, leftHeight);
    }

    public void setColumnsHeader(List<String> list)
    {
        // Inserts the corner's empty title into the caller's own list. A list that cannot grow,
        // such as one from Arrays.asList, throws UnsupportedOperationException.
        list.add(0, "");
        columnHeaders = new String[list.size()];
        // toArray fills the presized array, so columnHeaders ends with list.size() entries, the
        // corner's included.
        columnHeaders = (String[])list.toArray(columnHeaders);
        columnWidths = new int[columnHeaders.length];
        for (int i = 0; i < columnHeaders.length; i++)
        {
            // Both branches give 150 dp, so the corner and data columns share one width.
            if (i == 0)
            {
                columnWidths[0] = dpToPx(150);
            } else
            {
                columnWidths[i] = dpToPx(150);
            }
        }

    }

    public TableRow createCornerRow()
    {
        TableRow tablerow = new TableRow(context);
        // The corner cell has an empty title and, unlike the header cells, margins on all four
        // sides.
        TextView textview = createHeaderCell("");
        android.widget.TableRow.LayoutParams layoutparams = new android.widget.TableRow.LayoutParams(dpToPx(135), TableRow.LayoutParams.MATCH_PARENT);
        layoutparams.setMargins(rowMargin, rowMargin, rowMargin, rowMargin);
        tablerow.setBackgroundColor(getResources().getColor(ColorResources5.table_border));
        textview.setLayoutParams(layoutparams);
        // columnWidths[0] is the corner entry that setColumnsHeader created.
        textview.setWidth(columnWidths[0]);
        tablerow.addView(textview);
        return tablerow;
    }

    public TextView createCell(String s, SpecificationRow specificationrow, int i)
    {
        TextView textview = new TextView(context);
        textview.setBackgroundColor(specificationrow.backgroundColor);
        // setTextSize(float) takes scaled pixels, while the padding of 20 below is in raw pixels.
        textview.setTextSize(14F);
        // Header rows show bold white text; a value StringUtils.isEmpty accepts shows as blank
        // here but as the common_na string in data rows. Other values are parsed as HTML.
        if (specificationrow.isHeader)
        {
            Object obj;
            if (StringUtils.isEmpty(s))
            {
                obj = "";
            } else
            {
                obj = Html.fromHtml(s);
            }
            textview.setText(((CharSequence) (obj)));
            textview.setTypeface(textview.getTypeface(), Typeface.BOLD);
            // -1 is the colour int for opaque white.
            textview.setTextColor(-1);
            textview.setPadding(20, 20, 20, 20);
        } else
        {
            textview.setTextColor(context.getResources().getColor(ColorResources5.specification_table_background_color));
            textview.setPadding(20, 20, 20, 20);
            CharSequence s2;
            if (StringUtils.isEmpty(s))
            {
                s2 = context.getString(StringResources.common_na);
            } else
            {
                s2 = Html.fromHtml(s);
            }
            textview.setText(s2);
        }
        textview.setGravity(i);
        return textview;
    }

    public TableRow createLeftRow(SpecificationRow specificationrow)
    {
        // Header and merged rows get no right margin on the label; plain rows get a right gap that
        // shows the border colour.
        android.widget.TableRow.LayoutParams layoutparams = new android.widget.TableRow.LayoutParams(dpToPx(135), TableRow.LayoutParams.MATCH_PARENT);
        if (specificationrow.isHeader)
        {
            layoutparams.setMargins(rowMargin, 0, 0, rowMargin);
        } else
        if (specificationrow.isMerged)
        {
            layoutparams.setMargins(rowMargin, 0, 0, rowMargin);
        } else
        {
            layoutparams.setMargins(rowMargin, 0, rowMargin, rowMargin);
        }
        TableRow tablerow = new TableRow(context);
        // values.get(0) is the row label; gravity 3 is the value of Gravity.LEFT.
        tablerow.addView(createCell((String)specificationrow.values.get(0), specificationrow, 3), layoutparams);
        return tablerow;
    }

    public TextView createHeaderCell(String s)
    {
        // Both callers overwrite these RelativeLayout params with TableRow params before adding
        // the cell.
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(dpToPx(5), RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView textview = new TextView(context);
        textview.setBackgroundColor(-1);
        textview.setText(Html.fromHtml(s));
        textview.setTextSize(14F);
        textview.setTypeface(Typeface.DEFAULT_BOLD);
        textview.setTextColor(ParcelReader.getTextColor(context));
        textview.setGravity(Gravity.LEFT);
        textview.setPadding(20, 20, 20, 20);
        textview.setLayoutParams(layoutparams);
        return textview;
    }

    /**
     * The context must be an AppCompatActivity. The result is truncated: 135 dp at density 2.0 gives 270 px.
     */
    public int dpToPx(int i)
    {
        // The display metrics are queried afresh on every call.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((AppCompatActivity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, displaymetrics);
    }

    public TableRow createRightRow(SpecificationRow specificationrow)
    {
        TableRow tablerow = new TableRow(context);
        // The column count comes from the header row, so it must already be in fixedTable. Each
        // row needs at least columnCount + 1 values, since values[j + 1] otherwise throws
        // ArrayIndexOutOfBoundsException.
        int columnCount = ((TableRow)fixedTable.getChildAt(0)).getChildCount();
        String values[] = new String[specificationrow.values.size()];
        values = (String[])specificationrow.values.toArray(values);
        for (int j = 0; j < columnCount; j++)
        {
            android.widget.TableRow.LayoutParams layoutparams = new android.widget.TableRow.LayoutParams(dpToPx(135), TableRow.LayoutParams.MATCH_PARENT);
            // The last column always gets a right gap. In header and merged rows the other cells
            // get none, while plain rows get a right gap after every cell. Every cell gets a
            // bottom gap.
            if (specificationrow.isHeader)
            {
                if (j == columnCount - 1)
                {
                    layoutparams.setMargins(0, 0, rowMargin, rowMargin);
                } else
                {
                    layoutparams.setMargins(0, 0, 0, rowMargin);
                }
            } else
            if (j == columnCount - 1)
            {
                layoutparams.setMargins(0, 0, rowMargin, rowMargin);
            } else
            if (specificationrow.isMerged)
            {
                layoutparams.setMargins(0, 0, 0, rowMargin);
            } else
            {
                layoutparams.setMargins(0, 0, rowMargin, rowMargin);
            }
            // Gravity 16 is the value of Gravity.CENTER_VERTICAL.
            tablerow.addView(createCell(values[j + 1], specificationrow, 16), layoutparams);
        }

        return tablerow;
    }

    public final int measureHeight(View view)
    {
        // A spec of 0 is UNSPECIFIED with size 0, so the view reports its natural content height,
        // free of any parent limit.
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }

    public final void setRowHeight(TableRow tablerow, int i)
    {
        int count = tablerow.getChildCount();
        // Single-child rows, such as label and corner rows, take the target height minus their
        // vertical margins. A target of 100 with margins 0 and 4 gives 96.
        if (tablerow.getChildCount() == 1)
        {
            android.widget.TableRow.LayoutParams layoutparams1 = (android.widget.TableRow.LayoutParams)tablerow.getChildAt(0).getLayoutParams();
            layoutparams1.height = i - (layoutparams1.bottomMargin + layoutparams1.topMargin);
            return;
        }
        for (int index = 0; index < count; index++)
        {
            android.widget.TableRow.LayoutParams layoutparams = (android.widget.TableRow.LayoutParams)tablerow.getChildAt(index).getLayoutParams();
            int tallestIndex = -1;
            int tallestHeight = 0;
            int child = 0;
            // A strict comparison finds the tallest child, so the first of equal heights wins. If
            // every child measures 0, tallestIndex stays -1 and child 0 is resized.
            for (int childCount = tablerow.getChildCount(); child < childCount; child++)
            {
                int height = measureHeight(tablerow.getChildAt(child));
                if (tallestHeight < height)
                {
                    tallestIndex = child;
                    tallestHeight = height;
                }
            }

            // Only the first child that is not the tallest one gets the new height
            if (tallestIndex != index)
            {
                // Example: heights 40, 60, 50 make index 1 tallest, so child 0 is set and the
                // method returns. Heights 60, 40 skip child 0 and set child 1.
                layoutparams.height = i - (layoutparams.bottomMargin + layoutparams.topMargin);
                return;
            }
        }

    }
}
