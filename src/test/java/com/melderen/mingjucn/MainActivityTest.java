/*
 * Robolectric tests of the home pager: the page count and titles, opening entries from a dynasty
 * list and from each collection page, marking opened entries read, and where the list starts
 * scrolled. page and tap are shared helpers; page is package-private and static so
 * DetailActivityTest can reach the collection pages.
 */
package com.melderen.mingjucn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.melderen.mingjucn.bean.PoemBean;
import com.melderen.mingjucn.db.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context=RuntimeEnvironment.getApplication();
    /**
     * The number of dynasty pages; the collected-poem page sits at this index and the
     * collected-author page right after it.
     */
    private final int dynasties=context.getResources().getStringArray(R.array.dynamic).length;

    /**
     * Jumps to a page without animation and idles the looper so the pager commits the fragment. It
     * then finds the fragment by the tag that FragmentPagerAdapter builds from the pager id and
     * position.
     */
    static View page(MainActivity activity,int position){
        ((ViewPager)activity.findViewById(R.id.viewPager)).setCurrentItem(position,false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:"+R.id.viewPager+":"+position).getView();
    }

    /**
     * Clicks the row and returns the entry handed to DetailActivity, asserting that this was the
     * screen started.
     */
    private static PoemBean tap(MainActivity activity,View page,int row){
        ListView listView=(ListView)page.findViewById(R.id.listView);
        listView.performItemClick(null,row,row);
        Intent intent=shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(),intent.getComponent().getClassName());
        return (PoemBean)intent.getSerializableExtra("bean");
    }

    @Test
    public void startShowsDynastyPagesThenCollectionPages() {
        MainActivity activity=Robolectric.setupActivity(MainActivity.class);
        ViewPager viewPager=(ViewPager)activity.findViewById(R.id.viewPager);
        assertEquals(dynasties+2,viewPager.getAdapter().getCount());
        // Page 1 is expected to be the Tang list, and the last page the collected authors.
        assertEquals("唐",viewPager.getAdapter().getPageTitle(1));
        assertEquals("收藏的作者",viewPager.getAdapter().getPageTitle(dynasties+1));
        assertEquals("靜夜思",MainActivity.soundList.get(0).getTitle());
        assertSame(Typeface.SERIF,MainActivity.typeface);
    }

    @Test
    public void tappingAPoemOpensItAndMarksItRead() {
        MainActivity activity=Robolectric.setupActivity(MainActivity.class);
        View page=page(activity,1);
        // Tapping marks the entry read both in the database and in the bean the list already
        // shows, without reloading the page.
        PoemBean bean=tap(activity,page,1);
        assertEquals("春曉",bean.getTitle());
        assertTrue(DBManager.getOnePoemByID(activity,bean.getId()).isRead());
        assertTrue(((PoemBean)((ListView)page.findViewById(R.id.listView)).getItemAtPosition(1)).isRead());
    }

    @Test
    @Config(qualifiers="h200dp")
    public void poemListScrollsToTheRowBeforeTheFirstUnread() {
        // A short screen in touch mode, as on a phone, so that the list can scroll.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // With the first two Tang poems read, the first unread one is row 2, so the list should
        // open scrolled to row 1.
        for(PoemBean bean:DBManager.getPoemList(context,"唐").subList(0,2)){
            DBManager.updateRead(context,bean.getId());
        }
        ListView listView=(ListView)page(Robolectric.setupActivity(MainActivity.class),1).findViewById(R.id.listView);
        assertEquals(1,listView.getFirstVisiblePosition());
    }

    @Test
    public void collectedPoemsPageOpensAndMarksReadAndHintsWhenEmpty() {
        // With nothing collected the hint shows; after the first Song poem is collected, a fresh
        // activity lists it and hides the hint.
        View page=page(Robolectric.setupActivity(MainActivity.class),dynasties);
        assertEquals(View.VISIBLE,page.findViewById(R.id.noCollectHintText).getVisibility());

        PoemBean poem=DBManager.getPoemList(context,"宋").get(0);
        DBManager.updateCollect(context,poem.getId(),true);
        MainActivity activity=Robolectric.setupActivity(MainActivity.class);
        page=page(activity,dynasties);
        assertEquals(View.GONE,page.findViewById(R.id.noCollectHintText).getVisibility());
        assertEquals(poem.getTitle(),tap(activity,page,0).getTitle());
        assertTrue(DBManager.getOnePoemByID(context,poem.getId()).isRead());
    }

    @Test
    public void collectedAuthorsPageOpensTheAuthorEntry() {
        PoemBean author=DBManager.getListByAuth(context,"李白").get(0);
        DBManager.updateCollect(context,author.getId(),true);
        MainActivity activity=Robolectric.setupActivity(MainActivity.class);
        // An author entry holds the author's name as its title and the biography in gushi.
        PoemBean bean=tap(activity,page(activity,dynasties+1),0);
        assertEquals("李白",bean.getTitle());
        assertTrue(bean.getGushi().startsWith("李白，字太白"));
        assertTrue(DBManager.getOneAuthByID(context,author.getId()).isRead());
    }
}
