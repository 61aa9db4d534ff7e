/*
 * Dictionary page. Tapping the calligrapher label opens a PenmanDialog, and the chosen
 * calligrapher's name is posted to the calligraphy URL. The returned JSON array of photos replaces
 * the contents of a three-column grid, each photo loaded by Glide, and tapping a cell opens that
 * photo in a PhotoDialog. mData is the one list handed to the adapter and read by the click
 * handler; it is changed in place on the main thread and then announced with notifyDataSetChanged.
 */
package com.yc.copybook.ui.fragment;

import android.os.Bundle;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yc.basis.base.*;
import com.yc.basis.utils.Toaster;
import com.yc.copybook.R;
import com.yc.copybook.dialog.*;
import com.yc.copybook.entity.*;
import com.yc.copybook.http.*;

import java.io.IOException;
import java.util.*;

import okhttp3.*;

/**
 * @描述 字典：选书法家，看其作品
 */
public class DictionaryFragment extends Fragment {

    private TextView penman;
    private RecyclerView rlv;
    /**
     * Never reassigned, only cleared and refilled, because the adapter and the item-click lambda
     * both hold this same list.
     */
    private List<PhotoEntity> mData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary, container, false);
        penman = view.findViewById(R.id.tv_dictionary_penman);
        penman.setOnClickListener(v -> {
            PenmanDialog dialog = new PenmanDialog(getActivity());
            // The dialog passes back a plain Object, which is cast here to the chosen
            // PenmanEntity.
            dialog.baseDialogListener = entity -> loadPhotos((PenmanEntity) entity);
            dialog.myShow();
        });
        rlv = view.findViewById(R.id.rlv_dictionary);
        rlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        CommonRecyclerAdapter<PhotoEntity> adapter = new CommonRecyclerAdapter<PhotoEntity>(getContext(), mData, R.layout.item_photo) {
            @Override
            public void convert(RecyclerViewHolder holder, PhotoEntity itemData, int position) {
                Glide.with(holder.itemView).load(itemData.url).into((ImageView) holder.getView(R.id.iv_photo_item));
            }
        };
        // The position indexes mData directly, so it must match the list the adapter showed.
        adapter.setRecyclerOnIntemClickListener((v, position) -> new PhotoDialog(getActivity()).myShow(mData.get(position)));
        rlv.setAdapter(adapter);
        return view;
    }

    private void loadPhotos(PenmanEntity entity) {
        // The label changes before the request, so it shows the new name even when loading fails.
        penman.setText(entity.name);
        Request request = new Request.Builder().url(Url.calligraphy).post(new FormBody.Builder().add("name", entity.name).build()).build();
        OkHttpFileManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Toaster.toast("加载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Parsing happens on the OkHttp thread; only the list change and the redraw are
                // posted to the view's main thread.
                PhotoEntity[] photos = new Gson().fromJson(response.body().string(), PhotoEntity[].class);
                rlv.post(() -> {
                    // Clearing first means a new calligrapher's works replace the previous ones
                    // instead of being appended; an empty array leaves the grid empty.
                    mData.clear();
                    mData.addAll(Arrays.asList(photos));
                    rlv.getAdapter().notifyDataSetChanged();
                });
            }
        });
    }
}
