/*
 * Value key of five final strings, any of which may be null. equals compares all five field by
 * field and hashCode combines the same five, so two keys built from equal strings match in
 * hash-based maps and sets.
 */
package unnamed;

/**
 * Key made of five strings, compared and hashed by value.
 */
public class ContentKey
{
    public final String primary;
    public final String secondary;
    public final String tertiary;
    public final String quaternary;
    public final String quinary;

    public ContentKey(String colCode, String acCode, String priFileName, String colFileName, String acFileName)
    {
        this.primary = colCode;
        this.secondary = acCode;
        this.tertiary = priFileName;
        this.quaternary = colFileName;
        this.quinary = acFileName;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The exact-class check, rather than instanceof, means a subclass instance never equals a
        // plain ContentKey, which keeps equals symmetric.
        if (o == null || ContentKey.class != o.getClass())
        {
            return false;
        }

        ContentKey that = (ContentKey) o;

        if (!EqualityUtil.areEqual(primary, that.primary))
        {
            return false;
        }
        if (!EqualityUtil.areEqual(secondary, that.secondary))
        {
            return false;
        }
        if (!EqualityUtil.areEqual(tertiary, that.tertiary))
        {
            return false;
        }
        if (!EqualityUtil.areEqual(quaternary, that.quaternary))
        {
            return false;
        }
        return EqualityUtil.areEqual(quinary, that.quinary);
    }

    @Override
    public int hashCode()
    {
        // The usual 17-and-31 combination runs in field order, and a null field adds 0. A key with
        // all five fields null hashes to 17 times 31 to the fifth power, which is 486695567.
        int result = 17;
        result = 31 * result + (primary != null ? primary.hashCode() : 0);
        result = 31 * result + (secondary != null ? secondary.hashCode() : 0);
        result = 31 * result + (tertiary != null ? tertiary.hashCode() : 0);
        result = 31 * result + (quaternary != null ? quaternary.hashCode() : 0);
        result = 31 * result + (quinary != null ? quinary.hashCode() : 0);
        return result;
    }
}
