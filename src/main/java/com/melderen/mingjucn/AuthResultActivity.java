/*
 * Lists the entries passed in the "list" extra with PoemAdapter and opens DetailActivity for the
 * tapped row, passing that entry as the "bean" extra.
 */
package com.melderen.mingjucn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melderen.mingjucn.adapter.PoemAdapter;
import com.melderen.mingjucn.bean.PoemBean;

import java.util.ArrayList;

/**
 * 作者簡介的查找結果
 */
public class AuthResultActivity extends Activity implements AdapterView.OnItemClickListener{
    /**
     * Holds the same list given to the adapter, so a clicked position indexes the row that was
     * shown.
     */
    private ArrayList<PoemBean> list;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_poem_list);
        // The extra is expected to be an ArrayList of PoemBean put there by the caller; the cast
        // is unchecked.
        list=(ArrayList<PoemBean>)getIntent().getSerializableExtra("list");
        ListView listView=(ListView)findViewById(R.id.listView);
        listView.setAdapter(new PoemAdapter(this,list));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(this,DetailActivity.class);
        intent.putExtra("bean",list.get(position));
        startActivity(intent);
    }
}
