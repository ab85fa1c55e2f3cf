// Stand-in for zxing's Writer interface.
package barcode;

import java.util.EnumMap;

import matrix.BitMatrix;

public interface BarcodeWriter {
    BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints);
}
