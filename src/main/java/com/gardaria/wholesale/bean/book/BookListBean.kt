/*
 * Wraps BookOrderItem records in data on top of KListBaseBean.
 */
package com.gardaria.wholesale.bean.book

import com.gardaria.wholesale.base.KListBaseBean

class BookListBean(val data: ArrayList<BookOrderItem>): KListBaseBean()
