/*
 * Comparator that sorts files newest first.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Newest file first, by last-modified time.
 */
public class FileDateComparator implements Comparator<File> {
    public int compare(File a, File b) {
        // Comparing b before a gives descending order.
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
