package com.gardaria.wholesale.bean.home;

/**
 * One advert of the home advert response (AdvertMsg.data). No caller reads its fields yet, so it
 * declares none; Gson skips the keys it does not know.
 */
public class AdvertData {
}
