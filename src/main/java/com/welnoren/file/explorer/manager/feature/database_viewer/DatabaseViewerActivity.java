/*
 * Opens the SQLite file named by the intent's "path" extra and lists its tables; tapping a table
 * shows its rows in a fragment. onCreate starts loading on a worker thread, which opens the file
 * read-only and fills tableNames and tableAdapter, then posts the adapter binding back to the UI
 * thread. If a root shell is available and the file is unreadable, a copy in the external cache is
 * opened instead. The toolbar title is reset to the file name after back, up and menu preparation,
 * and onDestroy closes the handles and removes any cache copy.
 */
package com.welnoren.file.explorer.manager.feature.database_viewer;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.misc.RootHelper;
import app.misc.DatabaseTableFragment;

import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException;
import com.welnoren.file.explorer.manager.base.ThemedActivity;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.io.File;
import java.util.ArrayList;

public class DatabaseViewerActivity extends ThemedActivity {
    public ArrayAdapter tableAdapter;
    public ListView tableList;
    /**
     * The list positions match the rows of the ListView, because tableAdapter is built over this
     * same list.
     */
    public ArrayList<String> tableNames;
    public boolean copiedToCache;
    public File databaseFile;
    public String databasePath;
    /**
     * The cursor and database are opened on the worker thread and closed in onDestroy.
     */
    public Cursor cursor;
    public SQLiteDatabase database;
    public Toolbar toolbar;

    public DatabaseViewerActivity() {
        super();
        this.copiedToCache = false;
    }

    /**
     * The clicked position indexes tableNames directly, for example position 1 of
     * ["users","notes"] passes "notes" to the fragment as "table".
     */
    private void onTableClicked(AdapterView parent, View view, int position, long id) {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        Fragment databaseTableMaker = new DatabaseTableFragment();
        Bundle bundle = new Bundle();
        bundle.putString("table", this.tableNames.get(position));
        databaseTableMaker.setArguments(bundle);
        // The fragment is added rather than replaced, so the table list stays underneath it. The
        // back-stack entry lets back remove the fragment again.
        fragmentTransaction.add(R.id.content_frame, databaseTableMaker);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * This touches a view, so it must run on the UI thread; openDatabase reaches it through
     * runOnUiThread.
     */
    private void bindTableAdapter() {
        this.tableList.setAdapter(this.tableAdapter);
    }

    /**
     * Runs on the thread started by loadDatabaseAsync, so no views are touched here apart from the
     * posted binding at the end.
     */
    private void openDatabase(File file) {
        File externalCacheDir = this.getExternalCacheDir();
        // Unreadable files are copied to the cache through the root shell first
        if (!file.canRead() && this.isRootExplorer()) {
            try {
                // The copy keeps the file's name inside the external cache directory, for example
                // a file app.db ends up as <cache>/app.db.
                RootHelper.INSTANCE.copy(this.databaseFile.getPath(), new File(externalCacheDir.getPath(), file.getName()).getPath());
                this.databaseFile = new File(externalCacheDir.getPath(), file.getName());
                // This flag makes onDestroy delete databaseFile, which now points at the cache
                // copy; a failed copy leaves it unset, so the user's file is never deleted.
                this.copiedToCache = true;
            } catch (ExShellNotRunningException e) {
                e.printStackTrace();
            }
        }
        try {
            // Flag 1 is SQLiteDatabase.OPEN_READONLY, so the viewer cannot change the file.
            this.database = SQLiteDatabase.openDatabase(this.databaseFile.getPath(), null, 1);
            // sqlite_master holds one row per schema object. The type filter keeps tables only,
            // and each row carries a single name column.
            this.cursor = this.database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            this.tableNames = this.readTableNames(this.cursor);
            this.tableAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.tableNames);
        } catch (Exception e) {
            e.printStackTrace();
            // If the file cannot be opened or queried, the activity closes.
            this.finish();
        }
        DatabaseViewerActivity databaseViewerActivity = this;
        this.runOnUiThread(() -> {
            databaseViewerActivity.bindTableAdapter();
        });
    }

    /**
     * Uses a plain thread with no handle kept, so there is no way to cancel or join the load.
     */
    public final void loadDatabaseAsync(File file) {
        DatabaseViewerActivity databaseViewerActivity = this;
        Thread thread = new Thread(() -> {
            databaseViewerActivity.openDatabase(file);
        });
        thread.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After a table fragment is popped, the title is set back to the database file name.
        this.toolbar.setTitle(this.databaseFile.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_db_viewer);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.databasePath = this.getIntent().getStringExtra("path");
        this.databaseFile = new File(this.databasePath);
        this.tableList = this.findViewById(R.id.listView);
        // Loading starts before the click listener is set, and the list has no rows until the
        // adapter is bound on the UI thread.
        this.loadDatabaseAsync(this.databaseFile);
        DatabaseViewerActivity databaseViewerActivity = this;
        this.tableList.setOnItemClickListener((parent, view, position, id) -> {
            databaseViewerActivity.onTableClicked(parent, view, position, id);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase != null) {
            sQLiteDatabase.close();
        }
        Cursor cursor = this.cursor;
        if (cursor != null) {
            cursor.close();
        }
        // Only a cache copy made in openDatabase is deleted, never a file the user opened
        // directly.
        if (this.copiedToCache) {
            this.databaseFile.delete();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled the same way as back.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            this.toolbar.setTitle(this.databaseFile.getName());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.toolbar.setTitle(this.databaseFile.getName());
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Walks every row from first to past-last and adds every column of each row. With the
     * one-column query, rows "users" and "notes" give ["users","notes"]. An empty cursor makes
     * moveToFirst fail and isAfterLast true, so the result is an empty list.
     */
    public final ArrayList<String> readTableNames(Cursor cursor1) {
        ArrayList<String> arrayList = new ArrayList<>();
        cursor1.moveToFirst();
        while (!cursor1.isAfterLast()) {
            for (int i = 0; i < cursor1.getColumnCount(); ++i) {
                arrayList.add(cursor1.getString(i));
            }
            cursor1.moveToNext();
        }
        return arrayList;
    }

}
