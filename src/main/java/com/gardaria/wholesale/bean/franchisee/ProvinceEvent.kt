package com.gardaria.wholesale.bean.franchisee

/**
 * A null argument leaves the default in place, so level is never null and name is never null.
 */
class ProvinceEvent(level: Int? = 0, name: String? = null) {

    /**
     * 级别
     */
    var level: Int = 0

    /**
     * 省名
     */
    var name: String = ""

    /**
     * 构造函数
     *
     * @param level 级别
     * @param name  省名
     */
    init {
        level?.let {
            this.level = level
        }
        name?.let {
            this.name = name
        }
    }
}
