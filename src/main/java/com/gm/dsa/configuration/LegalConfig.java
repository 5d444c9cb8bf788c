package com.gm.dsa.configuration;

/**
 * POJO class representing the Legal configuration.
 */
public class LegalConfig {
   /**
    * Each flag is filled by name from the per-country entry through ConfigParser.convert, so field
    * names must match the keys of that entry.
    */
   public boolean eula;
   public boolean privacypolicy;
   public boolean software;
}
