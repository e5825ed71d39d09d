/*
 * Holds one row of the sound table as read by DBManager.getSoundList: a title, author, dynasty and
 * sound value. Unlike PoemBean it is not Serializable.
 */
package com.melderen.mingjucn.bean;

/**
 * 一首詩文的朗讀音頻
 */
public class SoundBean{
    private String title;
    private String author;
    private String chaodai;
    private String sound;

    public SoundBean(String title,String author,String chaodai,String sound){
        this.title=title;
        this.author=author;
        this.chaodai=chaodai;
        this.sound=sound;
    }

    public String getTitle(){
        return title;
    }

    public String getAuthor(){
        return author;
    }

    public String getChaodai(){
        return chaodai;
    }

    public String getSound(){
        return sound;
    }
}
