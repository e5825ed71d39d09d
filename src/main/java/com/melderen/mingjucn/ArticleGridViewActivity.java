/*
 * Lays the "poem" extra out as a grid, one cell per character.
 */
package com.melderen.mingjucn;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * 正文逐字排成方格
 */
public class ArticleGridViewActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_grid);
        String poem=getIntent().getStringExtra("poem");
        GridView gridView=(GridView)findViewById(R.id.gridView);
        // Whitespace is stripped first, so spaces and line breaks take no cell while punctuation
        // still does.
        gridView.setAdapter(new ArrayAdapter<String>(this,R.layout.item_grid,poem.replaceAll("\\s","").split("")));
    }
}
