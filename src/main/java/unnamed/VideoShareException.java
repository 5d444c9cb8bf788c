/*
 * Wraps another throwable as an unchecked exception, keeping it as the cause.
 */
package unnamed;

public class VideoShareException extends RuntimeException
{

    public static final long serialVersionUID = 0L;

    public VideoShareException(Throwable throwable)
    {
        super(throwable);
    }

}
