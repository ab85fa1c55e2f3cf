// Stand-in for zxing's EncodeHintType, with the one hint the project reads.
package barcode;

public enum EncodeHint {
    MARGIN
}
