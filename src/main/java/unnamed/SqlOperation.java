/*
 * Lists seven statement kinds, SELECT through MERGE, including UPSERT and TRUNCATE.
 */
package unnamed;

public enum SqlOperation {
    
    SELECT, INSERT, UPDATE, UPSERT, DELETE, TRUNCATE, MERGE
    
}
