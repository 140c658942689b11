/*
 * Holds whether the attendance PDF was written, together with the file and its path and name, each
 * set once in the constructor.
 */
package com.selteza.nmms.utilities;

import java.io.File;

/**
 * The outcome of writing the attendance PDF.
 */
public class PdfStatus {
    public final boolean success;
    public final File file;
    public final String filePath;
    public final String fileName;

    public PdfStatus(boolean success, File file, String filePath, String fileName) {
        this.success = success;
        this.file = file;
        this.filePath = filePath;
        this.fileName = fileName;
    }
}
