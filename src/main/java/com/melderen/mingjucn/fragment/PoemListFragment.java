/*
 * Lists the poems of one category. The position argument indexes the string array R.array.dynamic,
 * and that entry is the key passed to DBManager.getPoemList. When the view is first built, the
 * list scrolls to just before the first unread poem. Each resume re-queries the list and hands it
 * to the existing adapter, and a tap opens DetailActivity and marks the poem read. It extends
 * Fragment directly, so it gets no reading-mode updates.
 */
package com.melderen.mingjucn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melderen.mingjucn.DetailActivity;
import com.melderen.mingjucn.R;
import com.melderen.mingjucn.adapter.PoemAdapter;
import com.melderen.mingjucn.bean.PoemBean;
import com.melderen.mingjucn.db.DBManager;

import java.util.ArrayList;

public class PoemListFragment extends Fragment implements AdapterView.OnItemClickListener{
    private ListView listView;
    private PoemAdapter poemAdapter;
    private ArrayList<PoemBean> list;
    private String[] poemTitleArr;
    private int position;

    /**
     * position must be a valid index into R.array.dynamic, or the lookup in onCreateView throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Fragment newInstance(int position){
        PoemListFragment poemListFragment=new PoemListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("position",position);
        poemListFragment.setArguments(bundle);
        return poemListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position=getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_poem_list,container,false);
        poemTitleArr=getResources().getStringArray(R.array.dynamic);
        listView=(ListView) view.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        // The result is used without a null check, since the loop below calls size on it.
        list= DBManager.getPoemList(getActivity(),poemTitleArr[position]);
        poemAdapter=new PoemAdapter(getActivity(),list);
        listView.setAdapter(poemAdapter);
        // 遍历list，并记住第一个未读的位置
        for(int i=0;i<list.size();i++){
            if(!list.get(i).isRead()){
                // Steps back one row so the previous poem stays visible: first unread at 5 gives
                // selection 4, and at 0 it gives -1, which is clamped to 0. If every poem is read,
                // the selection is left unchanged.
                i=i-1;
                listView.setSelection(i>0?i:0);//定位到第一个未读项的前一项
                break;
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-querying brings in read flags written while DetailActivity was open. On the first
        // resume this repeats the query made in onCreateView.
        list= DBManager.getPoemList(getActivity(),poemTitleArr[position]);
        // This reuses the adapter from onCreateView, which the fragment lifecycle always runs
        // before onResume.
        poemAdapter.refreshData(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position here is the clicked row and shadows the field that holds the category index.
        PoemBean poemBean = DBManager.getOnePoemByID(getActivity(), list.get(position).getId());
        Intent intent=new Intent(getActivity(),DetailActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",poemBean);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);

        // Uses the id of the freshly fetched bean, then sets the in-memory flag so the row shows
        // as read before the next onResume reload.
        DBManager.updateRead(getActivity(),poemBean.getId());
        list.get(position).setRead(true);
    }
}
