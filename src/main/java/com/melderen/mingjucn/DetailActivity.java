/*
 * Shows one entry, a poem or an author entry, with its text in poemLayout and its analysis in
 * analysisLayout, each in its own fragment built from the "bean" extra. The options menu toggles
 * the entry's collected flag in both the bean and the database. It also changes the shared reading
 * settings in MySPEdit and then sends the change.font.size broadcast.
 */
package com.melderen.mingjucn;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.melderen.mingjucn.bean.PoemBean;
import com.melderen.mingjucn.db.DBManager;
import com.melderen.mingjucn.db.MySPEdit;
import com.melderen.mingjucn.fragment.AnalysisFragment;
import com.melderen.mingjucn.fragment.PoemFragment;

/**
 * 詩文(或作者簡介)及其賞析；菜單可收藏，並調整閱讀模式
 */
public class DetailActivity extends FragmentActivity{
    /**
     * The entry from the intent; its collect flag is flipped in place so the menu title stays in
     * step with the database.
     */
    private PoemBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        bean=(PoemBean)getIntent().getSerializableExtra("bean");
        // On recreation the fragment manager restores the fragments itself, so adding them again
        // would stack duplicates in each container.
        if(savedInstanceState==null){
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.poemLayout,PoemFragment.newInstance(bean))
                    .add(R.id.analysisLayout,AnalysisFragment.newInstance(bean.getDetail()))
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail,menu);
        menu.findItem(R.id.collect).setTitle(bean.isCollect()?R.string.uncollect:R.string.collect);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MySPEdit mySPEdit=MySPEdit.getInstance(this);
        switch (item.getItemId()){
            case R.id.collect:
                // The flag is flipped, saved, then shown in the menu title; this case returns
                // before the broadcast because no reading setting changed.
                bean.setCollect(!bean.isCollect());
                DBManager.updateCollect(this,bean.getId(),bean.isCollect());
                item.setTitle(bean.isCollect()?R.string.uncollect:R.string.collect);
                return true;
            case R.id.fontBig:
                mySPEdit.setFontSize(mySPEdit.getFontSize()+2);
                break;
            case R.id.fontSmall:
                // Shrinking steps by 2 but never goes below 10: 11 becomes 10, and 10 stays 10.
                mySPEdit.setFontSize(Math.max(10,mySPEdit.getFontSize()-2));
                break;
            case R.id.dayMode:
                mySPEdit.setIsDayMode(!mySPEdit.getIsDayMode());
                break;
            case R.id.appFont:
                mySPEdit.setAppFont(!mySPEdit.isAppFont());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // BaseFragment applies the new reading mode at once.
        sendBroadcast(new Intent("com.melderen.change.font.size"));
        return true;
    }
}
