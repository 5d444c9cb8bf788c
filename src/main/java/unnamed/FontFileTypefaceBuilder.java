/*
 * Builds a Typeface from a list of font entries. It picks the best match for the style and opens
 * that font's content URI, then loads the font from a real file path when one can be found, and
 * from a stream over the descriptor otherwise.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FontFileTypefaceBuilder extends FontCompatImpl {

   @Override
   public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontRequest.FontInfo[] fonts, int style) {
      // An empty array yields null before any font is selected.
      if (fonts.length < 1) {
         return null;
      }

      FontRequest.FontInfo font = selectBestFont(fonts, style);
      ContentResolver resolver = context.getContentResolver();
      // try-with-resources closes the descriptor on every exit, and any IOException, including one
      // from opening, makes the method return null.
      try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(font.uri, "r", cancellationSignal)) {
         File file = null;
         // Resolve the descriptor to a regular file through procfs, if possible
         try {
            // The /proc/self/fd link names the file behind the descriptor. Only a regular file is
            // kept, and an ErrnoException leaves file null so the stream path is used.
            String path = Os.readlink("/proc/self/fd/" + pfd.getFd());
            if (OsConstants.S_ISREG(Os.stat(path).st_mode)) {
               file = new File(path);
            }
         } catch (ErrnoException e) {
         }

         if ((file != null) && file.canRead()) {
            return Typeface.createFromFile(file);
         }

         // Fallback for non-regular or unreadable targets: the font is read through the already
         // open descriptor instead of by path.
         try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
            return super.createFromStream(context, fis);
         }
      } catch (IOException e) {
         return null;
      }
   }
}
