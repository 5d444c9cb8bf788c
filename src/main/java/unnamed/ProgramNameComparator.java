/*
 * Orders FamilyFirstPrograms by their name fields through a ComparisonBuilder chain that starts at
 * START and returns its result.
 */
package unnamed;

import com.gm.dsa.rest.sdk.response.FamilyFirstPrograms;

import java.util.Comparator;

public class ProgramNameComparator implements Comparator<FamilyFirstPrograms> {
    public ProgramNameComparator(FamilyFirstPresenter presenter) {
    }

    @Override
    public int compare(FamilyFirstPrograms object1, FamilyFirstPrograms object2) {
        return ComparisonBuilder.START.compare(object1.name, object2.name).result();
    }
}
