/*
 * Chooses the font closest to a requested style and loads typefaces by copying font data to a
 * temporary file. Matching scores each candidate as twice its weight distance from 400 (regular)
 * or 700 (bold), plus one for an italic mismatch, and keeps the lowest score. Loading writes a
 * stream or resource to a cache file, reads it with Typeface.createFromFile, and then deletes the
 * file; null means file creation, writing or loading failed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;

public class FontCompatImpl {

    public FontRequest.FontInfo selectBestFont(FontRequest.FontInfo[] fonts, int style) {
        final int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        final boolean targetItalic = (style & Typeface.ITALIC) != 0;

        FontRequest.FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontRequest.FontInfo font : fonts) {
            final int score = (Math.abs(font.weight - targetWeight) * 2)
                    + (font.italic == targetItalic ? 0 : 1);
            // The strict comparison keeps the first of equal scores. For a bold upright request, a
            // 400 upright font scores 600 and a 700 italic scores 1, so the italic bold wins. An
            // empty array gives null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public Typeface createFromStream(Context context, InputStream is) {
        final File tmpFile = FontCacheUtils.createTempFile(context);
        if (tmpFile == null) {
            return null;
        }

        try {
            if (!FontCacheUtils.writeToFile(tmpFile, is)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            // The written file could not be loaded as a typeface.
        } finally {
            // Runs on every exit once the file exists, including success, since the typeface has
            // already been read from it.
            tmpFile.delete();
        }
        return null;
    }

    public Typeface createFromResource(Context context, Resources resources, int id,
                                       String path, int style) {
        final File tmpFile = FontCacheUtils.createTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
           if (!FontCacheUtils.writeResourceToFile(tmpFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            // The written file could not be loaded as a typeface.
        } finally {
            tmpFile.delete();
        }
        return null;
    }

    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontRequest.FontInfo[] fonts, int style) {
        throw null;
    }

    /**
     * Uses the same scoring as selectBestFont over the family's file entries; the winner's
     * resource id and file name go to FontLoader, and an empty family yields null.
     */
    public Typeface createFromFamily(Context context, FontFamilyInfo familyEntry, Resources resources, int style) {
        FontFileInfo[] fonts = familyEntry.fonts;
        final int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        final boolean targetItalic = (style & Typeface.ITALIC) != 0;

        FontFileInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontFileInfo font : fonts) {
            final int score = (Math.abs(font.weight - targetWeight) * 2)
                    + (font.italic == targetItalic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        if (best == null) {
            return null;
        }
        return FontLoader.loadFont(context, resources, best.resourceId, best.fileName, style);
    }

}
