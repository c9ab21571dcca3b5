/*
 * Lists swap routes as animated cards, each showing zone, route id, vehicle number and free seats
 * above a nested list of that route's employees. updateData swaps in a new route list. Each bind
 * builds a fresh SwapEmpDetailsAdapter for the card and feeds it the route's employees after
 * stamping them with the card's index. Taps on a card go back to SwapEmpActivity with the route
 * and its position.
 */
package com.evravex.field.adapter;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.activity.SwapEmpActivity;
import com.evravex.field.model.SwapEmpModel;
import com.evravex.field.utils.CommonCode;

import java.util.ArrayList;
import java.util.List;

public class SwapEmpAdapter extends RecyclerView.Adapter<SwapEmpAdapter.ViewHolder> {

    /**
     * Receives route taps directly and is also handed to every nested employee adapter.
     */
    private SwapEmpActivity activity;

    private List<SwapEmpModel.SwapRouteDetails> routes;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View itemLayout;
        TextView zoneNameText;
        TextView routeIdText;
        TextView vehicleNumberText;
        TextView availSeatText;
        RecyclerView detailsList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemLayout = itemView;
            zoneNameText = itemView.findViewById(R.id.txt_swap_emp_zone_name);
            routeIdText = itemView.findViewById(R.id.txt_swap_emp_route_id);
            vehicleNumberText = itemView.findViewById(R.id.txt_swap_emp_vehicle_number);
            availSeatText = itemView.findViewById(R.id.txt_swap_emp_avail_seat);
            detailsList = itemView.findViewById(R.id.recycle_swap_emp_details);
        }
    }

    public SwapEmpAdapter(SwapEmpActivity activity) {
        this.activity = activity;
        routes = new ArrayList<>();
    }

    public int getItemCount() {
        return routes.size();
    }

    /**
     * Keeps the given list itself rather than copying it, so the caller and the adapter share one
     * list.
     */
    public void updateData(List<SwapEmpModel.SwapRouteDetails> data) {
        this.routes = data;
        notifyDataSetChanged();
    }

    /**
     * Starts the view 100 pixels below its resting place and moves it back up over one second; any
     * exception is swallowed.
     */
    private void slideIn(View view) {
        try{
            ObjectAnimator animator = ObjectAnimator
                    .ofFloat(view,
                            "translationY", 100, 0);
            animator.setDuration(1000);
            animator.start();
        }catch (Exception e){}
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SwapEmpModel.SwapRouteDetails swapRoute = routes.get(position);
        final List<SwapEmpModel.SwapRouteDetails.EmpDetails> empLists = swapRoute.getEmpDetails();
        holder.zoneNameText.setText(swapRoute.getRouteZoneName());
        holder.routeIdText.setText(String.valueOf(swapRoute.getRouteId()));
        holder.vehicleNumberText.setText(swapRoute.getVehicleNumber());
        holder.availSeatText.setText(String.valueOf(swapRoute.getVehicleAvailableCapacity()));
        // A new inner adapter is made on every bind, so a reused holder's nested list shows this
        // route's employees and not the ones from its previous route.
        final SwapEmpDetailsAdapter empDetailsAdapter = new SwapEmpDetailsAdapter(activity);
        holder.detailsList.setAdapter(empDetailsAdapter);
        empDetailsAdapter.updateData(withCardPositions(empLists, position));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onSwapRouteClick(swapRoute,position);
            }
        });
        slideIn(holder.itemLayout);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swap_emp_card, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Writes the outer card index into each employee object and returns a new list holding those
     * same objects, so the employees themselves are changed. For example, binding the third card
     * (position 2) sets card position 2 on all of its employees. If an exception occurs, it is
     * logged and null is returned.
     */
    private List<SwapEmpModel.SwapRouteDetails.EmpDetails> withCardPositions(List<SwapEmpModel.SwapRouteDetails.EmpDetails> data, int position) {
        try {
            List<SwapEmpModel.SwapRouteDetails.EmpDetails> newLists = new ArrayList<>();
            for (SwapEmpModel.SwapRouteDetails.EmpDetails employee : data) {
                employee.setCardPosition(position);
                newLists.add(employee);
            }
            return newLists;
        } catch (Exception e) {
            CommonCode.log("SwapEmpAdapter", e);
        }
        return null;
    }

}
