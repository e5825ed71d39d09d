/*
 * Shows a block of analysis text that arrives as an HTML string argument, converted to plain text
 * with certain trailing notes and an anonymous-author line removed. newInstance stores the string
 * under "detail", and onCreateView builds the displayed text from the arguments. checkReadMode,
 * which the base class calls on resume and on each font-size broadcast, then applies font size and
 * day or night color to the view created there.
 */
package com.melderen.mingjucn.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melderen.mingjucn.R;

public class AnalysisFragment extends BaseFragment{
    private TextView analysisText;
    private String detail;

    public static Fragment newInstance(String detail){
        AnalysisFragment analysisFragment=new AnalysisFragment();
        Bundle bundle=new Bundle();
        bundle.putString("detail",detail);
        analysisFragment.setArguments(bundle);
        return analysisFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads the argument again and replaces this value before anything is shown.
        detail=getArguments().getString("detail");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_poem_analysis,container,false);
        detail=Html.fromHtml(getArguments().getString("detail")).toString();
        // The cut happens only when the return marker is also present; without it the reference
        // section stays in the text.
        if(detail.contains("參考資料：")&&detail.contains("返回▲")){//去掉“參考資料：”及其后的内容
            detail=detail.substring(0,detail.indexOf("參考資料："));
        }
        // This check runs on the already shortened text, so if the first cut removed the return
        // marker, this cut is skipped.
        if(detail.contains("本頁內容整理自網")&&detail.contains("返回▲")){
            detail=detail.substring(0,detail.indexOf("本頁內容整理自網"));
        }
        // replace removes every occurrence, not just the first.
        if(detail.contains("作者：佚名")){
            detail=detail.replace("作者：佚名","");
        }
        detail=detail.trim();
        // For text that is not purely Latin letters and the listed punctuation, each space becomes
        // a line break, so "春眠 不覺曉" shows as two lines; English or pinyin text keeps its spaces.
        if(!strIsEnglish(detail)){
            detail=detail.replace(" ","\n");
            detail=detail.trim();
        }
        analysisText=(TextView)view.findViewById(R.id.analysisText);
        analysisText.setText(detail);
        return view;
    }

    /**
     * Returns true only if every character is an ASCII letter, space, comma, period, newline,
     * apostrophe, question mark or semicolon, so digits, accented letters or any CJK character
     * give false; an empty string gives true.
     */
    private boolean strIsEnglish(String str){
        for(int i=0;i<str.length();i++){
            if (str.charAt(i)>='A'&&str.charAt(i)<='Z'||
                    str.charAt(i)>='a'&&str.charAt(i)<='z'||
                    str.charAt(i)==' '||str.charAt(i)==','||
                    str.charAt(i)=='.'||str.charAt(i)=='\n'||
                    str.charAt(i)=='\''||str.charAt(i)=='?'||
                    str.charAt(i)==';'){
                //拼音或者';'
                continue;
            }else{
                return false;
            }
        }
        return true;
    }

    @Override
    protected void checkReadMode() {
        // The receiver is registered in onCreate, before onCreateView sets analysisText, so a
        // broadcast can arrive while the view is still null; the catch keeps that from crashing.
        try {
            super.checkReadMode();
            analysisText.setTextSize(mySPEdit.getFontSize());
            if(mySPEdit.getIsDayMode()){
                analysisText.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
            }else{
                analysisText.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray_text_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
