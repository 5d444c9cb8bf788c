package unnamed;

/**
 * The locate filter dialog's (empty) injection component: the dialog builds one and keeps nothing.
 */
public final class LocateFilterComponent {
}
