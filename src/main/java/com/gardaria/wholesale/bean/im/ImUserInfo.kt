package com.gardaria.wholesale.bean.im

/**
 * The IM user object of a customer-service reply (Hxcustomser.user), kept by User.saveImUser /
 * getImUser as JSON. No caller reads its fields yet, so it declares none.
 */
class ImUserInfo
