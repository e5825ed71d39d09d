/*
 * Plays the audio at the "bean" extra's readUrl and titles the screen with the entry's title.
 * Preparation is asynchronous and playback starts in onPrepared. The player is released when the
 * activity is destroyed.
 */
package com.melderen.mingjucn;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.melderen.mingjucn.bean.PoemBean;

import java.io.IOException;

/**
 * 播放詩文的朗讀音頻
 */
public class ReadActivity extends Activity implements MediaPlayer.OnPreparedListener{
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PoemBean bean=(PoemBean)getIntent().getSerializableExtra("bean");
        setTitle(bean.getTitle());
        mediaPlayer=new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        try {
            mediaPlayer.setDataSource(bean.getReadUrl());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A source that cannot be opened leaves the screen open and silent.
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}
