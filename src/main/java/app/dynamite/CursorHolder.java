/*
 * Mutable box holding one Cursor reference, read and written directly.
 */
package app.dynamite;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {}

    public CursorHolder(int i) {}
}
