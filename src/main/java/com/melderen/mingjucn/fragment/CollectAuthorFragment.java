/*
 * Lists the collected authors from DBManager.getListByCollectAuthor, reloading them on every
 * resume and showing a hint when there are none. It works like the collected-poem list: tapping a
 * row fetches the record with DBManager.getOneAuthByID, opens DetailActivity with it, and marks
 * the row read in the database and in memory.
 */
package com.melderen.mingjucn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melderen.mingjucn.DetailActivity;
import com.melderen.mingjucn.R;
import com.melderen.mingjucn.adapter.PoemAdapter;
import com.melderen.mingjucn.bean.PoemBean;
import com.melderen.mingjucn.db.DBManager;

import java.util.ArrayList;

public class CollectAuthorFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    private ListView listView;
    private PoemAdapter adapter;
    private ArrayList<PoemBean> list;
    private TextView noCollectHintText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_collect_author,container,false);
        listView=(ListView) view.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        noCollectHintText=(TextView)view.findViewById(R.id.noCollectHintText);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queried on each resume, so authors collected or removed on another screen appear when
        // the user comes back.
        list= DBManager.getListByCollectAuthor(getActivity());
        // For a null or empty result, the hint is shown and an empty list is used, so later code
        // can call size and get without a null check.
        if(list!=null&&list.size()!=0){
            noCollectHintText.setVisibility(View.GONE);
        }else{
            noCollectHintText.setVisibility(View.VISIBLE);
            list=new ArrayList<PoemBean>();
        }
        adapter=new PoemAdapter(getActivity(),list);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(getActivity(),DetailActivity.class);
        Bundle bundle=new Bundle();
        // The author record is looked up by the row's id, and that result, not the list item, is
        // passed to DetailActivity under "bean".
        PoemBean bean=DBManager.getOneAuthByID(getActivity(),list.get(position).getId());
        bundle.putSerializable("bean",bean);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);

        // updateRead receives the same id used for the author lookup.
        DBManager.updateRead(getActivity(),list.get(position).getId());
        list.get(position).setRead(true);
    }
}
