/*
 * Holds a vehicle invoice payload as a tree of plain public-field classes with no binding
 * annotations, so a parser has to match keys to field names exactly. The path runs from payload
 * through the content entries and showVehicleInvoice to the data area. The data area holds a show
 * block and vehicle invoices, and each vehicle invoice splits into invoices with line items plus a
 * header. Many leaf types wrap a single value field. Several simple class names are declared at
 * more than one nesting level, and Java scope rules decide which one a field actually uses.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

/**
 * This POJO is used parse Invoice details
 */
public class InvoiceResponse implements BaseResponse {

    public Payload payload;

    public static class Payload {

        /**
         * An array, so the entries keep the payload's order. Each entry wraps one
         * showVehicleInvoice.
         */
        public Content[] content;

    }

    public static class Content {

        public ShowVehicleInvoice showVehicleInvoice;

    }

    public static class ShowVehicleInvoice {

        public ApplicationArea applicationArea;
        public String languageCode;
        public String releaseID;
        public String systemEnvironmentCode;
        public ShowVehicleInvoiceDataArea showVehicleInvoiceDataArea;

    }

    public static class ApplicationArea {

        /**
         * Held as a long, so the value has to arrive as an integral number, not as a formatted
         * date string.
         */
        public long creationDateTime;
        public Destination destination;
        /**
         * Resolves to the top-level Sender with three code wrappers, not to
         * OriginalApplicationArea.Sender, which holds only a dealer number.
         */
        public Sender sender;

    }

    public static class Destination {

        public DealerNumberID dealerNumberID;
        public LocationReceiverID locationReceiverID;
        public PartyReceiverID partyReceiverID;

    }

    public static class DealerNumberID {

        public String value;

    }

    /**
     * Has no fields, so an instance carries no data and any content under this key is not kept.
     * The same holds for PartyReceiverID and the line item's FleetAccount.
     */
    public static class LocationReceiverID {



    }

    public static class PartyReceiverID {



    }

    public static class Sender {

        public ComponentID componentID;
        public CreatorNameCode creatorNameCode;
        public SenderNameCode senderNameCode;

    }

    public static class ComponentID {

        public String value;

    }

    public static class CreatorNameCode {

        public String value;

    }

    public static class SenderNameCode {

        public String value;

    }

    public static class ShowVehicleInvoiceDataArea {

        public Show show;
        public VehicleInvoice[] vehicleInvoice;

    }

    public static class Show {

        public OriginalApplicationArea originalApplicationArea;
        public ResponseCriteria[] responseCriteria;

    }

    public static class OriginalApplicationArea {

        /**
         * Inside OriginalApplicationArea, the simple name Sender resolves to the nested class
         * below, so this sender exposes only dealerNumberID.
         */
        public Sender sender;

        public static class Sender {

            /**
             * Uses the top-level DealerNumberID, which is the same type as
             * Destination.dealerNumberID.
             */
            public DealerNumberID dealerNumberID;

        }

    }

    public static class ResponseCriteria {

        public ChangeStatus changeStatus;

    }

    public static class ChangeStatus {

        /**
         * An array, so one reasonCode can come with several reason texts.
         */
        public Reason[] reason;
        public ReasonCode reasonCode;

    }

    public static class Reason {

        public String value;

    }

    public static class ReasonCode {

        public String value;

    }

    public static class VehicleInvoice {

        public Invoice[] invoice;
        public VehicleInvoiceHeader vehicleInvoiceHeader;

    }

    public static class Invoice {

        public String dealerAssignedNumberString;
        /**
         * Like the other date-like fields in this tree, etadate is a long and not a string.
         */
        public long etadate;
        public String invoiceNumberString;
        /**
         * The invoice total is a double, while every ChargeAmount value below is a String. Summing
         * charges therefore needs a parse step that the total does not.
         */
        public InvoiceTotalAmount invoiceTotalAmount;
        public RejectCode rejectCode;
        public VehicleInvoiceTypeCode vehicleInvoiceTypeCode;
        public VehicleInvoiceVehicleLineItem[] vehicleInvoiceVehicleLineItem;

    }

    public static class InvoiceTotalAmount {

        public double value;

    }

    public static class RejectCode {

        public String value;
        public String name;

    }

    public static class VehicleInvoiceTypeCode {

        public String value;

    }

    public static class Option {

        public OptionNote[] optionNotes;
        public OptionPricing[] optionPricing;
        public OptionTypeCode optionTypeCode;

        public static class OptionTypeCode {

            public String value;

        }

        public static class OptionPricing {

            /**
             * Inside Option, the name Price resolves to the top-level Price. It does not resolve
             * to VehicleInvoiceVehicleLineItem.Pricing.Price, which has the same shape but is a
             * distinct type.
             */
            public Price[] price;

        }

        public static class OptionNote {

            public String value;

        }

    }

    public static class Price {

        public ChargeAmount chargeAmount;
        public PriceDescription[] priceDescription;

        public static class ChargeAmount {

            /**
             * The charge amount is kept as text.
             */
            public String value;

        }

        public static class PriceDescription {

            public String value;

        }

    }

    public static class VehicleInvoiceVehicleLineItem {

        public FleetAccount fleetAccount;
        public String ignitionKeyNumberString;
        public Option[] option;
        /**
         * Each Pricing entry holds prices of the nested Pricing.Price type, while the option field
         * reaches the top-level Price through Option.OptionPricing.
         */
        public Pricing[] pricing;
        /**
         * Resolves to the line item's own nested SoldToParty, whose organization also carries a
         * divisionCode. VehicleInvoiceHeader.soldToParty uses the top-level type, which lacks that
         * field.
         */
        public SoldToParty soldToParty;
        public Vehicle vehicle;
        public VehicleOrderNumber vehicleOrderNumber;
        public long vehicleShipDate;

        public static class FleetAccount {



        }

        public static class Pricing {

            public Price[] price;
            public long priceEffectiveDate;

            /**
             * Within Pricing, this class shadows the top-level Price, so the price array above is
             * of this nested type.
             */
            public static class Price {

                public ChargeAmount chargeAmount;
                public PriceDescription[] priceDescription;

                public static class ChargeAmount {

                    public String value;

                }

                public static class PriceDescription {

                    public String value;

                }

            }

        }

        public static class SoldToParty {

            public PartyID partyID;
            public SpecifiedOrganization specifiedOrganization;

            public static class PartyID {

                public String value;

            }

            public static class SpecifiedOrganization {

                public CompanyName companyName;
                public DivisionCode divisionCode;

                public static class CompanyName {

                    public String value;

                }

                public static class DivisionCode {

                    public String value;

                }

            }

        }

        public static class Vehicle {

            public ColorGroup[] colorGroup;
            public Engine[] engine;
            /**
             * The axle, gross and vehicle weights are whole-number longs, while the torque value
             * further down is a double.
             */
            public FrontAxleWeight frontAxleWeight;
            public GrossWeightMeasure grossWeightMeasure;
            public Model model;
            public ModelDescription[] modelDescription;
            /**
             * The model year is numeric (long) here.
             */
            public long modelYear;
            public RearAxleWeight rearAxleWeight;
            public VehicleID vehicleID;
            public VehicleWeightMeasure vehicleWeightMeasure;

            public static class ColorGroup {

                public String colorItemCode;
                public ColorName colorName;
                public ManufacturerColorCode manufacturerColorCode;

                public static class ColorName {

                    public String value;

                }

                public static class ManufacturerColorCode {

                    public String value;

                }

            }

            public static class Engine {

                public TorqueMeasure torqueMeasure;

                public static class TorqueMeasure {

                    public MechanicalEnergyMeasure mechanicalEnergyMeasure;

                    public static class MechanicalEnergyMeasure {

                        public double value;

                    }

                }

            }

            public static class FrontAxleWeight {

                public long value;

            }

            public static class GrossWeightMeasure {

                public long value;

            }

            public static class Model {

                public String value;

            }

            public static class ModelDescription {

                public String value;

            }

            public static class RearAxleWeight {

                public long value;

            }

            public static class VehicleID {

                public String value;

            }

            public static class VehicleWeightMeasure {

                public long value;

            }

        }

        public static class VehicleOrderNumber {

            public String value;

        }

    }

    public static class VehicleInvoiceHeader {

        public FinanceParty[] financeParty;
        public long invoiceDate;
        public ManufacturerParty manufacturerParty;
        public String payTermsString;
        /**
         * Refers to the top-level SoldToParty, whose SpecifiedOrganization holds only companyName.
         */
        public SoldToParty soldToParty;

    }

    public static class FinanceParty {

        /**
         * Refers to the nested FinanceParty.PartyID, not the top-level PartyID.
         */
        public PartyID partyID;

        public static class PartyID {

            public String value;

        }

    }

    public static class ManufacturerParty {

        /**
         * Refers to the nested SpecifiedOrganization that adds a postal address. It shadows the
         * top-level class of the same name inside ManufacturerParty.
         */
        public SpecifiedOrganization specifiedOrganization;

        public static class SpecifiedOrganization {

            public CompanyName companyName;
            public PostalAddress postalAddress;

            public static class CompanyName {

                public String value;

            }

            public static class PostalAddress {

                public CityName cityName;
                public LineOne lineOne;
                public Postcode postcode;
                public StateOrProvinceCountrySubDivisionID stateOrProvinceCountrySubDivisionID;

                public static class CityName {

                    public String value;

                }

                public static class LineOne {

                    public String value;

                }

                public static class Postcode {

                    public String value;

                }

                public static class StateOrProvinceCountrySubDivisionID {

                    public String value;

                }

            }

        }

    }

    /**
     * Only the top-level SoldToParty uses this class. FinanceParty and the line item's SoldToParty
     * each declare their own PartyID.
     */
    public static class PartyID {

        public String value;

    }

    /**
     * Only the top-level SoldToParty uses this class. ManufacturerParty and the line item's
     * SoldToParty nest their own versions with extra fields.
     */
    public static class SpecifiedOrganization {

        public CompanyName companyName;

        public static class CompanyName {

            public String value;

        }

    }

    public static class SoldToParty {

        public PartyID partyID;
        public SpecifiedOrganization specifiedOrganization;

    }

}
