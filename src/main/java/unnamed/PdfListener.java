/*
 * Callback that receives the File of a PDF once it is ready.
 */
package unnamed;

import java.io.File;

public interface PdfListener {
	public abstract void onFileReady(File pdfFile);
}
