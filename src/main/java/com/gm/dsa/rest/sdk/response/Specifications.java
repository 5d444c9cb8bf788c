/*
 * Groups a trim's specification list under its trim, cab and bed, and drive identity, and bases
 * equality on that identity alone.
 */
package com.gm.dsa.rest.sdk.response;

import java.util.List;

public class Specifications {

    public String trimCode;
    public String trimTitle;
    public String cabBed;
    public String driveType;
    public String rawCabBedCode;
    public List<Specification> specifications;

    /**
     * Two objects are equal when trimCode, cabBed, rawCabBedCode, driveType and trimTitle all
     * match, with null equal only to null. The specifications list is not compared, so two entries
     * for the same trim with different spec lists are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // isAssignableFrom accepts subclasses of Specifications as well as the class itself.
        if (!Specifications.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        final Specifications other = (Specifications) obj;
        if ((this.trimCode == null) ? (other.trimCode != null) : !this.trimCode.equals(other.trimCode)) {
            return false;
        }
        if ((this.cabBed == null) ? (other.cabBed != null) : !this.cabBed.equals(other.cabBed)) {
            return false;
        }
        if ((this.rawCabBedCode == null) ? (other.rawCabBedCode != null) : !this.rawCabBedCode.equals(other.rawCabBedCode)) {
            return false;
        }
        if ((this.driveType == null) ? (other.driveType != null) : !this.driveType.equals(other.driveType)) {
            return false;
        }
        if ((this.trimTitle == null) ? (other.trimTitle != null) : !this.trimTitle.equals(other.trimTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes in the same five fields that equals compares, so equal objects get equal hashes.
        // With all five null the result is 3 times 53 five times, 1254586479; larger sums wrap
        // around in int arithmetic.
        int hash = 3;
        hash = 53 * hash + (this.trimCode != null ? this.trimCode.hashCode() : 0);
        hash = 53 * hash + (this.cabBed != null ? this.cabBed.hashCode() : 0);
        hash = 53 * hash + (this.rawCabBedCode != null ? this.rawCabBedCode.hashCode() : 0);
        hash = 53 * hash + (this.driveType != null ? this.driveType.hashCode() : 0);
        hash = 53 * hash + (this.trimTitle != null ? this.trimTitle.hashCode() : 0);
        return hash;
    }
}
