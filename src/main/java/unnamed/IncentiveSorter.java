package unnamed;

import com.gm.dsa.core.sdk.models.ComparableIncentive;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Subclasses supply the list; each sort method reorders it in place by one ComparableIncentive
 * value, ascending except for cash, which is descending.
 */
public abstract class IncentiveSorter {

    /**
     * Returns the list that the sort methods sort in place.
     *
     * @return the sortable list.
     */
    public abstract List getSortableList();

    /**
     * Sorts the items.
     *
     * @param fieldName the field that the list will be sorted on.
     */
    public abstract void sortBy(int fieldName);

    /**
     * Sorts the list by term range.
     */
    public void sortByTermRange() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive o1, ComparableIncentive o2) {
                return o1.getComparableTermRange().compareTo(o2.getComparableTermRange());
            }
        });
    }

    /**
     * Sorts the list by interest rate.
     */
    public void sortByInterestRate() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive o1, ComparableIncentive o2) {
                return o1.getComparableInterestRate().compareTo(o2.getComparableInterestRate());
            }
        });
    }

    /**
     * Sorts the list by cash, highest first.
     */
    public void sortByCash() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive o1, ComparableIncentive o2) {
                // Arguments are swapped so the highest cash comes first.
                return o2.getComparableCash().compareTo(o1.getComparableCash());
            }
        });
    }

    /**
     * Sorts the list by residual.
     */
    public void sortByResidualRate() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive o1, ComparableIncentive o2) {
                return o1.getComparableResidualRate().compareTo(o2.getComparableResidualRate());
            }
        });
    }

    /**
     * Sorts the list by end date.
     */
    public void sortByEndDate() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive o1, ComparableIncentive o2) {
                return o1.getComparableEndDate().compareTo(o2.getComparableEndDate());
            }
        });
    }

    /**
     * Sorts the list by financial provider.
     */
    public void sortByFinancialProvider() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive lhs, ComparableIncentive rhs) {
                return lhs.getComparableFinancialProvider().compareTo(rhs.getComparableFinancialProvider());
            }
        });
    }

    /**
     * Sorts the list by start date.
     */
    public void sortByStartDate() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive o1, ComparableIncentive o2) {
                return o1.getComparableStartDate().compareTo(o2.getComparableStartDate());
            }
        });
    }

    /**
     * Sorts the list by program number.
     */
    public void sortByProgramNumber() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive o1, ComparableIncentive o2) {
                return o1.getComparableProgramNumber().compareTo(o2.getComparableProgramNumber());
            }
        });
    }

    /**
     * Sorts the list by program name.
     */
    public void sortByProgramName() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive o1, ComparableIncentive o2) {
                return o1.getComparableProgramName().compareTo(o2.getComparableProgramName());
            }
        });
    }

    /**
     * Sorts the list by program code.
     */
    public void sortByCode() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive o1, ComparableIncentive o2) {
                return o1.getComparableCode().compareTo(o2.getComparableCode());
            }
        });
    }

    /**
     * Sorts the list by incentive type.
     */
    public void sortByType() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive o1, ComparableIncentive o2) {
                return o1.getComparableType().compareTo(o2.getComparableType());
            }
        });
    }

    /**
     * Sorts the list by whether the first month payment is waived.
     */
    public void sortByWaiveFirstMonth() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive o1, ComparableIncentive o2) {
                return o1.getComparableIsFirstMonthWaived().compareTo(o2.getComparableIsFirstMonthWaived());
            }
        });
    }

    /**
     * Sorts the list by whether the security deposit is waived.
     */
    public void sortByWaiveSecurityDeposit() {
        sort(new Comparator<ComparableIncentive>() {
            @Override
            public int compare(ComparableIncentive o1, ComparableIncentive o2) {
                return o1.getComparableSecurityDepositIsWaved().compareTo(o2.getComparableSecurityDepositIsWaved());
            }
        });
    }

    /**
     * Collections.sort is stable, so items with equal keys keep their earlier order, and sorting
     * by one field after another leaves ties ordered by the earlier field. Every element must be a
     * ComparableIncentive or the comparator throws ClassCastException. A null key can throw
     * NullPointerException. The list must support set, as it is reordered in place.
     */
    private void sort(Comparator<ComparableIncentive> comparator) {
        Collections.sort(getSortableList(), comparator);
    }
}
