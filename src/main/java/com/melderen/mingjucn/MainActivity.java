/*
 * Builds the home screen: a ViewPager with one poem-list page per name in the dynamic string
 * array, then a page of collected poems and a page of collected authors. Before inflating, it sets
 * the shared typeface and loads every row of the sound table into soundList. Both are static so
 * that other screens can read them.
 */
package com.melderen.mingjucn;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melderen.mingjucn.bean.SoundBean;
import com.melderen.mingjucn.db.DBManager;
import com.melderen.mingjucn.fragment.CollectArticleFragment;
import com.melderen.mingjucn.fragment.CollectAuthorFragment;
import com.melderen.mingjucn.fragment.PoemListFragment;

import java.util.ArrayList;

/**
 * 每個朝代一頁詩文列表，然後是收藏的詩文和收藏的作者
 */
public class MainActivity extends FragmentActivity{
    /**
     * Replaced on each onCreate with a fresh list from the database; until MainActivity has been
     * created, readers see an empty list.
     */
    public static ArrayList<SoundBean> soundList=new ArrayList<SoundBean>();
    public static Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FontTextView and PoemFragment read these while the layout inflates.
        typeface=Typeface.SERIF;
        soundList=DBManager.getSoundList(this);
        setContentView(R.layout.activity_main);
        final String[] dynamic=getResources().getStringArray(R.array.dynamic);
        ViewPager viewPager=(ViewPager)findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){
            @Override
            public Fragment getItem(int position) {
                // With three dynasty names, positions 0 to 2 are lists, 3 is collected poems and 4
                // is collected authors, matching a getCount of 5.
                if(position<dynamic.length){
                    return PoemListFragment.newInstance(position);
                }
                return position==dynamic.length?new CollectArticleFragment():new CollectAuthorFragment();
            }

            @Override
            public int getCount() {
                return dynamic.length+2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if(position<dynamic.length){
                    return dynamic[position];
                }
                return getString(position==dynamic.length?R.string.collect_article:R.string.collect_author);
            }
        });
    }
}
