/*
 * File filter that keeps regular files with one of three audio extensions.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the recording files: .amr, .3gp or .wav in any case.
 */
public class CallRecordFileFilter implements FileFilter {
    public boolean accept(File file) {
        // Lower-casing lets "CALL.AMR" match; isFile rejects directories whose names look like
        // recordings.
        String name = file.getName().toLowerCase();
        return file.isFile() && (name.endsWith(".amr") || name.endsWith(".3gp") || name.endsWith(".wav"));
    }
}
