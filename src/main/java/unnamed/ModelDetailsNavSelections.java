/*
 * Plain data with public fields and no logic. Each screen fills only the fields it uses, so any
 * field may be null, zero or false. Choosing a vehicle in the models overview, for instance,
 * stores an object with only requiredCapacity set, and the options picker writes back just
 * optionCodes.
 */
package unnamed;

import com.gm.dsa.rest.sdk.dao.ExteriorColorsWithCode;
import com.gm.dsa.rest.sdk.dao.SeatTrims;
import com.gm.dsa.rest.sdk.dao.Trims;

import java.io.Serializable;
import java.util.List;

/**
 * What the user chose on the model details screen (trim, drive, cab/bed, engine, colours, options,
 * packages) and what the tow look-up picked; kept in the preferences and read by locate, tow and
 * incentives.
 */
public class ModelDetailsNavSelections implements Serializable {
    public String trimCode;
    public String trimTitle;
    public Trims selectedTrim;
    public String bodyStyle;
    public String bodyStyleCode;
    public String bodyStyleName;
    public String division;
    public String modelYear;
    public String mmc;
    public String mmcName;
    public String driveType;
    public String driveTypeCode;
    public String rawCabBedCode;
    public String cabBedCode;
    public String cabBedName;
    public String engineName;
    public String engineRpo;
    public String engineRpoCode;
    public String engineOptionCode;
    public String engineCriteria;
    public String extraCriteria;
    public String transmissionName;
    public String axleRatio;
    /**
     * Holds the tow slider value as text: a slider at 5000 is stored as "5000", and "0" when no
     * tow weight was chosen.
     */
    public String requiredCapacity;
    public String towCapacity;
    public String seatTrimCode;
    public SeatTrims defaultSeatTrim;
    public String exteriorColorCode;
    public String exteriorSelection;
    public ExteriorColorsWithCode exteriorColor;
    public ExteriorColorsWithCode defaultExteriorColor;
    public String colorCodes;
    /**
     * The options picker writes these codes on save and reads them when it opens, so a null list
     * means nothing starts selected.
     */
    public List<String> optionCodes;
    public List<String> packageOptionCodes;
    public List<String> packageCodes;
    public boolean packageSelected;
    public List<String> options;
    public boolean hasPackages;
    public boolean locateEnabled;
    public boolean quickLocate;
    public String persistentSetting;
    public String persistentOption;
    public String extraHeaderText;
    public int maxWeightUS;
    public String maxWeightUSUnit;
    public float maxWeightMetric;
    public String maxWeightMetricUnit;
    public String vehicleUrl;
    public List<String> vlstrims;
}
