/*
 * Wraps a list of PackGoodsBean entries and carries it through an Android Parcel as one typed
 * list. The sample in the comment below shows the nested shape: each entry has its own id strings,
 * a total, an image path, a sku value list and groups of sort records. All that nested data is
 * flattened by PackGoodsBean's own Parcelable code. This class only writes the list size and the
 * entries, and reads them back with PackGoodsBean.CREATOR.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PackBannerBean implements Parcelable {


    /**
     * packList : [{"packid":"yz_pack(1513743553639)38cfd90ca","gid":"yz_goods_info(1513673425771)2848d6e52","gpid":"yz_goods_prop(1513673425767)99a2e0fe0","finaltotal":"0.01","gsortid":"yz_goods_sort(1523611506371)f99ee0be1","gname":"设计师品牌回龙观","gpimage":"4159-763/4159-763041_00.jpg","istop":"0","transportid":"21878-988","sort":"1","hospitalcode":"21878-988","isbigpack":"1","activityid":"","reservetime":"","reservestaff":"","gpskuvalue":[{"value1":"大  大  大 ","value2":"无色","value3":""}],"group_sortlist":[{"sort_id":"yz_goods_sort(1523611506371)f99ee0be1","group_sort":[{"gcspois":"17","gsimage":"sort/2020/jcjj/J-0-1/J-0-1.jpg","gsid":"yz_goods_sort(1750003282)J-0-1","gsname":"家纺","gsparentid":"J-0","gsrank":"1","hospitalcode":"21878-988","level":"1","is_show":"1","filetype":"1","unionid":""},{"gcspois":"18","gsimage":"sort/2020/jcjj/J-0-2/J-0-2.jpg","gsid":"yz_goods_sort(1750003302)J-0-2","gsname":"家具","gsparentid":"J-0","gsrank":"1","hospitalcode":"21878-988","level":"1","is_show":"1","filetype":"1","unionid":""},{"gcspois":"19","gsimage":"sort/2019/zbyq-1/zbyq-1.jpg","gsid":"yz_goods_sort(1750014182)zbyq-1","gsname":"小sss","gsparentid":"J-0","gsrank":"1","hospitalcode":"21878-988","level":"1","is_show":"1","filetype":"1","unionid":""}]}]},{"packid":"yz_pack(1513743613638)d8a4692e8","gid":"yz_goods_info(1513661574969)037f9c050","gpid":"yz_goods_prop(1513661574963)834266299","finaltotal":"3.00","gsortid":"yz_goods_sort(1523614775910)a8a75cfd1","gname":"实木床 双人床","gpimage":"22351-894/22351-894047_00.jpg","istop":"0","transportid":"21878-988","sort":"2","hospitalcode":"21878-988","isbigpack":"1","activityid":"","reservetime":"","reservestaff":"","gpskuvalue":[{"value1":"无色","value2":"","value3":""}],"group_sortlist":[{"sort_id":"yz_goods_sort(1523614775910)a8a75cfd1","group_sort":[{"gcspois":"17","gsimage":"sort/2020/jcjj/J-0-1/J-0-1.jpg","gsid":"yz_goods_sort(1750003282)J-0-1","gsname":"家纺","gsparentid":"J-0","gsrank":"1","hospitalcode":"21878-988","level":"1","is_show":"1","filetype":"1","unionid":""},{"gcspois":"18","gsimage":"sort/2020/jcjj/J-0-2/J-0-2.jpg","gsid":"yz_goods_sort(1750003302)J-0-2","gsname":"家具","gsparentid":"J-0","gsrank":"1","hospitalcode":"21878-988","level":"1","is_show":"1","filetype":"1","unionid":""},{"gcspois":"19","gsimage":"sort/2019/zbyq-1/zbyq-1.jpg","gsid":"yz_goods_sort(1750014182)zbyq-1","gsname":"小sss","gsparentid":"J-0","gsrank":"1","hospitalcode":"21878-988","level":"1","is_show":"1","filetype":"1","unionid":""}]},{"sort_id":"yz_goods_sort(1523614595345)320579d13","group_sort":[{"gcspois":"17","gsimage":"sort/2020/jcjj/J-0-1/J-0-1.jpg","gsid":"yz_goods_sort(1750003282)J-0-1","gsname":"家纺","gsparentid":"J-0","gsrank":"1","hospitalcode":"21878-988","level":"1","is_show":"1","filetype":"1","unionid":""},{"gcspois":"18","gsimage":"sort/2020/jcjj/J-0-2/J-0-2.jpg","gsid":"yz_goods_sort(1750003302)J-0-2","gsname":"家具","gsparentid":"J-0","gsrank":"1","hospitalcode":"21878-988","level":"1","is_show":"1","filetype":"1","unionid":""},{"gcspois":"19","gsimage":"sort/2019/zbyq-1/zbyq-1.jpg","gsid":"yz_goods_sort(1750014182)zbyq-1","gsname":"小sss","gsparentid":"J-0","gsrank":"1","hospitalcode":"21878-988","level":"1","is_show":"1","filetype":"1","unionid":""}]},{"sort_id":"yz_goods_sort(1750002669)A-0-2","group_sort":[{"gcspois":"4","gsimage":"sort/2020/jcjj/A-0-2/A-0-2.jpg","gsid":"yz_goods_sort(1533110019)2154848bb","gsname":"运动休闲鞋","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"2","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"5","gsimage":"sort/2020/jcjj/A-0-3/A-0-3.jpg","gsid":"yz_goods_sort(1533110040)5f91a06a9","gsname":"帆布休闲鞋","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"3","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"6","gsimage":"sort/2020/jcjj/A-0-4/A-0-4.jpg","gsid":"yz_goods_sort(1533110059)6d7c853ac","gsname":"凉鞋","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"4","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"7","gsimage":"sort/2019/shoes-1/shoes-1.jpg","gsid":"yz_goods_sort(1750002739)A-0-3","gsname":"单鞋111","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"5","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"8","gsimage":"sort/2020/jcjj/A-0-5/A-0-5.jpg","gsid":"yz_goods_sort(1533110069)64b70149e","gsname":"板鞋","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"6","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"9","gsimage":"sort/2020/jcjj/A-0-6/A-0-6.jpg","gsid":"yz_goods_sort(1533110081)c455e56da","gsname":"女休闲鞋","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"7","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"10","gsimage":"sort/2020/jcjj/A-0-7/A-0-7.jpg","gsid":"yz_goods_sort(1533110090)ebb6420cd","gsname":"豆豆鞋","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"8","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"11","gsimage":"sort/2020/jcjj/A-0-8/A-0-8.jpg","gsid":"yz_goods_sort(1533110096)76dffc8b1","gsname":"平底鞋","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"9","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"12","gsimage":"sort/2020/jcjj/A-0-9/A-0-9.jpg","gsid":"yz_goods_sort(1533110106)be64c48d6","gsname":"高跟鞋","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"10","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"13","gsimage":"sort/2020/jcjj/A-0-10/A-0-10.jpg","gsid":"yz_goods_sort(1533110111)3da89501b","gsname":"雨靴","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"11","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"14","gsimage":"sort/2020/jcjj/A-0-11/A-0-11.jpg","gsid":"yz_goods_sort(1533110118)52b022ba5","gsname":"雨鞋","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"12","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"15","gsimage":"sort/2020/jcjj/A-0-12/A-0-12.jpg","gsid":"yz_goods_sort(1533110137)2e5903092","gsname":"防水台","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"13","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"16","gsimage":"sort/2020/jcjj/A-0-13/A-0-13.jpg","gsid":"yz_goods_sort(1533110144)1464fe9a0","gsname":"彼此夹脚拖","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"14","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""},{"gcspois":"20","gsimage":"image","gsid":"yz_goods_sort1507600040606","gsname":"主营业务新西兰","gsparentid":"yz_goods_sort(1750002669)A-0-2","gsrank":"1","hospitalcode":"21878-988","level":"2","is_show":"1","filetype":"1","unionid":""}]}]}]
     */

    private List<PackGoodsBean> packList;

    /**
     * Returns the stored list itself, so edits by a caller change this bean. The list is null
     * until set. After a parcel round trip it is an ArrayList, or null, whatever List type was
     * set.
     */
    public List<PackGoodsBean> getPackList() {
        return packList;
    }

    public void setPackList(List<PackGoodsBean> packList) {
        this.packList = packList;
    }

    /**
     * Zero because the only content is the typed list, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the size, or -1 for a null list, then a presence marker and each
     * element's own fields without its class name. Because no class name is stored, the reader
     * must already know the element type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(packList);
    }

    /**
     * Leaves packList null; setPackList supplies it.
     */
    public PackBannerBean() {
    }

    /**
     * Has to read exactly what writeToParcel wrote. A field added later must be written and read
     * at the same position; for example, a string written after the list must be read after
     * createTypedArrayList.
     */
    protected PackBannerBean(Parcel in) {
        // A size of -1 gives null, and 0 gives an empty ArrayList. Each element is rebuilt through
        // PackGoodsBean.CREATOR, so that class must keep its own write and read order in step.
        this.packList = in.createTypedArrayList(PackGoodsBean.CREATOR);
    }

    /**
     * Required static CREATOR; createFromParcel delegates to the protected constructor, and
     * newArray returns an array of nulls of the requested size for the platform's array reads.
     */
    public static final Creator<PackBannerBean> CREATOR = new Creator<PackBannerBean>() {
        @Override
        public PackBannerBean createFromParcel(Parcel source) {
            return new PackBannerBean(source);
        }

        @Override
        public PackBannerBean[] newArray(int size) {
            return new PackBannerBean[size];
        }
    };

}
