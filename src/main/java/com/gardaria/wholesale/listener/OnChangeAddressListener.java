/*
 * Callback contract that hands an AddressData object to the implementer through onChangeAddress.
 */
package com.gardaria.wholesale.listener;

import com.gardaria.wholesale.bean.member.AddressData;

/**
 * 更改地址
 */
public interface OnChangeAddressListener {
    void onChangeAddress(AddressData addressData);
}
