// Stand-in for a library table type the decoder only declares a field of.
package table;

public class Table {
}
