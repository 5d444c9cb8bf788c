package unnamed;

/** How the fields of a validation group combine. */
public class ValidationRules {
    /**
     * Only one mode exists, so every group needs all of its fields to pass.
     */
    public enum ValidationType {
        /** The group passes only when every field in it passes. */
        AllValid
    }
}
