/*
 * Flattens a VIN incentives response into one IncentiveVehicle per deal response, kept in response
 * order. removeEmptyCash can drop deals whose cash is all zero. sortBy maps a SortType ordinal to
 * the matching sort method inherited from IncentiveSorter.
 */
package unnamed;

import com.gm.dsa.rest.sdk.response.VinIncentivesResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The deals of a VIN incentives response: one IncentiveVehicle per deal response, sortable by SortType ordinal.
 */
public class DealsModel extends IncentiveSorter implements DealsCommonProvider {

    public interface DealsListener {
        void onDealSelected(IncentiveVehicle deal);

        void onPdfIconClick(Incentive incentive);
    }

    public ArrayList<IncentiveVehicle> incentiveVehicles = new ArrayList<>();
    public DealsListener dealsListener;

    public DealsModel(VinIncentivesResponse response) {
        // Walks every vehicle detail, then each of its deal responses.
        for (VinIncentivesResponse.VehicleIncentiveDetail detail : response.GetValidDealResponseType.vehicleIncentiveDetailList) {
            for (VinIncentivesResponse.DealResponse dealResponse : detail.dealResponseList) {
                incentiveVehicles.add(new IncentiveVehicle(dealResponse));
            }
        }
    }

    public void removeEmptyCash() {
        for (Iterator<IncentiveVehicle> it = incentiveVehicles.iterator(); it.hasNext(); ) {
            // Removes through the iterator, so the list is changed safely while it is being
            // walked.
            if (it.next().isAllCashZero()) {
                it.remove();
            }
        }
    }

    @Override
    public ArrayList<DealSummary> getDealsCommon() {
        // Returns a new list, so adding to or removing from it leaves incentiveVehicles unchanged.
        return new ArrayList<DealSummary>(incentiveVehicles);
    }

    @Override
    public List getSortableList() {
        // Returns the backing list itself, not a copy.
        return incentiveVehicles;
    }

    @Override
    public void sortBy(int fieldName) {
        // An ordinal outside SortType's range throws ArrayIndexOutOfBoundsException. A constant
        // not listed here leaves the order unchanged.
        switch (SortType.values()[fieldName]) {
            case TermRange: sortByTermRange(); break;
            case InterestRate: sortByInterestRate(); break;
            case Cash: sortByCash(); break;
            case ResidualRate: sortByResidualRate(); break;
            case EndDate: sortByEndDate(); break;
            case FinancialProvider: sortByFinancialProvider(); break;
            case StartDate: sortByStartDate(); break;
            case ProgramNumber: sortByProgramNumber(); break;
            case ProgramName: sortByProgramName(); break;
            case Code: sortByCode(); break;
            case Type: sortByType(); break;
            case WaiveFirstMonth: sortByWaiveFirstMonth(); break;
            case WaiveSecurityDeposit: sortByWaiveSecurityDeposit(); break;
        }
    }
}
