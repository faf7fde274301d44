/*
 * Inflates one item_comment_photo view per cell with the context given to the constructor; the
 * cell count does not depend on any data.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardaria.wholesale.R;

class CommentPhotoAdapter extends RecyclerView.Adapter<CommentPhotoAdapter.PhotoViewHolder> {

    private Context context;

    public CommentPhotoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the cell the parent's layout
        // params while leaving the RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Constant: six cells are shown whatever the data elsewhere.
        return 6;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {

    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public PhotoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
