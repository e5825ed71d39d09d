/*
 * Shows one PoemBean received through its arguments: the title, a line built from getChaodai and
 * getZuozhe, and the getGushi text with the first occurrence of getMingju colored. onCreateView
 * also searches MainActivity.soundList for an entry matching title, author and dynasty to set the
 * bean's read URL, and shows the read button only when a URL is present. onClick routes taps on
 * the text, the author button and the read button to ArticleGridViewActivity, an author result
 * list, or ReadActivity. checkReadMode, which the base class calls, restyles the title and text.
 */
package com.melderen.mingjucn.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melderen.mingjucn.ArticleGridViewActivity;
import com.melderen.mingjucn.AuthResultActivity;
import com.melderen.mingjucn.MainActivity;
import com.melderen.mingjucn.R;
import com.melderen.mingjucn.ReadActivity;
import com.melderen.mingjucn.bean.PoemBean;
import com.melderen.mingjucn.bean.SoundBean;
import com.melderen.mingjucn.db.DBManager;

import java.util.ArrayList;

public class PoemFragment extends BaseFragment implements View.OnClickListener{
    private TextView titleText;
    private TextView authorText;
    private TextView dictHintText;
    private TextView contentText;
    private PoemBean bean;

    /**
     * The bean is stored as a Serializable under "bean", and onCreate reads it back.
     */
    public static Fragment newInstance(PoemBean bean){
        PoemFragment poemFragment=new PoemFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",bean);
        poemFragment.setArguments(bundle);
        return poemFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean=(PoemBean) getArguments().getSerializable("bean");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_poem,container,false);
        titleText=(TextView)view.findViewById(R.id.titleText);
        titleText.setText(bean.getTitle());
        authorText=(TextView)view.findViewById(R.id.authorText);
        dictHintText=(TextView)view.findViewById(R.id.dictHintText);
        contentText=(TextView)view.findViewById(R.id.contentText);
        // With a null or blank author, the author line and hint are hidden and the text becomes
        // selectable instead of clickable. With an author, a tap on the text opens the grid view.
        if(bean.getZuozhe()!=null&&bean.getZuozhe().trim().length()>0){
            // This is an exact, untrimmed comparison. For this value the author line has no prompt
            // and the author button gets no listener, so tapping that button does nothing.
            if("佚名".equals(bean.getZuozhe())){
                authorText.setText(bean.getChaodai()+"/"+bean.getZuozhe());
            }else{
                authorText.setText(bean.getChaodai()+"/"+bean.getZuozhe()+"(點擊查看作者簡介)");
                // setFlags replaces every paint flag with the underline flag alone, which is why
                // anti-aliasing is turned back on on the next line.
                authorText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                authorText.getPaint().setAntiAlias(true);
                Button button=(Button)view.findViewById(R.id.button);
                button.setOnClickListener(this);
            }
            authorText.setVisibility(View.VISIBLE);
            dictHintText.setVisibility(View.VISIBLE);
            contentText.setOnClickListener(this);
        }else{
            authorText.setVisibility(View.GONE);
            dictHintText.setVisibility(View.GONE);
            contentText.setTextIsSelectable(true);
        }
        String content=bean.getGushi().trim();
        // Highlighting needs a non-blank getMingju that occurs in the trimmed text, and only its
        // first occurrence is colored. For example, text "ABCAB" with getMingju "AB" gives
        // firstIndex 0 and a span from 0 to 2.
        if(bean.getMingju()!=null&&bean.getMingju().trim().length()>0&&content.contains(bean.getMingju().trim())){
            SpannableString spannableString =new SpannableString(content);
            int firstIndex=content.indexOf(bean.getMingju().trim());
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getActivity(),R.color.zongse)),
                    firstIndex, firstIndex+bean.getMingju().trim().length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            contentText.append(spannableString);
        }else{
            contentText.setText(content);
        }
        // The size is also set here, at build time; checkReadMode sets it again on each resume.
        contentText.setTextSize(mySPEdit.getFontSize());

        ImageButton button=(ImageButton)view.findViewById(R.id.readButton);
        button.setOnClickListener(this);
        // The first entry whose title, author and dynasty all match wins. Its sound is written
        // into the bean held by this fragment, which ReadActivity later receives. With no match,
        // the bean keeps whatever URL it already had.
        for(SoundBean b:MainActivity.soundList){
            if(b.getTitle().equals(bean.getTitle())&&b.getAuthor().equals(bean.getZuozhe())
                    &&b.getChaodai().equals(bean.getChaodai())){
                bean.setReadUrl(b.getSound());
                break;
            }
        }
        // TextUtils.isEmpty treats both null and "" as empty, so the button is hidden in either
        // case.
        if(!TextUtils.isEmpty(bean.getReadUrl())){
            button.setVisibility(View.VISIBLE);
        }else{
            button.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    protected void checkReadMode() {
        super.checkReadMode();
        // Only the title and text follow the font size and colors; the author line keeps its
        // layout styling.
        contentText.setTextSize(mySPEdit.getFontSize());
        titleText.setTextSize(mySPEdit.getFontSize());
        if(mySPEdit.getIsDayMode()){
            titleText.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
            contentText.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        }else{
            titleText.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray_text_color));
            contentText.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray_text_color));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.contentText://点击正文
                Intent intent=new Intent(getActivity(), ArticleGridViewActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("poem",bean.getGushi().trim());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.button://点击“点击查看作者简况”
                // The lookup uses the raw getZuozhe value. A null or empty result shows a toast
                // instead of opening the result screen.
                ArrayList<PoemBean> list= DBManager.getListByAuth(getActivity(),bean.getZuozhe());
                if(list!=null&&list.size()>0){
                    intent=new Intent(getActivity(),AuthResultActivity.class);
                    bundle=new Bundle();
                    bundle.putSerializable("list",list);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }else{
                    Toast.makeText(getActivity(), R.string.no_search_result,Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.readButton:
                intent=new Intent(getActivity(), ReadActivity.class);
                bundle=new Bundle();
                // The bean passed here carries the read URL that onCreateView may have set from
                // soundList.
                bundle.putSerializable("bean",bean);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
        }
    }
}
