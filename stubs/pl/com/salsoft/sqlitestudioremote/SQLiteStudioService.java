// Stand-in for SQLiteStudio's remote-access service (pl.com.salsoft.sqlitestudioremote, vendor
// download only; a debug tool that is not rebuilt): start does nothing, no database port is opened.
package pl.com.salsoft.sqlitestudioremote;

import android.content.Context;

public final class SQLiteStudioService {

    private static final SQLiteStudioService INSTANCE = new SQLiteStudioService();

    public static SQLiteStudioService instance() {
        return INSTANCE;
    }

    public void start(Context context) {
    }
}
