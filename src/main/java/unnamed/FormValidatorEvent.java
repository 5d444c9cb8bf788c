package unnamed;

/**
 * Posted by the customer search screen's search button: the shown form validates itself and, when
 * it passes, posts a {@link FormSubmitEvent}.
 */
public class FormValidatorEvent {
}
