package com.gardaria.wholesale.data.im;

/**
 * The order an IM conversation is about, held by the order detail page. No caller reads its
 * fields yet, so it declares none.
 */
public class MyOrder {
}
