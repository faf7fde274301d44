/*
 * newInstance is the only entry point. It converts each key/value property of the goods into a
 * PropValue and stores the whole list in the fragment arguments for ParameterFragment to display.
 * Nothing else is added to the parent's behaviour.
 */
package com.gardaria.wholesale.goods;

import android.os.Bundle;
import android.os.Parcel;

import com.gardaria.wholesale.activity.details.parameter.ParameterFragment;
import com.gardaria.wholesale.api.PropValue;
import com.gardaria.wholesale.bean.goods.GoodsInfo;
import com.gardaria.wholesale.bean.goods.Gppropvalue;

import java.util.ArrayList;

/**
 * 商品详情-参数页
 * <p>
 * The parameter table is ParameterFragment's; this only turns the goods' property pairs
 * (Gppropvalue key/value) into the PropValue name/value list it shows.
 */
public class PropFragment extends ParameterFragment {

    public static PropFragment newInstance(GoodsInfo entity) {
        ArrayList<PropValue> props = new ArrayList<>();
        // A null entity or a null property list gives an empty list, so the page shows no rows.
        if (entity != null && entity.getGppropvalue() != null) {
            for (Gppropvalue prop : entity.getGppropvalue()) {
                // PropValue is only built through its CREATOR, from a parcel holding name then
                // value.
                Parcel parcel = Parcel.obtain();
                parcel.writeString(prop.getKey());
                parcel.writeString(prop.getValue());
                // The parcel must be rewound to position 0 after writing. Otherwise the CREATOR
                // would start reading after the two strings just written.
                parcel.setDataPosition(0);
                props.add(PropValue.CREATOR.createFromParcel(parcel));
                // Each property uses its own parcel, which is returned to the pool once its
                // PropValue is built.
                parcel.recycle();
            }
        }
        PropFragment fragment = new PropFragment();
        Bundle args = new Bundle();
        // The list is stored under PROP_VALUE even when it is empty.
        args.putParcelableArrayList("PROP_VALUE", props);
        fragment.setArguments(args);
        return fragment;
    }
}
