/*
 * Shows the chosen picture Uris in a RecyclerView, followed by one extra cell for adding more. The
 * add cell is always last, at the position equal to the list size, and its label shows how many
 * pictures are chosen out of five. Taps on delete or add only call the listener set through
 * setItemClickListener. The list itself changes here through addItem, addNew and delete, and each
 * of these notifies the changed row and rebinds every row after it.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

class SelectPictureAdapter extends RecyclerView.Adapter {
    private List<Uri> dataList;
    private Context context;
    /**
     * View type of the trailing add cell; getItemViewType returns it and onCreateViewHolder
     * switches on it.
     */
    private int ADD_TYPE = 0;
    private int COMMON_TYPE = 1;
    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void delete(int position);

        void addNew(int position);
    }

    public SelectPictureAdapter(Context context, List<Uri> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than ADD_TYPE gets a picture cell.
        if (viewType == ADD_TYPE) {
            View addview = LayoutInflater.from(context).inflate(R.layout.item_add_picture, parent, false);
            AddViewHolder addViewHolder = new AddViewHolder(addview);
            return addViewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_select_picture, parent, false);
            SelectPictureViewHolder holder = new SelectPictureViewHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ivh, final int position) {
        if (ivh instanceof AddViewHolder) {
            // The add cell sits at the position equal to the picture count, so 0 means no picture
            // yet and shows the prompt text. With three pictures it shows "3/5".
            if (position == 0) {
                ((AddViewHolder) ivh).tv_count.setText("添加实拍图");
            } else {
                ((AddViewHolder) ivh).tv_count.setText(position + "/5");
            }
            ((AddViewHolder) ivh).addNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The limit of five is checked when the add cell is tapped, not when binding,
                    // so the add cell stays visible at five and only shows a toast.
                    if (dataList.size() == 5) {
                        Toast.makeText(context, "最多五张", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (onItemClickListener != null) {
                        // The position passed is the add cell's position, which equals the current
                        // number of pictures.
                        onItemClickListener.addNew(position);
                    }
                }
            });
        } else if (ivh instanceof SelectPictureViewHolder) {
            // Picture cells always lie before dataList.size(), so this only guards against a
            // holder bound while the list changes.
            if (position < dataList.size()) {
                Uri uri = dataList.get(position);
                if (uri != null) {
                    InputStream in = null;
                    try {
                        in = context.getContentResolver().openInputStream(uri);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        ((SelectPictureViewHolder) ivh).iv_picture.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed in finally, whether decoding succeeded or not.
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            ((SelectPictureViewHolder) ivh).iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position captured at bind time goes to the listener. delete and the
                        // add methods rebind the following rows so these captured positions shift
                        // to match.
                        onItemClickListener.delete(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the number of pictures, for the trailing add cell. A null list yields only
        // that cell.
        return dataList != null ? dataList.size() + 1 : 1;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == dataList.size()) {
            return ADD_TYPE;
        } else {
            return COMMON_TYPE;
        }
    }

    /**
     * Rebinding from position onward refreshes the captured positions and the "n/5" label that
     * moved down by one.
     */
    public void addItem(int position, Uri data) {
        dataList.add(position, data);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * Puts the new picture first. With two pictures, the new one takes position 0, the others move
     * to 1 and 2, and the add cell moves to 3 and shows "3/5".
     */
    public void addNew(Uri data) {
        dataList.add(0, data);
        notifyItemInserted(0);
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Removes the picture and rebinds the rows after it, so each delete button and the add cell's
     * label match their new positions.
     */
    public void delete(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }


    public class SelectPictureViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_delete_picture)
        ImageView iv_delete;
        @Bind(R.id.iv_picture)
        ImageView iv_picture;

        public SelectPictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rl_add_picture)
        RelativeLayout addNew;

        @Bind(R.id.tv_add_count)
        TextView tv_count;

        public AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
