/*
 * Static queries and updates over poem.db. Every read goes through query, which opens a fresh
 * DBHelper, selects the nine poem columns ordered by id, builds a PoemBean per row and closes the
 * database; single lookups take the first row or null. Writes go through update, which stores a
 * boolean flag as 1 or 0 on the row with the given id. getSoundList reads the whole sound table in
 * the same open-read-close way.
 */
package com.melderen.mingjucn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melderen.mingjucn.bean.PoemBean;
import com.melderen.mingjucn.bean.SoundBean;

import java.util.ArrayList;

/**
 * 表poem中type為0的是詩文，為1的是作者簡介(title為作者名)
 */
public class DBManager{

    public static ArrayList<PoemBean> getPoemList(Context context,String chaodai){
        return query(context,"type=0 AND chaodai=?",chaodai);
    }

    public static PoemBean getOnePoemByID(Context context,int id){
        return first(query(context,"type=0 AND id=?",String.valueOf(id)));
    }

    /**
     * Matches only author entries, so passing a poem's id gives null.
     */
    public static PoemBean getOneAuthByID(Context context,int id){
        return first(query(context,"type=1 AND id=?",String.valueOf(id)));
    }

    /**
     * Matches author entries whose title equals the name; an empty list means there is no entry.
     */
    public static ArrayList<PoemBean> getListByAuth(Context context,String zuozhe){
        return query(context,"type=1 AND title=?",zuozhe);
    }

    public static ArrayList<PoemBean> getListByCollect(Context context){
        return query(context,"type=0 AND iscollect=1");
    }

    public static ArrayList<PoemBean> getListByCollectAuthor(Context context){
        return query(context,"type=1 AND iscollect=1");
    }

    public static void updateRead(Context context,int id){
        update(context,id,"isread",true);
    }

    public static void updateCollect(Context context,int id,boolean collect){
        update(context,id,"iscollect",collect);
    }

    public static ArrayList<SoundBean> getSoundList(Context context){
        ArrayList<SoundBean> list=new ArrayList<SoundBean>();
        SQLiteDatabase db=new DBHelper(context).getReadableDatabase();
        // No ordering is requested, so rows come back in the order the query returns them.
        Cursor cursor=db.query("sound",new String[]{"title","author","chaodai","sound"},null,null,null,null,null);
        while(cursor.moveToNext()){
            list.add(new SoundBean(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3)));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * args fill the ? placeholders in selection in order; with no args the selection must contain
     * no placeholder.
     */
    private static ArrayList<PoemBean> query(Context context,String selection,String... args){
        ArrayList<PoemBean> list=new ArrayList<PoemBean>();
        SQLiteDatabase db=new DBHelper(context).getReadableDatabase();
        Cursor cursor=db.query("poem",new String[]{"id","title","zuozhe","chaodai","gushi","mingju","detail","isread","iscollect"},
                selection,args,null,null,"id");
        while(cursor.moveToNext()){
            // isread and iscollect hold 1 for true; any other value reads as false.
            list.add(new PoemBean(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),
                    cursor.getString(5),cursor.getString(6),cursor.getInt(7)==1,cursor.getInt(8)==1));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns null for an empty result rather than throwing.
     */
    private static PoemBean first(ArrayList<PoemBean> list){
        return list.isEmpty()?null:list.get(0);
    }

    private static void update(Context context,int id,String column,boolean value){
        SQLiteDatabase db=new DBHelper(context).getWritableDatabase();
        ContentValues values=new ContentValues();
        // Booleans are written as 1 or 0, matching the ==1 test in query.
        values.put(column,value?1:0);
        db.update("poem",values,"id=?",new String[]{String.valueOf(id)});
        db.close();
    }
}
