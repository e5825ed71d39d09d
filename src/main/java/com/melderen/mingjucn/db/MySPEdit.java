/*
 * Reads and writes the reading settings in the private "setting" preferences file, with defaults
 * of size 18, day mode on and app font on.
 */
package com.melderen.mingjucn.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 閱讀設置：字體大小、日間/夜間模式、應用字體開關
 */
public class MySPEdit{
    private SharedPreferences sp;

    private MySPEdit(Context context){
        sp=context.getSharedPreferences("setting",Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new wrapper, but every wrapper reads the same preferences file, so the
     * settings are shared.
     */
    public static MySPEdit getInstance(Context context){
        return new MySPEdit(context);
    }

    public int getFontSize(){
        return sp.getInt("fontSize",18);
    }

    public void setFontSize(int fontSize){
        // apply updates the in-memory value at once and writes it to disk in the background.
        sp.edit().putInt("fontSize",fontSize).apply();
    }

    public boolean getIsDayMode(){
        return sp.getBoolean("isDayMode",true);
    }

    public void setIsDayMode(boolean isDayMode){
        sp.edit().putBoolean("isDayMode",isDayMode).apply();
    }

    public boolean isAppFont(){
        return sp.getBoolean("isAppFont",true);
    }

    public void setAppFont(boolean appFont){
        sp.edit().putBoolean("isAppFont",appFont).apply();
    }
}
