/*
 * Orders files by comparing only the first FileNames.prefixLength characters of their names, so
 * files sharing that prefix compare as equal.
 */
package app.files;

import java.io.File;
import java.util.Comparator;

// Orders files by the fixed-length prefix of their names.
public final class FilePrefixComparator implements Comparator {

    @Override
    public final int compare(Object arg1, Object arg2) {
        File file1 = (File) arg1;
        File file2 = (File) arg2;
        String name1 = file1.getName();
        int length = FileNames.prefixLength;
        // A name shorter than prefixLength makes substring throw StringIndexOutOfBoundsException.
        return name1.substring(0, length).compareTo(file2.getName().substring(0, length));
    }
}
