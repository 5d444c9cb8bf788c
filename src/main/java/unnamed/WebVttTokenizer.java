package unnamed;

import java.util.regex.Pattern;

/**
 * A tokenizer for WebVTT tags.
 */
public final class WebVttTokenizer {

    /**
     * Matches a tag such as [voice="x"] and captures the quoted text, which may be empty.
     */
    public static final Pattern VOICE_TAG_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

    public final ByteReader buffer = new ByteReader();
    public final StringBuilder builder = new StringBuilder();

    /**
     * Skips all whitespaces and comments until the first other byte.
     */
    public static void skipWhitespaceAndComments(ByteReader buffer) {
        boolean foundMoreWhitespaces = true;
        while (buffer.remaining() > 0 && foundMoreWhitespaces) {
            foundMoreWhitespaces = false;
            boolean isWhitespaceChar = isWhiteSpaceChar((char) buffer.data[buffer.position]);
            if (isWhitespaceChar) {
                buffer.skip(1);
                foundMoreWhitespaces = true;
            }
            // skips all comments /**/ and prepares the buffer for the next token
            boolean skippedComment = !isWhitespaceChar && skipComment(buffer);
            if (skippedComment) {
                foundMoreWhitespaces = true;
            }
        }
    }

    private static boolean isWhiteSpaceChar(char ch) {
        return ch == ' ' || ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r';
    }

    /**
     * Given a {@link ByteReader} this will skip the comments.
     *
     * @return {@code true} if a comment was skipped, otherwise {@code false}.
     */
    private static boolean skipComment(ByteReader buffer) {
        int position = buffer.position;
        int limit = buffer.limit;
        byte[] data = buffer.data;

        // check for comment "/*" (comment open) ... "*/" (comment close)
        if (position + 2 <= limit && data[position++] == '/' && data[position++] == '*') {
            while (position + 1 < limit) {
                char skipChar = (char) data[position++];
                char peekChar = (char) data[position];
                if (skipChar == '*' && peekChar == '/') {
                    position++;
                    limit = position;
                }
            }
            buffer.skip(limit - buffer.position);
            return true;
        }

        return false;
    }

    public static String readNextToken(ByteReader input, StringBuilder stringBuilder) {
        skipWhitespaceAndComments(input);
        if (input.remaining() == 0) {
            return null;
        }
        String token = readToken(input, stringBuilder);
        // An empty token means the next byte, such as '<', cannot start one, so it is returned
        // alone, keeping each call moving forward.
        if (!"".equals(token)) {
            return token;
        }
        return HtmlBuilder.newStringBuilder("").append((char) input.read()).toString();
    }

    public static String readToken(ByteReader buffer, StringBuilder stringBuilder) {
        boolean isNotToken = false;
        stringBuilder.setLength(0);
        int p = buffer.position;
        int limit = buffer.limit;
        while (p < limit && !isNotToken) {
            char c = (char) buffer.data[p];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '#' || c == '-' || c == '.' || c == '_') {
                p++;
                stringBuilder.append(c);
            } else {
                isNotToken = true;
            }
        }
        buffer.skip(p - buffer.position);
        return stringBuilder.toString();
    }


}
