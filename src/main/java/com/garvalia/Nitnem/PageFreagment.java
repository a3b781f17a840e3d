package com.garvalia.Nitnem;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PageFreagment extends Fragment {

    TextView tvhi;
    /**
     * The framework recreates fragments through this no-argument constructor, so data must come in
     * through the arguments bundle.
     */
    public PageFreagment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_page_freagment, container, false);
         tvhi=(TextView)view.findViewById(R.id.tv_hi);
        Bundle args = getArguments();
         // When no arguments bundle is set, the text is set from null rather than throwing.
         String itemdata=args != null ? args.getString("item") : null;
         tvhi.setText(itemdata);
        return view;
    }

}
