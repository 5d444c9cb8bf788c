/*
 * Paging counters for a record set: page count, page number, records on this page and total
 * records.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class RecordSetHeader implements Serializable {
    public int pageCount;
    public int pageNumber;
    public int recordCount;
    public int recordTotalCount;
}
