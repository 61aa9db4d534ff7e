/*
 * Lists the entries of JsonUtil.penmanEntities by name in a right-aligned panel. A tap hands the
 * chosen entry to the dialog's listener and closes the panel. The list is rebuilt from that shared
 * source each time initView runs.
 */
package com.yc.copybook.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.dialog.BaseDialog;
import com.yc.copybook.R;
import com.yc.copybook.entity.PenmanEntity;
import com.yc.copybook.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class PenmanDialog extends BaseDialog {

    private RecyclerView rlv;
    private CommonRecyclerAdapter adapter;
    /**
     * Backing list for the adapter. The entries are copied into it, so the shared JsonUtil list
     * itself is not handed to the adapter.
     */
    private List<PenmanEntity> mData = new ArrayList<>();

    public PenmanDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_penman);
        setHeight();
        setGravity(Gravity.RIGHT);
        rlv = findViewById(R.id.rlv_penman);
        rlv.setLayoutManager(new LinearLayoutManager(context));
        // Cleared first so that a second initView does not append every entry twice.
        mData.clear();
        mData.addAll(JsonUtil.penmanEntities);
        rlv.setAdapter(adapter = new CommonRecyclerAdapter<PenmanEntity>(context, mData, R.layout.dialog_penman_item) {
            @Override
            public void convert(RecyclerViewHolder holder, PenmanEntity itemData, int position) {
                ((TextView) holder.getView(R.id.tv_penman_item_name)).setText(itemData.name);
            }
        });
        adapter.setRecyclerOnIntemClickListener((v, position) -> {
            // The listener receives the PenmanEntity itself, so the caller must set
            // baseDialogListener before any tap.
            baseDialogListener.ok(mData.get(position));
            myDismiss();
        });

    }
}
