/*
 * Carries one row of the poem table between the database and the screens; it is Serializable so it
 * can travel as an intent extra.
 */
package com.melderen.mingjucn.bean;

import java.io.Serializable;

/**
 * 一首詩文或一條作者簡介
 */
public class PoemBean implements Serializable{
    /**
     * The poem table's id, which DBManager.updateRead and updateCollect use to address the row.
     */
    private int id;
    private String title;
    private String zuozhe;
    private String chaodai;
    private String gushi;
    private String mingju;
    private String detail;
    /**
     * Not a constructor argument: it stays null until setReadUrl is called.
     */
    private String readUrl;
    /**
     * read grays the title in PoemAdapter; collect picks the menu title in DetailActivity.
     */
    private boolean read;
    private boolean collect;

    public PoemBean(int id,String title,String zuozhe,String chaodai,String gushi,String mingju,String detail,boolean read,boolean collect){
        this.id=id;
        this.title=title;
        this.zuozhe=zuozhe;
        this.chaodai=chaodai;
        this.gushi=gushi;
        this.mingju=mingju;
        this.detail=detail;
        this.read=read;
        this.collect=collect;
    }

    public int getId(){
        return id;
    }

    public String getTitle(){
        return title;
    }

    public String getZuozhe(){
        return zuozhe;
    }

    public String getChaodai(){
        return chaodai;
    }

    public String getGushi(){
        return gushi;
    }

    public String getMingju(){
        return mingju;
    }

    public String getDetail(){
        return detail;
    }

    public String getReadUrl(){
        return readUrl;
    }

    public void setReadUrl(String readUrl){
        this.readUrl=readUrl;
    }

    public boolean isRead(){
        return read;
    }

    public void setRead(boolean read){
        this.read=read;
    }

    public boolean isCollect(){
        return collect;
    }

    /**
     * Changes only this object; the database row is updated separately through
     * DBManager.updateCollect.
     */
    public void setCollect(boolean collect){
        this.collect=collect;
    }
}
