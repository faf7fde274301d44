/*
 * Event telling RxBus subscribers which cart was reloaded.
 */
package com.gardaria.wholesale.bean.cart;

/**
 * Posted on the RxBus whenever a cart list is (re)loaded. cartType is the cart being loaded:
 * empty for the normal cart, "Preheat" for the presale cart.
 */
public class CartEvent {
    /**
     * Empty by default, so the no-argument constructor stands for the normal cart.
     */
    private String cartType = "";

    public CartEvent() {
    }

    public CartEvent(String cartType) {
        this.cartType = cartType;
    }

    public String getCartType() {
        return cartType;
    }
}
