/*
 * Opens the poem.db database at version 1; when the database is first created, it runs the SQL
 * script in the poem.sql asset one statement at a time.
 */
package com.melderen.mingjucn.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

/**
 * 首次打開時用assets/poem.sql建表並填入數據
 */
public class DBHelper extends SQLiteOpenHelper{
    private Context context;

    public DBHelper(Context context){
        super(context,"poem.db",null,1);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        try {
            // Statements are split at a semicolon followed by any whitespace and a newline, so
            // each statement must end its line.
            Scanner scanner=new Scanner(context.getAssets().open("poem.sql"),"UTF-8").useDelimiter(";\\s*\n");
            while(scanner.hasNext()){
                db.execSQL(scanner.next());
            }
            scanner.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){}
}
