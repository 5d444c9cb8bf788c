/*
 * Holds the parsed body of a vehicle inventory reply as a tree of public fields with no logic of
 * its own. The root wraps an application header, a status and one list per search kind. Every
 * search entry type extends one shared base that carries dealer, price, option, event and campaign
 * data, so a caller reads the same members whichever list an entry came from. All nested types are
 * static, so any of them can be created without an instance of the type that encloses it.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

/**
 * The Entity encapsulating the Processed message response for show vehicle inventory.
 */
public class ProcessMessageResponse implements BaseResponse {

    /**
     * The field names start with capitals to match the JSON keys exactly, because there are no
     * SerializedName annotations here; renaming a field would break the mapping.
     */
    public ShowVehicleInventory ShowVehicleInventory;

 
    /**
     * No field here has an initialiser, so a section or search list whose key is missing from the
     * payload stays null; check each list before iterating it.
     */
    public static class ShowVehicleInventory {
        public ApplicationArea ApplicationArea;
        public Status Status;
        public List<SearchByPostalCode> SearchByPostalCode;
        public List<SearchByStockNumber> SearchByStockNumber;
        public List<SearchByVIN> SearchByVIN;
        public List<SearchBySingleVendor> SearchBySingleVendor;
        public List<SearchByMultipleVendor> SearchByMultipleVendor;        

        /**
         * Sender and destination details of the reply; CreationDateAndTime stays as raw text and
         * is not parsed into a date type.
         */
        public static class ApplicationArea {
            public String CreationDateAndTime;
            public Sender Sender;
            public Destination Destination;

            public static class Sender {
                public String LanguageCode;
                public String CreatorNameCode;
                public String SenderNameCode;
                public String ComponentID;
                public String TaskID;
                public String DealerCountryCode;
            }

            public static class Destination {
                public String DestinationSoftwareCode;
                public String DestinationNameCode;
                /**
                 * Numeric, unlike the code fields beside it, so a missing value reads as 0 rather
                 * than null.
                 */
                public long DealerNumberID;
            }
        }

        /**
         * Code is a primitive long, so it reads 0 when not set, and it cannot be told apart from a
         * real code of 0.
         */
        public static class Status {
            public String Message;
            public long Code;
        }
        
        /**
         * Members common to every search result; each of the five Search types below adds at most
         * two fields, so code that handles any result can work with a BaseSearch.
         */
        public static class BaseSearch {
            public double Distance;
            /**
             * Distance is a number, but its unit arrives as separate text in this field, so
             * compare the units before comparing distances taken from different entries.
             */
            public String DistanceUntiOfMeasure;
            public Dealer Dealer;
            public long Age;
            public String VinNumber;
            public String StockNumber;
            public String VehicleType;
            public String ModelDescription;
            public String MakeString;
            public String MakeCode;
            public String Model;
            public String VehicleProduct;
            public List<Option> Option;
            public List<Price> Price;
            public List<Event> Event;
            public String TotalCashAllowance;
            public String SaleClassCode;
            public String MarketingText;
            public String VehicleNote;
            public long Year;
            public List<ServiceCampaignItem> ServiceCampaign;
            /**
             * These two flags are primitives, so they read false when not set, and
             * ConfidenceRating reads 0.
             */
            public boolean CriticalRecallIndicator;
            public boolean IsTradingPartner;
            public long ConfidenceRating;
            public String OrderNumber;
            public String InvoiceNumber;
            public String OrderType;
            public String BodyStyle;

            /**
             * Value is text and not a number, so it must be parsed before any arithmetic. The same
             * type holds both the vehicle's prices and each option's prices.
             */
            public static class Price {
                public String Value;
                public String Type;
            }

            public static class Option {
                public String OptionType;
                public String OptionDescription;
                public String OptionCode;
                public String FamilyCode;
                public List<Price> Price;
            }

            /**
             * Dates and timestamps stay as the strings received.
             */
            public static class Event {
                public String EffectiveDate;
                public String OriginatingTimestamp;
                public String Description;
                public String Type;
                public String Id;
            }



            public static class Dealer {
                public String DealerCode;
                public long VendorId;
                public String Name;
                public long SellingSourceCode;
                public Address Address;
                public String VendorProgramCodes;
                public String Type;

                public static class Address {

                    public String PostalCode;
                    public String Email;
                    public String Latitude;
                    public String Phone;
                    public String StreetName;
                    public String Fax;
                    public String City;
                    public String Longitude;
                    public String RegionCode;
                    public String Country;
                    public String Type;

                }
            }


            public static class ServiceCampaignItem {
                public String CampaignTypeDescription;
                public String CampaignDate;
                public String CampaignDescription;
                public String CampaignNumberString;
                public String CampaignTypeCode;
                public String CampaignDispositionCode;
                public String CampaignExpirationDate;

            }

        }

        /**
         * postalCode and proximity are separate from the capitalised inherited fields; proximity
         * is a primitive and reads 0 when not set.
         */
        public static class SearchByPostalCode extends BaseSearch {
            public String postalCode;
            public int proximity;
        }
        
        
        /**
         * Java treats stockNumber and the inherited StockNumber as two separate fields, so each
         * holds its own value.
         */
        public static class SearchByStockNumber extends BaseSearch {
            public String stockNumber;
        }
        
        /**
         * vinNumber is likewise a separate field from the inherited VinNumber.
         */
        public static class SearchByVIN extends BaseSearch {
            public String postalCode;
            public String vinNumber;
        }
        
        /**
         * Adds no fields, so a single-vendor entry carries exactly the BaseSearch members.
         */
        public static class SearchBySingleVendor extends BaseSearch {

        }
        
        /**
         * Separate from the inherited IsTradingPartner; as a primitive it reads false when not
         * set.
         */
        public static class SearchByMultipleVendor extends BaseSearch {
            public boolean isTradingPartnerSearch;

        }
       

       

    }
}
