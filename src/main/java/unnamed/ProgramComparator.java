package unnamed;

import com.gm.dsa.rest.sdk.response.FamilyFirstPrograms;

import java.util.Comparator;

/**
 * Orders the family-first programs by code category (executive, default, supplier, other), then
 * by name.
 */
public class ProgramComparator implements Comparator<FamilyFirstPrograms> {
    public final FamilyFirstPresenter presenter;

    public ProgramComparator(FamilyFirstPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(FamilyFirstPrograms a, FamilyFirstPrograms b) {
        // Category order decides first; names only break ties within one category.
        int byCategory = presenter.categoryOf(a).compareTo(presenter.categoryOf(b));
        // String.valueOf turns a null name into the text "null", so it sorts instead of throwing.
        return byCategory != 0 ? byCategory : String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name));
    }
}
