package com.ibm.mce.sdk.api.event;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.util.Logger;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * This class represents an analytic event.
 */

public class Event {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Northwind Ltd. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";
	public static final String TAG = "Event";
	public String type;
	public String name;
	public Date timestamp;
	public List<Attribute> attributes;
	public String attribution;
	public String mailingId;

	/**
	 * @param type
	 *            analytic event type
	 * @param name
	 *            analytic event name
	 * @param timestamp
	 *            analytic event creation date
	 */
	public Event(String type, String name, Date timestamp, List<Attribute> attributes, String attribution, String mailingId) {
		// Logs the raw arguments before they are checked, so a rejected event still leaves a trace
		// with its null or blank values.
		Logger.v(TAG, "new event created: type: " + type + ", name: " + name + ", attribution: " + attribution + ", mailingId: " + mailingId);
		// The fields are assigned before validation, but a throw leaves no instance behind, so the
		// order has no visible effect.
		this.type = type;
		this.name = name;
		this.timestamp = timestamp;
		// A type of only whitespace counts as missing, the same as null or "".
		if (type == null || type.trim().length() == 0) {
			throw new IllegalArgumentException("type must be defined");
		}
		if (name == null || name.trim().length() == 0) {
			throw new IllegalArgumentException("name must be defined");
		}
		if (timestamp == null) {
			throw new IllegalArgumentException("timestamp must be defined");
		}
		// Attributes may be null; addAttribute creates the list on first use.
		this.attributes = attributes;
		this.attribution = attribution;
		this.mailingId = mailingId;
	}

	/**
	 * add attribute to an event
	 * 
	 * @param attribute
	 */
	public void addAttribute(Attribute attribute) {
		// Lazily creates a LinkedList, so an event built with null attributes can still collect
		// them.
		if (this.attributes == null) {
			this.attributes = new LinkedList<Attribute>();
		}
		// Adds to whatever list the constructor was given, so an unmodifiable list passed in would
		// throw here.
		this.attributes.add(attribute);
	}

	/**
	 * get user attributes of an event
	 * 
	 * @return the user attributes list
	 */
	public List<Attribute> getAttributes() {
		return attributes;
	}

	/**
	 * get attribution of an event
	 * 
	 * @return the attribution of an event
	 */
	public String getAttribution() {
		return attribution;
	}

	/**
	 * get mailing id of an event
	 * 
	 * @return mailing id of an event
	 */
	public String getMailingId() {
		return mailingId;
	}

	/**
	 * get the name of the event
	 * 
	 * @return the name of the event
	 */
	public String getName() {
		return name;
	}

	/**
	 * get the creation timestamp of the event
	 * 
	 * @return the creation timestamp of the event
	 */
	public Date getTimestamp() {
		return timestamp;
	}

	/**
	 * get the type of the event
	 * 
	 * @return the type of the event
	 */
	public String getType() {
		return type;
	}

}
