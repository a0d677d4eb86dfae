/*
 * Feeds a RecyclerView with component list entries, narrows them by a type string, and turns a tap
 * on an entry into a new component in the core circuit. The constructor stores one list as both
 * the displayed rows and the filter source. Each filter run builds a fresh list from that source
 * and swaps it in as the displayed rows, so every filter starts again from all entries. Each tap
 * adds the component with an offset equal to the running count of additions, and the snackbar's
 * undo removes it and lowers that count.
 */
package com.lanvevan.garsazo.components_list;

import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.CoreCircuit;
import com.lanvevan.garsazo.components.Component;

import java.util.ArrayList;

public class ComponentAdapter extends RecyclerView.Adapter implements Filterable{

    private CoreCircuit coreCircuit;
    /**
     * Displayed rows: item count, binding and the click lookup all read this list, and
     * publishResults replaces it.
     */
    private ArrayList<ListItemComponent> mComponents = new ArrayList<>();
    /**
     * Filter source; it is never reassigned after the constructor, so each filter scans every
     * entry rather than the previous result.
     */
    private ArrayList<ListItemComponent> mComponentsFilter = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private AddressFilter componentTypeFilter;
    /**
     * Passed as the offset to addComponentWithOffset; a tap raises it by one and an undo lowers it
     * by one.
     */
    private int numberOfAddedComponents=0;


    public ComponentAdapter(CoreCircuit pCoreCircuit, ArrayList<ListItemComponent> pComponents, RecyclerView pRecyclerView){
        coreCircuit=pCoreCircuit;
        mComponents=pComponents;
        mComponentsFilter=pComponents;
        mRecyclerView = pRecyclerView;
    }

    /**
     * Looks up the row's name, icon and "new" marker views once, so binding does not search the
     * layout again.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView mName;
        private ImageView mIcon;
        private ImageView mNewComponent;

        private MyViewHolder(View pItem){
            super(pItem);
            mName = pItem.findViewById(R.id.item_name);
            mIcon = pItem.findViewById(R.id.item_icon);
            mNewComponent = pItem.findViewById(R.id.new_component);
        }
    }

    @Override
    public Filter getFilter() {
        // Created on first request and then reused, so every call returns the same filter.
        if(componentTypeFilter==null) componentTypeFilter=new AddressFilter();
        return componentTypeFilter;
    }

    /**
     * Android runs performFiltering off the UI thread and publishResults on it. Matching is by
     * exact equality against each entry's type list, with no prefix or case folding.
     */
    private class AddressFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String type=constraint.toString();

            FilterResults results=new FilterResults();
            //CONSTARINT IS WHAT WE WANT TO FIND
            ArrayList<ListItemComponent> filterList=new ArrayList<>();
            for(int i=0;i<mComponentsFilter.size();i++){
                if(mComponentsFilter.get(i).isType(type)){
                    ListItemComponent address=mComponentsFilter.get(i);
                    filterList.add(address);
                }
            }
            results.values=filterList;
            return results;


        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Swapping the reference before notifying makes getItemCount and onBindViewHolder both
            // see the filtered rows.
            mComponents=(ArrayList<ListItemComponent>)results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_item_layout, parent, false);
        // The listener is set once per created view and reads the position at click time, because
        // recycled holders show different rows over time.
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                int itemPosition = mRecyclerView.getChildAdapterPosition(v);
                // getChildAdapterPosition gives -1 for a view with no adapter position, and a
                // filter may have shortened the list; both cases are ignored.
                if(itemPosition >= 0 && itemPosition < mComponents.size()) {
                    ListItemComponent listItemComponent= mComponents.get(itemPosition);
                    // Example: the third tap with no undo between taps passes offset 2.
                    final Component added=coreCircuit.addComponentWithOffset(listItemComponent.getComponentTag(), listItemComponent.getArguments(), numberOfAddedComponents);

                    Snackbar.make(parent,mComponents.get(itemPosition).getName() + " added", Snackbar.LENGTH_SHORT)
                            .setAction("UNDO", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Undo removes the added component straight from the circuit's
                                    // component list.
                                    coreCircuit.components.remove(added);
                                    numberOfAddedComponents--;
                                }
                            })
                            .show();
                    // The count rises after the call, so this addition used the count from before
                    // it.
                    numberOfAddedComponents++;

                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ListItemComponent component = mComponents.get(i);
        ((MyViewHolder) viewHolder).mName.setText(component.getName());
        Drawable img = ContextCompat.getDrawable(coreCircuit.getContext(), component.getIcon());
        ((MyViewHolder) viewHolder).mIcon.setImageDrawable(img);
        // Both branches set visibility because a recycled holder may still carry the previous
        // row's state; GONE also frees the marker's space.
        if(component.isNewComponent()) ((MyViewHolder)viewHolder).mNewComponent.setVisibility(View.VISIBLE);
        else ((MyViewHolder)viewHolder).mNewComponent.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mComponents.size();
    }
}
