/*
 * Adapts a list of PoemBean to rows of the item_poem layout, showing each entry's title and its
 * dynasty with the author. Read entries get a gray title, others black. refreshData swaps in a new
 * list and redraws the rows.
 */
package com.melderen.mingjucn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melderen.mingjucn.R;
import com.melderen.mingjucn.bean.PoemBean;

import java.util.ArrayList;

public class PoemAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<PoemBean> list;

    public PoemAdapter(Context context,ArrayList<PoemBean> list){
        this.context=context;
        this.list=list;
    }

    public void refreshData(ArrayList<PoemBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount(){
        return list.size();
    }

    @Override
    public Object getItem(int position){
        return list.get(position);
    }

    @Override
    public long getItemId(int position){
        // Row ids are list positions, not database ids.
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        // A recycled row is reused as is, so every field, the title color included, is set again
        // below on each call.
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_poem,parent,false);
        }
        PoemBean bean=list.get(position);
        TextView titleText=(TextView)convertView.findViewById(R.id.titleText);
        TextView authorText=(TextView)convertView.findViewById(R.id.authorText);
        titleText.setText(bean.getTitle());
        titleText.setTextColor(ContextCompat.getColor(context,bean.isRead()?R.color.gray_text_color:R.color.black));
        // With an empty or null author only the dynasty shows; otherwise the text is dynasty, a
        // slash, then the author.
        authorText.setText(TextUtils.isEmpty(bean.getZuozhe())?bean.getChaodai():bean.getChaodai()+"/"+bean.getZuozhe());
        return convertView;
    }
}
