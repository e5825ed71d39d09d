/*
 * Robolectric tests that drive DetailActivity and the screens it opens against the bundled
 * database. They cover how a poem or an author entry is rendered, how the analysis HTML is
 * shortened, the character grid, the author lookup, audio playback, collecting and the
 * reading-mode menu items. Helpers fetch entries by dynasty and row, start activities through the
 * full setup lifecycle and check which activity the last click launched.
 */
package com.melderen.mingjucn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melderen.mingjucn.bean.PoemBean;
import com.melderen.mingjucn.db.DBManager;
import com.melderen.widget.FontTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private final Context context=RuntimeEnvironment.getApplication();

    /**
     * Picks the poem at that list position and reloads it by id; a dynasty with fewer than row+1
     * poems makes get throw.
     */
    private PoemBean poem(String chaodai,int row){
        return DBManager.getOnePoemByID(context,DBManager.getPoemList(context,chaodai).get(row).getId());
    }

    /**
     * setup runs create, start, post-create, resume and visible, so the views and fragments are in
     * place when it returns.
     */
    private static <T extends Activity> T start(Class<T> type,Intent intent){
        return Robolectric.buildActivity(type,intent).setup().get();
    }

    private DetailActivity detail(PoemBean bean){
        return start(DetailActivity.class,new Intent(context,DetailActivity.class).putExtra("bean",bean));
    }

    /**
     * Takes the next started intent from the shadow and asserts its target class, returning the
     * intent so the test can launch that screen.
     */
    private static Intent next(DetailActivity activity,Class<?> type){
        Intent intent=shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(),intent.getComponent().getClassName());
        return intent;
    }

    private static TextView text(DetailActivity activity,int id){
        return (TextView)activity.findViewById(id);
    }

    @Test
    public void poemShowsTitleAuthorLineAndColouredFamousLine() {
        // For the first Tang poem the author line carries the dynasty, the author and a tap hint
        // and is underlined, and the first colored span starts where the famous line begins.
        DetailActivity activity=detail(poem("唐",0));
        assertEquals("靜夜思",text(activity,R.id.titleText).getText().toString());
        TextView authorText=text(activity,R.id.authorText);
        assertEquals("唐/李白(點擊查看作者簡介)",authorText.getText().toString());
        assertTrue((authorText.getPaintFlags()&Paint.UNDERLINE_TEXT_FLAG)!=0);
        Spanned content=(Spanned)text(activity,R.id.contentText).getText();
        ForegroundColorSpan span=content.getSpans(0,content.length(),ForegroundColorSpan.class)[0];
        assertEquals(content.toString().indexOf("舉頭"),content.getSpanStart(span));
        assertEquals(activity.getColor(R.color.zongse),span.getForegroundColor());

        // An anonymous author gets neither the hint nor the underline.
        authorText=text(detail(poem("先秦",0)),R.id.authorText);
        assertEquals("先秦/佚名",authorText.getText().toString());
        assertEquals(0,authorText.getPaintFlags()&Paint.UNDERLINE_TEXT_FLAG);

        // An author entry hides the author line and the dictionary hint and leaves its content
        // selectable.
        activity=detail(DBManager.getListByAuth(context,"李白").get(0));
        assertEquals(View.GONE,text(activity,R.id.authorText).getVisibility());
        assertEquals(View.GONE,text(activity,R.id.dictHintText).getVisibility());
        assertTrue(text(activity,R.id.contentText).isTextSelectable());
    }

    @Test
    public void analysisIsCutAtSourcesAndBrokenAtSpacesUnlessEnglish() {
        // The leading author paragraph is dropped, everything from the sources paragraph on is
        // cut, and the space between the two words becomes a line break.
        PoemBean bean=new PoemBean(1,"題","","唐","詩","","<p>作者：佚名</p><p>甲 乙</p><p>參考資料：某書</p><p>返回▲</p>",false,false);
        assertEquals("甲\n乙",text(detail(bean),R.id.analysisText).getText().toString());
        bean=new PoemBean(1,"題","","唐","詩","","<p>Jing ye si.</p><p>Quiet night.</p>",false,false);
        DetailActivity activity=detail(bean);
        Fragment analysis=activity.getSupportFragmentManager().findFragmentById(R.id.analysisLayout);
        // Detaching and then attaching the analysis fragment rebuilds its view; English text must
        // still keep its spaces and separate its paragraphs with a blank line.
        activity.getSupportFragmentManager().beginTransaction().detach(analysis).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(analysis).commitNow();
        assertEquals("Jing ye si.\n\nQuiet night.",text(activity,R.id.analysisText).getText().toString());
    }

    @Test
    public void tappingContentOpensTheCharacterGrid() {
        DetailActivity activity=detail(poem("唐",0));
        activity.findViewById(R.id.contentText).performClick();
        // The cell count includes punctuation, because ArticleGridViewActivity strips only
        // whitespace before splitting.
        GridView grid=(GridView)start(ArticleGridViewActivity.class,next(activity,ArticleGridViewActivity.class)).findViewById(R.id.gridView);
        assertEquals(24,grid.getCount());
        assertEquals("鄉",grid.getItemAtPosition(22));
    }

    @Test
    public void tappingAuthorOpensTheAuthorEntriesOrToastsWhenNone() {
        // The first Song poem's author has exactly one author entry; tapping that row opens
        // DetailActivity with the entry, whose title is the author's name.
        DetailActivity activity=detail(poem("宋",0));
        activity.findViewById(R.id.button).performClick();
        Intent intent=next(activity,AuthResultActivity.class);
        assertEquals(1,((ArrayList<?>)intent.getSerializableExtra("list")).size());
        AuthResultActivity result=start(AuthResultActivity.class,intent);
        ((ListView)result.findViewById(R.id.listView)).performItemClick(null,0,0);
        intent=shadowOf(result).getNextStartedActivity();
        assertEquals("蘇軾",((PoemBean)intent.getSerializableExtra("bean")).getTitle());

        // An author with no entry gets the no-result toast and starts nothing.
        activity=detail(new PoemBean(1,"題","無名氏","唐","詩","","",false,false));
        activity.findViewById(R.id.button).performClick();
        assertEquals(context.getString(R.string.no_search_result),ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void readButtonPlaysTheMatchingSound() {
        // MainActivity is set up first because creating it fills the static soundList.
        Robolectric.setupActivity(MainActivity.class);
        // The second Tang poem is expected to show no read button, and the first to show one.
        assertEquals(View.GONE,detail(poem("唐",1)).findViewById(R.id.readButton).getVisibility());
        DetailActivity activity=detail(poem("唐",0));
        View readButton=activity.findViewById(R.id.readButton);
        assertEquals(View.VISIBLE,readButton.getVisibility());
        readButton.performClick();
        Intent intent=next(activity,ReadActivity.class);
        String url=((PoemBean)intent.getSerializableExtra("bean")).getReadUrl();
        // The shadow player needs media info for the URL: here a 3000 ms duration and no
        // preparation delay, so the prepared callback runs once the main looper idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),new ShadowMediaPlayer.MediaInfo(3000,0));
        ReadActivity read=start(ReadActivity.class,intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("靜夜思",read.getTitle());
        // The player field is private, so it is read by reflection to confirm that playback began.
        assertTrue(((MediaPlayer)ReflectionHelpers.getField(read,"mediaPlayer")).isPlaying());
    }

    @Test
    public void collectPutsTheEntryOnItsPageAndUncollectTakesItOff() {
        // The collected-author page sits at index dynasties+1, after the dynasty pages and the
        // collected-poem page.
        int dynasties=context.getResources().getStringArray(R.array.dynamic).length;
        DetailActivity activity=detail(DBManager.getListByAuth(context,"李白").get(0));
        // Collecting writes to the database, so a MainActivity built afterwards lists the entry.
        shadowOf(activity).clickMenuItem(R.id.collect);
        View page=MainActivityTest.page(Robolectric.setupActivity(MainActivity.class),dynasties+1);
        assertEquals(1,((ListView)page.findViewById(R.id.listView)).getCount());
        assertEquals(View.GONE,page.findViewById(R.id.noCollectHintText).getVisibility());

        // A second click on the same activity uncollects the entry, which empties the page again.
        shadowOf(activity).clickMenuItem(R.id.collect);
        page=MainActivityTest.page(Robolectric.setupActivity(MainActivity.class),dynasties+1);
        assertEquals(0,((ListView)page.findViewById(R.id.listView)).getCount());
    }

    @Test
    public void readingModeChangesPoemAndAnalysisAtOnce() {
        DetailActivity activity=detail(poem("唐",0));
        TextView contentText=text(activity,R.id.contentText);
        float size=contentText.getTextSize();
        // Font size goes from the default 18 to 20, so the text size should scale by 20/18; day
        // mode flips from its default of on to off.
        shadowOf(activity).clickMenuItem(R.id.fontBig);
        shadowOf(activity).clickMenuItem(R.id.dayMode);
        // Idling the main looper delivers the broadcasts sent by the two menu items before the
        // views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(size*20/18,contentText.getTextSize(),0.01);
        assertEquals(activity.getColor(R.color.gray_text_color),contentText.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.gray_text_color),text(activity,R.id.analysisText).getCurrentTextColor());
    }

    @Test
    public void textViewsTakeTheAppFontUntilItIsSwitchedOff() {
        // Creating MainActivity sets the shared typeface first.
        Robolectric.setupActivity(MainActivity.class);
        DetailActivity activity=detail(poem("唐",0));
        assertSame(MainActivity.typeface,text(activity,R.id.titleText).getTypeface());
        shadowOf(activity).clickMenuItem(R.id.appFont);
        // After the app font is switched off, a newly built FontTextView no longer takes the
        // shared typeface.
        assertNotSame(MainActivity.typeface,new FontTextView(activity).getTypeface());
    }
}
