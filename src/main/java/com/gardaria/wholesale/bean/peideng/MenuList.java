package com.gardaria.wholesale.bean.peideng;

/**
 * A menu entry chosen in a grouped lamp-matching list (onSelectedListener). No caller reads its
 * fields yet, so it declares none.
 */
public class MenuList {
}
