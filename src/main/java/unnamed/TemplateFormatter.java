/*
 * Builds a string from literal parts interleaved with typed slots. For each of count slots it
 * appends parts[i] and then, chosen by argTypes[i], the thread, or the time, level or count
 * formatted with formats[i] in the US locale. parts needs count + 1 entries, the last appended
 * after the loop.
 */
package unnamed;

import java.util.Locale;

public final class TemplateFormatter {

    public final int count;
    public final String[] parts;
    public final int[] argTypes;
    public final String[] formats;

    public TemplateFormatter(String[] parts, int[] argTypes, String[] formats, int count) {
        this.parts = parts;
        this.argTypes = argTypes;
        this.formats = formats;
        this.count = count;
    }

    public String format(
            String thread, long time, int level, long count) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < this.count) {
            builder.append(parts[i]);
            // A slot type outside 1 to 4 adds nothing after its part.
            if (argTypes[i] == 1) {
                builder.append(thread);
            } else if (argTypes[i] == 2) {
                builder.append(String.format(Locale.US, formats[i], time));
            } else if (argTypes[i] == 3) {
                builder.append(String.format(Locale.US, formats[i], level));
            } else if (argTypes[i] == 4) {
                builder.append(String.format(Locale.US, formats[i], count));
            }
            i++;
        }
        builder.append(parts[i]);

        return builder.toString();
    }
}
