/*
 * Binds the view_controller_definition layout, a LinearLayout root with one MaxHeightRecyclerView
 * exposed as defListView. inflate creates the tree without a parent and passes it to bind, which
 * resolves the list by ID or throws.
 */
package com.tencent.vesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.vesports.R;
import com.tencent.vesports.base.view.MaxHeightRecyclerView;

public final class ViewControllerDefinitionBinding implements ViewBinding {
    public final MaxHeightRecyclerView defListView;
    private final LinearLayout rootView;

    private ViewControllerDefinitionBinding(LinearLayout linearLayout, MaxHeightRecyclerView maxHeightRecyclerView) {
        this.rootView = linearLayout;
        this.defListView = maxHeightRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ViewControllerDefinitionBinding inflate(LayoutInflater from) {
        // With a null root, the LinearLayout's layout attributes are not applied until a caller
        // adds getRoot() to a container.
        return bind(from.inflate(R.layout.view_controller_definition, null, false));
    }

    public static ViewControllerDefinitionBinding bind(View view) {
        String str;
        // Only one ID is required, so the error can only name defListView; a root that is not a
        // LinearLayout instead fails the cast at construction with ClassCastException.
        MaxHeightRecyclerView maxHeightRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.def_list_view);
        if (maxHeightRecyclerView != null) {
            return new ViewControllerDefinitionBinding((LinearLayout) view, maxHeightRecyclerView);
        }
        str = "defListView";
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
