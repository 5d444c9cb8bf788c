package unnamed;

import com.gm.dsa.plugin_locate.vinincentives.models.DeliveryTypes;
import com.gm.dsa.plugin_locate.vinincentives.models.InventoryStatuses;
import com.gm.dsa.rest.sdk.request.VehicleInvoiceRequest;
import com.gm.dsa.rest.sdk.request.VinDetailsRequest;

import java.io.File;

/**
 * What the locate screens share while a VIN is open: its details (dealer view) and invoice
 * (customer view), the requests that fetched them, the downloaded window sticker file, and the
 * incentive look-up's delivery types and inventory statuses.
 */
public class SessionState {
    /**
     * One shared instance; every locate screen reads and writes these same fields.
     */
    public static final SessionState instance = new SessionState();

    public VehicleDetails dealer;
    public InvoiceVehicle customer;
    public VinDetailsRequest vinDetailsRequest;
    public VehicleInvoiceRequest vehicleInvoiceRequest;
    public File tempFile;
    public DeliveryTypes deliveryTypes;
    public InventoryStatuses inventoryStatuses;

    /** Forgets the open VIN's state. */
    public void reset() {
        dealer = null;
        customer = null;
        vinDetailsRequest = null;
        vehicleInvoiceRequest = null;
        // Only the reference is dropped. The downloaded file stays on disk.
        tempFile = null;
        deliveryTypes = null;
        inventoryStatuses = null;
    }
}
