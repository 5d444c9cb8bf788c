/*
 * Groups a trim count with a list of MMC names and a list of trim codes.
 */
package com.gm.dsa.rest.sdk.dao;

import java.util.List;

public class MMCS {
    public int trimCount;
    public List<MMC> mmcList;
    public List<String> trimCodes;

    /**
     * Non-static inner class, so creating an MMC needs an enclosing MMCS instance, as in outer.new
     * MMC().
     */
    public class MMC {
        public String mmcName;
    }
 }
