package unnamed;

/**
 * Supplies the extractors available to its caller.
 */
public interface ItemSectionProvider {

	/**
   * Returns the available extractors.
   */
  Extractor[] getSections();
}
