/*
 * Wraps an ArrayList of PavilionGoods in a KListBaseBean subclass.
 */
package com.gardaria.wholesale.bean.pavilion

import com.gardaria.wholesale.base.KListBaseBean

class PavilionChooseGoodsList(val data: ArrayList<PavilionGoods>) : KListBaseBean()
