/*
 * Shows a package's sub-items in a dialog anchored to the bottom of the screen. newInstance stores
 * the title, the SKU text and the sub-item list in the fragment arguments. onCreateDialog reads
 * them back to fill the two header texts and a vertical list backed by PackGoodsAdapter. Because
 * the data lives in the arguments, a recreated fragment shows the same content. The close button
 * dismisses the fragment.
 */
package com.gardaria.wholesale.goods;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.goods.PackGoodsBean;

import java.util.ArrayList;

/**
 * 套餐商品弹窗：主商品名称、规格及其套餐子商品列表
 */
public class PackGoodsDialog extends DialogFragment {

    /**
     * The keys TITLE, SKU and DATA must match the ones read in onCreateDialog. A null packList is
     * allowed and later shows as an empty list.
     */
    public static PackGoodsDialog newInstance(String title, String sku, ArrayList<PackGoodsBean> packList) {
        PackGoodsDialog dialog = new PackGoodsDialog();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("SKU", sku);
        args.putParcelableArrayList("DATA", packList);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pack_goods);
        // The window is styled after setContentView. The transparent background, bottom gravity
        // and full-width, wrap-height size make the layout's own background look like a panel
        // along the screen bottom. If the window is null, styling is skipped but the content is
        // still filled in.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        Bundle args = getArguments();
        // Missing arguments give empty texts and a null packList. The null list is then swapped
        // for an empty one, so the dialog opens with no rows instead of failing.
        ArrayList<PackGoodsBean> packList = args == null ? null : args.<PackGoodsBean>getParcelableArrayList("DATA");
        ((TextView) dialog.findViewById(R.id.packTitle)).setText(args == null ? "" : args.getString("TITLE"));
        ((TextView) dialog.findViewById(R.id.packSku)).setText(args == null ? "" : args.getString("SKU"));
        // dismiss() goes through the DialogFragment, so the fragment is removed together with its
        // dialog.
        dialog.findViewById(R.id.packClose).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = dialog.findViewById(R.id.packGoodsRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new PackGoodsAdapter(getActivity(), packList == null ? new ArrayList<PackGoodsBean>() : packList));
        return dialog;
    }
}
