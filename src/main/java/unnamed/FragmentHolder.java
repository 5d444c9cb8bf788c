/*
 * Holds one InvoiceFragment, fixed when the holder is built.
 */
package unnamed;

public class FragmentHolder
{
    public final InvoiceFragment fragment;

    public FragmentHolder(InvoiceFragment fragment1)
    {
        fragment = fragment1;
    }
}
