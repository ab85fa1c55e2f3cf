// Stand-in for zxing's BarcodeFormat; the project names no format.
package barcode;

public enum BarcodeFormat {
}
