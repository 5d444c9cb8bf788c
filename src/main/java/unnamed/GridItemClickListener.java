package unnamed;

/** Told which row of a grid was tapped, as its index in decimal. */
public interface GridItemClickListener {
    /**
     * str holds the row index as decimal text, for example "3", not an int.
     */
    void onGridItemClick(String str);
}
