/*
 * Base for screens that follow the shared reading settings: onCreate loads MySPEdit and registers
 * a receiver with the host activity, and onDestroy unregisters it. Both onResume and the receiver
 * call checkReadMode, which subclasses override to restyle their views. Subclasses must call
 * super.onCreate before they use mySPEdit.
 */
package com.melderen.mingjucn.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melderen.mingjucn.db.MySPEdit;

/**
 * Applies reading mode on every resume and again on each "com.melderen.change.font.size" broadcast
 * while the fragment exists.
 */
public class BaseFragment extends Fragment{
    /**
     * Null until onCreate runs; subclasses read font size and day mode from it.
     */
    protected MySPEdit mySPEdit;
    private Receiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mySPEdit=MySPEdit.getInstance(getActivity());
        receiver=new Receiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.melderen.change.font.size");
        // Registered on the activity rather than the view, so it can fire before onCreateView or
        // after the view is gone, and overrides of checkReadMode must cope with missing views.
        getActivity().registerReceiver(receiver,intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkReadMode();
    }

    /**
     * Empty by default, so subclasses that do not override it ignore both triggers.
     */
    protected void checkReadMode(){}

    private class Receiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.melderen.change.font.size".equals(intent.getAction())){
                checkReadMode();
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; catching it lets super.onDestroy still run.
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
