/*
 * Pairs a pdf string with a File, and unlike the neighbouring events it extends no base class.
 */
package com.gm.dsa.core.sdk.event;

import java.io.File;

public class WindowStickerEvent {

    public String pdf;
    public File windowStickerFile;

    public WindowStickerEvent(String pdf, File windowStickerFile) {
        this.pdf = pdf;
        this.windowStickerFile = windowStickerFile;
    }
}
