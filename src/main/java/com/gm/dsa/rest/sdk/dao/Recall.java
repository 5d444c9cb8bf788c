/*
 * Serializable recall record with number, type, title and HTML condition text. The date is kept
 * both as a string and as a Date, two fields that are set independently.
 */
package com.gm.dsa.rest.sdk.dao;

import java.io.Serializable;
import java.util.Date;

public class Recall implements Serializable{

    public String number;

    public String type;

    public String title;

    public String conditionHTML;

    public Date formattedDate;

    public String date;
}
